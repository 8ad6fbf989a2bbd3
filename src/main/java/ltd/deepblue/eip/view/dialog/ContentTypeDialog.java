/*
 * Offers a two-level type picker in a bottom sheet: one list of parent categories from the model's
 * Data, and a second list with the children of the chosen parent. Tapping a parent reports it to
 * the optional parent listener and reloads the child list. When that parent is the preselected
 * one, the preselected child, found by its code, is highlighted again. Tapping a child passes its
 * id, code and icon to the child listener and closes the dialog. Views and adapters are built in
 * onCreate, so selectParent and selectChild only work after the dialog has been created, for
 * example by show().
 */
package ltd.deepblue.eip.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.response.NewInvoiceTypesModel;
import ltd.deepblue.eip.ui.adapter.recyclerview.ContentTypeChildeAdapter;
import ltd.deepblue.eip.ui.adapter.recyclerview.ContentTypeParentAdapter;

/**
 * Description: 单据类型框
 */
public class ContentTypeDialog extends Dialog {

    /**
     * Optional and set only through setParentListener; the child listener comes from the
     * constructor.
     */
    private ParentSelectListener parentListener;
    private ChildSelectListener childListener;

    private final NewInvoiceTypesModel model;
    private final Context context;
    /**
     * Preselection from the second constructor; both are null with the first one. In that case
     * findChildIndex returns -1 and no child is re-highlighted.
     */
    private String selectedParentId;
    private String selectedChildCode;
    private ContentTypeParentAdapter parentAdapter;
    private ContentTypeChildeAdapter childAdapter;

    RecyclerView parentRecycler;
    RecyclerView childRecycler;

    /**
     * Returns the child's position within its parent's Children list, not an index across all
     * parents. It gives -1 when parentId is empty or no child of that parent has the code. E.g.
     * with child codes A, B, C under the parent and childCode B, the result is 1.
     */
    private int findChildIndex(String parentId, String childCode, NewInvoiceTypesModel model) {
        if (TextUtils.isEmpty(parentId)) {
            return -1;
        }

        for (int i = 0; i < model.Data.size(); i++) {
            if (parentId.equals(model.Data.get(i).Id)) {
                for (int j = 0; j < model.Data.get(i).Children.size(); j++) {
                    if (childCode.equals(model.Data.get(i).Children.get(j).getCoded())) {
                        return j;
                    }
                }
            }
        }
        return -1;

    }

    public interface InvoiceSelectListener {
        void onInvoiceSelected(InvoiceItemModel item);
    }

    public interface ParentSelectListener {
        void onParentSelected(String parentId);
    }

    public interface ChildSelectListener {
        void onChildSelected(String parentId, String at, String icon);
    }

    public void setParentListener(ParentSelectListener parentListener) {
        this.parentListener = parentListener;
    }

    /**
     * Highlights a row by its position in the currently loaded child list. childAdapter exists
     * only after onCreate has run with non-empty Data.
     */
    public void selectChild(int index) {

        childAdapter.setSelectedPosition(index);

        childAdapter.notifyDataSetChanged();
    }

    /**
     * Highlights the parent at index and loads its children without calling the parent listener;
     * index must be valid for model.Data.
     */
    public void selectParent(int index) {

        parentAdapter.setSelectedPosition(index);

        parentAdapter.notifyDataSetChanged();

        childAdapter.setItems(model.Data.get(index).Children);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_content_type);

        parentRecycler = findViewById(R.id.rv_parent);
        parentRecycler.setLayoutManager(new LinearLayoutManager(context));
        parentAdapter = new ContentTypeParentAdapter(model, new ContentTypeParentAdapter.ContentTypeParentSelectListener() {
            @Override
            public void onTypeSelected(int position, String parentId) {
                if (parentListener != null) {
                    parentListener.onParentSelected(parentId);
                }
                // Children are swapped in before the preselection check, so the index found below
                // applies to the new list.
                childAdapter.setItems(model.Data.get(position).Children);
                // Only re-selecting the preselected parent restores the preselected child; for any
                // other parent the child selection is not touched here.
                if (parentId.equals(selectedParentId)) {
                    int index = findChildIndex(selectedParentId, selectedChildCode, model);
                    if (-1 != index) {
                        childAdapter.setSelectedPosition(index);
                        childAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
        parentRecycler.setAdapter(parentAdapter);

        childRecycler = findViewById(R.id.rv_children);
        childRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The child list starts on the first parent's children. With empty Data no child adapter
        // is built and childAdapter stays null.
        if(model.Data.size() > 0) {
            childAdapter = new ContentTypeChildeAdapter(model.Data.get(0).Children, new ContentTypeChildeAdapter.ContentTypeChildSelectListener() {
                @Override
                public void onItemSelected(String id, String code, String icon) {
                    // Without a child listener, a tap neither reports anything nor closes the
                    // dialog.
                    if (childListener == null) {
                        return;
                    }
                    childListener.onChildSelected(id, code, icon);
                    dismiss();
                }
            });
        }
        childRecycler.setAdapter(childAdapter);

        // Full width, content height and bottom gravity make the dialog a sheet along the bottom
        // edge.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Views are not touched here; they are created in onCreate.
     */
    public ContentTypeDialog(@NonNull Context context, NewInvoiceTypesModel model, ChildSelectListener listener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.model = model;
        this.childListener = listener;
    }


    /**
     * Same as the other constructor, plus the parent id and child code that onCreate's parent
     * handler uses to restore a highlighted child.
     */
    public ContentTypeDialog(String selectedParentId, String selectedChildCode, @NonNull Context context, NewInvoiceTypesModel model, ChildSelectListener listener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.model = model;
        this.childListener = listener;
        this.selectedParentId = selectedParentId;
        this.selectedChildCode = selectedChildCode;
    }

}
