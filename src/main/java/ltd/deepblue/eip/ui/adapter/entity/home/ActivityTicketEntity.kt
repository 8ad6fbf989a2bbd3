package ltd.deepblue.eip.ui.adapter.entity.home

/**
 * The mailbox invitation block with its user and invoice counters.
 */
class ActivityTicketEntity(var activityNumber: Int, var ticketNumber: Int) : TypedMultiItem() {
    init {
        itemType = 33
    }
}
