/*
 * Shows a month calendar in a dialog anchored to the bottom of the screen, with a title for the
 * displayed year and month and four arrow buttons that page the calendar. The constructor inflates
 * the layout, wires the views and listeners, and fills the title from the calendar's current year
 * and month. It then stretches the window to full width at the bottom. Arrow clicks move the
 * calendar's month pager, and the calendar's month-change callback rewrites the title whenever the
 * calendar reports a new month.
 */
package ltd.deepblue.eip.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.widget.calendarView.CalendarView;

public class CalendarDialog extends Dialog implements View.OnClickListener {

    private TextView yearMonthText;
    /**
     * Public, so code holding the dialog can reach the calendar directly.
     */
    public CalendarView calendarView;

    public CalendarDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_calendar);

        // initViews must run before showCurrentMonth, which reads calendarView and writes
        // yearMonthText; initViews is what assigns both.
        initViews();
        showCurrentMonth();


        // With MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity, the dialog becomes a
        // full-width sheet at the foot of the screen whose height follows its content.
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window == null ? null : window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
    }

    /**
     * Seeds the title once from the calendar's current year and month; later updates come from the
     * month-change listener.
     */
    private void showCurrentMonth() {
        updateTitle(calendarView.getCurYear(), calendarView.getCurMonth());
    }


    private void initViews() {
        calendarView = findViewById(R.id.calendarView);
        yearMonthText = findViewById(R.id.tv_info);

        ImageView imgLastYear = findViewById(R.id.img_last_year);
        ImageView imgLastMonth = findViewById(R.id.img_last_month);
        ImageView imgNextYear = findViewById(R.id.img_next_year);
        ImageView imgNextMonth = findViewById(R.id.img_next_month);

        View rlClose = findViewById(R.id.rl_close);

        imgLastYear.setOnClickListener(this);
        imgLastMonth.setOnClickListener(this);
        imgNextYear.setOnClickListener(this);
        imgNextMonth.setOnClickListener(this);
        rlClose.setOnClickListener(v -> onCloseClicked(v));

        // Keeps the title in step with whatever month the calendar reports, whether the change
        // came from the arrows or from paging the calendar itself.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                updateTitle(year, month);
            }
        });
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void updateTitle(int year, int month) {
        // Each %s prints the int unpadded, so month 3 shows as 3, not 03.
        yearMonthText.setText(String.format("%s年%s月", year, month));
    }

    @Override
    public void onClick(View view) {
        // Year arrows move the pager twelve pages and month arrows one page; e.g. from page 30 the
        // last-year arrow asks for page 18 and the next-month arrow for page 31. Clicks from any
        // other view match no case and do nothing.
        switch (view.getId()) {
            case R.id.img_last_year: {
                int currentItem = calendarView.getMonthViewPager().getCurrentItem();
                calendarView.getMonthViewPager().setCurrentItem(currentItem - 12);
                break;
            }
            case R.id.img_last_month: {
                int currentItem = calendarView.getMonthViewPager().getCurrentItem();
                calendarView.getMonthViewPager().setCurrentItem(currentItem - 1);
                break;
            }
            case R.id.img_next_year: {
                int currentItem = calendarView.getMonthViewPager().getCurrentItem();
                calendarView.getMonthViewPager().setCurrentItem(currentItem + 12);
                break;
            }
            case R.id.img_next_month: {
                int currentItem = calendarView.getMonthViewPager().getCurrentItem();
                calendarView.getMonthViewPager().setCurrentItem(currentItem + 1);
                break;
            }
        }
    }

}
