/*
 * Marks an expandable invoice-title group row, holding favourite, first-position and
 * sub-item-count state.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoicetitle

/**
 * 抬头分组
 */
class InvoiceTitleGroupEntity(var isFavorite: Boolean = false, var isFirst: Boolean = false) :
    ExpandableMultiItem() {
    var subItemSize = 0

    init {
        itemType = 5
    }
}
