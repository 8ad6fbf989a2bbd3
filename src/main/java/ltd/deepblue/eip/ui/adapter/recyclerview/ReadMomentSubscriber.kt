/*
 * Receives the read-report reply from MomentClickListener and discards it, null included.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView

import io.reactivex.functions.Consumer

import ltd.deepblue.eip.http.response.moment.ReadMomentResponse

internal object ReadMomentSubscriber : Consumer<ReadMomentResponse?> {
    override fun accept(response: ReadMomentResponse?) {}
}
