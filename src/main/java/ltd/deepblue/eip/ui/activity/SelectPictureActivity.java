/*
 * Lets the user pick one image from the device's media store, either by browsing folders or by
 * taking a new photo, and then hands the chosen path on. On creation it reads the routing and
 * intent extras, builds the views and checks storage permission. Once that permission is held,
 * loadPictures fills an all-pictures folder plus one folder per parent directory, and when the
 * goCamera flag is set the flow continues to the camera permission and openCamera. The grid shows
 * currentFolder's images, a tap on a cell opens a full-screen preview (pageState 2), and the check
 * button records selectedPath. confirmSelection either starts CameraActivity with the path or,
 * when scanPhoto is set, returns it as the activity result. A photo taken with the camera goes to
 * CameraActivity without passing through confirmSelection.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.utils.glide.ImageBindings;

/**
 * 照片选择
 */
@Route(path = "/App/PictureInput")
public class SelectPictureActivity extends BasicAnimActivity {
    /**
     * Filled by the ARouter injector from the "isGoCamare" extra. When true, the camera opens at
     * start, and the activity finishes after the camera returns or when back is pressed in
     * preview.
     */
    @Autowired(name = goCameraExtra)
    Boolean goCamera        = false;
    /**
     * When true, confirmSelection returns the path to the caller through setResult instead of
     * starting CameraActivity.
     */
    @Autowired(name = scanPhotoExtra)
    Boolean scanPhoto       = false;

    /**
     * Codes passed to startActivityForResult and requestPermissions; onRequestPermissionsResult
     * switches on the two permission codes, while onActivityResult does not look at the code.
     */
    private static final int REQUEST_CAMERA                 = 520;
    private static final int REQUEST_READ_STORAGE           = 1001;
    private static final int REQUEST_CAMERA_PERMISSION      = 1002;

    /**
     * Static, so it is shared by all instances and overwritten in each onCreate from maxNumExtra,
     * defaulting to 1.
     */
    private static int maxNum = 1;

    public static final String goCameraExtra       = "isGoCamare";
    public static final String scanPhotoExtra      = "isScanPhoto";
    public static final String maxNumExtra         = "intent_max_num";
    public static final String selectedPictureExtra= "intent_selected_picture";

    //控件
    private RelativeLayout selectMainLayout;
    private RelativeLayout previewLayout;
    private ImageView previewImage;
    private GridView gridView;
    private ImageButton backButton;
    private Button okButton;
    private LinearLayout selectButtonLayout;
    private TextView folderNameView;
    private ListView folderListView;

    private Context context;
    private PictureAdapter pictureAdapter;
    private FolderAdapter2 folderAdapter;
    private ContentResolver contentResolver;

    /**
     * Maps a directory's absolute path to that folder's index in folders while loadPictures groups
     * images; loadPictures sets it to null when finished.
     */
    private HashMap<String, Integer> folderIndexMap = new HashMap<>();
    /**
     * Index 0 is allPicturesFolder, added in initViews before loadPictures appends the
     * per-directory folders, so FolderAdapter2 positions map one to one onto this list.
     */
    private final ArrayList<PictureFolder> folders = new ArrayList<>();
    /**
     * currentFolder is what PictureAdapter shows; it starts as allPicturesFolder and changes when
     * a folder-list row is clicked.
     */
    private PictureFolder currentFolder, allPicturesFolder;
    /**
     * Set by createCameraImageUri to the file the camera writes; a non-null value on RESULT_OK
     * routes the result straight to CameraActivity.
     */
    private String cameraImagePath = null;
    /**
     * 1 means the grid is visible, 2 means the full-screen preview is visible; back handling and
     * the OK button branch on it.
     */
    private int pageState = 1;
    /**
     * Empty means nothing has been chosen, and confirmSelection refuses to proceed until it holds
     * a path.
     */
    private String selectedPath = "";
    private String previewPath = "";
    /**
     * Position of the checked grid cell, paired with selectedPath so that a recycled cell at the
     * same position in another folder shows as checked only if its path also matches.
     */
    private int selectedIndex = -1;

