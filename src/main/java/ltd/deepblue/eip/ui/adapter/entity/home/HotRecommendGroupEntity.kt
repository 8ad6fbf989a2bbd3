package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.MomentItem

/**
 * Hot moments (videos) of the home list.
 */
class HotRecommendGroupEntity(var data: List<MomentItem>) : TypedMultiItem() {
    init {
        itemType = 20
    }
}
