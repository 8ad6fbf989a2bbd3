/*
 * A SafeClickListener whose click handler does nothing.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.view.View

import ltd.deepblue.eip.invoice.SafeClickListener

class NoOpViewClickListener : SafeClickListener() {
    override fun onSafeClick(v: View) {}
}
