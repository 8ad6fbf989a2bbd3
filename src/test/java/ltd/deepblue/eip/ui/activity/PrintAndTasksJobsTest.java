package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.api.service.InvoiceShareApi;
import ltd.deepblue.eip.http.request.invoiceshare.CreateInvoiceShareRequest;
import ltd.deepblue.eip.http.request.invoiceshare.GetInvoiceShareRequest;
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp;
import ltd.deepblue.eip.ui.StandInSession;
import stubs.server.BackendServer;

/**
 * P10's jobs against the backend stand-in: B-20 a print sheet is made for the chosen invoices and
 * listed in the print history; B-35 the task screen lists the user's tasks and a medal opens its detail; B-36 the news list shows
 * the picture moments; B-21 a share listed in the share history is cancelled from its invoice page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PrintAndTasksJobsTest {
    private StandInSession session;

    @Before
    public void signIn() throws Exception {
        session = new StandInSession("13800000031");
    }

    @After
    public void stopBackend() {
        StandInSession.stop();
    }

    @Test
    public void aPrintPreviewOfTheChosenInvoicesIsListedInThePrintHistory() throws Exception {
        // the start screen loads the UI configs (the preview reads its share feature from them)
        UIActionConfigsTreeAsyncImp.INSTANCE.updateConfigs(r -> null);
        StandInSession.waitFor(() -> UIActionConfigsTreeAsyncImp.INSTANCE.getMData() != null);
        String a = session.put("Invoice", StandInSession.invoice("餐饮", 12.5));
        String b = session.put("Invoice", StandInSession.invoice("交通", 30));
        // the openers hand the chosen invoices as JSON (ARouter's withObject), as the injector reads them
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewPrintingActivity.class);
        intent.putExtra(PreviewPrintingActivity.SELECTED_LIST_KEY,
                "[{\"Id\":\"" + a + "\",\"Amount\":\"12.5\"},{\"Id\":\"" + b + "\",\"Amount\":\"30\"}]");
        Robolectric.buildActivity(PreviewPrintingActivity.class, intent).setup();
        StandInSession.waitFor(() -> !BackendServer.get().store().rows(session.userId, "PrintRecord").isEmpty());
        List<JsonObject> records = BackendServer.get().store().rows(session.userId, "PrintRecord");
        assertEquals(1, records.size());
        assertEquals(2, records.get(0).get("Count").getAsInt());

        InvoicePrintListHistoryActivity history = Robolectric.buildActivity(InvoicePrintListHistoryActivity.class).setup().get();
        RecyclerView list = history.binding.recyclerView;
        StandInSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
    }

    @Test
    public void theTaskScreenListsTheUsersTasks() throws Exception {
        AllTasksActivity screen = Robolectric.buildActivity(AllTasksActivity.class).setup().get();
        RecyclerView list = screen.binding.tasksList;
        // the points row, then the stand-in's three starter tasks
        StandInSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        assertTrue(list.getAdapter().getItemCount() >= 4);
    }

    @Test
    public void theNewsListShowsThePictureMomentsOnly() throws Exception {
        JsonObject pictures = new JsonObject();
        pictures.addProperty("Title", "发票新规");
        pictures.addProperty("MomentType", 0);
        BackendServer.get().store().put("", "Moment", pictures);
        JsonObject video = new JsonObject();
        video.addProperty("Title", "开票视频");
        video.addProperty("MomentType", 1);
        BackendServer.get().store().put("", "Moment", video);

        NewsListActivity screen = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RecyclerView list = screen.binding.recyclerView;
        StandInSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("发票新规", screen.getMList().get(0).item.getTitle());
    }

    @Test
    public void aShareIsCancelledFromItsInvoicePage() throws Exception {
        String a = session.put("Invoice", StandInSession.invoice("餐饮", 12.5));
        CreateInvoiceShareRequest create = new CreateInvoiceShareRequest();
        create.getInvoiceIds().add(a);
        String shareId = InvoiceShareApi.getService().createInvoiceShare(create).blockingFirst().Data.Id;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareHistoryInvoiceActivity.class);
        intent.putExtra(ShareHistoryInvoiceActivity.DATA, shareId);
        ShareHistoryInvoiceActivity screen = Robolectric.buildActivity(ShareHistoryInvoiceActivity.class, intent).setup().get();
        StandInSession.waitFor(() -> screen.getMList().size() == 1);
        screen.binding.mBtnCancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        GetInvoiceShareRequest get = new GetInvoiceShareRequest();
        get.ShareId = shareId;
        // the page closes once the server has taken the cancel
        StandInSession.waitFor(screen::isFinishing);
        assertEquals(3, InvoiceShareApi.getService().getInvoiceShare(get).blockingFirst().Data.ShareStatus);
    }

    @Test
    public void theMedalsListAndATappedMedalOpensItsDetail() throws Exception {
        for (String name : new String[]{"收票达人", "整理能手"}) {
            JsonObject medal = new JsonObject();
            medal.addProperty("Name", name);
            session.put("Medal", medal);
        }
        MyMedalActivity screen = Robolectric.buildActivity(MyMedalActivity.class).setup().get();
        RecyclerView list = screen.binding.recyclerView;
        StandInSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MedalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("medalModel").contains("整理能手"));
    }
}
