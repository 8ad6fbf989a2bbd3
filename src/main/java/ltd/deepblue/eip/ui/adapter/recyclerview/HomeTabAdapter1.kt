/*
 * Adapter that renders tab rows from a list of typed items: each type-9 row shows its entity's
 * Name in the view with id text, and selectIV is shown only on the row whose adapter position
 * equals selectedPosition. Changing selectedPosition alters nothing on screen until the affected
 * rows are bound again.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.annotation.SuppressLint
import androidx.core.R.id.text

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import ltd.deepblue.business.R
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.ui.adapter.entity.home.TypedMultiItem
import ltd.deepblue.eip.ui.adapter.entity.home.HomeTabEntity

/**
 * Binds only items of type 9, each of which must be a HomeTabEntity or the cast in convert throws.
 */
class HomeTabAdapter1(data: List<TypedMultiItem>) : BaseMultiItemQuickAdapter<TypedMultiItem, BaseViewHolder>(data) {
    /**
     * Compared with the holder's adapter position, so it is zero-based and the default 1 marks the
     * second row.
     */
    var selectedPosition = 1 //默认选中的位置

    init {
        addItemType(9, R.layout.item_fragment_home_recyclerview_native_tab1)
    }

    @SuppressLint("PrivateResource")
    override fun convert(helper: BaseViewHolder, item: TypedMultiItem) {
        when (item.itemType) {
            9 -> {
                helper.setText(text, (item as HomeTabEntity).data.Name)

                val adapterPosition = helper.adapterPosition
                if (selectedPosition == adapterPosition) {
                    helper.setVisible(R.id.selectIV, true)
                } else {
                    helper.setTextColor(text, ResourceUtils.getColor(R.color.Eipwhite))
                    helper.setVisible(R.id.selectIV, false)
                }
            }
        }
    }
}
