/*
 * Binds home tab rows and styles the row at selectedPosition differently from the others. Only
 * item type 9 is registered. Each bind compares the row's adapter position with selectedPosition
 * to choose the text colour, background and icon. Changing selectedPosition restyles only the rows
 * that are rebound afterwards.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import ltd.deepblue.business.R
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.ui.adapter.entry.AdapterItem
import ltd.deepblue.eip.ui.adapter.entry.HomeTabItem
import ltd.deepblue.eip.utils.glide.ImageBindings
import com.bumptech.glide.Glide

class HomeTabAdapter(data: List<AdapterItem>) : BaseMultiItemQuickAdapter<AdapterItem, BaseViewHolder>(data) {

    /**
     * Index of the highlighted tab, 0 by default. This is a plain var with no setter logic, so the
     * caller must trigger a rebind after changing it.
     */
    var selectedPosition = 0

    init {
        addItemType(9, R.layout.item_fragment_home_recyclerview_native_tab)
    }

    override fun convert(helper: BaseViewHolder, item: AdapterItem) {
        when (item.itemType) {
            9 -> {
                val homeTabItem = item as HomeTabItem
                helper.setText(R.id.text, homeTabItem.actionItem.Name)
                val imageView = helper.getView<ImageView>(R.id.iv)
                Glide.with(imageView)
                    .load(homeTabItem.actionItem.Image).apply(com.bumptech.glide.request.RequestOptions())
                    .into(imageView)
                // This is the current adapter position, so the highlight follows the row's
                // position at bind time rather than the item itself.
                val position = helper.adapterPosition
                // With selectedPosition 0, row 0 gets primary-coloured text, the selected
                // background and Image. Every other row gets white text, a primary-coloured
                // background and AlternateImage.
                if (selectedPosition == position) {
                    ImageBindings.setImageUrl(imageView, homeTabItem.actionItem.Image)
                    helper.setTextColor(R.id.text, ResourceUtils.getColor(R.color.EipcolorPrimary))
                    helper.setBackgroundRes(R.id.selectIV, R.drawable.bg_home_tab_selected)
                } else {
                    helper.setTextColor(R.id.text, ResourceUtils.getColor(R.color.Eipwhite))
                    ImageBindings.setImageUrl(imageView, homeTabItem.actionItem.AlternateImage)
                    helper.setBackgroundColor(R.id.selectIV, ResourceUtils.getColor(R.color.EipcolorPrimary))
                }
            }
        }
    }

}
