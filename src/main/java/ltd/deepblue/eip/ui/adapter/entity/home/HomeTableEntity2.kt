/*
 * Pairs a UIActionItem with a HomeInvoiceTable as one list entry, tagged itemType 14 when
 * constructed.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.model.invoice.HomeInvoiceTable

class HomeTableEntity2(
    var data: UIActionItem,
    var homeInvoiceTable: HomeInvoiceTable
): TypedMultiItem() {
    init {
        itemType = 14
    }

}
