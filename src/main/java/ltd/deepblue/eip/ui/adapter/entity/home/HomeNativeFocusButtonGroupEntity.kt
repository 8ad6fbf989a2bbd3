/*
 * Wraps a UIActionItem as a home entry tagged with item type 15.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.UIActionItem

class HomeNativeFocusButtonGroupEntity(var data: UIActionItem) : TypedMultiItem() {


    init {
        itemType = 15
    }
}
