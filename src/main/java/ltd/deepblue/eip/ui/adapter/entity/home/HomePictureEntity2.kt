/*
 * Same MomentItem wrapper as HomePictureEntity, but tagged with item type 7.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.MomentItem

class HomePictureEntity2(data: MomentItem) : TypedMultiItem() {
    init {
        itemType = 7
    }

    var data = data
}
