/*
 * Lets the user pick up to maxNum images from the device's external image store, grouped by parent
 * directory. onCreate reads the limit, and initViews builds an "all pictures" folder and scans
 * once read permission is held. loadImages then fills folders on a worker thread and hands them to
 * the folder list and the grid on the UI thread. The grid shows currentFolder and toggles paths in
 * selectedPaths, the shared selection that updateButtonState mirrors. Previews get their images
 * through SessionCache under ACTIVITY_NAME and report back by activity result or by an ImageList
 * event to refresh.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.ViewAnimUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.invoice.picture.ImageList;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.ui.adapter.entity.picture.ImageItem;
import ltd.deepblue.eip.ui.adapter.recyclerview.ImageFoldersAdapter;
import ltd.deepblue.eip.utils.glide.ImageBindings;
import ltd.deepblue.eip.view.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ClassName SelectPictureActivity1
 * Description 文件选择界面
 */

@Route(path = "/App/PictureInput1")
public class SelectPictureActivity1 extends BasicAnimActivity implements ImageFoldersAdapter.OnFolderClickListener {
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult starts the scan only
     * for this code.
     */
    private static final int REQUEST_PERMISSION = 1001;
    private static final int REQUEST_PREVIEW = 1002;
    private TextView confirmButton;
    private ImageButton backButton;
    private static final int VALUE_ONE = 1;
    private static final int VALUE_ZERO = 0;

    private Context context;
    private LoadingDialog loadingDialog;
    /**
     * Maps a directory's absolute path to its index in folders, so each directory gets one
     * ImageFolder; it is used only while loadImages builds folders and is dropped afterwards.
     */
    private HashMap<String, Integer> folderIndexMap = new HashMap<>();

    private ContentResolver contentResolver;
    /**
     * allPicturesFolder is added first in initViews, and after the scan the list is ordered by
     * image count, largest first.
     */
    private final ArrayList<ImageFolder> folders = new ArrayList<>();
    private ImageFolder allPicturesFolder;
    private TextView previewButton;
    private ImageGridAdapter gridAdapter;
    /**
     * Ordered file paths of the checked images; a path is added only when it is absent, so it
     * holds no duplicates, and additions stop at maxNum.
     */
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private LinearLayout folderButton;
    private TextView folderNameText;
    private RelativeLayout folderView;
    private RecyclerView folderRecycler;
    private ImageFoldersAdapter folderAdapter;

    private ImageFolder currentFolder;
    private ImageView folderArrowView;
    public static final String ACTIVITY_NAME = "SelectPictureActivity1";
    public static final String MAX_NUM_KEY = "MAX_NUM";
    /**
     * Static, so the limit outlives the activity; onCreate replaces it with the MAX_NUM extra and
     * keeps the previous value when the extra is missing.
     */
    public static int maxNum = 9;

    /**
     * 更新按钮状态
     */
    private void updateButtonState() {
        // Rebuilds both button labels from selectedPaths; for example, with 2 of 9 chosen the
        // confirm text ends in "(2/9)" and the preview text reads "预览(2)".
        confirmButton.setEnabled(selectedPaths.size() > VALUE_ZERO);
        previewButton.setEnabled(selectedPaths.size() > VALUE_ZERO);
        String str = ResourceUtils.getString(R.string.eip_complete) + "(" + selectedPaths.size() + "/" + maxNum + ")";
        confirmButton.setText(str);
        if (selectedPaths.size() > VALUE_ZERO) {
            previewButton.setText(String.format("预览(%s)", selectedPaths.size()));
            previewButton.setTextColor(getResources().getColor(R.color.FolderDefault));
        } else {
            previewButton.setTextColor(getResources().getColor(R.color.eip_invoice_line));
            previewButton.setText("预览");
        }
    }

