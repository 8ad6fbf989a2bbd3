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
}
