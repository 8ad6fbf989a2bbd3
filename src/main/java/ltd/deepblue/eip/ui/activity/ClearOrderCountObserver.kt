/*
 * Starts TicketOfflineSync once the clear-order-count request succeeds; the response payload
 * itself is never read.
 */
package ltd.deepblue.eip.ui.activity

import ltd.deepblue.eip.crash.TicketOfflineSync
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.requestmodel.ClearOrderCountResponse

class ClearOrderCountObserver : BaseObserver<ClearOrderCountResponse?>() {
    public override fun onSuccess(data: ClearOrderCountResponse?) {
        TicketOfflineSync.startSync()
    }
}
