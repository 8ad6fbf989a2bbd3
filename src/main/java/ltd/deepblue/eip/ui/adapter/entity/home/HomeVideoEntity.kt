/*
 * Wraps one MomentItem as a home list entry of item type 2.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.MomentItem

class HomeVideoEntity(data: MomentItem) : TypedMultiItem() {
    init {
        itemType = 2
    }

    var data = data
}
