package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel

/**
 * The invoice title row of the card group.
 */
class InvoiceTitleGroupEntity(var data: UIActionItem) : TypedMultiItem() {
    var hasTitle: Boolean = false
    var titles: List<InvoiceTitleModel>? = null

    init {
        itemType = 38
    }
}
