/*
 * Wraps a spancingName string as an adapter entry of item type 22.
 */
package ltd.deepblue.eip.ui.adapter.entry

class SpancingNameEntry(spancingName: String) : AdapterItem() {
    val spancingName: String?

    init {
        itemType = 22
        this.spancingName = spancingName
    }
}
