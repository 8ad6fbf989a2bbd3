/*
 * Binds each email attachment to a list row showing a type icon, its name and formatted size, and
 * decides for each row whether the attachment is already on disk. That state comes from a map of
 * attachment id to file name loaded through FileUtils and checked against files under
 * FileDownloader.mailAttachDir; stale entries are pruned and written back to CacheStore. Rows not
 * on disk route clicks to a DownloadEmailAttachmentEvent carrying the attachment Id, posted on the
 * default EventBus for a subscriber to handle. Rows on disk open the local file directly, with OFD
 * files going to UploadInvoiceByPDFActivity.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ltd.deepblue.eip.App
import ltd.deepblue.eip.R
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.event.invoiceemail.DownloadEmailAttachmentEvent
import ltd.deepblue.eip.http.model.email.EmailAttachment
import ltd.deepblue.eip.ui.activity.UploadInvoiceByPDFActivity
import ltd.deepblue.eip.util.FileDownloader
import ltd.deepblue.eip.util.FileUtils
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.utils.glide.ImageBindings
import org.greenrobot.eventbus.EventBus

/**
 *Desc:附件列表适配器
 */
class EipMailAttachmentsAdapter(data : List<EmailAttachment>)
    : BaseQuickAdapter<EmailAttachment,BaseViewHolder>(R.layout.item_recyclerview_eip_mail_attachment, data) {

    /**
     * Holds the list given to the constructor, which is also handed to the base adapter.
     */
    internal var data : List<EmailAttachment> = data

    /**
     * Maps an attachment Id to the holder most recently bound for it; since holders are recycled,
     * an entry can point at a row that now shows another attachment.
     */
    var holderHashMap = HashMap<String, BaseViewHolder>()

    override fun convert(helper: BaseViewHolder, item: EmailAttachment) {
        holderHashMap[item.Id] = helper
        val ivAttachMentIcon = helper.getView<ImageView>(R.id.ivAttachMentIcon)
        ImageBindings.setImageById(ivAttachMentIcon,
            FileUtils.getFileIconRes(FileUtils.getFileExtension(item.Name)))
        val tvFileName = helper.getView<TextView>(R.id.tvFileName)
        tvFileName.text = item.Name
        val tvAttachMentSize = helper.getView<TextView>(R.id.tvAttachMentSize)
        tvAttachMentSize.text = FileUtils.formatByteSize(item.size)
        val btnAttachMentDown = helper.getView<Button>(R.id.btnAttachMentDown)

        btnAttachMentDown.setOnClickListener { v -> postAttachmentEvent(item,v) }
        //已下载的不显示下载按钮
        val downloadedMap = FileUtils.loadDownloadAttachmentMap()
        // The map is reloaded on every bind, so a row reflects downloads recorded since its last
        // bind.
        if (downloadedMap != null && !downloadedMap.isEmpty() && downloadedMap.keys.contains(item.id)) {
            val fileName = downloadedMap[item.id]
            // The stored file name is appended directly to mailAttachDir with no separator added
            // here.
            val fileDbPath = FileDownloader.mailAttachDir + fileName
            if (FileUtils.fileExistsByPath(fileDbPath)) {
                btnAttachMentDown.visibility= View.GONE
                // Both the item view and the inner root view get the open action, because a click
                // consumed by root never reaches the itemView listener.
                helper.itemView.setOnClickListener{v -> openDownloadedFile(item,fileDbPath, v)}
                helper.getView<View>(R.id.root).setOnClickListener{v -> openDownloadedFileFromRoot(item,fileDbPath, v)}
            }else{
                // Visibility is set in every branch because a recycled holder may still carry GONE
                // from a downloaded row.
                btnAttachMentDown.visibility= View.VISIBLE
                // The file is missing, so the entry is dropped and the whole map is rewritten as
                // JSON under "DownloadAttachment", and later binds treat the attachment as not
                // downloaded.
                downloadedMap.remove(item.id)
                CacheStore.putCache("DownloadAttachment", GsonUtils.toJsonMap(downloadedMap))
                helper.getView<View>(R.id.root).setOnClickListener{v -> postAttachmentEventForRemove(item, v)}
            }
        } else {
            btnAttachMentDown.visibility= View.VISIBLE
            helper.getView<View>(R.id.root).setOnClickListener{v -> postAttachmentEventForPreview(item,v)}
        }
    }

    private fun postAttachmentEvent(item: EmailAttachment, v: View) {
        EventBus.getDefault().post(DownloadEmailAttachmentEvent(item.Id))
    }

    private fun openDownloadedFile(item: EmailAttachment, dbFilePath: String, v: View) {
        openFile(item, dbFilePath)
    }

    private fun openDownloadedFileFromRoot(item: EmailAttachment, dbFilePath: String, v: View) {
        openFile(item, dbFilePath)
    }

    /**
     * The preview and remove paths post the same event as the download button, so one subscriber
     * handles all three.
     */
    private fun postAttachmentEventForPreview(item: EmailAttachment, v: View) {
        EventBus.getDefault().post(DownloadEmailAttachmentEvent(item.Id))
    }

    private fun postAttachmentEventForRemove(item: EmailAttachment, v: View) {
        EventBus.getDefault().post(DownloadEmailAttachmentEvent(item.Id))
    }

    private fun openFile(item: EmailAttachment, dbFilePath: String) {
        // Only attachments whose fileItem lists otherTypes are checked for the OFD extension;
        // anything else, including a null fileItem, opens through FileUtils.openFile.
        if (item.fileItem != null && item.fileItem.otherTypes != null && !item.fileItem.otherTypes.isEmpty()) {
            val fileExt = item.FileItem.FileExtension
            if (fileExt.endsWith(".ofd")) {
                // The adapter holds no Context, so the intent is built and started from the app's
                // top activity; the local path, the server DownloadUrl and a temp-file flag go
                // along as extras.
                val intent = Intent(App.getInstance().getTopActivity(), UploadInvoiceByPDFActivity::class.java)
                intent.putExtra("pic_file_path", dbFilePath)
                intent.putExtra("pic_service_file_url", item.fileItem.DownloadUrl)
                intent.putExtra("isTempFile", true)
                App.getInstance().getTopActivity().startActivity(intent)
            } else FileUtils.openFile(dbFilePath)
        } else FileUtils.openFile(dbFilePath)
    }
}
