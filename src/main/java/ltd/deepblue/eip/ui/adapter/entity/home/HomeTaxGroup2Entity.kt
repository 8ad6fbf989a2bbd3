/*
 * Wraps one UIActionItem as a home list entry of item type 31.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem

class HomeTaxGroup2Entity(data: UIActionItem) : TypedMultiItem() {
    init {
        itemType = 31
    }

    var data = data
}
