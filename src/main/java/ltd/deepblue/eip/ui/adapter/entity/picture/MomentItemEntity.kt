package ltd.deepblue.eip.ui.adapter.entity.picture

import ltd.deepblue.eip.http.model.config.MomentItem

/**
 * The title row of the picture detail list.
 */
class MomentItemEntity(data: MomentItem?) : PictureEntityBase() {
    var data: MomentItem? = data

    init {
        // view type of the title entry
        itemType = 3
    }
}
