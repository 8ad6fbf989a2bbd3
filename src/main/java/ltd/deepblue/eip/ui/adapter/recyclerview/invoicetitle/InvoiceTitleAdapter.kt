/*
 * Binds a flat list of invoice-title rows for a RecyclerView. Type 1 rows show one title, type 5
 * rows are group headers, and type 6 rows are empty-group items that a header expands or
 * collapses. convert picks a branch by itemType. A header finds its type 6 item by position, and
 * onGroupClick then toggles it through the adapter's expand and collapse and swaps the arrow
 * drawable. A tap on a title row opens the detail route with modelList and the row's index, and a
 * long press opens the list activity's menu.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview.invoicetitle

import base.util.log.Logger
import com.alibaba.android.arouter.launcher.ARouter

import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import ltd.deepblue.eip.App
import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel
import ltd.deepblue.eip.ui.activity.invoicetitle.InvoiceTitleListActivity
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.ExpandableMultiItem
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleModelItem
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleGroupEntity
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.util.ViewAnimUtils
import ltd.deepblue.eip.utils.glide.ImageBindings

class InvoiceTitleAdapter(data: List<ExpandableMultiItem?>?) :
    BaseMultiItemQuickAdapter<ExpandableMultiItem?, BaseViewHolder>(data) {
    /**
     * Passed whole to the detail route. It is a public var that this adapter only creates empty in
     * init, so any entries it holds are added from outside.
     */
    var modelList: MutableList<InvoiceTitleModelItem?>? = null

    init {
        // These keys must match each item's itemType, because convert branches on the same values
        // 1, 5 and 6.
        addItemType(1, R.layout.layout_invoice_title_item)
        addItemType(5, R.layout.layout_invoice_title_group_item)
        addItemType(
            6,
            R.layout.layout_invoice_title_group_empty_item
        )
        modelList = ArrayList()
    }

    override fun convert(helper: BaseViewHolder?, item: ExpandableMultiItem?) {
        // A null item throws here, so the data list must not contain nulls by the time rows are
        // bound.
        when (item!!.itemType) {
            1 -> {
                if (item is InvoiceTitleModelItem) {
                    val invoiceTitleEntity: InvoiceTitleModelItem = item
                    val model: InvoiceTitleModel = invoiceTitleEntity.model
                    helper!!.setText(R.id.tv_name, model.Name)
                    // A UseType other than 0 or 1 runs neither branch, so tvType, view_line and
                    // the height stay as the recycled view last had them.
                    when (model.UseType) {
                        0 -> {
                            helper.setText(R.id.tvType, "税号：" + model.getTaxpayerCode())
                            // In this holder, a true flag to setGone or setVisible shows the view.
                            // A false flag to setGone removes it from layout, while a false flag
                            // to setVisible only hides it.
                            helper.setGone(R.id.view_line, true)
                            helper.itemView.layoutParams.height =
                                DensityUtils.dip2px(
                                    App.getAppContext(),
                                    108f
                                )
                            helper.itemView.requestLayout()
                        }
                        1 -> {
                            if (!model.isDefault()) {
                                helper.setText(R.id.tvType, R.string.eip_person)
                            } else {
                                helper.setText(R.id.tvType, "")
                            }
                            // For personal titles, only the row with index 0 keeps the divider and
                            // the taller 108dp height; every other row shrinks to 72dp with the
                            // divider hidden.
                            if (invoiceTitleEntity.index == 0) {
                                helper.setVisible(R.id.view_line, true)
                                helper.itemView.layoutParams.height =
                                    DensityUtils.dip2px(
                                        App.getAppContext(),
                                        108f
                                    )
                                helper.itemView.requestLayout()
                            } else {
                                helper.setVisible(R.id.view_line, false)
                                helper.itemView.layoutParams.height =
                                    DensityUtils.dip2px(
                                        App.getAppContext(),
                                        72f
                                    )
                                helper.itemView.requestLayout()
                            }
                        }
                    }
                    // The enterprise badge is shown only for enterprise titles, and the default
                    // badge only for the default title.
                    if (model.isEnterpriseInvoiceTitle()) {
                        helper.setGone(R.id.iv_enterprise, true)
                    } else {
                        helper.setGone(R.id.iv_enterprise, false)
                    }
                    if (model.isDefault()) {
                        helper.setVisible(R.id.iv_default, true)
                    } else {
                        helper.setVisible(R.id.iv_default, false)
                    }
                    // A tap opens the detail screen for this row's index, and a long press opens
                    // the activity's title menu.
                    helper.itemView.setOnClickListener { view: View ->
                        openInvoiceTitleDetail(
                            item,
                            view
                        )
                    }
                    helper.itemView.setOnLongClickListener { v: View ->
                        selectInvoiceTitle(
                            item,
                            v
                        )
                    }
                }
            }
            5 -> {
                val invoiceTitleGroupEntity: InvoiceTitleGroupEntity =
                    item as InvoiceTitleGroupEntity
                // The count comes from subItemSize, so an empty group reads "(0)".
                var title: String =
                    "我的抬头(" + invoiceTitleGroupEntity.subItemSize + ")"
                // Favorite groups swap the label but keep the same subItemSize count.
                if (invoiceTitleGroupEntity.isFavorite) {
                    title =
                        "收藏的抬头(" + invoiceTitleGroupEntity.subItemSize + ")"
                }
                helper!!.setText(R.id.tvGroupName, title)

                //点击符号
                val pos: Int =
                    helper.getAdapterPosition() + invoiceTitleGroupEntity.subItems
                        .size + 1
                // pos is the row just past this group's children. For example, a header at adapter
                // position 2 with 3 sub items gives 2 + 3 + 1 = 6. The bounds check means a header
                // with nothing after it gets no arrow state or click listener.
                if (pos < data.size) {
                    val emptyItem: ExpandableMultiItem = data.get(pos)!!
                    // The arrow is wired only when that following row is an empty-group item,
                    // whose expanded flag drives the arrow direction.
                    if (emptyItem.itemType == 6) {
                        val arrowView: ImageView? = helper.getView(R.id.iv_arrow)
                        // An expanded item shows the up arrow and a collapsed one the down arrow,
                        // matching what onGroupClick sets after toggling.
                        if (emptyItem.isExpanded) {
                            ImageBindings.setImageById(
                                arrowView,
                                R.drawable.eip_ic_invoice_title_list_group_arrow_up
                            )
                        } else {
                            ImageBindings.setImageById(
                                arrowView,
                                R.drawable.eip_ic_invoice_title_list_group_arrow_down
                            )
                        }
                        helper.itemView.setOnClickListener { v: View? ->
                            onGroupClick(
                                emptyItem,
                                arrowView,
                                this@InvoiceTitleAdapter,
                                pos,
                                helper,
                                v
                            )
                        }
                    }
                }
            }
        }
    }

    private fun onGroupClick(
        groupEntity: ExpandableMultiItem,
        arrow: ImageView?,
        adapter: InvoiceTitleAdapter,
        pos: Int,
        holder: BaseViewHolder,
        v: View?
    ) {
        // Both branches spin the arrow from 0 to 180 degrees. After 310 ms the rotation is reset
        // and the drawable swapped, so the view ends up unrotated, showing the image for the new
        // state.
        if (groupEntity.isExpanded) {
            arrow?.let { ViewAnimUtils.animateRotation(it, 0f, 180f).start() }
            // pos is the empty-group row found in convert, so the toggle acts on that row rather
            // than on the header itself.
            adapter.collapse(pos, true, true)
            holder.itemView.postDelayed({ setArrowDown(arrow) }, 310)
        } else {
            arrow?.let { ViewAnimUtils.animateRotation(it, 0f, 180f).start() }
            adapter.expand(pos, true, true)
            holder.itemView.postDelayed({ setArrowUp(arrow) }, 310)
        }
    }

    private fun setArrowDown(arrow: ImageView?) {
        // Clearing the rotation before setting the drawable stops the 180-degree spin from
        // flipping the new image back.
        arrow?.rotation = 0f
        ImageBindings.setImageById(
            arrow,
            R.drawable.eip_ic_invoice_title_list_group_arrow_down
        )
    }

    private fun setArrowUp(arrow: ImageView?) {
        arrow?.rotation = 0f
        ImageBindings.setImageById(
            arrow,
            R.drawable.eip_ic_invoice_title_list_group_arrow_up
        )
    }

    private fun selectInvoiceTitle(item: ExpandableMultiItem?, v: View): Boolean {
        // The long press is consumed only when the row sits inside InvoiceTitleListActivity, which
        // receives the row's index for its menu.
        if (v.context is InvoiceTitleListActivity) {
            val listActivity = v.context as InvoiceTitleListActivity
            // The cast holds because this listener is only set on type-1 rows that passed the
            // InvoiceTitleModelItem check.
            listActivity.showTitleMenu((item as InvoiceTitleModelItem).index)
            return true
        }
        // Otherwise, returning false leaves the long press unconsumed, so the view still
        // dispatches its normal click on release.
        return false
    }

    private fun openInvoiceTitleDetail(item: ExpandableMultiItem?, v: View) {
        // The cast holds for the same reason as in selectInvoiceTitle. After it, item is
        // smart-cast, so the route below can read index directly.
        Logger.d("====", (item as InvoiceTitleModelItem).index)
        // The position sent to the detail screen is the item's own index, not its adapter
        // position, so it must line up with the entries in modelList.
        ARouter.getInstance()
            .build("/App/InvoiceTitle/Detail")
            .withObject("mList", this.modelList)
            .withInt("position", item.index)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation(v.context)
    }
}
