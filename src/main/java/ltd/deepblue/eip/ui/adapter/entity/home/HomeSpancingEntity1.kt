/*
 * Carries a spancingName string as a list entry tagged itemType 18.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

class HomeSpancingEntity1(
    var spancingName: String
):TypedMultiItem() {
    init {
        itemType = 18
    }
}
