/*
 * Wraps a UIActionItem as a list entry tagged itemType 37, with an optional BusinessCard.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.BusinessCard
import ltd.deepblue.eip.http.model.config.UIActionItem

class HomeCardItem(
    var data: UIActionItem
): TypedMultiItem() {
    var hasCard: Boolean = false
    var card: BusinessCard? = null
    init {
        itemType = 37
    }

}
