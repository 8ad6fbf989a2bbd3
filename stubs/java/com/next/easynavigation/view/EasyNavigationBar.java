/*
 * Stand-in for EasyNavigation's EasyNavigationBar (com.github.Vincent7Wong:EasyNavigation 2.x, not served):
 * a bottom tab bar over a ViewPager of fragments. The builder members take the titles, icons, colours and
 * sizes; build() makes one tab (icon, title, count badge, hint dot) per title and a page per fragment;
 * a tap selects the tab and its page unless the OnTabClickListener consumes it.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.next.easynavigation.utils.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    /** Told of each tap on a tab; returning true keeps the current tab. */
    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int normalTextColor = Color.parseColor("#666666");
    private int selectTextColor = Color.parseColor("#333333");
    private int lineColor = Color.parseColor("#F7F7F7");
    private int navigationBackground = Color.WHITE;
    private int iconSize = 20;
    private int tabTextSize = 12;
    private int tabTextTop = 2;
    private int navigationHeight = 60;
    private int mode;
    private boolean smoothScroll;
    private boolean canScroll;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private OnTabClickListener onTabClickListener;

    private final PagerView mViewPager;
    private final View lineView;
    private final LinearLayout navigationLayout;
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> textViews = new ArrayList<>();
    private final List<TextView> msgPointViews = new ArrayList<>();
    private final List<View> hintPointViews = new ArrayList<>();
    private int currentPosition;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewPager = new PagerView(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        lineView = new View(context);
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        navigationLayout = new LinearLayout(context);
        navigationLayout.setOrientation(HORIZONTAL);
        addView(navigationLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar lineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    /** Icon size in dp. */
    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /** Title size in sp. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** Gap between icon and title in dp. */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** Height of the tab row in dp. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
        return this;
    }

    public EasyNavigationBar navigationBackground(int navigationBackground) {
        this.navigationBackground = navigationBackground;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    /** Whether the pages also change by swiping. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public void build() {
        Context context = getContext();
        lineView.setBackgroundColor(lineColor);
        navigationLayout.setBackgroundColor(navigationBackground);
        navigationLayout.removeAllViews();
        iconViews.clear();
        textViews.clear();
        msgPointViews.clear();
        hintPointViews.clear();
        int height = NavigationUtil.dip2px(context, navigationHeight);
        for (int i = 0; i < titleItems.length; i++) {
            navigationLayout.addView(createTab(context, i), new LayoutParams(0, height, 1f));
        }
        mViewPager.canScroll = canScroll;
        if (fragmentManager != null) {
            mViewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return fragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return fragmentList.size();
                }
            });
        }
        showSelected(Math.min(currentPosition, Math.max(titleItems.length - 1, 0)));
    }

    private View createTab(Context context, final int position) {
        FrameLayout tab = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setScaleType(scaleType);
        int size = NavigationUtil.dip2px(context, iconSize);
        content.addView(icon, new LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText(titleItems[position]);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
        text.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = NavigationUtil.dip2px(context, tabTextTop);
        content.addView(text, textParams);
        tab.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TextView msgPoint = new TextView(context);
        msgPoint.setTextColor(Color.WHITE);
        msgPoint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msgPoint.setGravity(Gravity.CENTER);
        msgPoint.setBackground(dot(Color.RED));
        msgPoint.setVisibility(GONE);
        int pad = NavigationUtil.dip2px(context, 4);
        msgPoint.setPadding(pad, 0, pad, 0);
        FrameLayout.LayoutParams msgParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        msgParams.leftMargin = size;
        tab.addView(msgPoint, msgParams);

        View hintPoint = new View(context);
        hintPoint.setBackground(dot(Color.RED));
        hintPoint.setVisibility(GONE);
        int dotSize = NavigationUtil.dip2px(context, 8);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        hintParams.leftMargin = size;
        tab.addView(hintPoint, hintParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTabClickListener != null && onTabClickListener.onTabClickEvent(v, position)) {
                    return;
                }
                selectTab(position);
            }
        });
        iconViews.add(icon);
        textViews.add(text);
        msgPointViews.add(msgPoint);
        hintPointViews.add(hintPoint);
        return tab;
    }

    private static GradientDrawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(100f);
        drawable.setColor(color);
        return drawable;
    }

    private void showSelected(int position) {
        currentPosition = position;
        for (int i = 0; i < iconViews.size(); i++) {
            boolean selected = i == position;
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                iconViews.get(i).setImageResource(icons[i]);
            }
            textViews.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
        }
    }

    public void selectTab(int position) {
        selectTab(position, smoothScroll);
    }

    public void selectTab(int position, boolean smoothScroll) {
        if (mViewPager.getAdapter() != null && position < mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(position, smoothScroll);
        }
        showSelected(position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Shows the count on the tab's badge; 0 or less hides it, above 99 shows "99+". */
    public void setMsgPointCount(int position, int count) {
        if (position >= msgPointViews.size()) {
            return;
        }
        TextView msgPoint = msgPointViews.get(position);
        msgPoint.setText(count > 99 ? "99+" : String.valueOf(count));
        msgPoint.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void clearMsgPoint(int position) {
        setMsgPointCount(position, 0);
    }

    public void setHintPoint(int position, boolean isShow) {
        if (position < hintPointViews.size()) {
            hintPointViews.get(position).setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void clearHintPoint(int position) {
        setHintPoint(position, false);
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    public LinearLayout getNavigationLayout() {
        return navigationLayout;
    }

    public String[] getTitleItems() {
        return titleItems;
    }

    /** The page view; swiping between pages only when canScroll is set. */
    static class PagerView extends ViewPager {
        boolean canScroll;

        PagerView(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }
    }
}
