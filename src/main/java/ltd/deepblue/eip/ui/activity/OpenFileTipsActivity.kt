/*
 * Shows a file's icon, its name and its formatted size, and uses the name as the page title.
 * initData asks ARouter to fill the two routed fields, and initView reads them. If no attachment
 * object arrived, initView builds one from the file path. If the path is empty or the file does
 * not exist, it shows a toast and finishes.
 */
package ltd.deepblue.eip.ui.activity

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityOpenFileTipsBinding
import ltd.deepblue.eip.http.model.email.EmailAttachment
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.FileUtils
import ltd.deepblue.eip.util.ToastUtil
import ltd.deepblue.eip.utils.glide.ImageBindings

/**
 * 显示打开文件的提示信息
 */
@Route(path = "/App/OpenFileTipsActivity")
class OpenFileTipsActivity : DataBindingActivity<ActivityOpenFileTipsBinding>() {

    companion object {
        /**
         * These names match the extra keys the generated injector reads, so callers must put the
         * extras under them.
         */
        const val KEY_EMAIL_ATTACHMENT = "mEmailAttachment"
        const val KEY_EMAIL_FILE_PATH = "mEmailAttachmentFilePath"
    }

    @JvmField
    @Autowired
    var mEmailAttachment: EmailAttachment? = null

    @JvmField
    @Autowired
    var mEmailAttachmentFilePath: String? = null

    override fun initData() {
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_open_file_tips
    }

    override fun initView() {
        // An attachment passed in takes priority; the file path is only used when no attachment
        // arrived.
        if (mEmailAttachment == null) {
            if (TextUtils.isEmpty(mEmailAttachmentFilePath)) {
                ToastUtil.getInstance().showShort("操作失败，请稍后重试")
                finish()
                return
            } else {
                if (FileUtils.fileExistsByPath(mEmailAttachmentFilePath)) {
                    val file = File(mEmailAttachmentFilePath)
                    // The built attachment takes its name from FileUtils.getFileName and its size
                    // from file.length(), in bytes.
                    mEmailAttachment = EmailAttachment().apply {
                        path = mEmailAttachmentFilePath
                        setName(FileUtils.getFileName(mEmailAttachmentFilePath))
                        size = file.length()
                        val localFilePath = file.path
                        if (file.path.startsWith("/storage/emulated/0")) {
                            localFilePath.replace("/storage/emulated/0", "内部存储")
                        } else if (file.path.startsWith("/storage/sdcard0")) {
                            localFilePath.replace("/storage/sdcard0", "外部存储")
                        }
                    }
                } else {
                    ToastUtil.getInstance().showShort("操作失败，请稍后重试")
                    finish()
                    return
                }
            }
        }

        // Every branch that leaves mEmailAttachment null returns early, so it is non-null from
        // here on. The icon is chosen from the extension of Name, and the size text comes from
        // formatByteSize.
        ImageBindings.setImageById(binding.fileIcon, FileUtils.getFileIconRes(FileUtils.getFileExtension(mEmailAttachment!!.Name)))
        binding.fileName.text = mEmailAttachment!!.Name
        binding.openTips.text = FileUtils.formatByteSize(mEmailAttachment!!.size)
        topBar.setTitle(mEmailAttachment!!.Name)
    }
}