    /**
     * 加载手机上的图片
     */
    private void loadImages() {

        // A new dialog is created on each call; the UI-thread block at the end of the scan
        // dismisses it.
        loadingDialog = new LoadingDialog(getActivityContext(), R.style.dialog_for_loading);
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The scan runs off the UI thread so the loading dialog shows; the views are updated back on
        // the UI thread once it ends.
        new Thread(() -> {
            String path;
            ImageFolder folder;
            String imgPath;
            String columnName = MediaStore.Images.Media.DATA;
            String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
            // Only the file path column is read, newest first, so images within each folder and
            // the all-pictures list are in date-added order, descending.
            Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{columnName}, "", null, sortOrder);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(columnName);
                do {
                    imgPath = cursor.getString(columnIndex);
                    File file = new File(imgPath);
                    File parentFile = file.getParentFile();
                    // Rows whose file or directory no longer exists are skipped and counted in no
                    // folder.
                    if (parentFile == null || !parentFile.exists()) {
                        continue;
                    }
                    if (!file.exists()) {
                        continue;
                    }
                    // Every existing file goes into the all-pictures folder, even when its own
                    // directory folder is not created below.
                    allPicturesFolder.images.add(new ImageItem(imgPath));
                    path = parentFile.getAbsolutePath();
                    if (!folderIndexMap.containsKey(path)) {
                        // A directory folder is created only when the first image seen there is
                        // non-empty; otherwise that image joins no directory folder, and a later
                        // non-empty image from the same directory creates the folder then.
                        if (file.exists() && file.length() > VALUE_ZERO) {
                            folder = new ImageFolder();
                            folder.setPath(path);
                            folder.setCover(imgPath);
                            folders.add(folder);
                            // ImageFolder does not override equals, so indexOf finds this very
                            // instance, which is the last element.
                            folderIndexMap.put(path, folders.indexOf(folder));
                        } else {
                            folder = null;
                        }

                    } else {
                        int i = folderIndexMap.get(path);
                        folder = folders.get(i);
                    }
                    if (null != folder) {
                        folder.images.add(new ImageItem(imgPath));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            if (!allPicturesFolder.images.isEmpty()) {
                // The first image in scan order is the newest one, so it becomes the all-pictures
                // cover.
                allPicturesFolder.setCover(allPicturesFolder.images.get(VALUE_ZERO).getPath());
            }
            folderIndexMap = null;
            // Sorting moves folders, so the indices stored in folderIndexMap would no longer
            // match. Collections.sort is stable and the all-pictures folder holds at least as many
            // images as any directory folder, so it stays at index 0.
            Collections.sort(folders, new Comparator<ImageFolder>() {
                @Override
                public int compare(ImageFolder lhs, ImageFolder rhs) {
                    if (lhs.images.size() > rhs.images.size()) {
                        return -1;
                    } else if (lhs.images.size() < rhs.images.size()) {
                        return 1;
                    }
                    return 0;
                }
            });

            // Views and adapters may only be touched on the UI thread. The folder list gets its
            // adapter here, so no folder can be clicked before the scan ends.
            runOnUiThread(() -> {
                if (null != loadingDialog && loadingDialog.isShowing()) {

                    loadingDialog.dismiss();
                }
                gridAdapter.notifyDataSetChanged();
                folderRecycler.setLayoutManager(new LinearLayoutManager(context));
                folderAdapter = new ImageFoldersAdapter(context, folders, 0);
                folderRecycler.setAdapter(folderAdapter);
                folderAdapter.setOnFolderClickListener(this);
            });
        }).start();

    }

    private void setListeners() {
        //返回上一页
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller receives RESULT_CANCELED and no paths.
                SessionCache.getInstance().removeImages(SelectPictureActivity1.ACTIVITY_NAME);
                finish();

            }
        });

        //确认选择
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
        //展开或收起文件夹列表
        folderButton.setOnClickListener(new View.OnClickListener() {
            // Opening sets VISIBLE before the slide animation so it can be seen; closing leaves
            // the view visible until hideFolderList's animation ends.
            @Override
            public void onClick(View v) {
                if (folderView.getVisibility() == View.VISIBLE) {
                    hideFolderList();
                } else {
                    folderView.setVisibility(View.VISIBLE);
                    showFolderList();
                    ViewAnimUtils.rotateForward(folderArrowView);
                }

            }
        });

        // Tapping the overlay around the list runs the same toggle, so a tap outside the folders
        // closes it.
        folderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (folderView.getVisibility() == View.VISIBLE) {
                    hideFolderList();
                } else {
                    folderView.setVisibility(View.VISIBLE);
                    showFolderList();
                    ViewAnimUtils.rotateForward(folderArrowView);
                }
            }
        });

    }

    private void initViews() {

        backButton = findViewById(R.id.btn_back);
        previewButton = findViewById(R.id.txt_preview);
        confirmButton = findViewById(R.id.btn_ok);
        allPicturesFolder = new ImageFolder();
        // setPath derives the name from the text after the last '/', so with no slash the whole
        // resource string becomes the folder name.
        allPicturesFolder.setPath(getResources().getString(R.string.eip_dir_all_pictures));
        // The grid starts on all pictures; onFolderClick is the only place that switches it.
        currentFolder = allPicturesFolder;
        // Added before the scan so it is element 0 of folders, which the comparator's ordering
        // then keeps in place.
        folders.add(allPicturesFolder);
        confirmButton.setEnabled(selectedPaths.size() > VALUE_ZERO);
        previewButton.setEnabled(selectedPaths.size() > VALUE_ZERO);
        previewButton.setOnClickListener((View) -> openPreview(View));
        String str = ResourceUtils.getString(R.string.eip_complete) + "(" + selectedPaths.size() + "/" + maxNum + ")";
        confirmButton.setText(str);

        folderButton = findViewById(R.id.btn_select_folder);
        folderView = findViewById(R.id.rl_folder_view);
        folderRecycler = findViewById(R.id.rv_main_imageFolders);
        folderArrowView = findViewById(R.id.btnSelectFolder);
        folderNameText = findViewById(R.id.tvFolderName);
        GridView gridView = findViewById(R.id.gridview);
        // The adapter exists before any images are loaded; getCount reads currentFolder's list,
        // which the scan fills before calling notifyDataSetChanged.
        gridView.setAdapter(gridAdapter = new ImageGridAdapter());
        // Without read permission the scan waits for onRequestPermissionsResult; with it, scanning
        // starts at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        } else {
            loadImages();
        }
    }

    private void openPreview(View view) {
        // The preview receives fresh ImageItems for the selected paths only, each marked selected,
        // in selection order.
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < selectedPaths.size(); i++) {
            ImageItem item = new ImageItem(selectedPaths.get(i));
            item.setSelected(true);
            items.add(item);
        }

        Intent intent = new Intent(SelectPictureActivity1.this, SelectPicturePreviewActivity.class);
        intent.putExtra("position", 0);
        // The list travels through SessionCache rather than the intent; back and confirm remove
        // this entry under the same key.
        SessionCache.getInstance().putImages(ACTIVITY_NAME, items);
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    /**
     * Description:文件夹被点击
     **/
    @Override
    public void onFolderClick(View view, int index) {
        // index refers to the sorted folders list, the same list the folder adapter was built
        // from.
        currentFolder = folders.get(index);
        String st = currentFolder.getName();
        // An empty name leaves the previous folder title in place.
        if (!TextUtils.isEmpty(st)) {
            folderNameText.setText(st);
        }
        gridAdapter.notifyDataSetChanged();
        hideFolderList();
    }

    /**
     * Description:隐藏文件夹列表
     **/
    public void hideFolderList() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, VALUE_ZERO,
                Animation.RELATIVE_TO_SELF, VALUE_ZERO,
                Animation.ABSOLUTE, VALUE_ONE,
                Animation.ABSOLUTE, VALUE_ZERO);
        mHiddenAction.setDuration(300);

        // The listener is attached right after start; the view becomes GONE only in
        // onAnimationEnd, so it stays visible and clickable for the 300 ms.
        folderView.startAnimation(mHiddenAction);

        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ViewAnimUtils.rotateBackward(folderArrowView);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                folderView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Description:确认选择
     **/
    public void confirmSelection() {
        Intent intent = new Intent();
        // Returns the live selection list; the extra under "cjq" is sent along with it.
        intent.putExtra("select_result", selectedPaths);
        intent.putExtra("cjq", "cjq");
        setResult(RESULT_OK, intent);
        // Drops the image list a preview may have stored, so a later preview does not see it.
        SessionCache.getInstance().removeImages(SelectPictureActivity1.ACTIVITY_NAME);
        finish();
    }

    /**
     * Description:显示文件夹列表
     **/
    public void showFolderList() {
        // Changes no visibility; callers must make folderView VISIBLE before calling this.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, VALUE_ZERO,
                Animation.RELATIVE_TO_SELF, VALUE_ZERO,
                Animation.RELATIVE_TO_SELF, VALUE_ZERO,
                Animation.ABSOLUTE, VALUE_ONE
        );
        mHiddenAction.setDuration(300);
        folderView.startAnimation(mHiddenAction);
    }

    /**
     * Description:处理大图预览返回的结果
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a preview result with code 9888 and a non-empty DataList finishes here, returning
        // the preview's list instead of selectedPaths; any other result leaves the activity open
        // with its selection unchanged.
        if (requestCode == REQUEST_PREVIEW && resultCode == 9888) {
            ArrayList<String> mList = data.getStringArrayListExtra("DataList");
            if (mList != null && mList.size() > VALUE_ZERO) {
                Intent intent = new Intent();
                intent.putExtra("select_result", mList);
                intent.putExtra("cjq", "cjq");
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Description:初始化
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the intent is read, and maxNum is set before initViews because the
        // confirm label shows the limit.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_select_picture1);
        maxNum = getIntent().getIntExtra(MAX_NUM_KEY, maxNum);
        context = this;
        contentResolver = getContentResolver();
        initViews();
        setListeners();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and cleared only while showing; if the scan is still running,
        // its UI-thread block then finds the field null and skips the dismiss.
        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // Denial ends the activity with a toast, since no images can be listed without the
                // permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadImages();
                } else {
                    Toast.makeText(context, R.string.eip_get_permission_tips, Toast.LENGTH_SHORT).show();
                    finish();

                }
                break;
            // This code is not passed to requestPermissions here; a denial under it only shows the
            // toast.
            case REQUEST_PREVIEW:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, R.string.eip_get_permission_tips, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Description:单个文件夹信息
     **/
    public class ImageFolder {
        /**
         * Directory absolute path, or the resource label for the all-pictures folder.
         */
        private String path;
        /**
         * Path of the folder's newest image; it is set by loadImages when the folder is created.
         */
        private String cover;
        private String name;
        /**
         * Filled in scan order by loadImages; the grid reads it through currentFolder and the scan
         * ordering sorts by its size.
         */
        public ArrayList<ImageItem> images = new ArrayList<>();

        public ImageFolder() {
        }

        public String getPath() {
            return path;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        /**
         * The name is taken after the last '/'; for example "/storage/emulated/0/DCIM/Camera"
         * gives "Camera".
         */
        public void setPath(String path) {
            this.path = path;
            int p = path.lastIndexOf("/");
            name = this.path.substring(p + VALUE_ONE);
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }

    /**
     * Description:图片GridView的adapter
     **/
    class ImageGridAdapter extends BaseAdapter {//gridview图片适配器

        @Override
        public int getCount() {
            // The count follows currentFolder, so changing folders and calling
            // notifyDataSetChanged swaps the grid's contents.
            return currentFolder.images.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            ViewHolder viewHolder;
            // Cells are recycled through the tag-held ViewHolder; the listeners are set again on
            // each bind, so they capture this position's item.
            if (view == null) {
                view = View.inflate(context, R.layout.item_grid_picture, null);
                viewHolder = new ViewHolder();
                viewHolder.imageView = view.findViewById(R.id.iv);
                viewHolder.checkButton = view.findViewById(R.id.check);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            ViewHolder viewHolder1 = viewHolder;
            viewHolder1.checkButton.setVisibility(View.VISIBLE);
            final int position = i;
            final ViewHolder viewHolder2 = viewHolder;
            final ImageItem item = currentFolder.images.get(i);

            ImageBindings.setImageUrl(viewHolder1.imageView, item.getPath());
            viewHolder1.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SelectPictureActivity1.this, SelectPicturePreviewActivity.class);
                    intent.putExtra("position", position);
                    // The whole current folder goes to the preview, which opens at the tapped
                    // position, unlike openPreview, which sends only the selection.
                    SessionCache.getInstance().putImages(ACTIVITY_NAME, currentFolder.images);
                    startActivityForResult(intent, REQUEST_PREVIEW);
                }
            });
            viewHolder1.checkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {

                    // The limit applies only when adding; for example, with maxNum 9 and 9
                    // selected, checking a tenth gives 10 > 9 and is refused, while unchecking a
                    // checked cell still goes through.
                    if (!view1.isSelected() && selectedPaths.size() + VALUE_ONE > maxNum) {
                        Toast.makeText(context,
                                getResources().getString(R.string.eip_chose_at_most) + maxNum + getResources().getString(R.string.eip_sheet),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Toggles by path, so the same file reached from all pictures and from its
                    // directory folder shares one selection entry.
                    if (selectedPaths.contains(item.getPath())) {
                        selectedPaths.remove(item.getPath());
                    } else {
                        selectedPaths.add(item.getPath());
                    }
                    updateButtonState();
                    // Button and item flags are read back from selectedPaths rather than flipped,
                    // so they match the list after either branch.
                    boolean isSelected = selectedPaths.contains(item.getPath());
                    item.setSelected(isSelected);
                    viewHolder2.checkButton.setSelected(isSelected);
                }
            });

            // Rebinds the check state from selectedPaths, so a recycled cell never keeps another
            // image's state.
            boolean isVisible = selectedPaths.contains(item.getPath());
            item.setSelected(isVisible);
            viewHolder1.checkButton.setSelected(isVisible);
            return view;
        }

    }

    public interface PositionCallback {
        public void onPosition(int index);
    }

    class ViewHolder {
        /**
         * Cached child views of one grid cell, kept in the cell's tag for reuse.
         */
        ImageView imageView;
        Button checkButton;
    }

    /**
     * Description:  接收事件，刷新
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ImageList event) {
        // Applies the flags of the images the preview listed; selected paths it did not list, such as
        // those from other folders, stay. An add past maxNum is refused, as in the grid.
        ArrayList<ImageItem> mlist = event.getImages();
        for (int i = 0; i < mlist.size(); i++) {
            if (!mlist.get(i).isSelected()) {
                selectedPaths.remove(mlist.get(i).getPath());
            } else if (!selectedPaths.contains(mlist.get(i).getPath()) && selectedPaths.size() < maxNum) {
                selectedPaths.add(mlist.get(i).getPath());
            }
        }
        // Only sets flags to true on matching items in the current folder; deselections still show
        // because getView resets each flag from selectedPaths when it binds.
        for (int j = 0; j < currentFolder.images.size(); j++) {
            for (int i = 0; i < mlist.size(); i++) {
                if (currentFolder.images.get(j).getPath().equals(mlist.get(i).getPath())) {
                    if (mlist.get(i).isSelected()) {
                        currentFolder.images.get(j).setSelected(true);

                    }
                }
            }
        }
        // Redraw the grid, then refresh the button counts from the updated selection.
        gridAdapter.notifyDataSetChanged();
        updateButtonState();
    }

}
