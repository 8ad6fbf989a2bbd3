package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem

/**
 * The mailbox row of the card group, with the user and invoice counters shown while the user has
 * no invoice mailbox.
 */
class EmailGroupEntity(var data: UIActionItem) : TypedMultiItem() {
    var hasEmail: Boolean = false
    var activityScrollNumber: Int = 0
    var ticketScrollNumber: Int = 0

    init {
        itemType = 39
    }
}
