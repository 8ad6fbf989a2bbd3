/*
 * Wraps a UIActionItem as a list entry whose itemType is fixed at 17.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem

class HomeReceiveInvoiceGroupEntity(
    var data: UIActionItem
): TypedMultiItem() {
    init {
        itemType = 17
    }

}
