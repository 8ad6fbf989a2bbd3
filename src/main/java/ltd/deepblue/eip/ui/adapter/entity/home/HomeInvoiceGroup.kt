/*
 * Wraps a UIActionItem as a list entry tagged with itemType 40.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem

class HomeInvoiceGroup(
    var data: UIActionItem
): TypedMultiItem() {
    init {
        itemType = 40
    }

}
