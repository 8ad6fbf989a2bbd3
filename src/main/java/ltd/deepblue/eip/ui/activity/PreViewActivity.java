/*
 * Full-screen, swipeable viewer for invoice images. onCreate picks the image list from the intent:
 * either a single IMAGEPATH string, or, for TYPE 0, the invoice items that SessionCache holds
 * under CLASSNAME, opened at POSITION. A PagerAdapter shows each URL in a pinch-zoom view and
 * reuses views released by destroyItem. A tap on any image closes the screen, and the page counter
 * is rewritten as the pager scrolls.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.InvoiceItem;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.utils.glide.ImageBindings;
import ltd.deepblue.eip.view.EipPinchImageView;
import ltd.deepblue.eip.view.loopviewpager.SwitchTouchViewPager;

@Route(path = "/App/PreViewActivity")
public class PreViewActivity extends BasicAnimActivity {
    /**
     * Holds one URL per page. getCount reads its size, so it is filled before the pager adapter is
     * set.
     */
    private final List<String> imageUrls = new ArrayList<>();
    public static final String KEY_IMAGE_PATH = "IMAGEPATH";
    public static final String KEY_CLASS_NAME = "CLASSNAME";
    public static final String KEY_POSITION = "POSITION";
    private TextView pageIndicator;
    /**
     * Number of pages shown in the counter: 1 for a single path, otherwise the size of
     * previewItems.
     */
    private int count;
    /**
     * Starting page, read only for TYPE 0; otherwise it stays 0.
     */
    private int position;
    private int type;
    public static final String KEY_INVOICE_ITEM_MODELS = "mInvoiceItemModels";

    @Autowired
    List<InvoiceItemModel> mInvoiceItemModels;

    /**
     * Starts empty, so any TYPE other than 0 leaves count at 0 and the screen closes.
     */
    private List<InvoiceItemModel> previewItems = new ArrayList<>();

    private void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Opens the viewer in TYPE 0 mode, so onCreate loads the items SessionCache holds under
     * className and starts at position.
     */
    public static void start(Context context, String className, int position) {
        Intent intent = new Intent(context, PreViewActivity.class);
        intent.putExtra("TYPE", 0);
        intent.putExtra(KEY_CLASS_NAME, className);
        intent.putExtra(KEY_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the intent is read and fills mInvoiceItemModels from its JSON
        // extra.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_new_pre_view);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        pageIndicator = findViewById(R.id.tv_page);
        pageIndicator.setVisibility(View.VISIBLE);

        //通过类型个key值将不同类型来源图片在此展示
        Intent intent = getIntent();

        if (intent != null) {

            String path = intent.getStringExtra(KEY_IMAGE_PATH);
            // A non-empty image path takes precedence over the TYPE extras and gives exactly one
            // page.
            if (!TextUtils.isEmpty(path)) {
                imageUrls.add(path);
                count = 1;
            } else {
                type = intent.getIntExtra("TYPE", -1);

                if (type == 0) {
                    String className = intent.getStringExtra(KEY_CLASS_NAME);
                    previewItems = SessionCache.getInstance().getInvoiceItems(className);
                    position = intent.getIntExtra(KEY_POSITION, 0);
                }

                count = previewItems.size();

                // finish only schedules the close; the rest of onCreate still runs with an empty
                // list.
                if (count == 0) {
                    finish();
                }

                // The page counter is 1-based: position 2 of 5 items reads 3/5.
                pageIndicator.setText((position + 1) + "/" + count);

                for (int i = 0; i < previewItems.size(); i ++) {
                    InvoiceItem invoiceItemModel = previewItems.get(i);
                    // Each item contributes one URL: its picture when set, otherwise its file URL.
                    if (TextUtils.isEmpty(invoiceItemModel.getPicture())) {
                        imageUrls.add(invoiceItemModel.getFileUrl());
                    } else {
                        imageUrls.add(invoiceItemModel.getPicture());
                    }
                }
            }
        }

        // Views removed by destroyItem wait here and are reset and reused by instantiateItem, so
        // pages do not each allocate a new image view.
        final LinkedList<EipPinchImageView> recycled = new LinkedList<>();

        SwitchTouchViewPager pager = (SwitchTouchViewPager) findViewById(R.id.pager);
        // Swiping is turned off when there is exactly one image.
        pager.setPagingEnabled(count != 1);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                EipPinchImageView view = (EipPinchImageView) object;
                container.removeView(view);
                recycled.add(view);
            }

            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                EipPinchImageView view;
                if (recycled.size() > 0) {
                    view = recycled.remove();
                    view.reset();
                } else {
                    view = new EipPinchImageView(PreViewActivity.this);
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

                view.setBackgroundColor(getResources().getColor(R.color.black));
                ImageBindings.setImageUrl(view, imageUrls.get(position));

                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return (view == object);
            }
        });

        // Jumps to the starting page after the adapter is set, since the pager needs the page
        // count to reach it.
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The counter follows the page reported while scrolling; i is 0-based, so i + 1 is
                // shown.
                pageIndicator.setText((i + 1) + "/" + count);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The full-screen flags are applied at the end of onCreate.
        setFullScreen();
    }

    @Override
    protected boolean isFinishAnimEnabled() {
        return false;
    }
}
