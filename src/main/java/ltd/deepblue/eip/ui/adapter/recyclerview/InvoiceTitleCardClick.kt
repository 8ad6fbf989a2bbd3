package ltd.deepblue.eip.ui.adapter.recyclerview

import android.app.Activity
import android.view.View
import ltd.deepblue.eip.ui.activity.invoicetitle.InvoiceTitleLauncher
import ltd.deepblue.eip.ui.adapter.entity.home.InvoiceTitleItem
import ltd.deepblue.eip.util.OnClickCheckLogin

/**
 * The default title shown on the home invoice title card: opens the title screen for the card's
 * titles.
 */
class InvoiceTitleCardClick(private val group: InvoiceTitleItem) : OnClickCheckLogin() {
    override fun onLoggedInClick(v: View) {
        InvoiceTitleLauncher(v.context as Activity).navigateByTitles(group.invoiceTitles)
    }
}
