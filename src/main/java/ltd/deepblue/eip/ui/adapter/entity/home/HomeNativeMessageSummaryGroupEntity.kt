/*
 * Wraps a UIActionItem as a home entry of type 16, with optional messages and an invoice table as
 * extra fields.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.model.invoice.HomeInvoiceTable
import ltd.deepblue.eip.push.model.UIMessage

class HomeNativeMessageSummaryGroupEntity(var data: UIActionItem) : TypedMultiItem() {
    /**
     * This and the invoice table start null, since the constructor takes only the action item.
     */
    var listUIMessage: List<UIMessage>? =null
    var homeInvoiceTable: HomeInvoiceTable? = null

    init {
        itemType = 16
    }
}
