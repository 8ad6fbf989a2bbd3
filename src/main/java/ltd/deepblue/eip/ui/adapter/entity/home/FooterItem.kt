package ltd.deepblue.eip.ui.adapter.entity.home

/**
 * The last row of the reimbursement home list: the approvals page in a web view (type 4).
 */
class FooterItem : TypedMultiItem() {
    init {
        itemType = 4
    }
}
