package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem

/**
 * The slide show of the home list: one page per configured item.
 */
class BannerEntity(var data: List<UIActionItem>) : TypedMultiItem() {
    init {
        itemType = 6
    }
}
