/*
 * Wraps a UIActionItem as a home list entry with item type 1.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem

class HomeNativeEntity2(var data: UIActionItem) : TypedMultiItem() {
    init {
        itemType = 1
    }
}
