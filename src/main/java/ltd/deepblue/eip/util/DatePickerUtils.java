/*
 * Builds date-only TimePickerView dialogs from the pickerview library, and all four factory
 * methods share one builder setup. That setup shows year, month and day wheels with no unit
 * labels, plus a select callback that writes the chosen date, formatted by DateUtils, into the
 * view handed back to it when that view is a TextView. The methods differ only in where the
 * initial selection and the allowed range come from. The sources are a fixed default of four years
 * ago up to today, caller strings parsed by DateUtils, or a yyyy-MM-dd date read from a TextView
 * that becomes the lower or upper bound.
 */
package ltd.deepblue.eip.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @class: DatePickerUtils
 * @description: 封装在Util中的TimePicker，方便默认日期选择
 */
public class DatePickerUtils {

    private Date date;

    /**
     * 创建日期选取器
     */
    public static TimePickerView createDatePicker(Context context) {
        //设置日期启动时间点
        Calendar selectedCalendar = Calendar.getInstance();

        // The lower bound keeps today's month, day and time of day; only the year moves back, so
        // year Y becomes Y-4.
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR) - 4);

        Calendar maxCalendar = Calendar.getInstance();
        // Sets year, month and day to their current values, leaving the time unchanged, so the
        // upper bound is the present moment.
        maxCalendar.set(maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH), maxCalendar.get(Calendar.DATE));


        // The callback writes into the view passed back by the picker, not a captured view, so one
        // picker can fill whichever TextView it is shown for.
        TimePickerView pvCustomLunar = new TimePickerView.Builder(context, (selectedDate, v) -> {
            if (v instanceof TextView) {
                ((TextView) v).setText(DateUtils.formatDate(selectedDate));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDate(selectedCalendar)
                .setRangDate(minCalendar, maxCalendar)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();

        return pvCustomLunar;
    }

    /**
     * 创建一个限定日期范围的日期选取器
     * @param context
     * @param strSelectedTime 初始选中时间，为空时使用结束时间
     * @param strBeginTime 可选的最早时间，为空时为四年前
     * @param strEndTime 可选的最晚时间，为空时为今天
     */
    public static TimePickerView createDatePickerInRange(Context context, String strSelectedTime, String strBeginTime, String strEndTime) {
        //设置日期启动时间点
        Calendar selectedCalendar = Calendar.getInstance();
        // The initial selection is taken in priority order: the selected string, then the end
        // string, then now. If only an end date is given, the picker opens on the last allowed
        // day.
        if (!TextUtils.isEmpty(strSelectedTime)) {
            // The string goes straight to DateUtils.parseDate, so the accepted formats are
            // whatever that method parses.
            selectedCalendar.setTime(DateUtils.parseDate(strSelectedTime));
        } else if (!TextUtils.isEmpty(strEndTime)) {
            selectedCalendar.setTime(DateUtils.parseDate(strEndTime));
        }

        Calendar minCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(strBeginTime)) {
            minCalendar.setTime(DateUtils.parseDate(strBeginTime));
        } else {
            // Without a begin string, the lower bound falls back to the same four-years-back
            // default as createDatePicker.
            minCalendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR) - 4);
        }

        Calendar maxCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(strEndTime)) {
            maxCalendar.setTime(DateUtils.parseDate(strEndTime));
        } else {
            // Without an end string, the upper bound is the present moment.
            maxCalendar.set(maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH), maxCalendar.get(Calendar.DATE));
        }

        TimePickerView pvCustomLunar = new TimePickerView.Builder(context, (selectedDate, v) -> {
            if (v instanceof TextView) {
                ((TextView) v).setText(DateUtils.formatDate(selectedDate));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDate(selectedCalendar)
                .setRangDate(minCalendar, maxCalendar)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();

        return pvCustomLunar;
    }

    /**
     * 根据TextView的内容创建一个DatePicker，TextView中的日期为可选的最早日期。
     * @param mTvDate
     */
    public static TimePickerView createDatePickerFromText(TextView mTvDate) {
        // A null TextView yields a null picker, so callers must check before showing it.
        if (mTvDate == null) {
            return null;
        }

        Context context = mTvDate.getContext();
        String dateStr = mTvDate.getText().toString();
        Date date = null;
        // An empty or non-matching text raises ParseException, which is caught and printed,
        // leaving date null. SimpleDateFormat is lenient by default, so "2023-13-01" rolls over to
        // January of the next year.
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The initial selection is always the present moment, whatever the TextView holds.
        Calendar selectedCalendar = Calendar.getInstance();

        Calendar minCalendar = Calendar.getInstance();

        Calendar maxCalendar = Calendar.getInstance();
        // With no parsed date, the lower bound stays at now, so only today can be chosen; a parsed
        // date sets the lower bound to midnight of that day.
        if (date != null) {
            minCalendar.setTime(date);
        }
        // The upper bound is the present moment, as in createDatePicker.
        maxCalendar.set(maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH), maxCalendar.get(Calendar.DATE));

        TimePickerView pvCustomLunar = new TimePickerView.Builder(context, (selectedDate, v) -> {
            if (v instanceof TextView) {
                ((TextView) v).setText(DateUtils.formatDate(selectedDate));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDate(selectedCalendar)
                .setRangDate(minCalendar, maxCalendar)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();

        return pvCustomLunar;
    }

    /**
     * 根据TextView的内容创建一个DatePicker，TextView中的日期为可选的最晚日期。
     * @param mTvDate
     */
    public static TimePickerView createDatePickerFromTextLenient(TextView mTvDate) {
        // mTvDate must not be null, because it is dereferenced here with no guard.
        Context context = mTvDate.getContext();
        String dateStr = mTvDate.getText().toString();
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar selectedCalendar = Calendar.getInstance();

        Calendar minCalendar = Calendar.getInstance();
        // The lower bound is four years back from now, matching createDatePicker.
        minCalendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR) - 4);

        Calendar maxCalendar = Calendar.getInstance();
        // A parsed date becomes the upper bound at midnight of that day, and the initial selection
        // stays at now.
        if (date != null) {
            maxCalendar.setTime(date);
        }

        TimePickerView pvCustomLunar = new TimePickerView.Builder(context, (selectedDate, v) -> {
            if (v instanceof TextView) {
                ((TextView) v).setText(DateUtils.formatDate(selectedDate));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDate(selectedCalendar)
                .setRangDate(minCalendar, maxCalendar)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();

        return pvCustomLunar;
    }
}
