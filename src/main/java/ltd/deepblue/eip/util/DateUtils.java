/*
 * Computes calendar boundaries (day, week, month, quarter and year starts and ends) and parses or
 * formats date strings, all through java.util.Calendar in the default time zone and locale. Most
 * range methods build a date from getCurrentYear and getCurrentMonth, then pass it to
 * getStartOfDay or getEndOfDay to pin the time of day. The string formatters share one flow: parse
 * "yyyy-MM-dd HH:mm:ss", compare year and day-of-year with now, then pick a label. The class holds
 * no mutable state and creates a new SimpleDateFormat or Calendar on every call, so its methods
 * can be called in any order.
 */
package ltd.deepblue.eip.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DateUtils {



	/**
	 * Pins the year and the zero-based month on a fresh Calendar, then lets getStartOfDay set
	 * 00:00:00.000. The minus one is needed because getCurrentMonth is 1-based.
	 */
	public static Date getThisMonthStart(){
		Calendar cal =  Calendar.getInstance();
		cal.set(Calendar.YEAR, getCurrentYear());
		cal.set(Calendar.MONTH, getCurrentMonth() - 1);
		cal.set(Calendar.DAY_OF_MONTH, 1);

		return getStartOfDay(cal.getTime());
	}

	public static Date getLastMonthStart(){
		Calendar cal =  Calendar.getInstance();
		cal.set(Calendar.YEAR, getCurrentYear());
		// In January getCurrentMonth() - 2 is -1, and the lenient Calendar rolls that back to
		// December of the previous year, so last month's start still comes out right.
		cal.set(Calendar.MONTH, getCurrentMonth() - 2);
		cal.set(Calendar.DAY_OF_MONTH, 1);

		return getStartOfDay(cal.getTime());
	}

	public static Date getThisMonthEnd(){
		Calendar cal =  Calendar.getInstance();
		cal.set(Calendar.YEAR, getCurrentYear());
		cal.set(Calendar.MONTH, getCurrentMonth() - 1);
		// The day is set to 1 before getActualMaximum is read, so the maximum belongs to the
		// target month; on the 31st, a 30-day month would otherwise spill into the next month
		// first.
		cal.set(Calendar.DAY_OF_MONTH, 1);

		// max ranges from 28 to 31. For February of a leap year it is 29, so the end lands on day
		// 29 at 23:59:59.999.
		int max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		cal.set(Calendar.YEAR, getCurrentYear());
		cal.set(Calendar.MONTH, getCurrentMonth() - 1);
		cal.set(Calendar.DAY_OF_MONTH, max);
		return getEndOfDay(cal.getTime());
	}

	public static Date getLastMonthEnd(){
		Calendar cal =  Calendar.getInstance();
		cal.set(Calendar.YEAR, getCurrentYear());
		// Uses the same January rollover to December of the previous year as getLastMonthStart.
		cal.set(Calendar.MONTH, getCurrentMonth() - 2);
		cal.set(Calendar.DAY_OF_MONTH, 1);

		int max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		cal.set(Calendar.YEAR, getCurrentYear());
		cal.set(Calendar.MONTH, getCurrentMonth() - 2);
		cal.set(Calendar.DAY_OF_MONTH, max);
		return getEndOfDay(cal.getTime());
	}

	/**
	 * Calendar numbers Sunday 1 through Saturday 7, so adding 2 - day_of_week steps back to
	 * Monday; for example Wednesday (4) moves -2 days.
	 */
	public static Date getThisWeekStart(){
		Date date =new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
		// 周日算作上一周的最后一天
		if(day_of_week == Calendar.SUNDAY)
			day_of_week += 7;
		// With Sunday turned into 8 the offset is -6, so a Sunday belongs to the week that began
		// six days earlier.
		calendar.add(Calendar.DATE, -day_of_week + 2);

		return getStartOfDay(calendar.getTime());
	}

	public static Date getThisWeekEnd(){
		Calendar cal =  Calendar.getInstance();
		cal.setTime(getThisWeekStart());
		// Adding 6 days to Monday's start gives Sunday, and getEndOfDay stretches it to
		// 23:59:59.999.
		cal.add(Calendar.DAY_OF_WEEK, 6);
		return getEndOfDay(cal.getTime());
	}

	public static Date getLastWeekStart(){
		Date date =new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
		// 周日算作上一周的最后一天
		if(day_of_week == Calendar.SUNDAY)
			day_of_week += 7;
		// The extra -7 moves from this week's Monday to the previous Monday, with the same Sunday
		// rule as getThisWeekStart.
		calendar.add(Calendar.DATE, -day_of_week + 2 - 7);

		return getStartOfDay(calendar.getTime());
	}

	public static Date getLastWeekEnd(){
		Calendar cal =  Calendar.getInstance();
		cal.setTime(getLastWeekStart());
		cal.add(Calendar.DAY_OF_WEEK, 6);
		return getEndOfDay(cal.getTime());
	}

	public static Date getThisYearStart(){
		Calendar cal =  Calendar.getInstance();
		cal.set(Calendar.YEAR, getCurrentYear());
		cal.set(Calendar.MONTH, 0);
		cal.set(Calendar.DAY_OF_MONTH, 1);

		return getStartOfDay(cal.getTime());
	}

	public static Date getLastYearStart(){
		Calendar cal =  Calendar.getInstance();
		cal.set(Calendar.YEAR, getCurrentYear() - 1);
		cal.set(Calendar.MONTH, 0);
		cal.set(Calendar.DAY_OF_MONTH, 1);

		return getStartOfDay(cal.getTime());
	}

	/**
	 * December always has 31 days, so the year end is set directly without getActualMaximum.
	 */
	public static Date getThisYearEnd(){
		Calendar cal =  Calendar.getInstance();
		cal.set(Calendar.YEAR, getCurrentYear());
		cal.set(Calendar.MONTH, 11);
		cal.set(Calendar.DAY_OF_MONTH, 31);

		return getEndOfDay(cal.getTime());
	}

	public static Date getLastYearEnd(){
		Calendar cal =  Calendar.getInstance();
		cal.set(Calendar.YEAR, getCurrentYear() - 1);
		cal.set(Calendar.MONTH, 11);
		cal.set(Calendar.DAY_OF_MONTH, 31);

		return getEndOfDay(cal.getTime());
	}

	/**
	 * A null date falls back to the current moment, so getEndOfDay(null) is the end of today.
	 * Timestamp extends Date, which lets the Date-returning range methods return it directly.
	 */
	public static Timestamp getEndOfDay(Date date) {
		Calendar c = Calendar.getInstance();
		if (date != null){
			c.setTime(date);
		}
		// The six-argument set keeps the date and overwrites hour, minute and second, so
		// milliseconds need their own set.
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DATE), 23, 59, 59);
		c.set(Calendar.MILLISECOND, 999);
		return new Timestamp(c.getTimeInMillis());
	}

	/**
	 * Shifting this value by one day in either direction gives the tomorrow and yesterday ends.
	 */
	public static Date getTodayEnd() {
		Calendar c = new GregorianCalendar();
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		return c.getTime();
	}

	public static Date getTodayStart() {
		Calendar c = new GregorianCalendar();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/**
	 * Adding by DATE rather than by 24 hours keeps the result at midnight even across a
	 * daylight-saving change.
	 */
	public static Date getTomorrowStart() {
		Calendar c = new GregorianCalendar();
		c.setTime(getTodayStart());
		c.add(Calendar.DATE, 1);
		return c.getTime();
	}

	public static Date getTomorrowEnd() {
		Calendar c = new GregorianCalendar();
		c.setTime(getTodayEnd());
		c.add(Calendar.DATE, 1);
		return c.getTime();
	}

	public static Date getYesterdayStart() {
		Calendar c = new GregorianCalendar();
		c.setTime(getTodayStart());
		c.add(Calendar.DATE, -1);
		return c.getTime();
	}

	public static Date getYesterdayEnd() {
		Calendar c = new GregorianCalendar();
		c.setTime(getTodayEnd());
		c.add(Calendar.DATE, -1);
		return c.getTime();
	}

	/**
	 * Mirrors getEndOfDay: a null date means now, and the same calendar day is set to
	 * 00:00:00.000.
	 */
	public static Timestamp getStartOfDay(Date date) {
		Calendar c = Calendar.getInstance();
		if (date != null) {
			c.setTime(date);
		}
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DATE), 0, 0, 0);
		c.set(Calendar.MILLISECOND, 0);
		return new Timestamp(c.getTimeInMillis());
	}

	/**
	 * Reads only the yyyy-MM-dd form, giving midnight of that day. Text that fails to parse is
	 * logged and returned as null, so callers must handle null.
	 */
	public static Date parseDate(String text) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			return format.parse(text);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Date parseDateTime(String text) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			return format.parse(text);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Catches every Exception, so any failure yields null. formatFullDateTime and
	 * formatShortDateTime check for that null and return "", and formatSmartDateTime maps it to ""
	 * as well.
	 */
	private static Date parseDateTimeQuietly(String text) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			return format.parse(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A new SimpleDateFormat on each call keeps that non-thread-safe class from being shared
	 * between threads.
	 */
	public static String formatDate(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	public static String formatDateTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(date);
	}

	/**
	 * The result is positive when dtBack is later than dtStart; both dates must be non-null.
	 */
	public static long millisBetween(Date dtStart, Date dtBack) {
		long lstart = dtStart.getTime();
		long lback = dtBack.getTime();
		return lback - lstart;
	}

	public static int getDiffDays(Date startDate, Date endDate) {
		if (startDate == null || endDate == null) {
			throw new IllegalArgumentException("getDiffDays param is null!");
		}
		// Integer division truncates toward zero. A 36-hour gap gives 1, -36 hours gives -1, and a
		// 23-hour day across a daylight-saving change gives 0.
		long diff = (endDate.getTime() - startDate.getTime()) / 86400000L;
		return (int) diff;
	}

	public static Integer getCurrentYear() {
		Date now = new Date();
		GregorianCalendar calendar = (GregorianCalendar) Calendar.getInstance();
		calendar.setTime(now);
		return calendar.get(Calendar.YEAR);
	}

	/**
	 * Returns 1 to 12, one more than Calendar's zero-based MONTH, which is why callers subtract 1
	 * before they set MONTH.
	 */
	public static int getCurrentMonth() {
		Date now = new Date();
		GregorianCalendar calendar = (GregorianCalendar) Calendar.getInstance();
		calendar.setTime(now);
		return calendar.get(Calendar.MONTH) + 1;
	}

	/**
	 * Changes the given calendar in place and keeps its date, so callers set the day before or
	 * after without the time resetting it.
	 */
	private static void setToDayStart(Calendar when) {
		when.set(Calendar.HOUR_OF_DAY, 0);
		when.set(Calendar.MINUTE, 0);
		when.set(Calendar.SECOND, 0);
		when.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Each field goes to its actual maximum, which on a Gregorian calendar is 23, 59, 59 and 999,
	 * the same as getEndOfDay.
	 */
	private static void setToDayEnd(Calendar when) {
		when.set(Calendar.HOUR_OF_DAY,
				when.getActualMaximum(Calendar.HOUR_OF_DAY));
		when.set(Calendar.MINUTE, when.getActualMaximum(Calendar.MINUTE));
		when.set(Calendar.SECOND, when.getActualMaximum(Calendar.SECOND));
		when.set(Calendar.MILLISECOND,
				when.getActualMaximum(Calendar.MILLISECOND));
	}

	/**
	 * A null argument counts as absent and the other is returned, so two nulls give null. Equal
	 * dates return d2.
	 */
	public static Date maxDate(Date d1, Date d2) {
		if (d1 == null) {
			return d2;
		}

		if (d2 == null) {
			return d1;
		}

		if (d1.after(d2)) {
			return d1;
		}

		return d2;
	}

	/**
	 * Uses the same null rule as maxDate; equal dates return d1.
	 */
	public static Date minDate(Date d1, Date d2) {

		if (d1 == null) {
			return d2;
		}

		if (d2 == null) {
			return d1;
		}

		if (d1.after(d2)) {
			return d2;
		}

		return d1;
	}

	/**
	 * Months are zero-based as in Calendar because they go straight to getDatesInMonth. Each
	 * element of the result is one month's list of dates, from startMonth of startYear through
	 * endMonth of endYear inclusive; in a single year, a startMonth above endMonth gives an empty
	 * list.
	 */
	public static List getDatesBetween(int startYear, int startMonth,
									   int endYear, int endMonth, int increment_days) {
		List date_list = new ArrayList();
		if (startYear == endYear) {
			for (int i = startMonth; i <= endMonth; i++) {
				date_list.add(getDatesInMonth(startYear, i, increment_days));
			}
		} else {
			// The first year runs up to month 11, each full year in between adds all twelve
			// months, and the last year starts from month 0.
			for (int i = startMonth; i < 12; i++) {
				date_list.add(getDatesInMonth(startYear, i, increment_days));
			}
			for (int j = startYear + 1; j < endYear; j++) {
				for (int i = 0; i < 12; i++) {
					date_list.add(getDatesInMonth(j, i, increment_days));
				}
			}
			for (int i = 0; i <= endMonth; i++) {
				date_list.add(getDatesInMonth(endYear, i, increment_days));
			}

		}
		return date_list;
	}


	/**
	 * Steps increment_days at a time from day 1 at midnight and always ends with the month's last
	 * day. In a 31-day month with a step of 10, the loop takes days 1, 11 and 21, stops because 31
	 * is not below 31, and then day 31 is appended once. increment_days must be positive for the
	 * loop to end.
	 */
	public static List getDatesInMonth(int year, int month, int increment_days) {
		List dates = new ArrayList();
		Date month_data = null;
		Calendar cal = new GregorianCalendar(year, month, 1);
		int tmp_min = cal.getActualMaximum(Calendar.DATE);
		for (int i = 1; i < tmp_min; i += increment_days) {
			month_data = cal.getTime();
			dates.add(month_data);
			cal.add(Calendar.DATE, increment_days);
		}
		month_data = new GregorianCalendar(year, month, tmp_min).getTime();
		dates.add(month_data);
		return dates;
	}

	/**
	 * Compares whole seconds, dropping milliseconds, against a fixed 365-day span of 31,536,000
	 * seconds. The gap must be strictly greater, and both dates must be non-null.
	 */
	public static boolean isOverOneYear(Date last, Date now) {
		long nowTimeStamp = now.getTime() / 1000;
		long lastTimeStamp = last.getTime() / 1000;

		long oneYearSecond = 365 * 24 * 3600;

		return nowTimeStamp - lastTimeStamp > oneYearSecond;
	}

	public static Date minusDays(Date date, int days) {
		Calendar c = new GregorianCalendar();
		c.setTime(date);
		// An out-of-range DATE is carried into other months by the lenient Calendar.
		c.set(Calendar.DATE, c.get(Calendar.DATE) - days);
		return c.getTime();
	}

	public static Date plusDays(Date date, int days) {
		Calendar c = new GregorianCalendar();
		c.setTime(date);
		// For example, day 30 plus 5 in a 30-day month becomes day 5 of the next month.
		c.set(Calendar.DATE, c.get(Calendar.DATE) + days);
		return c.getTime();
	}


	/**
	 * Keeps the day of month and the time of day and moves only the month. The table maps the
	 * zero-based month to quarter 1 to 4, and quarter * 3 - 3 gives the quarter's first month:
	 * August (7) maps to 3, giving 6, which is July.
	 */
	public static Date getQuarterStart(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int quarter = c.get(Calendar.MONTH);
		c.set(Calendar.MONTH, quarterStartMonthMap[quarter] * 3 - 3);
		return c.getTime();
	}

	/**
	 * Indexed by zero-based month, with the 1-based quarter as the value, so it needs exactly 12
	 * entries.
	 */
	private static final int[] quarterStartMonthMap = {1, 1, 1, 2,
			2, 2, 3, 3, 3, 4,
			4, 4};

	public static DateRange getThisQuarterRange() {
		Calendar cal = Calendar.getInstance();
		// Integer division rounds down to the quarter's first month; May (4) gives 3, which is
		// April.
		cal.set(Calendar.MONTH, (cal.get(Calendar.MONTH) / 3) * 3);
		cal.set(Calendar.DATE, 1);
		setToDayStart(cal);
		Calendar end = Calendar.getInstance();
		// The day is set to 1 before the month changes so that a current day of 31 cannot
		// overflow. The end month is the start month plus 2 (April gives June), and then its
		// actual last day is taken.
		end.set(Calendar.DATE, 1);
		end.set(Calendar.MONTH, (cal.get(Calendar.MONTH) / 3) * 3 + 2);
		end.set(Calendar.DATE, end.getActualMaximum(Calendar.DATE));
		setToDayEnd(end);
		return new DateRange(cal.getTime(), end.getTime());
	}


	public static DateRange getLastQuarterRange() {
		Calendar cal = Calendar.getInstance();
		// In the first quarter (0 / 3 - 1) * 3 is -3, which the lenient Calendar reads as October
		// of the previous year. The end month -1 becomes December of that year, so the range still
		// covers one whole quarter.
		cal.set(Calendar.MONTH, (cal.get(Calendar.MONTH) / 3 - 1) * 3);
		cal.set(Calendar.DATE, 1);
		setToDayStart(cal);
		Calendar end = Calendar.getInstance();
		end.set(Calendar.DATE, 1);
		end.set(Calendar.MONTH, (end.get(Calendar.MONTH) / 3 - 1) * 3 + 2);
		end.set(Calendar.DATE, end.getActualMaximum(Calendar.DATE));
		setToDayEnd(end);
		return new DateRange(cal.getTime(), end.getTime());
	}


	public static boolean isSameYear(long time) {
		return isSameByPattern(time, "yyyy");
	}

	public static boolean isSameMonth(long time) {
		return isSameByPattern(time, "yyyy-MM");
	}

	public static boolean isSameDay(long time) {
		return isSameByPattern(time, "yyyy-MM-dd");
	}

	/**
	 * Formats both the given millis and now with the pattern and compares the strings. With
	 * "yyyy-MM", any two moments in the same month match.
	 */
	private static boolean isSameByPattern(long time, String pattern) {
		Date date = new Date(time);
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(date).equals(format.format(new Date()));
	}


	/**
	 * Reads the current week number first, then moves the same calendar to the given time and
	 * reads it again. Week numbering follows the default locale's Calendar rules.
	 */
	public static boolean isSameWeek(long time) {
		Calendar cal = Calendar.getInstance();
		int week = cal.get(Calendar.WEEK_OF_YEAR);
		cal.setTime(new Date(time));
		return cal.get(Calendar.WEEK_OF_YEAR) == week;
	}

	/**
	 * Formatting and reparsing now as HH:mm drops its date and seconds, so all three times fall on
	 * the same base day. The bounds are exclusive. A start later than the end, such as 22:00 to
	 * 06:00, returns false at every time. Malformed bounds throw ParseException.
	 */
	public static boolean isNowBetween(String date1, String date2) throws ParseException {
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		Date nowTime = df.parse(df.format(new Date()));
		Date startTime = df.parse(date1);
		Date endTime = df.parse(date2);

		Calendar date = Calendar.getInstance();
		date.setTime(nowTime);

		Calendar begin = Calendar.getInstance();
		begin.setTime(startTime);

		Calendar end = Calendar.getInstance();
		end.setTime(endTime);

		return date.before(end) && date.after(begin);

	}

	/**
	 * Null or empty input returns "". Unparsable input also gives "", because the parser returns
	 * null and formatSmartDateTime maps null to "".
	 */
	public static String formatSmartDateTimeString(String datetimeString) {
		if (TextUtils.isEmpty(datetimeString))
			return "";
		String timeString = datetimeString;
		try {
			timeString = formatSmartDateTime(parseDateTimeQuietly(datetimeString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timeString;
	}


	/**
	 * Today shows "HH:mm", yesterday gets the 昨天 prefix, other days in the current year show month
	 * and day, and older years add the year.
	 */
	@SuppressLint("DefaultLocale")
	public static String formatSmartDateTime(Date datetime) {
		if (datetime == null)
			return "";
		Calendar now = Calendar.getInstance();
		int currentYear = now.get(Calendar.YEAR);
		int currentDayOfYear = now.get(Calendar.DAY_OF_YEAR);

		Calendar datetime_calendar = Calendar.getInstance();
		datetime_calendar.setTime(datetime);
		int nYear = datetime_calendar.get(Calendar.YEAR);
		int nDayOfYear = datetime_calendar.get(Calendar.DAY_OF_YEAR);

		int nMonth = datetime_calendar.get(Calendar.MONTH) + 1;
		int nDay = datetime_calendar.get(Calendar.DATE);
		int nMinute = datetime_calendar.get(Calendar.MINUTE);
		int nHour = datetime_calendar.get(Calendar.HOUR_OF_DAY);

		if (currentDayOfYear == nDayOfYear && currentYear == nYear) {
			return String.format("%02d:%02d", nHour, nMinute);
		} else if (currentYear == nYear && nDayOfYear == (currentDayOfYear - 1)) {
			return String.format("昨天 %02d:%02d", nHour, nMinute);
		} else if (nYear == currentYear) {
			return String.format("%02d月%02d日 %02d:%02d", nMonth, nDay, nHour, nMinute);
		} else {
			return String.format("%d年%02d月%02d日 %02d:%02d", nYear, nMonth, nDay, nHour, nMinute);
		}
	}

	/**
	 * Returns "" for empty or unparsable input. Otherwise it gives "yyyy-MM-dd HH:mm", dropping
	 * the seconds.
	 */
	public static String formatFullDateTime(String datetimeString) {
		if (TextUtils.isEmpty(datetimeString))
			return "";
		String timeString = datetimeString;
		try {
			Date datetime = parseDateTimeQuietly(datetimeString);
			if (datetime == null)
				return "";

			Calendar datetime_calendar = Calendar.getInstance();
			datetime_calendar.setTime(datetime);
			int nYear = datetime_calendar.get(Calendar.YEAR);

			int nMonth = datetime_calendar.get(Calendar.MONTH) + 1;
			int nDay = datetime_calendar.get(Calendar.DATE);
			int nMinute = datetime_calendar.get(Calendar.MINUTE);
			int nHour = datetime_calendar.get(Calendar.HOUR_OF_DAY);

			return String.format("%d-%02d-%02d %02d:%02d", nYear, nMonth, nDay, nHour, nMinute);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timeString;
	}

	/**
	 * Uses the same today and yesterday tests as formatSmartDateTime, but older times drop the
	 * clock: the current year shows "MM-dd" and earlier years show "yyyy-MM-dd".
	 */
	public static String formatShortDateTime(String datetimeString) {
		if (TextUtils.isEmpty(datetimeString))
			return "";
		String timeString = datetimeString;
		try {
			Date datetime = parseDateTimeQuietly(datetimeString);
			if (datetime == null)
				return "";

			Calendar now = Calendar.getInstance();
			int currentYear = now.get(Calendar.YEAR);
			int currentDayOfYear = now.get(Calendar.DAY_OF_YEAR);

			Calendar datetime_calendar = Calendar.getInstance();
			datetime_calendar.setTime(datetime);
			int nYear = datetime_calendar.get(Calendar.YEAR);
			int nDayOfYear = datetime_calendar.get(Calendar.DAY_OF_YEAR);

			int nMonth = datetime_calendar.get(Calendar.MONTH) + 1;
			int nDay = datetime_calendar.get(Calendar.DATE);
			int nMinute = datetime_calendar.get(Calendar.MINUTE);
			int nHour = datetime_calendar.get(Calendar.HOUR_OF_DAY);

			if (currentDayOfYear == nDayOfYear && currentYear == nYear) {
				return String.format("%02d:%02d", nHour, nMinute);
			} else if (currentYear == nYear && nDayOfYear == (currentDayOfYear - 1)) {
				return String.format("昨天 %02d:%02d", nHour, nMinute);
			} else if (nYear == currentYear) {
				return String.format("%02d-%02d", nMonth, nDay);
			} else {
				return String.format("%d-%02d-%02d", nYear, nMonth, nDay);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timeString;
	}

	/**
	 * Month 5 prints as "05月" after the four-digit year.
	 */
	@SuppressLint("DefaultLocale")
	public static String formatYearMonth(String datetimesString) {
		return formatDateTimeWith(datetimesString, "%d年%02d月");
	}

	@SuppressLint("DefaultLocale")
	public static String formatDateTimeWith(String datetimesString, String format) {
		return formatDateTimeWithFlag(datetimesString, format, true);
	}

	@SuppressLint("DefaultLocale")
	public static String formatDateTimeWithFlag(String datetimesString, String format, boolean flag) {
		return formatDateWithPattern(datetimesString, "yyyy-MM-dd HH:mm:ss", format, flag);
	}

	@SuppressLint("DefaultLocale")
	public static String formatDateWithPattern(String datetimesString, String sourcePattern, String formatPattern, boolean flag) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(sourcePattern);
		Date date = null;
		try {
			date = simpleDateFormat.parse(datetimesString);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (date == null)
			return "";

		Calendar now = Calendar.getInstance();
		int currentYear = now.get(Calendar.YEAR);

		Calendar datetime_calendar = Calendar.getInstance();
		datetime_calendar.setTime(date);
		int nYear = datetime_calendar.get(Calendar.YEAR);

		int nMonth = datetime_calendar.get(Calendar.MONTH) + 1;
		int nDay = datetime_calendar.get(Calendar.DATE);

		if (flag) {
			// String.format ignores surplus arguments, so a pattern such as "%d年%02d月" can use
			// just the year and month out of the three it is given.
			return String.format(formatPattern, nYear, nMonth, nDay);
		} else {
			if (nYear == currentYear) {
				return String.format("%d月", nMonth);
			} else {
				return String.format(formatPattern, nYear, nMonth);
			}
		}
	}

	public static String getCurrentYearMonth() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
		return simpleDateFormat.format(date);
	}

	/**
	 * Expects "yyyy-MM". Replacing index 4 swaps the dash for 年. Index 7 then equals the length,
	 * so the second replace appends 月, giving "yyyy年MM月". Input shorter than 7 characters throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String toChineseYearMonth(String str) {
		str.replace("-", "");
		StringBuilder temp = new StringBuilder(str);
		temp.replace(4, 5, "年");
		temp.replace(7, 8, "月");
		return temp.toString();
	}

	/**
	 * Holds a mutable start and end Date. The constructor is package-private, so only code in this
	 * package creates ranges, while the setters are public.
	 */
	public static class DateRange {
		private Date start;
		private Date end;

		DateRange(Date att_start, Date att_end) {
			this.start = att_start;
			this.end = att_end;
		}

		public Date getEnd() {
			return end;
		}

		public Date getStart() {
			return start;
		}

		public void setEnd(Date end) {
			this.end = end;
		}

		public void setStart(Date start) {
			this.start = start;
		}
	}

	/**
	 * Returns 今天导入 or 昨天导入 by the same day-of-year test as formatSmartDateTime. Otherwise it gives
	 * "MM-dd 导入" within the current year and "yyyy-MM-dd 导入" for earlier years, and "" for
	 * unparsable input.
	 */
	@SuppressLint("DefaultLocale")
	public static String formatImportTime(String datetimeString) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = simpleDateFormat.parse(datetimeString);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (date == null)
			return "";

		Calendar now = Calendar.getInstance();
		int currentYear = now.get(Calendar.YEAR);
		int currentDayOfYear = now.get(Calendar.DAY_OF_YEAR);

		Calendar datetime_calendar = Calendar.getInstance();
		datetime_calendar.setTime(date);
		int nYear = datetime_calendar.get(Calendar.YEAR);
		int nDayOfYear = datetime_calendar.get(Calendar.DAY_OF_YEAR);

		int nMonth = datetime_calendar.get(Calendar.MONTH) + 1;
		int nDay = datetime_calendar.get(Calendar.DATE);

		if (currentDayOfYear == nDayOfYear && currentYear == nYear) {
			return "今天导入";
		} else if (currentYear == nYear && nDayOfYear == (currentDayOfYear - 1)) {
			return "昨天导入";
		} else if (nYear == currentYear) {
			return String.format("%02d-%02d 导入", nMonth, nDay);
		} else {
			return String.format("%d-%02d-%02d 导入", nYear, nMonth, nDay);
		}
	}

	/**
	 *  func: 返回相对当前时间的描述，如“3分钟前”
	 *
	 */
	@SuppressLint("DefaultLocale")
	public static String formatTimeAgo(String datetimeString) {
		// Unparsable input is logged, and the method returns "".
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = simpleDateFormat.parse(datetimeString);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (date == null)
			return "";

		long now = Calendar.getInstance().getTimeInMillis();
		Calendar target = Calendar.getInstance();
		target.setTime(date);
		// Each unit is truncated from the one before. 90 seconds gives 1 minute and 0 hours, which
		// prints 1分钟前. A future time makes the difference negative, which also counts as under 60
		// seconds and prints 刚刚.
		long time_diff_seconds = (now - target.getTimeInMillis()) / 1000;
		long time_diff_minutes = time_diff_seconds / 60;
		long time_diff_hours = time_diff_minutes / 60;
		long time_diff_days = time_diff_hours / 24;

		if (time_diff_seconds < 60) {
			return "刚刚";
		} else if (time_diff_minutes >= 1 && time_diff_minutes < 60) {
			return String.format("%d分钟前", time_diff_minutes);
		} else if (time_diff_hours >= 1 && time_diff_hours < 24) {
			return String.format("%d小时前", time_diff_hours);
		} else if (time_diff_days >= 1 && time_diff_days < 30) {
			return String.format("%d天前", time_diff_days);
		} else {
			// Any difference of 30 days or more collapses to this fixed text.
			return "30天前";
		}
	}
}
