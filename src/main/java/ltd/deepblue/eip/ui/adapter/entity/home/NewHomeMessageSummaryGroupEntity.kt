/*
 * Has the same fields as HomeNativeMessageSummaryGroupEntity, but is tagged 34 instead of 16.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.model.invoice.HomeInvoiceTable
import ltd.deepblue.eip.push.model.UIMessage

class NewHomeMessageSummaryGroupEntity(var data: UIActionItem) : TypedMultiItem() {
    /**
     * Both extra fields stay null until set after construction.
     */
    var listUIMessage: List<UIMessage>? =null
    var homeInvoiceTable : HomeInvoiceTable? = null

    init {
        itemType = 34
    }
}
