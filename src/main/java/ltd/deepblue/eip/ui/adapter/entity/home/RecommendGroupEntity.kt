package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.MomentItem

/**
 * Recommended moments of the home list.
 */
class RecommendGroupEntity(var data: List<MomentItem>) : TypedMultiItem() {
    init {
        itemType = 19
    }
}
