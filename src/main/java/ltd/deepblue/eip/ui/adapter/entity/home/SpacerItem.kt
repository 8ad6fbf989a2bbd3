package ltd.deepblue.eip.ui.adapter.entity.home

/**
 * A blank row of the home list; data is its height in dp (0 where the row layout sets it).
 */
class SpacerItem(var data: Int = 0) : TypedMultiItem() {
    init {
        itemType = -1
    }
}
