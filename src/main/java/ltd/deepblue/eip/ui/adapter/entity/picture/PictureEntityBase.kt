package ltd.deepblue.eip.ui.adapter.entity.picture

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the picture detail list; each subclass sets its own view type.
 */
open class PictureEntityBase : MultiItemEntity {
    @JvmField
    var itemType = 0

    override fun getItemType(): Int = itemType
}
