/*
 * Parses an XML task definition into an id, a name, a cookie URL, a map of constant parameters and
 * two ordered step lists, one for the main steps and one for the end steps. It then builds
 * CrawlTask objects by merging those constants with per-user saved parameters and caller-supplied
 * values. Saved parameters are keyed by a SignedParams signature, held in an in-memory map and
 * mirrored to a JSON cache file. loadUserParams reads that file only when the map has no entry,
 * and saveUserParam updates the map and then rewrites or deletes the file. Consts and steps stay
 * empty until load runs, which the String constructor does for you.
 */
package app.crawl

import android.text.TextUtils
import app.crawl.io.CookieStore
import app.crawl.io.FileCache
import app.crawl.io.JsonUtils
import app.entity.SignedParams
import app.step.BaseStep
import app.step.CodecStep
import base.util.log.Logger
import org.dom4j.Element
import org.dom4j.io.SAXReader
import org.xml.sax.EntityResolver
import org.xml.sax.InputSource
import java.io.StringReader
import java.util.HashMap
import java.util.LinkedHashMap

class TaskDefinition() {

    var id: String? = null
    var name: String? = null
    var cookieUrl: String? = null

    /**
     * Filled from each Parameter child of Consts, mapping its Name attribute to its text; if a
     * name repeats, the later value wins.
     */
    var consts = HashMap<String, String>()
    var needParams: List<String> = ArrayList()
    var needCookies: List<String> = ArrayList()
    val steps = ArrayList<BaseStep>()
    val endSteps = ArrayList<BaseStep>()

    /**
     * Keyed by SignedParams.sign(); each value is the map last read from, or written to, that
     * signature's cache file.
     */
    val userParamsCache = HashMap<String, MutableMap<String, String>>()

    constructor(xml: String) : this() {
        load(xml)
    }

    /**
     * A cached signature returns its map without touching the disk. A missing file returns a fresh
     * empty map that is not cached, so the next call checks the file again.
     */
    fun loadUserParams(taskInfo: SignedParams): Map<String, String>? {
        val signData = taskInfo.sign()
        if (userParamsCache.containsKey(signData)) {
            return userParamsCache[signData]
        }
        val file = FileCache.getCrawlCacheFile(taskInfo)
        // The cache file is expected to be non-null; a null fails here with an exception.
        return if (file!!.exists()) {
            val paramsJson = FileCache.readFile(file)
            val map = JsonUtils.fromJsonMap<String>(paramsJson!!)
            userParamsCache[signData] = map
            map
        } else {
            HashMap()
        }
    }

    /**
     * Returns true on every normal path. A malformed document, or a root lacking Id, Name or
     * CookieUrl, throws instead, because dom4j returns null for an absent attribute.
     */
    fun load(xmlStr:String): Boolean {
        val reader = SAXReader()
        // External entities and DTDs resolve to nothing, so the definition cannot pull in outside resources
        reader.entityResolver = EntityResolver { _, _ -> InputSource(StringReader("")) }
        val doc = reader.read(StringReader(xmlStr))
        val root = doc.rootElement
        this.id = root.attribute(ID_ATTRIBUTE).value
        this.name = root.attribute(NAME_ATTRIBUTE).value
        this.cookieUrl = root.attribute(COOKIE_URL_ATTRIBUTE).value

        val constsElement = root.element(CONSTS_ELEMENT)
        if (constsElement != null) {
            // Only direct Parameter children of Consts are read.
            val elementList = constsElement.elements(PARAMETER_ELEMENT) as List<Element>
            for (element in elementList) {
                val name = element.attribute(NAME_ATTRIBUTE).value
                val value = element.text
                Logger.e("=====","$name,$value")
                consts[name] = value
            }
        }
        val stepsElement = root.element(STEPS_ELEMENT)
        // End steps are parsed into their own list, kept apart from the main steps.
        val endStepsElement = root.element("EndSteps")
        if (stepsElement != null) {
            parseSteps(stepsElement, steps)
        }
        if (endStepsElement != null) {
            parseSteps(endStepsElement, endSteps)
        }
        return true
    }

