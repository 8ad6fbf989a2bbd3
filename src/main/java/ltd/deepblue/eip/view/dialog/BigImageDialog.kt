/*
 * Shows a dialog whose window fills the parent in both directions, with a title text, an image
 * loaded from a drawable resource id and one button. Everything is bound and filled in the
 * constructor, so the dialog is complete as soon as it is created.
 */
package ltd.deepblue.eip.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import ltd.deepblue.eip.R

class BigImageDialog(context: Context, title: String, image: Int, callback: BigImageDialogCallback) :
  Dialog(context) {

  private val infoTextView: TextView
  private val imageView: ImageView
  private val button: Button

  init {
    setContentView(R.layout.dialog_big_image)
    val dialogWindow = window!!
    val lp = dialogWindow.attributes
    lp.width = WindowManager.LayoutParams.MATCH_PARENT
    lp.height = WindowManager.LayoutParams.MATCH_PARENT
    lp.gravity = Gravity.BOTTOM
    dialogWindow.attributes = lp
    infoTextView = findViewById(R.id.textView23)
    imageView = findViewById(R.id.imageView10)
    button = findViewById(R.id.button4)
    infoTextView.text = title
    imageView.setImageDrawable(context.getDrawable(image))

    button.setOnClickListener {
      // The dialog is dismissed before the callback runs, so the caller's handler always sees it
      // already closed.
      dismiss()
      callback.onClick()
    }
  }

  interface BigImageDialogCallback {
    fun onClick()
  }
}
