/*
 * Shows the user's ordinary invoice folders in a vertical list whose rows can be dragged to
 * reorder them, and saves the new order when the screen is left. Folders are fetched through
 * FolderDao and handed to the adapter; both the toolbar back button and the system back key
 * collect the folder ids from the folders field, reverse them, and send them in one sort request.
 * The screen closes once that request's loading state ends, or at once when there are no folders.
 * Event-bus messages of two kinds trigger a fresh load so the list stays current.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ltd.deepblue.eip.api.service.FolderApi;
import ltd.deepblue.eip.cache2.FolderDao;
import ltd.deepblue.eip.holder.list.StringListHolder;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.ModeHolder;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityFolderEditBinding;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.request.folder.GetFoldersRequest;
import ltd.deepblue.eip.http.request.folder.UpdateFoldersSortRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.folder.GetFoldersResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.itemdecoration.FolderEditDecoration;
import ltd.deepblue.eip.ui.adapter.recyclerview.FolderEditAdapter;
import ltd.deepblue.eip.util.RxTransformers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/FolderEdit")
public class FolderEditActivity extends DataBindingActivity<ActivityFolderEditBinding> {

    /**
     * Created in onPreInit and shared by the RecyclerView, the drag callback and loadFolders, so
     * setupRecyclerView must run after onPreInit.
     */
    private FolderEditAdapter adapter;
    private List<InvoiceFolderModel> folders;
    private RecyclerView recyclerView;
    private ItemTouchHelper itemTouchHelper;

    private ItemDragAndSwipeCallback dragCallback;

    /**
     * Fetches the folders on an IO thread and delivers the response on the main thread; the
     * subscription is registered with addSubscription so it is tied to this screen.
     */
    private void loadFolders() {
        GetFoldersRequest request = new GetFoldersRequest();
        ApiObserver<GetFoldersResponse> observer =
                FolderDao.getOrdinaryFolders(request).compose(RxTransformers.ioToMainTransformer())
                        .subscribeWith(new ApiObserver<GetFoldersResponse>() {
                            @Override
                            public void onSuccess(GetFoldersResponse response) {
                                // The field is replaced, not refilled, so the back handlers read
                                // the list from the latest response rather than the empty list
                                // made in onPreInit.
                                folders = response.Folders;
                                adapter.setNewData(folders);
                            }
                        });
        addSubscription(observer);
    }

    /**
     * Wires the list and its drag support; the adapter is given the ItemTouchHelper only after the
     * helper is attached to this RecyclerView.
     */
    private void setupRecyclerView() {
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new FolderEditDecoration());

        dragCallback = new ItemDragAndSwipeCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Only up and down drags are allowed, matching the vertical LinearLayoutManager.
        dragCallback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        adapter.enableDragItem(itemTouchHelper);
    }

    /**
     * Sends the ids as the new folder order and then closes the screen.
     */
    private void updateFolderSort(List<String> ids) {
        // With no folders there is nothing to reorder, so the screen closes without a request.
        if (ids.size() == 0) {
            finish();
            return;
        }
        UpdateFoldersSortRequest request = new UpdateFoldersSortRequest();
        request.setIds(ids);
        LoadingObserver<ApiResponseBase> observer = FolderApi.getFolderService().updateFoldersSort(request).compose(RxTransformers.<ApiResponseBase>loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(this) {
                    @Override
                    public void onSuccess(ApiResponseBase response) {
                    }

                    // The screen is closed from hideLoading, not from onSuccess, which is empty.
                    @Override
                    protected void hideLoading() {
                        super.hideLoading();
                        finish();
                    }
                });
        addSubscription(observer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_folder_edit;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Starts with an empty list so the adapter exists before any data arrives.
        folders = new ArrayList<>();
        adapter = new FolderEditAdapter(folders);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView2() {
        // The title size of 17 dp is converted to pixels for this device.
        binding.topBar.setTitle("票夹管理").setTextSize(QMUIDisplayHelper.dp2px(this, 17));

        binding.topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < folders.size(); ++i) {
                    String id = folders.get(i).getId();
                    ids.add(id);
                }
                // The ids are sent in the reverse of list order: folders shown as A, B, C give ids
                // C, B, A.
                Collections.reverse(ids);
                updateFolderSort(ids);
            }
        });
        setupRecyclerView();
        loadFolders();
    }

    @Override
    public void onBackPressed() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < folders.size(); ++i) {
            String id = folders.get(i).getId();
            ids.add(id);
        }
        Collections.reverse(ids);
        updateFolderSort(ids);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExtraHolder extraHolder) {
        // Only an ExtraHolder carrying a ModeHolder reloads the list; other payloads are ignored.
        if (extraHolder.value instanceof ModeHolder) {
            loadFolders();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringListHolder holder) {
        loadFolders();
    }
}
