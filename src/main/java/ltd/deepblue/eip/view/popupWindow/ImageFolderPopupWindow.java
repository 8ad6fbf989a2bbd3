/*
 * Shows a list of image folders in a RecyclerView inside a popup that spans the screen width and
 * 95% of the screen height. The constructor inflates the layout, wires the adapter and then
 * configures the window, so the popup is ready to show as soon as it is constructed. Callers reach
 * the list through getAdapter.
 */
package ltd.deepblue.eip.view.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.activity.SelectPictureActivity1;
import ltd.deepblue.eip.ui.adapter.recyclerview.ImageFoldersAdapter;
import ltd.deepblue.eip.util.ScreenUtils;

public class ImageFolderPopupWindow extends PopupWindow {

    private static final int DEFAULT_INDEX = 0;

    private final Context context;
    private RecyclerView recyclerView;
    private final List<SelectPictureActivity1.ImageFolder> folders;
    private ImageFoldersAdapter adapter;

    public ImageFolderPopupWindow(Context context, List<SelectPictureActivity1.ImageFolder> folders) {
        this.context = context;
        this.folders = folders;
        initView();
    }

    private void initContent(View contentView) {
        setContentView(contentView);
        //设置弹出窗口的宽高
        int[] screenSize = ScreenUtils.getScreenSize(context);
        setWidth(screenSize[0]);
        // Index 0 of the size array is used as the width and index 1 as the height. The height is
        // truncated to an int: a height of 1920 gives 1824.
        setHeight((int) (screenSize[1] * 0.95));

        //设置弹出窗体可点击
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        //设置触摸事件
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_OUTSIDE closes the popup explicitly. Returning false still passes every
                // event on to the window's default handling.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return false;
                }
                return false;
            }
        });
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_image_folders, null);

        recyclerView = contentView.findViewById(R.id.rv_main_imageFolders);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ImageFoldersAdapter(context, folders, DEFAULT_INDEX);
        recyclerView.setAdapter(adapter);

        initContent(contentView);
    }


    public ImageFoldersAdapter getAdapter() {
        return adapter;
    }
}
