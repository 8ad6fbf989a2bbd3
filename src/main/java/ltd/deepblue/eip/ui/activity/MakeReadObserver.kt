/*
 * After a mark-as-read request succeeds, starts offline ticket sync and posts a NoteHolder event
 * on the default EventBus.
 */
package ltd.deepblue.eip.ui.activity

import ltd.deepblue.eip.crash.TicketOfflineSync
import ltd.deepblue.eip.holder.text.NoteHolder
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.response.base.ApiResponseBase

import org.greenrobot.eventbus.EventBus

//标记已读
class MakeReadObserver :
    BaseObserver<ApiResponseBase>() {
    override fun onSuccess(response: ApiResponseBase) {
        TicketOfflineSync.startSync()
        EventBus.getDefault().post(NoteHolder())
    }
}
