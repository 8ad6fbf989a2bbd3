package app.entity;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.session.SessionCache;

/**
 * One choice of how many days back invoices are collected: the value sent as LastDays and the
 * label shown for it ("3个月", "1年").
 */
public class AddressPair {
    public final String lastDays;
    public final String derived;

    public AddressPair(String lastDays) {
        this.lastDays = lastDays;
        this.derived = CrawlDate.INSTANCE.formatMonths(lastDays);
    }

    public static List<AddressPair> all() {
        CrawlDate d = CrawlDate.INSTANCE;
        List<AddressPair> list = new ArrayList<>();
        for (String days : new String[]{d.getDay30(), d.getDay60(), d.getDay90(), d.getDay120(),
                d.getDay150(), d.getDay180(), d.getDay360()}) {
            list.add(new AddressPair(days));
        }
        return list;
    }

    /** The position of the session user's LastDays in all(), or -1 when it is none of them. */
    public static int indexOfLastDays() {
        String current = SessionCache.getInstance().getUserInfo().LastDays;
        List<AddressPair> list = all();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).lastDays.equals(current)) {
                return i;
            }
        }
        return -1;
    }
}
