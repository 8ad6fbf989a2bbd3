package ltd.deepblue.eip.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Arrays;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.CostUserPackageInfo;
import ltd.deepblue.eip.http.model.PaymentInvoiceInfo;
import ltd.deepblue.eip.http.response.base.PageData;
import ltd.deepblue.eip.ui.StandInSession;

/**
 * Membership packages and billing history (display only).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MembershipScreensTest {

    @After
    public void stopBackend() {
        StandInSession.stop();
    }

    @Test
    public void myPackagesShowTheHandedInPackagesWithWhatIsLeft() {
        PageData<CostUserPackageInfo> packages = new PageData<>();
        packages.DataList = Arrays.asList(
                pkg("发票包100张", 1, 1, 100, 30, "2024-06-30 00:00:00"),
                pkg("包月套餐", 0, 3, 0, 0, "2024-01-31 00:00:00"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTaoCanActivity.class).putExtra("data", packages);
        MyTaoCanActivity screen = Robolectric.buildActivity(MyTaoCanActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, screen.binding.contentScrollView.getVisibility());
        assertEquals(View.GONE, screen.binding.textView55.getVisibility());
        LinearLayout rows = screen.binding.llContent;
        assertEquals(2, rows.getChildCount());
        assertEquals("发票包100张", text(rows.getChildAt(0), R.id.textView53));
        assertEquals("剩余70张", text(rows.getChildAt(0), R.id.textView56));
        assertEquals("使用中", text(rows.getChildAt(0), R.id.textView54));
        assertEquals("2024-01-01购买", text(rows.getChildAt(0), R.id.textView57));
        assertEquals("失效日期：2024-06-30", text(rows.getChildAt(0), R.id.textView60));
        assertEquals("已过期", text(rows.getChildAt(1), R.id.textView54));

        // without packages the screen says there are none
        MyTaoCanActivity empty = Robolectric.buildActivity(MyTaoCanActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.binding.textView55.getVisibility());
    }

    @Test
    public void invoiceHistoryListsTheAccountsMembershipInvoices() throws Exception {
        StandInSession session = new StandInSession("13800000341");
        session.put("PaymentInvoice", invoice("深蓝科技有限公司", "会员年卡", "198.00"));
        session.put("PaymentInvoice", invoice("张三", "发票包100张", "30.00"));

        ARouter.getInstance().build("/App/Setting/MemberInvoiceHistActivity").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        MemberInvoiceHistActivity screen = Robolectric.buildActivity(MemberInvoiceHistActivity.class, intent).setup().get();
        StandInSession.waitFor(() -> screen.binding.listView.getAdapter().getCount() == 2);
        // newest first
        PaymentInvoiceInfo first = (PaymentInvoiceInfo) screen.binding.listView.getAdapter().getItem(0);
        assertEquals("张三", first.Name);
        View row = screen.binding.listView.getAdapter().getView(1, null, screen.binding.listView);
        assertEquals("会员年卡", text(row, R.id.tv_product));
        assertEquals("¥198.00", text(row, R.id.tv_amount));
        assertEquals(View.GONE, screen.binding.textView.getVisibility());
    }

    private static CostUserPackageInfo pkg(String name, int billingType, int status, int total, int used, String validEnd) {
        CostUserPackageInfo p = new CostUserPackageInfo();
        p.DisplayName = name;
        p.BillingType = billingType;
        p.ActiveStatus = status;
        p.ResourceTotal = total;
        p.ResourceUsed = used;
        p.PayTime = "2024-01-01 09:30:00";
        p.ValidBegin = "2024-01-01 09:30:00";
        p.ValidEnd = validEnd;
        return p;
    }

    private static JsonObject invoice(String title, String product, String amount) {
        JsonObject row = new JsonObject();
        row.addProperty("Name", title);
        row.addProperty("ProductName", product);
        row.addProperty("Amount", new BigDecimal(amount));
        return row;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
