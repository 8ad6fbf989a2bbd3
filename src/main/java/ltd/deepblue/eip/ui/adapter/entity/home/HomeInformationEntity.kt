/*
 * Holds an image URL and moment items as a list entry tagged itemType 12.
 */
package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.config.MomentItem

class HomeInformationEntity(val imgUrl: String,val listMomentItem:List<MomentItem>):TypedMultiItem(){
    init {
        itemType = 12
    }
}
