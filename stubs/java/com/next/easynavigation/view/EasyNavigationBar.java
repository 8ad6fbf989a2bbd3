// Stand-in for EasyNavigation 2.x's EasyNavigationBar (com.github.Vincent7Wong:EasyNavigation),
// which no registry serves: a bottom bar of icon+title tabs over a ViewPager of fragments.
// Configured builder-style (titleItems ... build()); a tab click asks the OnTabClickListener
// first and, unless it returns true, switches the page. Each tab can show a count or a dot.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

    private final ViewPager mViewPager;
    private final View lineView;
    private final LinearLayout navigationLayout;

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int normalTextColor = Color.parseColor("#666666");
    private int selectTextColor = Color.parseColor("#333333");
    private int iconSize = 22;
    private int tabTextSize = 12;
    private int tabTextTop = 2;
    private int navigationHeight = 60;
    private boolean smoothScroll = false;
    private boolean canScroll = false;
    private int mode = 0;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private OnTabClickListener onTabClickListener;

    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private int currentIndex = 0;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
                return canScroll && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(android.view.MotionEvent ev) {
                return canScroll && super.onTouchEvent(ev);
            }
        };
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        navigationLayout = new LinearLayout(context);
        navigationLayout.setOrientation(HORIZONTAL);
        navigationLayout.setBackgroundColor(Color.WHITE);
        addView(navigationLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(navigationHeight)));
    }

    private int dp(float value) {
        return NavigationUtil.dip2px(getContext(), value);
    }

    // ---- builder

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

    public EasyNavigationBar normalTextColor(int color) {
        this.normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        this.selectTextColor = color;
        return this;
    }

    public EasyNavigationBar lineColor(int color) {
        lineView.setBackgroundColor(color);
        return this;
    }

    public EasyNavigationBar iconSize(int dp) {
        this.iconSize = dp;
        return this;
    }

    public EasyNavigationBar tabTextSize(int sp) {
        this.tabTextSize = sp;
        return this;
    }

    public EasyNavigationBar tabTextTop(int dp) {
        this.tabTextTop = dp;
        return this;
    }

    /** Height of the tab row in dp (0 hides it). */
    public EasyNavigationBar navigationHeight(int dp) {
        this.navigationHeight = dp;
        return this;
    }

    public EasyNavigationBar navigationBackground(int color) {
        navigationLayout.setBackgroundColor(color);
        return this;
    }

    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    /** Whether the pages also switch by swiping. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
        return this;
    }

    /** Lays out the tabs and puts the fragments into the pager. */
    public EasyNavigationBar build() {
        navigationLayout.getLayoutParams().height = dp(navigationHeight);
        navigationLayout.removeAllViews();
        icons.clear();
        titles.clear();
        badges.clear();
        for (int i = 0; i < titleItems.length; i++) {
            navigationLayout.addView(createTab(i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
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
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
        showSelected(mViewPager.getCurrentItem());
        return this;
    }

    private View createTab(final int index) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setScaleType(scaleType);
        column.addView(icon, new LinearLayout.LayoutParams(dp(iconSize), dp(iconSize)));
        TextView title = new TextView(context);
        title.setText(titleItems[index]);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
        title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tlp.topMargin = dp(tabTextTop);
        column.addView(title, tlp);
        tab.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable red = new GradientDrawable();
        red.setColor(Color.RED);
        red.setCornerRadius(dp(8));
        badge.setBackground(red);
        badge.setVisibility(GONE);
        FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        blp.leftMargin = dp(iconSize);
        blp.topMargin = dp(4);
        tab.addView(badge, blp);
        tab.setOnClickListener(v -> {
            if (onTabClickListener != null && onTabClickListener.onTabClickEvent(v, index)) return;
            selectTab(index);
        });
        icons.add(icon);
        titles.add(title);
        badges.add(badge);
        return tab;
    }

    private void showSelected(int position) {
        currentIndex = position;
        for (int i = 0; i < icons.size(); i++) {
            boolean selected = i == position;
            int[] iconSet = selected ? selectIconItems : normalIconItems;
            if (i < iconSet.length) icons.get(i).setImageResource(iconSet[i]);
            titles.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
        }
    }

    public void selectTab(int position) {
        mViewPager.setCurrentItem(position, smoothScroll);
        showSelected(position);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** A count on tab position; 0 or less hides it, over 99 shows 99+. */
    public void setMsgPointCount(int position, int count) {
        if (position < 0 || position >= badges.size()) return;
        TextView badge = badges.get(position);
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setMinWidth(dp(16));
        badge.setPadding(dp(4), 0, dp(4), 0);
        badge.getLayoutParams().height = dp(16);
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /** A plain dot on tab position. */
    public void setHintPoint(int position, boolean visible) {
        if (position < 0 || position >= badges.size()) return;
        TextView badge = badges.get(position);
        badge.setText("");
        badge.setMinWidth(dp(8));
        badge.setPadding(0, 0, 0, 0);
        badge.getLayoutParams().height = dp(8);
        badge.setVisibility(visible ? VISIBLE : GONE);
    }

    public void clearHintPoint(int position) {
        setHintPoint(position, false);
    }

    public void clearMsgPoint(int position) {
        setMsgPointCount(position, 0);
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    public LinearLayout getNavigationLayout() {
        return navigationLayout;
    }

    public interface OnTabClickListener {
        /** @return true to keep the current page */
        boolean onTabClickEvent(View view, int position);
    }
}
