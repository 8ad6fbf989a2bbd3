/*
 * Lists invoice folders in a draggable list with delete and rename actions on each row. Delete
 * first asks for confirmation in a DialogBuilder dialog, then sends a DeleteFoldersRequest through
 * FolderApi. On success the deleted ids are posted on the default EventBus as a StringListHolder;
 * this adapter does not remove the row itself. Rename opens the FolderEditName route with the
 * folder.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.api.service.FolderApi;
import ltd.deepblue.eip.holder.list.StringListHolder;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.request.folder.DeleteFoldersRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.view.dialog.DialogBuilder;

public class FolderEditAdapter extends BaseItemDraggableAdapter<InvoiceFolderModel, BaseViewHolder> {
    List<InvoiceFolderModel> folders;

    public FolderEditAdapter(List<InvoiceFolderModel> folderModels) {
        super(R.layout.item_recyclerview_folder_edit, folderModels);
        folders = folderModels;
    }

    /**
     * 删除票夹
     *
     * @param ids 要删除的票夹id
     */
    private void deleteFolders(List<String> ids, Context context) {
        DeleteFoldersRequest deleteFoldersRequest = new DeleteFoldersRequest();
        deleteFoldersRequest.setIds(ids);
        // The response passes through loginResultTransformer and is observed by a LoadingObserver
        // built on the given context. Only onSuccess is overridden here, so failures are left to
        // that observer.
        FolderApi.getFolderService().deleteFolders(deleteFoldersRequest)
                .compose(RxTransformers.<ApiResponseBase>loginResultTransformer())
                .subscribe(new LoadingObserver<ApiResponseBase>(context) {
                    @Override
                    public void onSuccess(ApiResponseBase data) {
                        // Subscribers get the same ids that were sent in the request rather than
                        // data from the response.
                        StringListHolder stringListHolder = new StringListHolder(ids);
                        EventBus.getDefault().post(stringListHolder);
                    }
                });
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceFolderModel item) {
        helper.setText(R.id.tv_name, item.getName());
        //删除ImageView
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogBuilder(mContext)
                        .setTitle("是否删除票夹？")
                        .setRightListener(view -> {
                            deleteFolder(item, view);
                        })
                        .setRightButtonStyle(R.string.eip_dialog_right_2, R.color.dialog_right_2)
                        .createDialog()
                        .show();

            }

            /**
             * 删除票夹
             */
            private void deleteFolder(InvoiceFolderModel item, View v) {
                // A one-element id list is built because the request deletes by a list of ids.
                List<String> list = new ArrayList();
                list.add(item.getId());
                deleteFolders(list, v.getContext());
            }
        });

        //修改票夹名称
        helper.setOnClickListener(R.id.iv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The folder object itself is attached as the "item" extra.
                ARouter.getInstance()
                        .build("/App/FolderEditName")
                        .withObject("item", item)
                        .navigation();

            }
        });

    }
}
