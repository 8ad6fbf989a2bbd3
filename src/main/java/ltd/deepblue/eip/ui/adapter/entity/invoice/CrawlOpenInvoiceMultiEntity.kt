/*
 * Expandable list row of type 10 holding a nullable CrawlInvoice, a position and a selection flag,
 * whose equality and hash are keyed on the invoice's TicketNumber.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoice

import ltd.deepblue.eip.http.model.CrawlInvoice

class CrawlOpenInvoiceMultiEntity(
    data: CrawlInvoice?, postion: Int
) : ExpandableItemBase() {
    init {
        itemType = 10
    }

    var data: CrawlInvoice? = data
    var postion: Int = postion
    /**
     * Selection state starts unselected for every new entry.
     */
    var isSeleced = false

    /**
     * Returns the value set in init, so this row always reports 10.
     */
    override fun getItemType(): Int {
        return itemType
    }

    // Entries with the same ticket number are treated as equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        val that: CrawlOpenInvoiceMultiEntity? = other as CrawlOpenInvoiceMultiEntity?
        if (this.data != null && that!!.data != null
            && this.data!!.TicketNumber == that.data!!.TicketNumber
        ) {
            return true
        }
        // If either data is null or the ticket numbers differ, the base class decides.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Null data uses the base hash, and a null TicketNumber hashes to 0.
        val d = data ?: return super.hashCode()
        return d.TicketNumber?.hashCode() ?: 0
    }
}
