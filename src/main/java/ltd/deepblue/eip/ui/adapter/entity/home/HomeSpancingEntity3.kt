/*
 * Same shape as HomeSpancingEntity, but tagged with item type 30.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

class HomeSpancingEntity3(spancingName: String) : TypedMultiItem() {
    init {
        itemType = 30
    }

    var spancingName: String = spancingName
}
