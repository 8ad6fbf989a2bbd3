package ltd.deepblue.eip.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.activity.EmptyActivity;
import ltd.deepblue.eip.ui.activity.InvoiceValidateDetailActivity;
import ltd.deepblue.eip.ui.activity.QRCodeScanActivity;
import ltd.deepblue.eip.ui.adapter.entity.home.HomeRobotGroupEntity;
import ltd.deepblue.eip.ui.fragment.main.PersonalIncomeTaxFragment;
import stubs.server.BackendServer;

/** Answers of the backend stand-in in the shape the screens that ask for them read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StandInScreenAnswersTest {
    private StandInSession session;

    @Before
    public void signIn() throws Exception {
        session = new StandInSession("13800000231");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    @Test
    public void anInvoiceQrCodeScannedToCheckIsCheckedAndItsDetailOpens() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class);
        intent.putExtra(QRCodeScanActivity.EXTRA_SCAN_TYPE, QRCodeScanActivity.ScanResultType.TYPE_CHECK);
        QRCodeScanActivity scanner = Robolectric.buildActivity(QRCodeScanActivity.class, intent).setup().get();
        scanner.barcodeResult(new BarcodeResult(new Result("01,10,044031900111,23456789,52.00,20200102,12345678901234567890,AB12",
                null, null, BarcodeFormat.QR_CODE), null));
        StandInSession.waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        assertEquals(InvoiceValidateDetailActivity.class.getName(),
                shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
        List<JsonObject> invoices = BackendServer.get().store().rows(session.userId, "Invoice");
        assertEquals(1, invoices.size());
        assertEquals("23456789", invoices.get(0).get("InvoiceNumber").getAsString());
        assertEquals(1, invoices.get(0).get("InvoiceValidate").getAsInt());
    }

    @Test
    public void theTaxTabDrawsItsGroups() throws Exception {
        StandInSession.loadUIConfigs();
        EmptyActivity host = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        PersonalIncomeTaxFragment tab = PersonalIncomeTaxFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.mMainRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // the tab shows the answer cached by an earlier run first: wait for this server's
        StandInSession.waitFor(() -> !adapter.getData().isEmpty() && ((HomeRobotGroupEntity) adapter.getData().get(0))
                .getData().Childs.get(0).ActionParameter.startsWith(BackendServer.get().baseUrl()));
        List<Integer> types = new ArrayList<>();
        for (Object item : adapter.getData()) {
            types.add(((MultiItemEntity) item).getItemType());
        }
        // robot, header + tool grid, header + news grid, header + the tax news, bottom picture
        assertEquals(java.util.Arrays.asList(21, 22, 31, 30, 23, 22, 20, 29), types);
    }
}
