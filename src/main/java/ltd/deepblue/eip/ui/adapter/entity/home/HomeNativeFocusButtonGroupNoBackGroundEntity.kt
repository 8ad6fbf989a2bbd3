/*
 * Holds the same data as the focus button group entity, but is tagged 35 instead of 15.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem

class HomeNativeFocusButtonGroupNoBackGroundEntity(var data: UIActionItem) : TypedMultiItem() {

    init {
        itemType = 35
    }
}
