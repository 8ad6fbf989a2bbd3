/*
 * Wraps one UIActionItem as a home list entry fixed at item type 21.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem

class HomeRobotGroupEntity(data: UIActionItem) : TypedMultiItem() {
    init {
        itemType = 21
    }

    var data = data
}
