package ltd.deepblue.eip.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.model.invoice.PhotoInvoiceItemModel
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity

/**
 * The picture of one invoice page of the form screen, with a button to take it again: the photo
 * screen then replaces the picture at the page's Position.
 */
class ReshotActivity : BasicAnimActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reshot)
        val model = intent.getSerializableExtra(KEY_MODEL) as PhotoInvoiceItemModel
        val picture = if (TextUtils.isEmpty(model.filePath)) model.FileUrl else model.filePath
        Glide.with(this).load(picture).into(findViewById<ImageView>(R.id.iv_picture)!!)
        findViewById<ImageView>(R.id.btn_back)!!.setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.btn_reshot)!!.setOnClickListener {
            if (model.isFinance && !TextUtils.isEmpty(model.VerifyEnterpriseId)) {
                TakePhotoActivity.startForInvoice(this, TakePhotoActivity.RESHOT, model.Position,
                    model.VerifyEnterpriseId, model.IsAgency)
            } else {
                TakePhotoActivity.startWithType(this, TakePhotoActivity.RESHOT, model.Position)
            }
            finish()
        }
    }

    companion object {
        private const val KEY_MODEL = "photoInvoiceItemModel"

        fun start(activity: Activity, model: PhotoInvoiceItemModel) {
            val intent = Intent(activity, ReshotActivity::class.java)
            intent.putExtra(KEY_MODEL, model)
            activity.startActivity(intent)
        }
    }
}
