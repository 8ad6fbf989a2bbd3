/*
 * Holds a MomentItem like HomeVideoEntity, but with item type 8.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.MomentItem

class HomeVideoEntity2(data: MomentItem) : TypedMultiItem() {
    init {
        itemType = 8
    }

    var data = data
}
