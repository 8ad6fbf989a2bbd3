package ltd.deepblue.eip.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ltd.deepblue.eip.event.sync.EventSync;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** The rules the shared helpers carry: input checks, text and amount forms, dates, JSON. */
@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    @Test
    public void phoneAndEmailValidation() {
        assertTrue(AppHelper.isValidPhone("13800138000"));
        assertFalse(AppHelper.isValidPhone("12800138000"));
        assertFalse(AppHelper.isValidPhone("1380013800"));
        assertFalse(AppHelper.isValidPhone(null));
        assertTrue(AppHelper.isValidEmail("invoice.box@mail.example.com"));
        assertFalse(AppHelper.isValidEmail("invoice@box"));
        assertFalse(AppHelper.isValidEmail("13800138000"));
    }

    @Test
    public void buyerTextsCompareInTheirCleanForm() {
        assertEquals(AppHelper.cleanText("深蓝(北京)有限公司"), AppHelper.cleanText(" 深蓝（北京） 有限公司 "));
        assertEquals(AppHelper.cleanText("91110000ab"), AppHelper.cleanText("91110000AB"));
        assertEquals("", AppHelper.cleanText(null));
        assertEquals("您有一张新发票", AppHelper.truncateAtComma("您有一张新发票，请查收,谢谢"));
        assertEquals("no comma", AppHelper.truncateAtComma("no comma"));
    }

    @Test
    public void amountsShowTwoDecimals() {
        assertEquals("12.35", MoneyUtils.formatAmount("12.345"));
        assertEquals("100.00", MoneyUtils.formatDecimal(new BigDecimal("100")));
        assertEquals("0.00", MoneyUtils.formatDecimal(null));
        assertEquals("n/a", MoneyUtils.formatAmount("n/a"));
    }

    @Test
    public void datesReadRelativeToNow() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, -5);
        assertEquals("5分钟前", DateUtils.formatTimeAgo(f.format(c.getTime())));
        c.add(Calendar.DAY_OF_YEAR, -40);
        assertEquals("30天前", DateUtils.formatTimeAgo(f.format(c.getTime())));
        assertEquals("", DateUtils.formatTimeAgo("not a date"));
        assertEquals("2019年03月", DateUtils.formatYearMonth("2019-03-08 10:00:00"));
        assertEquals("2019年03月08日 10:05", DateUtils.formatSmartDateTimeString("2019-03-08 10:05:00"));
    }

    @Test
    public void jsonHelpersToleratePoorInput() {
        InvoiceTitleModel title = new InvoiceTitleModel();
        title.Name = "深蓝";
        String json = GsonUtils.toJson(title);
        assertEquals("深蓝", GsonUtils.fromJson3(json, InvoiceTitleModel.class).Name);
        assertNull(GsonUtils.fromJson3("{broken", InvoiceTitleModel.class));
        List<InvoiceTitleModel> list = GsonUtils.parseList("[" + json + "," + json + "]", InvoiceTitleModel.class);
        assertEquals(2, list.size());
        assertTrue(GsonUtils.parseList("not json", InvoiceTitleModel.class).isEmpty());
        Map<String, String> cookies = GsonUtils.fromJsonMap("{\"sid\":\"abc\"}");
        assertEquals("abc", cookies.get("sid"));
        assertTrue(GsonUtils.fromJsonMap(null).isEmpty());
    }

    /** Screens subscribe to EventSync; the editors post ExtraHolder. */
    public static class SyncSubscriber {
        Object received;

        @Subscribe
        public void onEvent(EventSync<?> event) {
            received = event.value;
        }
    }

    @Test
    public void anExtraHolderPostReachesEventSyncSubscribers() {
        SyncSubscriber subscriber = new SyncSubscriber();
        EventBus bus = EventBus.builder().build();
        bus.register(subscriber);
        ExtraHolder<SlotHolder> holder = new ExtraHolder<>();
        holder.value = new SlotHolder();
        bus.post(holder);
        assertTrue(subscriber.received instanceof SlotHolder);
    }
}
