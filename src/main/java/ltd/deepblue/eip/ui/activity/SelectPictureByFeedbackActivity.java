/*
 * Lets the user pick images from the device's MediaStore, grouped by folder, or take a new photo,
 * and returns the chosen file paths as the activity result. onCreate reads the limit and the
 * already chosen paths from the launching intent. initViews asks for storage permission before
 * loadPictures fills an "all pictures" folder and one folder per parent directory. The grid shows
 * the current folder behind a camera tile, and the folder list switches which folder is current.
 * The check buttons and the camera result both add to the shared selectedPictures list, and
 * cameraImagePath is kept in the saved state so a photo's path survives recreation.
 */
package ltd.deepblue.eip.ui.activity;

import base.util.log.Logger;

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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
 * Picture picker screen; its result intent carries the selected path list under
 * EXTRA_SELECTED_PICTURE with RESULT_OK.
 */
public class SelectPictureByFeedbackActivity extends BasicAnimActivity {


    //内部存储和访问相机的权限
    private static final int REQUEST_CODE_READ_STORAGE = 1001;
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 1002;

    /**
     * Intent extra holding the maximum number of pictures; onCreate falls back to 5 when it is
     * absent.
     */
    public static final String EXTRA_MAX_NUM = "intent_max_num";
    private static final int REQUEST_CODE_CAMERA = 520;

    /**
     * Static, so it is shared by every instance of this class; each onCreate overwrites it from
     * the launching intent.
     */
    private static int maxSelectCount = 5;  //最大选择图片数目
    public static final String EXTRA_SELECTED_PICTURE = "intent_selected_picture";

    private Context context;

    /**
     * Paths chosen so far. It starts as the list passed in under "allSelectedPicture" and is
     * edited in place by the check buttons and the camera result.
     */
    private ArrayList<String> selectedPictures;//已选中的文件
    private ContentResolver contentResolver;

    private static final String STATE_CAMERA_IMAGE_PATH = "state_camera_image_path";
    /**
     * Absolute path of the file the camera is asked to write; set by createImageUri and restored
     * from saved state in onCreate.
     */
    private String cameraImagePath = null;
    private ImageButton backButton;
    private Button okButton;
    private LinearLayout selectBar;//标题选择框按钮
    private GridView pictureGrid;//图片展示Gridview
    private ListView folderListView;//文件夹展示Listview
    private TextView folderNameText;//文件夹名称按钮

    /**
     * Folder whose pictures the grid shows; it starts as allPicturesFolder, and the folder list
     * adapter compares against it by reference to place its check mark.
     */
    private Folder currentFolder;//当前Folder

    private PictureGridAdapter pictureGridAdapter;
    private FolderAdapter2 folderAdapter;


    /**
     * Maps a directory path to that folder's index in folders while loadPictures runs, so each
     * directory gets exactly one Folder.
     */
    private HashMap<String, Integer> folderIndexMap = new HashMap<>();

    //所有照片Folder
    private Folder allPicturesFolder;
    //文件夹列表
    private final ArrayList<Folder> folders = new ArrayList<>();
    /**
     * Added to the selection size in both limit checks, next to selectedPictures.size().
     */
    private int preselectedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera file path, which is needed if the activity was recreated
        // while the camera app was in front.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString(STATE_CAMERA_IMAGE_PATH);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_picture);

        //获取最大选择图片数
        Intent intent = getIntent();
        maxSelectCount = intent.getIntExtra(EXTRA_MAX_NUM, 5);
        Bundle bundle = intent.getExtras();
        // The caller must supply this list; initViews reads its size straight away.
        selectedPictures = bundle.getStringArrayList("allSelectedPicture");

