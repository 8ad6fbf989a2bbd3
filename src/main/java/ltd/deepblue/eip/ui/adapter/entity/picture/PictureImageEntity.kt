package ltd.deepblue.eip.ui.adapter.entity.picture

import ltd.deepblue.eip.http.model.config.PictureBean

class PictureImageEntity(data: List<PictureBean>) : PictureEntityBase() {
    internal var data: List<PictureBean>

    init {
        // View type 1 must stay distinct from the other picture entities' types.
        this.data = data
        // view type of an images entry
        itemType = 1
    }
}
