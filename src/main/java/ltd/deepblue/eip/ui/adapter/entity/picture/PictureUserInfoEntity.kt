package ltd.deepblue.eip.ui.adapter.entity.picture

import ltd.deepblue.eip.http.model.config.MomentItem

class PictureUserInfoEntity(data: MomentItem) : PictureEntityBase() {
    var data: MomentItem

    init {
        // View type 2 must stay distinct from the other picture entities' types.
        this.data = data
        // view type of a user info entry
        itemType = 2
    }
}