        context = this;
        contentResolver = this.getContentResolver();
        initViews();
        bindListeners();
    }

    /**
     * 初始化相关view
     */
    private void initViews() {
        // The "all pictures" pseudo-folder is always at index 0 of folders, so real directories
        // found later start at index 1.
        allPicturesFolder = new Folder();
        allPicturesFolder.setFolderPath(getResources().getString(R.string.eip_dir_all_pictures));
        currentFolder = allPicturesFolder;
        folders.add(currentFolder);
        okButton = findViewById(R.id.btn_ok);
        // Button text is the label followed by count/limit, e.g. with 2 chosen and a limit of 5 it
        // ends in "2/5".
        okButton.setText(getResources().getString(R.string.eip_complete) + selectedPictures.size() + "/" + maxSelectCount);
        backButton = findViewById(R.id.btn_back);
        selectBar = findViewById(R.id.btn_select);

        folderNameText = findViewById(R.id.tv_folder_name);
        pictureGrid = findViewById(R.id.gridview);
        pictureGridAdapter = new PictureGridAdapter();
        pictureGrid.setAdapter(pictureGridAdapter);
        folderListView = findViewById(R.id.listview);
        folderAdapter = new FolderAdapter2();
        folderListView.setAdapter(folderAdapter);

        // Pictures are loaded right away only if storage access is already granted; otherwise
        // onRequestPermissionsResult calls loadPictures once the user allows it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_CODE_READ_STORAGE);
        } else {
            loadPictures();
        }
    }

    /**
     * 绑定相关事件
     */
    private void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pictureGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the camera tile added by PictureGridAdapter; real pictures are
                // selected through their own check buttons, not by item click.
                if (position == 0) {
                    checkCameraPermission();
                }
            }
        });
        folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions match indices in folders, so position 0 is the all pictures
                // folder.
                currentFolder = folders.get(position);
                hideFolderList();
                pictureGridAdapter.notifyDataSetChanged();
                folderNameText.setText(currentFolder.getFolderName());
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
    }

    /**
     * 检查相机权限
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_CAMERA_PERMISSION);
        } else {
            takePhoto();
        }
    }

    public void back(View view) {
        onBackPressed();
    }

    protected Uri createImageUri() {
        // Photos go into a subfolder of the public Pictures directory; if it cannot be created the
        // method returns null and no path is recorded.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Night");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }

        // 为了避免名称冲突，文件名中增加当前时间戳
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The timestamp has one-second resolution, e.g. "IMG_" followed by date, underscore, time
        // and ".jpg".
        File imageFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");

        // 获取照片的绝对路径
        cameraImagePath = imageFile.getAbsolutePath();

        // FileProvider needs the authority to match a provider declared for this package; the
        // camera app gets this content URI rather than a raw file path.
        return FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", imageFile);

    }

    /**
     * 展示文件夹列表
     */
    public void showFolderList() {
        // Slides the list up from one own-height below its final place to its normal position over
        // 200 ms; select() has already made it visible.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(200);

        folderListView.startAnimation(animation);
    }

    /**
     * 打开相机
     */
    protected void takePhoto() {
        // Refuses a new photo when it would exceed the limit; with a limit of 5 and 5 already
        // chosen, 0 + 5 + 1 = 6 > 5 shows the toast.
        if (preselectedCount + selectedPictures.size() + 1 > maxSelectCount) {
            Toast.makeText(context,
                    getResources().getString(R.string.eip_chose_at_most) + maxSelectCount + getResources().getString(R.string.eip_sheet),
                    Toast.LENGTH_SHORT).show();
        } else {
            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri photoUri = createImageUri();
            // Asks the camera app to write the full-size image to the given URI, so
            // onActivityResult reads the photo from cameraImagePath.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(getImageByCamera, REQUEST_CODE_CAMERA);
        }
    }

    /**
     * 隐藏文件夹列表
     */
    public void hideFolderList() {
        // Mirror of showFolderList: slides the list from its place down by its own height over 200
        // ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(200);

        folderListView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The list only becomes invisible once the slide ends, and select() uses that
                // visibility to decide between showing and hiding.
                folderListView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 确认选择
     */
    public void confirmSelection() {
        Intent data = new Intent();
        // Returns the whole list, including any paths that came in with the launching intent.
        data.putExtra(EXTRA_SELECTED_PICTURE, selectedPictures);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera path so onCreate can restore it if the activity is recreated
        // while the camera app runs.
        outState.putString(STATE_CAMERA_IMAGE_PATH, cameraImagePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only takePhoto starts an activity for a result here, so a successful result with a
        // recorded path means a photo was taken; it is appended and the activity finishes at once
        // with the updated list.
        if (resultCode == RESULT_OK && cameraImagePath != null) {
            selectedPictures.add(cameraImagePath);
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SELECTED_PICTURE, selectedPictures);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_READ_STORAGE:
                // Without storage access there is nothing to show, so a denial closes the screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadPictures();
                } else {
                    Toast.makeText(context, R.string.eip_get_permission_tips, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case REQUEST_CODE_CAMERA_PERMISSION:
                // A camera denial only shows a toast; the user can keep picking existing pictures.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    Toast.makeText(context, R.string.eip_get_permission_tips, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Load pictures into gridView
     */
    private void loadPictures() {
        // Reads only the file path column, newest first by DATE_ADDED, so each folder lists its
        // newest picture first.
        Cursor cur = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, "",
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // An empty result skips the loop, leaving only the all pictures folder with no pictures.
        if (cur.moveToFirst()) {
            int column_index = cur.getColumnIndex(MediaStore.Images.Media.DATA);
            do {
                String picturePath = cur.getString(column_index);
                //获取所有图片
                allPicturesFolder.pictures.add(new PictureItem(picturePath));
                //遍历所有图片
                File parentFile = new File(picturePath).getParentFile();
                // A path with no parent directory still counts in all pictures but belongs to no
                // folder.
                if (parentFile == null) {
                    continue;
                }
                Folder folder;
                String dirPath = parentFile.getAbsolutePath();
                // The first picture seen in a directory creates its Folder and becomes its cover,
                // which thanks to the sort order is that directory's newest picture.
                if (!folderIndexMap.containsKey(dirPath)) {
                    folder = new Folder();
                    folder.setFolderPath(dirPath);
                    folder.setCoverPath(picturePath);
                    folders.add(folder);
                    // Folder does not override equals, so indexOf finds this instance, which was
                    // just appended at the end of folders.
                    folderIndexMap.put(dirPath, folders.indexOf(folder));
                } else {
                    folder = folders.get(folderIndexMap.get(dirPath));
                }
                folder.pictures.add(new PictureItem(picturePath));
            } while (cur.moveToNext());
        }
        cur.close();
        // The map is only used during this scan and is dropped afterwards.
        folderIndexMap = null;
        //加载完毕
        pictureGridAdapter.notifyDataSetChanged();


    }

    public void select(View view) {
        // Toggles the folder list: hide with the slide-down animation if visible, otherwise show
        // it, slide it up and refresh its rows.
        if (folderListView.getVisibility() == View.VISIBLE) {
            hideFolderList();//消失动画
        } else {
            folderListView.setVisibility(View.VISIBLE);//出现动画
            showFolderList();
            folderAdapter.notifyDataSetChanged();//文件夹列表
        }
    }


    private class Folder {
        private String folderName;
        private String folderPath;
        private String coverPath;
        private final List<PictureItem> pictures = new ArrayList<>();

        private void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        private String getCoverPath() {
            return this.coverPath;
        }

        private void setFolderPath(String folderPath) {
            this.folderPath = folderPath;
            // Name is the text after the last "/", e.g. ".../DCIM/Camera" gives "Camera"; a label
            // with no "/" gives -1 + 1 = 0 and is kept whole.
            int icon = this.folderPath.lastIndexOf("/");
            this.folderName = this.folderPath.substring(icon + 1);
        }

        public String getFolderPath() {
            return folderPath;
        }

        public String getFolderName() {
            return folderName;
        }
    }

    class PictureViewHolder {
        ImageView imageView;
        Button checkButton;
    }

    private class FolderViewHolder {
        ImageView coverImage;
        TextView nameText;
        TextView countText;
        ImageView checkMark;
    }

    private class FolderAdapter2 extends BaseAdapter {

        @Override
        public int getCount() {
            return folders.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            FolderViewHolder folderViewHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_list_dir, null);
                folderViewHolder = new FolderViewHolder();
                folderViewHolder.coverImage = convertView.findViewById(R.id.id_dir_item_image);
                folderViewHolder.nameText = convertView.findViewById(R.id.id_dir_item_name);
                folderViewHolder.countText = convertView.findViewById(R.id.id_dir_item_count);
                folderViewHolder.checkMark = convertView.findViewById(R.id.isSelected);
                convertView.setTag(folderViewHolder);//复用控件
            } else {
                folderViewHolder = (FolderViewHolder) convertView.getTag();
            }
            Folder folder = folders.get(position);
            ImageBindings.setImageUrl(folderViewHolder.coverImage, folder.getCoverPath());
            folderViewHolder.countText.setText(
                    folder.pictures.size() + getResources().getString(R.string.eip_sheet)
            );
            folderViewHolder.nameText.setText(folder.getFolderName());
            // Reference comparison marks only the row of the folder currently shown in the grid.
            folderViewHolder.checkMark.setVisibility(currentFolder == folder ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }

    private class PictureItem {
        String path;

        private PictureItem(String path) {
            this.path = path;
        }
    }

    private class PictureGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for the camera tile, e.g. a folder of 3 pictures gives 4 cells.
            return currentFolder.pictures.size() + 1;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            PictureViewHolder pictureViewHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_grid_picture, null);
                pictureViewHolder = new PictureViewHolder();
                pictureViewHolder.imageView = convertView.findViewById(R.id.iv);
                pictureViewHolder.checkButton = convertView.findViewById(R.id.check);
                convertView.setTag(pictureViewHolder);
            } else {
                pictureViewHolder = (PictureViewHolder) convertView.getTag();
            }
            // The camera tile reuses the same cell layout with its check button hidden; recycled
            // cells get it made visible again below.
            if (position == 0) {//拍照
                pictureViewHolder.imageView.setImageResource(R.drawable.btn_camera_selector);
                pictureViewHolder.checkButton.setVisibility(View.INVISIBLE);
                return convertView;
            }
            pictureViewHolder.checkButton.setVisibility(View.VISIBLE);
            //绑定数据
            final PictureItem pictureItem = currentFolder.pictures.get(position - 1);
            ImageBindings.setImageUrl(pictureViewHolder.imageView, pictureItem.path);
            // 判断此图片是否被选中
            boolean isSelected;
            isSelected = selectedPictures.contains(pictureItem.path);
            pictureViewHolder.checkButton.setSelected(isSelected);
            // 绑定此图片的点击事件
            pictureViewHolder.checkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's selected state was set from selectedPictures when the cell was
                    // bound, so it tells whether this click adds or removes.
                    boolean isSelected = v.isSelected();//获取原选择状态
                    if (!isSelected) {
                        // The limit is checked only when adding; removing is always allowed, e.g.
                        // with 4 chosen of 5 one more is allowed (5 is not greater than 5).
                        if (preselectedCount + selectedPictures.size() + 1 > maxSelectCount) {//选择相册已达到上限
                            Toast.makeText(context, getResources().getString(R.string.eip_chose_at_most) + maxSelectCount + getResources().getString(R.string.eip_sheet), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // Membership in selectedPictures decides add or remove, so the list holds each
                    // path once.
                    if (selectedPictures.contains(pictureItem.path)) {
                        selectedPictures.remove(pictureItem.path);
                    } else {
                        selectedPictures.add(pictureItem.path);
                    }
                    // Done is enabled only while at least one path is selected, and its count
                    // label is refreshed to match.
                    okButton.setEnabled(selectedPictures.size() > 0);
                    okButton.setText(getResources().getString(R.string.eip_complete) + selectedPictures.size() + "/" + maxSelectCount);
                    //刷新选中状态
                    isSelected = selectedPictures.contains(pictureItem.path);
                    v.setSelected(isSelected);
                    Logger.debug(String.valueOf(isSelected));
                }
            });
            return convertView;
        }
    }
}
