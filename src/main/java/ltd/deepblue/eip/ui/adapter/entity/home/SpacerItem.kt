package ltd.deepblue.eip.ui.adapter.entity.home

/**
 * A blank row of the home list; data is its height in dp.
 */
class SpacerItem(var data: Int) : TypedMultiItem() {
    init {
        itemType = -1
    }
}
