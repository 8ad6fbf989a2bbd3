/*
 * Same shape as HomeSpancingEntity, but tagged with item type 22.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

class HomeSpancingEntity2(spancingName: String) : TypedMultiItem() {
    init {
        itemType = 22
    }

    var spancingName: String = spancingName
}
