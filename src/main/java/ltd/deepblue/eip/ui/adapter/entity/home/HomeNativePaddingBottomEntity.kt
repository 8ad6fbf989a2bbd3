/*
 * Holds no data and only marks a list row with item type -2.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

class HomeNativePaddingBottomEntity() : TypedMultiItem() {
    init {
        itemType = -2
    }
}