    /**
     * An empty value removes the name from the cached map, but only if that signature already has
     * one; the file is not read here. A non-empty value is stored, and the first write for a
     * signature creates an insertion-ordered map.
     */
    fun saveUserParam(taskInfo: SignedParams, name: String, value: String) {
        val signData = taskInfo.sign()
        val file = FileCache.getCrawlCacheFile(taskInfo)
        var params: MutableMap<String, String>?
        if (TextUtils.isEmpty(value)) {
            params = userParamsCache[signData]
            params?.remove(name)
        } else {
            params = if (userParamsCache.containsKey(signData)) {
                userParamsCache[signData]
            } else {
                val pp = LinkedHashMap<String, String>()
                userParamsCache[signData] = pp
                pp
            }
            params?.put(name, value)
        }

        // A null or emptied map deletes the file, so removing the last parameter leaves no file
        // behind; otherwise the whole map is written back as JSON.
        if (params == null || params.size == 0) {
            if (file!!.exists()) {
                file.delete()
            }
        } else {
            val paramsJson = JsonUtils.toJsonMap(params)
            FileCache.writeFile(file!!, paramsJson)
        }
    }

    fun createTask(platform: String, userId: String, parameters: Map<String,Any>, cookiesJar: CookieStore): CrawlTask {
        // Consts first, then saved user params, then the given parameters override both
        val params = HashMap<String, String>()
        for ((key, value) in consts) {
            params[key] = value
        }
        // Platform and userId together form the signature that selects which saved parameters
        // apply.
        val userParams = loadUserParams(SignedParams(platform, userId))
        if (userParams != null) {
            for ((key, value) in userParams) {
                params[key] = value
            }
        }
        // Values are stored through toString; for example, consts a=1, saved a=2 and parameters
        // a=5 as an Int give a="5".
        for ((key, value) in parameters) {
            params[key] = value.toString()
        }

        // The definition itself is passed along, so the task uses these same step lists.
        return CrawlTask(platform, userId, params, cookiesJar, this)
    }

    companion object StepParser {
        private val ID_ATTRIBUTE = "Id"
        private val NAME_ATTRIBUTE = "Name"
        private val COOKIE_URL_ATTRIBUTE = "CookieUrl"

        private val CONSTS_ELEMENT = "Consts"
        private val PARAMETER_ELEMENT = "Parameter"
        private val STEPS_ELEMENT = "Steps"


        /**
         * Each direct child element is matched by name to a new step instance, and unknown names
         * are silently skipped. Steps are appended in document order; for example, an EipTransform
         * element becomes an ExtractStep.
         */
        fun parseSteps(rootElement: Element, steps: MutableList<BaseStep>) {
            val elems = rootElement.elements() as List<Element>
            for (elem in elems) {
                Logger.e("definition", elem.name)
                var step: BaseStep? = null
                when (elem.name) {
                    "StartTask" -> step = app.step.StartTaskStep()
                    "Condition" -> step = app.step.ConditionStep()
                    "Delay" -> step = app.step.DelayStep()
                    "CrawlResult" -> step = app.step.CrawlResultStep()
                    "FileDownloader" -> step = app.step.FileDownloaderStep()

                    "DataLoop" -> step = app.step.DataLoopStep()
                    "SetUserParam" -> step = app.step.SetUserParamStep()
                    "XmlToJson" -> step = app.step.XmlToJsonStep()
                    "Javascript" -> step = app.step.JavascriptStep()

                    "Progress" -> step = app.step.ProgressStep()
                    "XsltTransform" -> step = app.step.XsltTransformStep()
                    "PdfInvoice" -> step = app.step.PdfInvoiceStep()
                    "EipTransform" -> step = app.step.ExtractStep()
                    "Download" -> step = app.step.DownloadStep()
                    "Codec" -> step = CodecStep()
                    "StreamInvoice" -> step = app.step.StreamInvoiceStep()
                    "EmailInvoice" -> step = app.step.EmailInvoiceStep()
                    "SetCookies" -> step = app.step.SetCookiesStep()
                    "Filter" -> step = app.step.FilterStep()
                    "Log" -> step = app.step.LogStep()
                }
                val s = step
                if (s != null) {
                    // Each step reads its own attributes and children from the element before it
                    // is added.
                    s.loadFromXml(elem)
                    steps.add(s)
                }
            }
        }
    }
}
