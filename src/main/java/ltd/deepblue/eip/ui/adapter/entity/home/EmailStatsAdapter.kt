package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.response.UserInfoModel

/**
 * The user's invoice mailbox row: its address (from the user info) and the state the adapter shows.
 */
class EmailStatsAdapter(var data: UserInfoModel) : TypedMultiItem() {
    var state: Int = 0

    init {
        itemType = 32
    }

    /**
     * The invoice mailbox's counts (new mail, new mail without invoices, mail with invoices) and the
     * date of the newest mail with invoices, as EmailStore reads them.
     */
    class EmailStats {
        var newCount = 0
        var failedCount = 0
        var invoiceCount = 0
        var year: String? = null
        var month: String? = null
        var day: String? = null
    }
}
