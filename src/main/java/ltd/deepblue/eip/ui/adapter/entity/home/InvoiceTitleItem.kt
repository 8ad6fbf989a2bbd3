package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel

/**
 * The default invoice title card of the home list (type 46 for the invoiceTitleIndex0609Style).
 */
class InvoiceTitleItem(var data: UIActionItem) : TypedMultiItem() {
    var showTitle: Boolean = false
    var invoiceTitles: List<InvoiceTitleModel>? = null

    init {
        itemType = 43
    }
}
