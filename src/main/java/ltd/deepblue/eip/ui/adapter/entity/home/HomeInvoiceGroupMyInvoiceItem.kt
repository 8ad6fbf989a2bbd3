/*
 * Wraps a UIActionItem as a list entry whose itemType is fixed at 41.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem

class HomeInvoiceGroupMyInvoiceItem(
    var data: UIActionItem
): TypedMultiItem() {
    init {
        itemType = 41
    }

}
