/*
 * Drawer panel that lists invoice folders, lets the user pick one, and opens the add and edit
 * folder pages. Folders come from FolderDao together with the "All" and "nofolder" special folders
 * and fill a FolderAdapter; picking a row closes the host drawer and posts a StatusHolder when the
 * choice changed. The folders list and selectedPosition are shared by loading, picking and the two
 * EventBus handlers, which reload on a ModeHolder extra and move the selection off deleted
 * folders. onAttach must resolve the host's manage fragment before initData hands it to the
 * adapter, and initData must build the adapter before initViews attaches it and loads data.
 */
package ltd.deepblue.eip.ui.fragment.main;

import base.util.log.Logger;
import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.cache2.FolderDao;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.ModeHolder;
import ltd.deepblue.eip.holder.list.StringListHolder;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.invoice.data.StatusHolder;
import ltd.deepblue.eip.util.DensityUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.FragmentInvoiceFolderBinding;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.request.folder.GetFoldersRequest;
import ltd.deepblue.eip.http.response.folder.GetFoldersResponse;
import ltd.deepblue.eip.ui.activity.MainActivity;
import ltd.deepblue.eip.ui.activity.InvoiceManageActivity;
import ltd.deepblue.eip.ui.adapter.itemdecoration.DrwerLayoutFolderDecoration;
import ltd.deepblue.eip.ui.adapter.recyclerview.FolderAdapter;
import ltd.deepblue.eip.ui.fragment.base.DataBindingFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 票夹管理 Fragment
 * */

public class InvoiceFolderFragment extends DataBindingFragment<FragmentInvoiceFolderBinding> {
    /**
     * Static, so one value is shared by every instance; selectInitialFolder selects this index.
     */
    public static int initialPosition=1;
    /**
     * Starts empty in initData and is replaced by each response's list, which is also handed to
     * the adapter.
     */
    List<InvoiceFolderModel> folders;

    RecyclerView recyclerView;
    FolderAdapter folderAdapter;

    /**
     * Index of the last chosen folder. selectFolder compares against it before overwriting it, and
     * loadFolders uses it to remember the chosen folder across reloads.
     */
    private int selectedPosition = 0;
    InvoiceManageFragment3 invoiceManageFragment;

    /**
     * The host is either MainActivity or InvoiceManageActivity. A failed cast to the first
     * falls through to the second. Any other host throws from the catch block.
     */
    private void closeDrawer() {
        try {
            ((MainActivity)activity).getMDrawerLayout().closeDrawers();
        }catch (Exception e){
            ((InvoiceManageActivity)activity).getDrawerLayout().closeDrawers();
        }
    }

    /**
     * Each call sends a fresh request and updates the list and selection asynchronously;
     * overlapping calls each apply their own response when it arrives.
     */
    private void loadFolders() {
        List<String> specialFolders = new ArrayList<>();
        specialFolders.add("All");//全部发票
        specialFolders.add("nofolder");//未归档发票
        GetFoldersRequest request = new GetFoldersRequest();
        request.setSpecialFolders(specialFolders);
        FolderDao.getOrdinaryFolders(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new ApiObserver<GetFoldersResponse>() {
                    @Override
                    public void onSuccess(GetFoldersResponse response) {
                        // The selected folder is remembered before the list is replaced, so the
                        // selection follows its id even if its index changes. With no match,
                        // selectedPosition keeps its old index, limited to the new list size. On
                        // the first load the list is empty, nothing is remembered, and
                        // selectPosition is not called.
                        InvoiceFolderModel model=null;
                        if(folders.size()!=0){
                            model=folders.get(selectedPosition);
                        }
                        folders = response.Folders;

                        folderAdapter.setNewData(folders);
                        if(model!=null&&!TextUtils.isEmpty(model.getId())){
                        for (int i = 0;i<folders.size();i++){
                            String id=folders.get(i).getId();
                            if(!TextUtils.isEmpty(id)&&model.getId().equals(id)){
                                selectedPosition=i;
                                break;
                            }
                        }
                        // This clamp applies when the remembered id is gone: an old index of 4
                        // with 3 new folders becomes 2, and an empty list gives 0.
                        if(selectedPosition>=folders.size()){
                            selectedPosition=Math.max(folders.size()-1,0);
                        }
                        folderAdapter.selectPosition(selectedPosition);
                        }

                        // Editing is offered only with more than two folders: two give a disabled,
                        // grey edit row, and three enable it.
                        if (folders.size()<=2) {
                            binding.editLayout.setEnabled(false);
                            binding.editFolderText.setTextColor(App.getAppContext().getResources().getColor(R.color.eip_gray3));
                        } else {
                            binding.editLayout.setEnabled(true);
                            binding.editFolderText.setTextColor(App.getAppContext().getResources().getColor(R.color.eip_text_color_3));
                        }
                    }
                });
    }

