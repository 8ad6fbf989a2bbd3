package ltd.deepblue.eip.ui.adapter.viewpager

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import ltd.deepblue.eip.http.model.config.PictureBean
import ltd.deepblue.eip.utils.glide.ImageBindings

/**
 * One page per picture of a moment, each showing the full image.
 */
class PictureViewPagerAdapter(private val pages: List<PictureBean>) : PagerAdapter() {

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        ImageBindings.loadImage(imageView, pages[position].imageUrl)
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
