/*
 * Download callback that, on success, unzips the file at filePath into folderPath and then writes
 * fileName there with the output of JsonUtils.toJsonMap(null). Progress and failure events do
 * nothing.
 */
package ltd.deepblue.eip.ui.activity

import base.util.log.Logger
import app.crawl.io.FileCache
import app.crawl.io.JsonUtils
import java.io.File
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider
import ltd.deepblue.eip.util.FileDownloader.DownloadCallback
import ltd.deepblue.eip.util.ZipUtils

class CacheConfigDownloadWithoutVersion(
    private val folderPath: String,
    private val versionKey: String,
    private val provider: SpiderProvider,
    private val fileName: String
) : DownloadCallback {
    override fun onDownloadSuccess(filePath: String?) {
        try {

            val folder = File(folderPath)
            if(!folder.mkdirs()) {
                folder.createNewFile()
            }
            Logger.log("EmailCrawlUILoginTask", "CacheConfig folderPath = $folderPath")
            // The write happens only after extraction returns. A null filePath or an unzip
            // exception skips it and is just logged.
            ZipUtils.extractZipFile(File(filePath), folderPath)
            FileCache.writeFile(File(folderPath, fileName), JsonUtils.toJsonMap<String?>(null))
        } catch (ie: Exception) {
            Logger.log("main", " Exception = " + ie.message)
        }
    }

    override fun onDownloadProgress(progress: Int) {}

    override fun onDownloadFailed() {}
}
