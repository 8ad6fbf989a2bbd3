/*
 * Holds one name string as a home list entry with item type 5.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

class HomeSpancingEntity(spancingName: String) : TypedMultiItem() {
    init {
        itemType = 5
    }

    var spancingName: String = spancingName
}
