/*
 * Shows a titled section in which a SlidingTabLayout sits over a ViewPager whose pages come from
 * ReceiveInvoiceViewPagerAdapter, built from a list of UIActionItems. Only the constructor with
 * the five arguments inflates and wires the content; the two attribute constructors leave the view
 * empty. refresh re-notifies the adapter so the pages are rebuilt from the current data.
 */
package ltd.deepblue.eip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.ui.adapter.viewpager.ReceiveInvoiceViewPagerAdapter;

public class FunctionMoreReceiveInvoiceView extends LinearLayout {
    /**
     * Null when the view came from an attribute constructor, which is why refresh checks it first.
     */
    private ReceiveInvoiceViewPagerAdapter adapter;

    public FunctionMoreReceiveInvoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FunctionMoreReceiveInvoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * gravity 0 left-aligns the title; gravity 1 centers it and adds 20 px of top padding. Any
     * other value keeps the gravity and padding from the layout.
     */
    public FunctionMoreReceiveInvoiceView(Context context, String appName, FragmentManager supportFragmentManager, List<UIActionItem> uiActionItems, int gravity) {
        super(context);
        initView(appName, supportFragmentManager,  uiActionItems, gravity);
    }

    private void initView(String appName, FragmentManager supportFragmentManager, List<UIActionItem> uiActionItems, int gravity) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_function_more_receive_invoice_view, this, true);

        SlidingTabLayout tabLayout = view.findViewById(R.id.tabLayout);

        TextView tvReceiveAppName = view.findViewById(R.id.tv_receive_apps_name);
        tvReceiveAppName.setText(appName);
        if (gravity == 0) {
            tvReceiveAppName.setGravity(Gravity.START);
        } else if (gravity == 1) {
            tvReceiveAppName.setGravity(Gravity.CENTER);
            tvReceiveAppName.setPadding(0, 20, 0, 0);
        }

        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // 应用小部件 === 接收发票
        adapter = new ReceiveInvoiceViewPagerAdapter(supportFragmentManager, uiActionItems);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新页面
     */
    public void refresh() {
        if (adapter != null) {
            // Does nothing if the content was never inflated.
            adapter.notifyDataSetChanged();
        }
    }
}
