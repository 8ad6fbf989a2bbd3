/*
 * Binds app-bar grid rows from a list of TypedMultiItem. Only item type 1 is registered; each such
 * row shows the action item's name and icon and gets a fresh AppBarItemClickListener.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import ltd.deepblue.business.R
import ltd.deepblue.eip.ui.adapter.entity.home.HomeNativeEntity2
import ltd.deepblue.eip.ui.adapter.entity.home.TypedMultiItem
import ltd.deepblue.eip.utils.glide.ImageBindings

class HomeAppBarAdapter(data: List<TypedMultiItem>) :
    BaseMultiItemQuickAdapter<TypedMultiItem, BaseViewHolder>(data) {

    init {
        // Rows whose itemType is not 1 have no layout registered here, and convert leaves them
        // unbound.
        addItemType(1, R.layout.item_fragment_home_recyclerview_native_grid)
    }

    override fun convert(helper: BaseViewHolder, item: TypedMultiItem) {
        when (item.itemType) {
            1 -> {
                // Type 1 items must be HomeNativeEntity2, or this cast throws.
                val actionItem = (item as HomeNativeEntity2).data
                helper.setText(R.id.text, actionItem.Name)
                val imageView = helper.getView<ImageView>(R.id.iv)
                // The entry with Code "appBarMore" uses a bundled drawable instead of loading its
                // Image URL.
                if ("appBarMore" == actionItem.Code) {
                    ImageBindings.setImageById(imageView, R.drawable.btn_appbar_more_normal)
                } else {
                    ImageBindings.setImageUrl(imageView, actionItem.Image)
                }
                // A new listener is set on every bind, so a recycled row never keeps the previous
                // item's click target.
                helper.itemView.setOnClickListener(AppBarItemClickListener(helper, actionItem))
            }
        }
    }
}
