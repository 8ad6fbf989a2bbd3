/*
 * Full-screen preview of picked images with a selection toggle, a page counter and a horizontal
 * thumbnail strip. The image list comes from the session cache, and the selected flags of its
 * items are changed in place. Swiping the ViewPager or tapping a thumbnail moves both views to the
 * same index through currentPosition. The done button returns the selected paths as an activity
 * result, while back (key or image) posts the whole list on EventBus and closes without a result.
 */
package ltd.deepblue.eip.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import ltd.deepblue.eip.invoice.picture.ImageList;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivitySelectPicturePreviewBinding;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.SelectPicPreViewAdapter;
import ltd.deepblue.eip.ui.adapter.SelectPicturePreViewBottomAdapter;
import ltd.deepblue.eip.ui.adapter.entity.picture.ImageItem;

import org.greenrobot.eventbus.EventBus;

public class SelectPicturePreviewActivity extends DataBindingActivity<ActivitySelectPicturePreviewBinding> {
    /**
     * Shared by the pager, the thumbnail adapter and every counting loop; toggling an item here is
     * what both views and the done label read.
     */
    ArrayList<ImageItem> imageItems;
    int initialPosition;
    SelectPicPreViewAdapter previewAdapter;
    /**
     * Index of the image on screen, written by onPageSelected and by thumbnail clicks, and read by
     * onSelectToggle.
     */
    int currentPosition;
    SelectPicturePreViewBottomAdapter bottomAdapter;

    /**
     * Posts the list with its current selection flags so a subscriber can pick up the changes,
     * then closes without setting a result.
     */
    private void onFinishClick(View v) {
        ImageList imageList = new ImageList();
        imageList.setImages(imageItems);
        EventBus.getDefault().post(imageList);

        finish();
    }

    private void initPager() {
        previewAdapter = new SelectPicPreViewAdapter(imageItems, this);
        binding.viewPager.setAdapter(previewAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Runs on swipes and on setCurrentItem calls, including the initial jump and
                // thumbnail taps, so the check mark, counter and strip follow the pager; e.g.
                // index 2 of 5 shows "3/5".
                currentPosition = i;
                binding.checkButton.setSelected(imageItems.get(i).isSelected());
                binding.positionText.setText(String.format("%s/%s", i + 1, imageItems.size()));

                // bottomAdapter must already exist here, which is why initView2 builds the bottom
                // bar before the pager.
                bottomAdapter.setSelectedPosition(i);
                scrollToPosition(i);
                bottomAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // For a nonzero start position this changes the page and runs onPageSelected; for position
        // 0 it does not, which is why initView2 sets the check mark and counter for item 0 itself.
        binding.viewPager.setCurrentItem(initialPosition);
        binding.checkButton.setOnClickListener(v -> onSelectToggle(v));
        binding.completeText.setOnClickListener(v -> onDoneClick(v));

    }

    /**
     * Collects the paths of selected items in list order and returns them under "DataList"; e.g. A
     * selected, B not, C selected gives [A, C]. With nothing selected it only shows a toast and
     * stays open.
     */
    private void onDoneClick(View v) {
        ArrayList<String> result = new ArrayList<>();
        for (int index = 0; index < imageItems.size(); index++) {
            if (imageItems.get(index).isSelected()) {
                result.add(imageItems.get(index).getPath());
            }
        }
        if (result.size() <= 0) {
            toaster.showShort("还未选择图片");
            return;
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("DataList", result);
        setResult(REQUEST_CODE, intent);
        finish();
    }

    private void scrollToPosition(int position) {
        RecyclerView.SmoothScroller smoothScroller =
                new LinearSmoothScroller(binding.recyclerView.getContext()) {
                    @Override
                    protected int getHorizontalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_END;
                    }

                };
        smoothScroller.setTargetPosition(position);
        binding.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    private void updateDoneButton() {
        int count = 0;
        for (int index = 0; index < imageItems.size(); index++) {
            if (imageItems.get(index).isSelected()) {
                count++;
            }
        }

        // e.g. three selected images give "完成(3)", none gives the plain label.
        if (count > 0) {
            binding.completeText.setText(String.format("完成(%s)", count));
        } else {
            binding.completeText.setText("完成");
        }
    }

    private void onSelectToggle(View v) {
        int count = 0;
        for (int index = 0; index < imageItems.size(); index++) {
            if (imageItems.get(index).isSelected()) {
                count++;
            }
        }
        // The cap applies only to adding: with maxNum 9 and 9 selected, tapping an unselected
        // image shows a toast, while tapping a selected one still deselects it and drops the count
        // to 8.
        if (count == SelectPictureActivity1.maxNum && !imageItems.get(currentPosition).isSelected()) {
            toaster.showShort(String.format("最多选择%s张", SelectPictureActivity1.maxNum));
            return;
        }
        imageItems.get(currentPosition).setSelected(!imageItems.get(currentPosition).isSelected());
        binding.checkButton.setSelected(imageItems.get(currentPosition).isSelected());
        updateDoneButton();
    }

    private void initBottomBar() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        bottomAdapter = new SelectPicturePreViewBottomAdapter(imageItems);
        binding.recyclerView.setAdapter(bottomAdapter);

        binding.viewPager.setCurrentItem(initialPosition);
        scrollToPosition(initialPosition);

        // Setting the pager item also runs onPageSelected, which repeats the highlight and scrolls
        // the strip; tapping the image already shown changes no page, so only these lines run.
        bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter
                                            adapter, View view, int position) {
                currentPosition = position;
                binding.viewPager.setCurrentItem(currentPosition);
                bottomAdapter.setSelectedPosition(position);
                bottomAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView2() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.eip_select_pic_preview_status_bar), 0);
        Intent intent = getIntent();
        // The list is read from the session cache, not from the intent; only the start position
        // travels as an extra.
        imageItems = SessionCache.getInstance().getImages("SelectPictureActivity1");
        initialPosition = intent.getIntExtra("position", 0);
        if (imageItems == null || imageItems.size() == 0) {
            ToastUtil.getInstance().showShort("图片异常");
            finish();
            return;
        }
        binding.backImage.setOnClickListener(v -> onFinishClick(v));
        binding.checkButton.setSelected(imageItems.get(0).isSelected());
        binding.positionText.setText(String.format("%s/%s", 1, imageItems.size()));
        initBottomBar();
        initPager();
        updateDoneButton();
    }

    /**
     * Behaves like the back image, posting the list and closing, and returns true so default back
     * handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ImageList imageList = new ImageList();
            imageList.setImages(imageItems);
            EventBus.getDefault().post(imageList);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_picture_preview;
    }

    public static final int REQUEST_CODE = 9888;
}
