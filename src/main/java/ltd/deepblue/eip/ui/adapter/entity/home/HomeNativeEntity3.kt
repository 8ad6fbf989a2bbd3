/*
 * Wraps a UIActionItem as a multi-type list row tagged with item type 11.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem

class HomeNativeEntity3(data: UIActionItem) : TypedMultiItem() {
    init {
        itemType = 11
    }

    var data = data
}
