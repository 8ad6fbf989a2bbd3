package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUiAutomation;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.api.service.InvoiceShareApi;
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;
import ltd.deepblue.eip.ui.adapter.recyclerview.PrintRecordListAdapter;
import ltd.deepblue.eip.http.request.invoiceshare.CreateInvoiceShareRequest;
import ltd.deepblue.eip.http.request.invoiceshare.GetInvoiceShareRequest;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.view.dialog.ShareInvoiceDialog;
import stubs.server.BackendServer;

/**
 * The print and share jobs against the backend stand-in: a print sheet is made for the chosen invoices and
 * listed in the print history, two imported PDFs are printed as a set from the list's multi-select; a share listed
 * in the share history is cancelled from its invoice page.
 * Also: a print record is deleted, an invoice is exported by e-mail.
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
        PreviewPrintingActivity preview = preview();
        // one invoice a page: the sheet of the same invoices is made anew
        preview.findViewById(R.id.llPrintPageSetting).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_content1).performClick();
        StandInSession.waitFor(() -> BackendServer.get().store().rows(session.userId, "PrintRecord").get(0)
                .get("PageInvoiceCount").getAsInt() == 1);
        List<JsonObject> records = BackendServer.get().store().rows(session.userId, "PrintRecord");
        assertEquals(1, records.size());
        assertEquals(2, records.get(0).get("Count").getAsInt());

        InvoicePrintListHistoryActivity history = Robolectric.buildActivity(InvoicePrintListHistoryActivity.class).setup().get();
        RecyclerView list = history.binding.recyclerView;
        StandInSession.waitFor(() -> list.getAdapter() != null && ((PrintRecordListAdapter) list.getAdapter()).getData().size() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // a long press offers the record's menu, whose last row deletes it after a confirmation
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list_view);
        menu.getAdapter().getView(menu.getAdapter().getCount() - 1, null, menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        StandInSession.waitFor(() -> BackendServer.get().store().rows(session.userId, "PrintRecord").isEmpty()
                && ((PrintRecordListAdapter) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void thePrintHistoryIsClearedFromTheButtonInItsTitleBar() throws Exception {
        preview();
        InvoicePrintListHistoryActivity history = Robolectric.buildActivity(InvoicePrintListHistoryActivity.class).setup().get();
        RecyclerView list = history.binding.recyclerView;
        StandInSession.waitFor(() -> list.getAdapter() != null && ((PrintRecordListAdapter) list.getAdapter()).getData().size() == 1);
        // 清空 sits in the bar that carries the screen's title and back button
        StandInSession.button(history.topBar, "清空").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        StandInSession.waitFor(() -> BackendServer.get().store().rows(session.userId, "PrintRecord").isEmpty()
                && ((PrintRecordListAdapter) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void thePageSettingIsChosenByTappingThePopupOnTheScreen() throws Exception {
        PreviewPrintingActivity preview = preview();
        preview.findViewById(R.id.llPrintPageSetting).performClick();
        // the popup asks for no dimming: the preview behind it is not made see-through
        assertEquals(1f, preview.getWindow().getAttributes().alpha, 0f);
        // a finger on 一页一张 reaches the popup shown over the preview, not the screen below it
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_content1));
        StandInSession.waitFor(() -> BackendServer.get().store().rows(session.userId, "PrintRecord").get(0)
                .get("PageInvoiceCount").getAsInt() == 1);
    }

    /** A tap on the screen at the middle of the view, handed to the topmost window that takes touches there. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PDF showing the text, imported on the PDF screen (as the app opens it with the chosen file); its invoice opens. */
    static Intent importPdf(String name, String text) throws Exception {
        java.io.File pdf = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.nio.file.Files.write(pdf.toPath(), ("%PDF-1.4 BT (" + text + ") Tj ET").getBytes("UTF-8"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadInvoiceByPDFActivity.class);
        intent.putExtra("pic_file_path", pdf.getAbsolutePath());
        UploadInvoiceByPDFActivity upload = Robolectric.buildActivity(UploadInvoiceByPDFActivity.class, intent).setup().get();
        StandInSession.button(upload.topBar, "上传").performClick();
        Intent detail = StandInSession.nextStarted();
        assertEquals(InvoiceDetailsActivity.class.getName(), detail.getComponent().getClassName());
        return detail;
    }

    /** The print preview of two imported PDFs, printed as a set from the list's multi-select, once its record is made. */
    private PreviewPrintingActivity preview() throws Exception {
        importPdf("lunch.pdf", "Total \u00a512.50");
        importPdf("taxi.pdf", "Total \u00a518.00");

        RecyclerView list = AddAndCheckInvoiceJobsTest.invoiceList(2);
        InvoiceAdapter adapter = (InvoiceAdapter) list.getAdapter();
        // a long press checks one invoice, its box the other; the menu's 打印 opens the preview of both
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i) instanceof CheckableExpandableInvoice) rows.add(i);
        }
        list.findViewHolderForAdapterPosition(rows.get(0)).itemView.findViewById(R.id.root_invoice).performLongClick();
        StandInSession.waitFor(adapter::isChooseMode);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(rows.get(1)).itemView.findViewById(R.id.btn_select).performClick();
        list.getRootView().findViewById(R.id.fragment_layout_BottomNavigationMenuView).findViewById(R.id.ll_print).performClick();
        Intent started = StandInSession.nextStarted();
        assertEquals(PreviewPrintingActivity.class.getName(), started.getComponent().getClassName());
        PreviewPrintingActivity preview = Robolectric.buildActivity(PreviewPrintingActivity.class, started).setup().get();
        android.widget.TextView summary = preview.findViewById(R.id.tvPrintSummary);
        StandInSession.waitFor(() -> summary.getText().toString().startsWith("已选择2张电子发票,合计30.50元"));
        return preview;
    }

    /** Types the address into the open mail dialog, sends, and gives back the mail the stand-in sent. */
    public static JsonObject mailTo(String userId, String address) throws InterruptedException {
        Dialog mail = ShadowDialog.getLatestDialog();
        ((EditText) mail.findViewById(R.id.ed_input_emial)).setText(address);
        mail.findViewById(R.id.btn_right).performClick();
        StandInSession.waitFor(() -> !BackendServer.get().store().rows(userId, "SentMail").isEmpty());
        return BackendServer.get().store().rows(userId, "SentMail").get(0);
    }

    @Test
    public void thePrintSheetIsEmailedFromItsPreview() throws Exception {
        PreviewPrintingActivity preview = preview();
        preview.findViewById(R.id.btnShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rlEmailFileShare).performClick();
        JsonObject sent = mailTo(session.userId, "me@mail.test");
        assertEquals("me@mail.test", sent.get("Email").getAsString());
        assertEquals(2, sent.get("InvoiceCount").getAsInt());
        assertEquals(BackendServer.get().store().rows(session.userId, "PrintRecord").get(0).get("Id"), sent.get("PrintId"));
    }

    @Test
    public void anInvoiceIsExportedByEmailFromItsDetailPage() throws Exception {
        StandInSession.loadUIConfigs();
        InvoiceDetailsActivity detail = Robolectric.buildActivity(InvoiceDetailsActivity.class, importPdf("lunch.pdf", "Total \u00a512.50")).setup().get();
        // more -> export: the stand-in's link comes back and the share board opens; 邮箱 asks for the address
        for (int i = 0; i < detail.topBar.getChildCount(); i++) {
            if (detail.topBar.getChildAt(i) instanceof ImageButton) detail.topBar.getChildAt(i).performClick();
        }
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_move_export).performClick();
        StandInSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        JsonObject sent = mailTo(session.userId, "me@mail.test");
        assertEquals("me@mail.test", sent.get("Email").getAsString());
        assertEquals(1, sent.get("InvoiceCount").getAsInt());

        // the bottom row: 预览 opens the invoice's preview, 分享 the share dialog
        detail.findViewById(R.id.btn_preview).performClick();
        assertEquals(PreViewActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_next).getVisibility());
        detail.findViewById(R.id.btn_next).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareInvoiceDialog);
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
}
