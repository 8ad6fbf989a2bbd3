/*
 * Lists invoice folders in a dialog and moves a given set of invoices into whichever folder is
 * tapped. A tap writes that folder's id onto every invoice model, closes the dialog and sends the
 * whole list in an update request. On success it shows a toast and posts a SlotHolder event on the
 * default EventBus. The row at selectedPosition is drawn as selected and disabled.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.invoice.UpdateInvoicesRequest;
import ltd.deepblue.eip.http.response.invoice.UpdateInvoicesResponse;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.view.dialog.InvoiceFolderDialog;

public class DialogFolderAdapter extends RecyclerView.Adapter<DialogFolderAdapter.DialogFolderViewHolder> {
    private final List<InvoiceItemModel> items;
    private final List<InvoiceFolderModel> folders;
    private final InvoiceFolderDialog dialog;
    /**
     * -1 means no folder row is marked as selected.
     */
    private int selectedPosition = -1; // 选中项的位置
    private Context context;

    public DialogFolderAdapter(InvoiceFolderDialog dialog, List<InvoiceItemModel> items, List<InvoiceFolderModel> folders) {
        this.folders = folders;
        this.items = items;
        this.dialog = dialog;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public DialogFolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's context is kept for colour lookups and for the LoadingObserver.
        // RecyclerView creates a holder before binding it, so this is set by the time
        // onBindViewHolder uses it.
        if (context == null) {
            context = parent.getContext();
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_folder_dialog_move, parent, false);
        return new DialogFolderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DialogFolderViewHolder holder, int position) {
        InvoiceFolderModel folder = folders.get(position);
        // 设置item中的数据
        holder.nameText.setText(folder.getName());
        if(selectedPosition == position){
            // A disabled row does not deliver clicks, so tapping the marked folder sends no
            // request.
            holder.itemView.setEnabled(false);
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.FolderSelected));
            holder.selectedIcon.setVisibility(View.VISIBLE);
        }else{
            holder.itemView.setEnabled(true);
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.FolderDefault));
            holder.selectedIcon.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //遍历items，将文件夹设为所选文件夹
                for(int i=0;i<items.size();i++){
                    InvoiceItemModel model = items.get(i);
                    model.setInvoiceFolderId(folder.getId());
                }
                // The dialog is dismissed before the request is sent, so it does not wait for the
                // result.
                dialog.dismiss();
                UpdateInvoicesRequest request = new UpdateInvoicesRequest<>();
                request.Invoices = items;
                request.UpdateInvoiceType = 1;
                // Only onSuccess is overridden here; other outcomes are left to LoadingObserver.
                InvoiceApi2.getService().updateInvoices(request)
                        .compose(RxTransformers.loginResultTransformer())
                        .subscribe(new LoadingObserver<UpdateInvoicesResponse>(context) {
                            @Override
                            public void onSuccess(UpdateInvoicesResponse data) {
                                // On success a toast appears, and a SlotHolder event is posted for
                                // any subscriber on the default bus.
                                ToastUtil.getInstance().showResShort(R.string.eip_success);
                                //通过EventBus发送事件
                                EventBus.getDefault().post(new SlotHolder());
                            }
                        });
            }
        });
    }

    public void setSelectedPosition(int position) {
        // Does not notify, so set it before the rows are bound.
        this.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        // folders must not be null.
        return folders.size(); // 返回项目总数
    }

    static class DialogFolderViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView folderIcon;
        ImageView selectedIcon;
        public DialogFolderViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.Text);
            folderIcon = itemView.findViewById(R.id.iv_folder);
            selectedIcon = itemView.findViewById(R.id.iv_seleced);
        }
    }
}
