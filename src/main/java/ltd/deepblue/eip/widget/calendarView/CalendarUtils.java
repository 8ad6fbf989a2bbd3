package ltd.deepblue.eip.widget.calendarView;

import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {

    public static CalendarDay toCalendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }
}
