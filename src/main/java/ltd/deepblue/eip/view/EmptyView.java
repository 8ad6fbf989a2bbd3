/*
 * A frame that switches between loading, no-data, network-error and content states over an
 * inflated layout, starting in the loading state. Each state method first hides every direct child
 * and every child of root_layout, then shows the views that state needs. It also sets a click
 * handler on the whole frame that forwards to the listener: onRefresh for no data, onRetry for a
 * network error, and none while loading.
 */
package ltd.deepblue.eip.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import ltd.deepblue.eip.R;

public class EmptyView extends FrameLayout {
    protected int backgroundColor = 0xF8F8F8;
    private ProgressBar loadingView;
    private EmptyViewListener listener;
    private TextView titleView;
    private TextView detailView;
    private ImageView imageView;
    private LinearLayout rootLayout;
    private final int noDataImageRes = R.drawable.ic_no_data;
    private final int netErrorImageRes = R.drawable.ic_empty_net_error;
    private final String noDataText = "暂无数据";
    private final String netErrorText = "网络异常，请刷新重试";

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Goes only one level into rootLayout. Deeper descendants keep their own visibility but are
     * hidden along with their parent.
     */
    private void hideAllViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.equals(rootLayout)) {
                for (int j = 0; j < rootLayout.getChildCount(); j++) {
                    rootLayout.getChildAt(j).setVisibility(GONE);
                }
            }
            v.setVisibility(GONE);
        }
    }

    private void showAllViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.equals(rootLayout)) {
                for (int j = 0; j < rootLayout.getChildCount(); j++) {
                    rootLayout.getChildAt(j).setVisibility(VISIBLE);
                }
            }
            v.setVisibility(VISIBLE);
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, this, true);
        loadingView = findViewById(R.id.empty_view_loading);
        titleView = findViewById(R.id.empty_view_title);
        detailView = findViewById(R.id.empty_view_detail);
        imageView = findViewById(R.id.empty_view_image);
        rootLayout = findViewById(R.id.root_layout);
        showLoading();
    }

    /**
     * Taps are ignored while no listener is set.
     */
    private void onNoDataClick(View v) {
        if (listener == null) {
            return;
        }
        listener.onRefresh();
    }

    private void onNetErrorClick(View v) {
        if (listener == null) {
            return;
        }
        listener.onRetry();
    }

    public void setDetailColor(int color) {
        detailView.setTextColor(color);
    }

    /**
     * A null text also hides the detail line, while an empty string keeps it visible.
     */
    public void setDetailText(String value) {
        detailView.setText(value);
        detailView.setVisibility(value != null ? VISIBLE : GONE);
    }

    public void setImage(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setImage(@DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    public void setListener(EmptyViewListener listener) {
        this.listener = listener;
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(title != null ? VISIBLE : GONE);
    }

    /**
     * Loading is already hidden by hideAllViews, so only the image and title appear, with the
     * fixed no-data icon and text.
     */
    public void showNoData() {
        hideAllViews();

        setImage(noDataImageRes);
        rootLayout.setVisibility(VISIBLE);
        titleView.setText(noDataText);
        imageView.setVisibility(VISIBLE);
        titleView.setVisibility(VISIBLE);

        // Replaces any earlier frame click handler, so a tap now triggers a refresh.
        setOnClickListener(b -> onNoDataClick(b));
    }

    /**
     * Makes every direct child visible, then hides the loading, detail, image and title views so
     * only the other content remains. Unlike the other states, it leaves the current click handler
     * in place.
     */
    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
        loadingView.setVisibility(GONE);
        detailView.setVisibility(GONE);
        imageView.setVisibility(GONE);
        titleView.setVisibility(GONE);
    }

    public void showNetError() {
        hideAllViews();

        setImage(netErrorImageRes);
        rootLayout.setVisibility(VISIBLE);
        imageView.setVisibility(VISIBLE);
        titleView.setVisibility(VISIBLE);
        titleView.setText(netErrorText);
        loadingView.setVisibility(GONE);

        // A tap now requests a retry instead of a refresh.
        setOnClickListener(b -> onNetErrorClick(b));
    }

    public void showLoading() {
        hideAllViews();

        loadingView.setVisibility(VISIBLE);
        rootLayout.setVisibility(VISIBLE);
        // Clearing the handler keeps taps from reaching the listener while loading.
        setOnClickListener(null);
    }

    /**
     * Callbacks for taps on the frame: onRetry comes from the network-error state, onRefresh from
     * the no-data state.
     */
    public interface EmptyViewListener {
        void onRetry();

        void onRefresh();
    }
}
