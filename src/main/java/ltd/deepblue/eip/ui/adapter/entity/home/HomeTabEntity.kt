/*
 * Wraps one UIActionItem as a home list entry of item type 9.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem

class HomeTabEntity(data: UIActionItem) : TypedMultiItem() {
    init {
        itemType = 9
    }

    var data = data
}
