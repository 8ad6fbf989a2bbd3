package ltd.deepblue.eip.ui.adapter.entity.picture

import ltd.deepblue.eip.http.model.config.MomentItem

class PictureContentTextEntity(data: MomentItem) : PictureEntityBase() {
    internal var data: MomentItem

    init {
        // View type 4 must stay distinct from the other picture entities' types.
        this.data = data
        // view type of a content text entry
        itemType = 4
    }
}
