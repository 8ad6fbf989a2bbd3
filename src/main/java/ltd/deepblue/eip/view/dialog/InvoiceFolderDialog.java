/*
 * Shows the invoice folders cached in SessionCache as a full-width bottom dialog so the given
 * invoices can be placed in one of them through DialogFolderAdapter, which gets this dialog, the
 * invoices and the same folder list. When folders exist it shows the list and an add button, and
 * preselects and scrolls to the folder if all the invoices already share it. When there are none
 * it shows an empty layout with a partly colored, clickable tip. Both add paths log an analytics
 * click and route to the folder-add screen, passing whatever sourceType holds at click time.
 */
package ltd.deepblue.eip.view.dialog;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.ui.adapter.recyclerview.DialogFolderAdapter;

public class InvoiceFolderDialog extends Dialog {

    private final Context context;
    /**
     * Positions in this list match adapter positions, which is what lets scrollToInvoiceFolder
     * select and scroll by index.
     */
    List<InvoiceFolderModel> folders;
    private final TextView addFolderButton;
    private final RecyclerView folderList;
    private final DialogFolderAdapter folderAdapter;
    private final RelativeLayout noFoldersLayout;
    /**
     * Read inside the click listeners rather than at construction, so calling setSourceType after
     * the dialog is built still affects later clicks; stays 0 if never set.
     */
    private int sourceType = 0;

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public InvoiceFolderDialog(@NonNull Context context, List<InvoiceItemModel> invoices) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_folder);
        this.folders = SessionCache.getInstance().getInvoiceFolders();
        this.context = context;
        // The adapter is created before the views are looked up, but it is only attached to the
        // RecyclerView when folders exist.
        folderAdapter = new DialogFolderAdapter(this, invoices, folders);
        this.noFoldersLayout = findViewById(R.id.rl_no_folders);
        this.addFolderButton = findViewById(R.id.btn_add_folder);
        this.folderList = findViewById(R.id.RecyclerView);
        // An empty folder list switches the dialog to the no-folders layout and hides both the
        // list and the add button.
        if (folders.size() > 0) {
            noFoldersLayout.setVisibility(View.GONE);
            folderList.setVisibility(View.VISIBLE);
            folderList.setLayoutManager(new LinearLayoutManager(context));
            folderList.setAdapter(folderAdapter);
            addFolderButton.setVisibility(View.VISIBLE);
            addFolderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 移动票夹弹窗-添加
                    MobclickAgent.onEvent(v.getContext(), "click", "移动票夹弹窗-添加");
                    // The route carries sourceType under the key mSourceType.
                    ARouter.getInstance().build("/App/FolderAdd").withInt("mSourceType", sourceType).navigation();
                }
            });
            // Runs after the adapter is attached, so the selected position and scroll target refer
            // to rows the list can show.
            scrollToInvoiceFolder(invoices);

        } else {
            addFolderButton.setVisibility(View.GONE);
            noFoldersLayout.setVisibility(View.VISIBLE);
            folderList.setVisibility(View.GONE);
            TextView tv_add_folder = (TextView) findViewById(R.id.tv_add_folder);
            String text = context.getResources().getString(R.string.eip_no_folders_tips);
            // The colored span starts at the first occurrence of this phrase and runs to the end
            // of the tip; for example, a 20-character tip with the phrase at index 12 colors
            // characters 12 to 19.
            int start = text.indexOf("点击添加");
            int end = text.length();
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the end of the span take the accent
            // color as well.
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.EipcolorAccent)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_add_folder.setText(style);
            tv_add_folder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 移动票夹弹窗-添加
                    MobclickAgent.onEvent(v.getContext(), "click", "移动票夹弹窗-添加");
                    ARouter.getInstance().build("/App/FolderAdd").withInt("mSourceType", sourceType).navigation();
                }
            });
        }
        Window window = this.getWindow();
        WindowManager.LayoutParams attr;
        if (window != null) {
            attr = window.getAttributes();
        } else {
            attr = null;
        }
        // Stretches the dialog to full screen width with content height and pins it to the bottom
        // edge.
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);
    }

    /**
     * 所选发票都在同一票夹时，选中并滚动到该票夹
     */
    private void scrollToInvoiceFolder(List<InvoiceItemModel> invoices) {
        // Stays true only if every invoice has a non-null folder id equal to the first invoice's;
        // an empty list leaves nothing selected.
        boolean isSameFolder = true;
        if (invoices.size() > 0) {
            InvoiceItemModel i = invoices.get(0);
            // If the first invoice has no folder, nothing is preselected.
            if (i.getInvoiceFolderId() == null)
                return;
            for (int l = 0; l < invoices.size(); l++) {
                // Any later invoice without a folder ends the check as not the same folder.
                if (invoices.get(l).getInvoiceFolderId() == null) {
                    isSameFolder = false;
                    break;
                }
                // Ids are compared by value; the loop keeps going after a mismatch, but the flag
                // cannot become true again. For example, ids [A, A, B] select nothing, while [A,
                // A] select A's row.
                if (!i.getInvoiceFolderId().equals(invoices.get(l).getInvoiceFolderId())) {
                    isSameFolder = false;
                }
            }
            if (isSameFolder) {
                for (int j = 0; j < folders.size(); j++) {
                    // The first folder whose id matches is selected; if none matches, no row is
                    // selected and the list is not scrolled.
                    if (folders.get(j).getId().equals(i.getInvoiceFolderId())) {
                        folderAdapter.setSelectedPosition(j);
                        folderList.scrollToPosition(j);
                        break;
                    }
                }

            }
        }

    }
}
