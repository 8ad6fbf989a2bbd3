/*
 * Wraps a UIActionItem and a list of moment items as a home entry of type 23.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.MomentItem
import ltd.deepblue.eip.http.model.config.UIActionItem

class HomeTaxGroupEntity(var data: UIActionItem, list: ArrayList<MomentItem>) :
    TypedMultiItem() {
    /**
     * Keeps a reference to the passed list, so later changes to that list show here.
     */
    var momentList: ArrayList<MomentItem> = list

    init {
        itemType = 23
    }
}
