/*
 * Keeps a page counter in step with a ViewPager, showing the one-based selected page, the suffix
 * and the group's image count; for example, page index 2 of 5 with suffix "/" gives "3 / 5".
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import androidx.viewpager.widget.ViewPager
import android.widget.TextView

import ltd.deepblue.eip.ui.adapter.entity.picture.PictureImageEntity

internal class PictureCountPageListener(private val suffix: String, private val group: PictureImageEntity, private val countView: TextView) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        countView.text = """${position + 1} $suffix ${group.data.size}"""
    }

}