    /**
     * createCameraImageUri must run before the intent is sent, because it also records
     * cameraImagePath, which onActivityResult reads.
     */
    protected void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 为拍摄的图片指定一个存储的路径
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, createCameraImageUri());
        startActivityForResult(captureIntent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any result other than RESULT_OK, or a null cameraImagePath, falls through: in camera
        // mode the activity then closes, otherwise the grid stays on screen.
        if (resultCode == RESULT_OK) {
            if (cameraImagePath != null) {
                selectedPath = cameraImagePath;
                // The captured file goes to CameraActivity and this activity finishes, skipping
                // both confirmSelection and the scanPhoto branch.
                CameraActivity.startWithPath(getActivityContext(), selectedPath);
                finish();
                return;
            }
        }
        if (goCamera)
            finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // A storage grant loads the gallery and, in camera mode, moves on to the camera
            // permission; a denial shows a tip and closes the activity.
            case REQUEST_READ_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadPictures();
                    if (goCamera)
                        checkCameraPermission();
                } else {
                    Toast.makeText(context, R.string.eip_get_permission_tips, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            // A camera denial only shows the tip and leaves the grid open, even in camera mode.
            case REQUEST_CAMERA_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    Toast.makeText(context, R.string.eip_get_permission_tips, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // On the grid, back closes the activity. From the preview it returns to the grid, unless
        // camera mode is on, in which case it also closes.
        if (pageState == 1)
            this.finish();
        else if (goCamera)
            this.finish();
        else {
            pageState = 1;
            previewPath = "";
            selectMainLayout.setVisibility(View.VISIBLE);
            previewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注入路由参数
        ARouter.getInstance().inject(this);
        // 设置窗口风格
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_picture);
        // 默认隐藏键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Read before initViews runs.
        maxNum = getIntent().getIntExtra(maxNumExtra, 1);
        context = this;
        contentResolver = getContentResolver();

        initViews();
        setListeners();

        // If storage permission is already held, the camera flow starts here. Otherwise initViews
        // has requested it, and onRequestPermissionsResult starts the camera after a grant. So the
        // camera step never runs before storage access is granted.
        if (goCamera && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
            checkCameraPermission();
    }

    /**
     * If CAMERA is missing it is requested and onRequestPermissionsResult calls openCamera on a
     * grant; if already granted the camera opens at once.
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            // 请求相机权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            // 权限已经被授予
            openCamera();
        }
    }

    /**
     * Reads the DATA column of external images ordered by DATE_ADDED descending. As a result, the
     * all-pictures list and every folder list start with the newest image.
     */
    private void loadPictures() {
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Images.Media.DATA }, "", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor.moveToFirst()) {
            int cursorIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            do {
                String path = cursor.getString(cursorIndex);
                // Every row goes into allPicturesFolder, including a path with no parent
                // directory, which is then left out of the per-directory folders.
                allPicturesFolder.images.add(new PictureItem(path));

                File parentFile = new File(path).getParentFile();
                if (parentFile == null)
                    continue;

                PictureFolder folder;
                String dirPath = parentFile.getAbsolutePath();
                // The first image seen for a directory creates its folder and becomes its cover;
                // since rows come newest first, that is its most recent image. Example: /a/x.jpg
                // then /a/y.jpg gives one folder named "a" with x as cover and both images.
                if (!folderIndexMap.containsKey(dirPath)) {
                    folder = new PictureFolder();
                    folder.setDirPath(dirPath);
                    folder.setFirstImagePath(path);
                    folders.add(folder);

                    // PictureFolder does not override equals, so indexOf finds this exact
                    // instance, which sits at the end of the list.
                    folderIndexMap.put(dirPath, folders.indexOf(folder));
                } else {
                    folder = folders.get(this.folderIndexMap.get(dirPath));
                }
                folder.images.add(new PictureItem(path));
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        this.folderIndexMap = null;
        // Refreshes the grid, which reads currentFolder. The folder list is not notified here;
        // select refreshes it each time the list is opened.
        pictureAdapter.notifyDataSetChanged();
    }

    private void setListeners() {
        // Unlike onBackPressed, this button has no camera-mode exit: from the preview it always
        // returns to the grid.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageState == 1)
                    SelectPictureActivity.this.finish();
                else {
                    pageState = 1;
                    previewPath = "";
                    selectMainLayout.setVisibility(View.VISIBLE);
                    previewLayout.setVisibility(View.GONE);
                }
            }
        });

        // Tapping the preview image closes it and clears previewPath, leaving any checked
        // selection intact.
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageState = 1;
                previewPath = "";
                selectMainLayout.setVisibility(View.VISIBLE);
                previewLayout.setVisibility(View.GONE);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In preview, OK confirms the previewed image and overwrites any checked one; on
                // the grid it confirms the checked image.
                if (pageState == 2)
                    selectedPath = previewPath;
                SelectPictureActivity.this.confirmSelection();
            }
        });
    }

    private void initViews() {
        selectMainLayout = (RelativeLayout) findViewById(R.id.select_main_layout);
        previewLayout = (RelativeLayout) findViewById(R.id.show_preview_layout);
        previewImage = (ImageView) findViewById(R.id.iv_pic_preview);
        backButton = (ImageButton) findViewById(R.id.btn_back);

        // The all-pictures folder is created and placed first in folders before the adapters are
        // attached, since both adapters read currentFolder and folders for their counts. Its name
        // is the text after the last '/' in the resource string, set through setDirPath.
        allPicturesFolder = new PictureFolder();
        allPicturesFolder.setDirPath(getResources().getString(R.string.eip_dir_all_pictures));
        currentFolder = allPicturesFolder;
        folders.add(currentFolder);

        okButton = (Button) findViewById(R.id.btn_ok);
        selectButtonLayout = (LinearLayout) findViewById(R.id.btn_select);
        folderNameView = (TextView) findViewById(R.id.tv_folder_name);
        gridView = (GridView) findViewById(R.id.gridview);

        pictureAdapter = new PictureAdapter();
        gridView.setAdapter(pictureAdapter);

        folderListView = (ListView) findViewById(R.id.listview);
        folderAdapter = new FolderAdapter2();
        folderListView.setAdapter(folderAdapter);
        folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes folders directly, so 0 selects all pictures. selectedIndex is
                // kept, but a cell shows as checked only where its path also equals selectedPath.
                currentFolder = folders.get(i);
                hideFolderList();
                pictureAdapter.notifyDataSetChanged();
                folderNameView.setText(currentFolder.getName());
            }
        });

        // Loading runs here only if storage permission is already held; otherwise
        // onRequestPermissionsResult loads after the grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
        } else {
            loadPictures();
        }
    }

    /**
     * Ensures an eip/temp directory exists under external storage and names the file IMG_ plus a
     * second-resolution timestamp and .jpg. It records the absolute path in cameraImagePath and
     * returns a content URI from FileProvider with the authority packageName + ".provider". If the
     * directory cannot be created it returns null and leaves cameraImagePath unchanged.
     */
    protected Uri createCameraImageUri() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "eip" + File.separator + "temp");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        cameraImagePath = mediaFile.getAbsolutePath();
        return FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", mediaFile);
    }

    public void hideFolderList() {
        // Slides the list down by its own full height over 200 ms. It becomes INVISIBLE only in
        // onAnimationEnd, so it stays drawn while sliding out.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(200);
        folderListView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                folderListView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * With no selected path, this shows a tip and stays on the page. Otherwise the path goes to
     * CameraActivity, or, when scanPhoto is set, back to the caller with RESULT_OK.
     */
    public void confirmSelection() {
        if (TextUtils.isEmpty(selectedPath)) {
            Toast.makeText(context, R.string.eip_select_pic, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!scanPhoto) {
            CameraActivity.startWithPath(getActivityContext(), selectedPath);
            this.finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("pic_file_path", selectedPath);
            // The path is under the "pic_file_path" extra.
            setResult(RESULT_OK, intent);
            this.finish();
        }
    }

    /**
     * Toggles the folder list: a visible list slides out; a hidden one is shown, slides in, and
     * has its adapter refreshed so the folders and counts from loadPictures appear.
     */
    public void select(View view) {
        if (this.folderListView.getVisibility() == View.VISIBLE) {
            hideFolderList();
        } else {
            // Visibility is set before the slide-in starts so that the animation is drawn.
            folderListView.setVisibility(View.VISIBLE);
            showFolderList();
            folderAdapter.notifyDataSetChanged();
        }
    }

    public void showFolderList() {
        // Starts one full height below its place and slides up over 200 ms, the reverse of
        // hideFolderList.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(200);
        folderListView.startAnimation(animation);
    }

    /**
     * Holds only the absolute file path read from the DATA column.
     */
    class PictureItem {

        String path;

        public PictureItem(String imagePath) {
            path = imagePath;
        }
    }

    /**
     * One directory bucket: its images in newest-first order, the first one as cover, and a
     * display name derived from dirPath.
     */
    class PictureFolder {

        public List<PictureItem> images = new ArrayList<>();
        private String dirPath;
        private String firstImagePath;
        private String name;

        public PictureFolder() {
        }

        public String getDirPath() {
            return dirPath;
        }

        public String getFirstImagePath() {
            return firstImagePath;
        }

        public String getName() {
            return name;
        }

        public void setDirPath(String dirPath) {
            this.dirPath = dirPath;

            // The name is the text after the last '/'. For example, "/storage/DCIM/Camera" gives
            // "Camera"; a path with no '/' is used whole, because lastIndexOf returns -1.
            int lastIndexOf = this.dirPath.lastIndexOf("/");
            this.name = this.dirPath.substring(lastIndexOf + 1);
        }

        public void setFirstImagePath(String firstImagePath) {
            this.firstImagePath = firstImagePath;
        }
    }

    /**
     * Stored in each inflated row's tag so recycled rows skip findViewById.
     */
    class FolderViewHolder {

        ImageView thumbnail;
        ImageView selectedIcon;
        TextView nameView;
        TextView countView;
    }

    class PictureViewHolder {

        ImageView thumbnail;
        Button checkBox;
    }

    /**
     * The count follows currentFolder, so swapping currentFolder and notifying redraws the grid
     * for another directory; getItem and getItemId return placeholders.
     */
    class PictureAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return currentFolder.images.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            PictureViewHolder holder;
            // Only a fresh view is inflated and given a holder; recycled views reuse the holder
            // kept in their tag.
            if (view == null) {
                view = View.inflate(context, R.layout.item_grid_picture, null);
                holder = new PictureViewHolder();
                holder.thumbnail = (ImageView) view.findViewById(R.id.iv);
                holder.checkBox = (Button) view.findViewById(R.id.check);
                view.setTag(holder);
            } else {
                holder = (PictureViewHolder) view.getTag();
            }

            holder.checkBox.setVisibility(View.VISIBLE);

            final PictureItem item = currentFolder.images.get(position);

            ImageBindings.setImageUrl(holder.thumbnail, item.path);

            // Listeners are rebound on every getView because the cell may have been recycled from
            // another position; the closures capture this call's position and item.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    selectedIndex = position;
                    selectedPath = item.path;
                    notifyDataSetChanged();
                }
            });
            // Example: checking position 3 in all pictures sets selectedIndex to 3. After
            // switching to a folder whose position 3 holds another file, that cell stays unchecked
            // because the path differs.
            holder.checkBox.setSelected(selectedIndex == position && item.path.equals(selectedPath));

            // Tapping the cell itself, not its check button, opens the preview without changing
            // selectedPath; OK in the preview then confirms previewPath.
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    pageState = 2;
                    selectMainLayout.setVisibility(View.GONE);
                    previewLayout.setVisibility(View.VISIBLE);
                    previewPath = currentFolder.images.get(position).path;
                    ImageBindings.setImageUrl(previewImage, currentFolder.images.get(position).path);
                }
            });

            return view;
        }
    }

    /**
     * Lists every entry of folders with its cover, image count and name.
     */
    class FolderAdapter2 extends BaseAdapter {

        FolderAdapter2() {
        }

        public int getCount() {
            return folders.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            FolderViewHolder holder;
            if (view == null) {
                view = View.inflate(context, R.layout.item_list_dir, null);
                holder = new FolderViewHolder();
                holder.thumbnail = (ImageView) view.findViewById(R.id.id_dir_item_image);
                holder.nameView = (TextView) view.findViewById(R.id.id_dir_item_name);
                holder.countView = (TextView) view.findViewById(R.id.id_dir_item_count);
                holder.selectedIcon = (ImageView) view.findViewById(R.id.isSelected);
                view.setTag(holder);
            } else {
                holder = (FolderViewHolder) view.getTag();
            }

            PictureFolder folder = folders.get(position);
            ImageBindings.setImageUrl(holder.thumbnail, folder.getFirstImagePath());
            // The count is the size of the folder's list, so the all-pictures row shows the total
            // number of rows read, followed by the eip_sheet string.
            holder.countView.setText(folder.images.size() + getResources().getString(R.string.eip_sheet));
            holder.nameView.setText(folder.getName());

            return view;
        }
    }
}
