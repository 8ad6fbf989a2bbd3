/*
 * Bottom-sheet menu of bulk actions on the selected invoice items: change cost type, change use,
 * delete and cancel. Each action handler rejects an empty selection with a toast, logs an
 * analytics event and asks InvoiceActionManager whether the selection blocks the action. It then
 * either shows a failure message or passes the extracted invoices to the manager, and closes the
 * dialog on every path. Constructor flags can hide the delete and move-folder rows. The
 * move-folder row gets no click listener here; getMoveFolderLayout returns it.
 */
package ltd.deepblue.eip.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceActionManager;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.util.UiUtils;

public class MultiInvoiceMoreDialog extends Dialog {

    private final Context context;
    private final View costTypeLayout;
    private final View useLayout;
    private final View deleteLayout;
    private final View cancelLayout;
    private final View moveFolderLayout;

    public MultiInvoiceMoreDialog(@NonNull Context context, List<ExpandableItemBase> selectedItems, boolean hiddenDeleteAction, boolean hiddenMoveAction) {
        super(context, R.style.BottomDialog);
        // Content is set in the constructor, so the findViewById calls below work immediately.
        setContentView(R.layout.dialog_multi_more_menu2);
        this.context = context;
        costTypeLayout = findViewById(R.id.ll_cost_type);
        useLayout = findViewById(R.id.ll_use);
        deleteLayout = findViewById(R.id.ll_delete);
        cancelLayout = findViewById(R.id.ll_cancle);
        moveFolderLayout = findViewById(R.id.ll_move_folder);
        if (hiddenDeleteAction)
            deleteLayout.setVisibility(View.GONE);
        else
            deleteLayout.setVisibility(View.VISIBLE);
        if (hiddenMoveAction)
            moveFolderLayout.setVisibility(View.GONE);
        else
            moveFolderLayout.setVisibility(View.VISIBLE);
        // Each lambda captures the same list object, and each handler reads its size at click
        // time, so later changes to that list are seen.
        costTypeLayout.setOnClickListener((view)->{onChangeCostType(selectedItems, view);});
        useLayout.setOnClickListener((view)->{onChangeUse(selectedItems, view);});
        deleteLayout.setOnClickListener((view)->{onDelete(selectedItems,view);});
        cancelLayout.setOnClickListener((view)->{onCancel(view);});
        // Window params are set after the content: full width, content height, anchored at the
        // bottom.
        Window window = getWindow();
        WindowManager.LayoutParams lp = null;
        if (null != window) {
            lp = window.getAttributes();
        }
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    // 变更费用类型
    private void onChangeCostType(List selectedInvoices, View view) {
        // An empty selection shows a toast and closes the dialog without an analytics event or any
        // manager call.
        if (selectedInvoices.size() == 0) {
            ToastUtil.getInstance().showResShort(R.string.eip_select_invoice_first);
            this.dismiss();
            return;
        }
        MobclickAgent.onEvent(context, "click", "发票多选-更改");
        // A true result for action code 3 refuses the change: the failure dialog is shown and the
        // manager is not asked to update.
        boolean hasNonSelectable = InvoiceActionManager.getInstance().hasSelectableItems(3,selectedInvoices);
        if (hasNonSelectable) {
            UiUtils.showMessageDialog(context, "更改失败","1.报销中/已报销的发票不能更改信息\n2.分享中/已分享的发票不能更改信息");
        } else {
            // extractInvoices converts the selected items into the invoices that selectAndUpdate
            // receives.
            InvoiceActionManager.getInstance().selectAndUpdate(InvoiceActionManager.getInstance().extractInvoices(
                    selectedInvoices));
        }
        // Reached after either branch, so the menu closes whether the change was refused or passed
        // on.
        this.dismiss();
    }

    // 变更费用性质
    private void onChangeUse(List selectedInvoices,View view) {
        if (selectedInvoices.size() == 0) {
            ToastUtil.getInstance().showResShort(R.string.eip_select_invoice_first);
            this.dismiss();
            return;
        }
        // Uses the same event label as the cost type change, so analytics counts both actions
        // together.
        MobclickAgent.onEvent(context, "click", "发票多选-更改");
        // Same check with action code 4; when nothing blocks it, the manager's remark dialog
        // handles the change.
        boolean hasNonSelectable = InvoiceActionManager.getInstance().hasSelectableItems(4,selectedInvoices);
        if (hasNonSelectable) {
            UiUtils.showMessageDialog(context, "更改失败","1.报销中/已报销的发票不能更改信息\n2.分享中/已分享的发票不能更改信息");
        } else {
            InvoiceActionManager.getInstance().showRemarkDialog(InvoiceActionManager.getInstance().extractInvoices(selectedInvoices));
        }
        this.dismiss();

    }

    // 删除
    private void onDelete(List selectedInvoices,View view) {
        if (selectedInvoices.size() == 0) {
            ToastUtil.getInstance().showResShort(R.string.eip_select_invoice_first);
            this.dismiss();
            return;
        }
        MobclickAgent.onEvent(context, "click", "发票多选-删除");
        // Same check with action code 5; when nothing blocks it, the extracted invoices go to
        // confirmDelete.
        boolean hasNonSelectable = InvoiceActionManager.getInstance().hasSelectableItems(5,selectedInvoices);
        if (hasNonSelectable) {
            UiUtils.showMessageDialog(context, "删除失败","1.已报销或报销中的发票不能删除\n2.分享中的发票不能删除");
        } else {
            InvoiceActionManager.getInstance().confirmDelete(InvoiceActionManager.getInstance().extractInvoices(selectedInvoices));
        }
        this.dismiss();

    }

    // 取消
    private void onCancel(View view) {
        // Cancel only closes the menu.
        this.dismiss();
    }

    /**
     * Returned so the code that holds the dialog can attach the move-folder action itself.
     */
    public View getMoveFolderLayout() {
        return moveFolderLayout;
    }
}
