/*
 * Wraps a UIActionItem as an adapter entry tagged with item type 21.
 */
package ltd.deepblue.eip.ui.adapter.entry

import ltd.deepblue.eip.http.model.config.UIActionItem

class ActionItemEntry(data: UIActionItem) : AdapterItem() {
    val actionItem: UIActionItem?

    init {
        itemType = 21
        actionItem = data
    }
}
