/*
 * Holds only the action item, and its item type is fixed at 45.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem

//收票组件
class HomeReceiveInvoiceGroupEntity2(var data: UIActionItem) : TypedMultiItem() {
    init {
        itemType = 45
    }
}
