package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.MomentItem

/**
 * Recommended moments under a configured title.
 */
class RecommendGroupEntity2(var title: String, var data: List<MomentItem>) : TypedMultiItem() {
    init {
        itemType = 44
    }
}