    /**
     * Reads the platform's status_bar_height dimension and returns 0 when the resource id is not
     * found.
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initTitleBar() {
        binding.topBar.addLeftImageButton(R.drawable.btn_switch1_, QMUIViewHelper.generateViewId()).setOnClickListener(this::onCloseClick);
        // The title is a disabled text button used as a label, pulled 10dp left toward the close
        // icon by a negative margin.
        TextView textView=binding.topBar.addLeftTextButton("票夹管理", QMUIViewHelper.generateViewId());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        textView.setTextColor(getResources().getColor(R.color.eipWhite));
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.leftMargin= DensityUtils.dp2px(activity,-10.0F);
        textView.setEnabled(false);
        textView.requestLayout();
        ViewGroup.LayoutParams params =  binding.topView.getLayoutParams();
        // From API 21 the spacer view takes the status bar height; below that it is removed from
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            params.height= getStatusBarHeight(activity);
        }else {
            binding.topView.setVisibility(View.GONE);
        }
        binding.topView.requestLayout();

    }

    /**
     * folderAdapter must already exist here, which initData guarantees by running before
     * initViews.
     */
    private void initRecyclerView() {
        recyclerView = binding.recyclerView;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(folderAdapter);
        recyclerView.addItemDecoration(new DrwerLayoutFolderDecoration());
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_folder;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectFolder(position);

    }

    private void onCloseClick(View view) {
        MobclickAgent.onEvent(view.getContext(), "click", "票夹管理-关闭票夹管理页");
        closeDrawer();
    }

    public static InvoiceFolderFragment newInstance() {
        InvoiceFolderFragment f = new InvoiceFolderFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    /**
     * Example: with selectedPosition 0, picking 2 posts a StatusHolder and stores 2; picking 2
     * again only reselects and closes the drawer.
     */
    private void selectFolder(int position) {
        MobclickAgent.onEvent(getContext(), "click", "票夹管理-切换票夹");

        folderAdapter.selectPosition(position);

        folderAdapter.notifyDataSetChanged();
        Logger.debug("asdadsad",position);
        closeDrawer();
        // The comparison must come before the assignment below, otherwise a change would never be
        // seen.
        if(selectedPosition!=position)EventBus.getDefault().post(new StatusHolder());
        selectedPosition=position;

    }

    @Override
    protected void initViews() {

        super.initViews();
        binding.shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(view.getContext(), "click", "票夹管理-关闭票夹管理页");
                closeDrawer();
            }
        });
        // Both add and edit open their route and post a StatusHolder, as a folder switch does.
        binding.addLayout.setOnClickListener((view)->{
            MobclickAgent.onEvent(view.getContext(), "click", "票夹管理-添加");
            ARouter.getInstance().build("/App/FolderAdd").navigation();
            EventBus.getDefault().post(new StatusHolder());
                });
        binding.editLayout.setOnClickListener((view)->  {
            MobclickAgent.onEvent(view.getContext(), "click", "票夹管理-编辑");
            ARouter.getInstance().build("/App/FolderEdit").navigation();
            EventBus.getDefault().post(new StatusHolder());
        } );
        // The title bar and recycler view are set up before loadFolders, whose callback writes to
        // binding and the adapter.
        initTitleBar();
        initRecyclerView();
        loadFolders();
    }

    @Override
    protected void initData() {
        super.initData();
        // An empty list marks the first load, when onSuccess has no folder to remember.
        folders = new ArrayList<>();

        folderAdapter = new FolderAdapter(folders, invoiceManageFragment);
        folderAdapter.setOnItemClickListener((adapter, view, position) ->
                onItemClick(adapter, view, position));
    }

    /**
     * Selects initialPosition, 1 unless changed, and posts a StatusHolder when that differs from
     * the current choice.
     */
    public void selectInitialFolder() {
        selectFolder(initialPosition);
    }
    public void selectAllFolder() {
        selectFolder(0);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is set by super.onAttach, so it is read after that call; the fallback to the
        // second host type mirrors closeDrawer.
        try{invoiceManageFragment=((MainActivity) activity).getMInvoiceManageFragment();}catch (Exception e){
            invoiceManageFragment=((InvoiceManageActivity)activity).getContentFragment();
        }

    }

    /**
     * Only an ExtraHolder whose value is a ModeHolder triggers a reload; other extras are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExtraHolder event) {
        if (event.value instanceof ModeHolder) {
            loadFolders();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringListHolder holder) {
        // value holds the ids of deleted folders, and folders must contain selectedPosition. The
        // event is ignored when the selected folder is not among them.
        selectedPosition=folderAdapter.getSelectedPosition();
       // The adapter's selection is read first because it may differ from selectedPosition, then
       // the chosen folder's id is matched against each deleted id.
       boolean isDelete= false;
        for (int i=0;i<holder.value.size();i++){
            if(folders.get(selectedPosition).getId().equals(holder.value.get(i))){
                isDelete=true;
                break;
            }
        }
        if(!isDelete){
            return;
        }
        // Trace with 5 folders: if index 4 is deleted, the selection steps back to 3, so the
        // reload remembers the folder before it. If index 1 is deleted, the index stays, the
        // deleted id is not found after the reload, and the folder that moved into index 1 is
        // selected.
        if(selectedPosition+1==folders.size()){
            selectedPosition-=1;
        }
        folderAdapter.selectPosition(selectedPosition);
       loadFolders();
    }

}
