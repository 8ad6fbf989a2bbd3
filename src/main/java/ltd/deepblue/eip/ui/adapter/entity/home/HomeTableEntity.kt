/*
 * Pairs a UIActionItem with a HomeInvoiceTable in one home list entry of item type 10.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.model.invoice.HomeInvoiceTable

class HomeTableEntity(data: UIActionItem, homeInvoiceTable: HomeInvoiceTable) :
    TypedMultiItem() {
    init {
        itemType = 10
    }

    var data = data
    /**
     * Either field can be reassigned on its own, and nothing keeps the two in step.
     */
    var homeInvoiceTable = homeInvoiceTable
}
