package ltd.deepblue.eip.widget.calendarView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

/**
 * A month calendar, one pager page per month (page 0 is January 1900). Tapping a day starts a
 * range, tapping a later day ends it (an earlier one starts it again); the range shows
 * highlighted.
 */
public class CalendarView extends LinearLayout {

    private static final int FIRST_YEAR = 1900;
    private static final int MONTHS = 200 * 12;
    private static final int SELECTED = Color.parseColor("#2060C0");
    private static final int IN_RANGE = Color.parseColor("#CCDDF5");

    private final ViewPager monthPager;
    private CalendarDay rangeStart;
    private CalendarDay rangeEnd;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarRangeSelectListener rangeSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout week = new LinearLayout(context);
        for (String d : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            week.addView(cell(d, Color.GRAY), new LayoutParams(0, dp(32), 1f));
        }
        addView(week);
        monthPager = new ViewPager(context);
        monthPager.setId(View.generateViewId());
        monthPager.setAdapter(new MonthAdapter());
        addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT, dp(6 * 40)));
        Calendar now = Calendar.getInstance();
        monthPager.setCurrentItem((now.get(Calendar.YEAR) - FIRST_YEAR) * 12 + now.get(Calendar.MONTH), false);
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (monthChangeListener != null) monthChangeListener.onMonthChange(getCurYear(), getCurMonth());
            }
        });
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView cell(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public ViewPager getMonthViewPager() {
        return monthPager;
    }

    public int getCurYear() {
        return FIRST_YEAR + monthPager.getCurrentItem() / 12;
    }

    public int getCurMonth() {
        return monthPager.getCurrentItem() % 12 + 1;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    /** Highlights start..end and shows the month of start. */
    public void setSelectRange(CalendarDay start, CalendarDay end) {
        rangeStart = start;
        rangeEnd = end;
        monthPager.setCurrentItem((start.getYear() - FIRST_YEAR) * 12 + start.getMonth() - 1, false);
        refresh();
    }

    public CalendarDay getSelectStart() {
        return rangeStart;
    }

    public CalendarDay getSelectEnd() {
        return rangeEnd;
    }

    /** A tap on day: the rules of a range pick. */
    void onDayClick(CalendarDay day) {
        boolean isEnd;
        if (rangeStart == null || rangeEnd != null || day.compareTo(rangeStart) < 0) {
            rangeStart = day;
            rangeEnd = null;
            isEnd = false;
        } else {
            rangeEnd = day;
            isEnd = true;
        }
        refresh();
        if (rangeSelectListener != null) rangeSelectListener.onCalendarSelect(day, isEnd);
    }

    private void refresh() {
        for (int i = 0; i < monthPager.getChildCount(); i++) {
            View page = monthPager.getChildAt(i);
            if (page instanceof MonthPage) ((MonthPage) page).bind();
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return MONTHS;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthPage page = new MonthPage(getContext(), FIRST_YEAR + position / 12, position % 12 + 1);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private class MonthPage extends LinearLayout {
        private final int year;
        private final int month;

        MonthPage(Context context, int year, int month) {
            super(context);
            this.year = year;
            this.month = month;
            setOrientation(VERTICAL);
            bind();
        }

        void bind() {
            removeAllViews();
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, 1);
            int offset = c.get(Calendar.DAY_OF_WEEK) - 1;
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            LinearLayout row = null;
            for (int i = 0; i < 42; i++) {
                if (i % 7 == 0) {
                    row = new LinearLayout(getContext());
                    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
                }
                int d = i - offset + 1;
                TextView tv = cell(d >= 1 && d <= days ? String.valueOf(d) : "", Color.parseColor("#333333"));
                if (d >= 1 && d <= days) {
                    final CalendarDay day = new CalendarDay(year, month, d);
                    boolean edge = day.equals(rangeStart) || day.equals(rangeEnd);
                    boolean inside = rangeStart != null && rangeEnd != null
                            && day.compareTo(rangeStart) > 0 && day.compareTo(rangeEnd) < 0;
                    if (edge) {
                        tv.setBackgroundColor(SELECTED);
                        tv.setTextColor(Color.WHITE);
                    } else if (inside) {
                        tv.setBackgroundColor(IN_RANGE);
                    }
                    tv.setOnClickListener(v -> onDayClick(day));
                }
                row.addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelect(CalendarDay calendar, boolean isEnd);

        void onCalendarSingleSelect(CalendarDay calendar);

        void onCalendarRangeChange(CalendarDay calendar, boolean isEnd);
    }
}
