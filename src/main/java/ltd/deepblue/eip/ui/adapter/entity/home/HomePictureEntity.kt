/*
 * Wraps a MomentItem as a multi-type list row tagged with item type 3.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.MomentItem

class HomePictureEntity(data: MomentItem) : TypedMultiItem() {
    init {
        itemType = 3
    }

    var data = data
}
