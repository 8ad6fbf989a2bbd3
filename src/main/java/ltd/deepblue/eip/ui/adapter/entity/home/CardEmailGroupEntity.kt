package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.BusinessCard
import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel

/**
 * The card, invoice title and mailbox group; the adapter hands each part to its own row.
 */
class CardEmailGroupEntity(var data: UIActionItem) : TypedMultiItem() {
    var hasCard: Boolean = false
    var card: BusinessCard? = null
    var hasEmail: Boolean = false
    var hasTitleItems: Boolean = false
    var titleList: List<InvoiceTitleModel>? = null
    var activityScrollNumber: Int = 0
    var ticketScrollNumber: Int = 0

    init {
        itemType = 36
    }
}
