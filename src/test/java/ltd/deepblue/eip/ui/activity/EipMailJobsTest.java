package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.cache2.EmailStore;
import ltd.deepblue.eip.push.model.UIMessage;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.adapter.RecyclerView.EipMailAdapter;
import ltd.deepblue.eip.util.MessageRouter;
import stubs.server.BackendServer;

/**
 * Against the backend stand-in: the platform mailbox lists the mails the sync brought in (a mail
 * sent to the user's receiving address among them), a tapped mail opens and is marked read at the
 * service, its attached invoice is imported with its amount, a long press deletes it (a mail without
 * invoices after a confirmation, one with invoices at once), "all read" marks every mail, and of a
 * mail's invoices shown with one deleted the other can still be printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class EipMailJobsTest {
    private StandInSession session;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        session = new StandInSession("13800000071");
    }

    @After
    public void stop() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        StandInSession.stop();
    }

    /** A mail that reached the user's receiving address, with one attachment when given. */
    private static String mail(String subject, String attachment, String content) {
        return StandInSession.deliver(SessionCache.getInstance().getUserInfo().InvoiceEmail, subject, attachment, content);
    }

    private <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** The screen the app starts once its request is answered. */
    private <T extends Activity> T started(Class<T> screen) throws InterruptedException {
        StandInSession.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(screen);
    }

    /** A tapped "emailInvoice" message: the mailbox, or with an EmailId that mail. */
    private <T extends Activity> T openMessage(String extraData, Class<T> screen) {
        UIMessage message = new UIMessage();
        message.ActionType = 2;
        message.Code = "emailInvoice";
        message.ExtraData = extraData;
        MessageRouter.handleMessage(message, RuntimeEnvironment.getApplication());
        return next(screen);
    }

    private EipMailActivity openMailbox() {
        return openMessage("{}", EipMailActivity.class);
    }

    private static RecyclerView laidOut(EipMailActivity screen) {
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static EipMailAdapter adapter(RecyclerView list) {
        return (EipMailAdapter) list.getAdapter();
    }

    /** The row of the adapter's item at the position, laid out again for the latest load. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int item) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(adapter(list).getHeaderLayoutCount() + item);
    }

    private static void longPressDelete(RecyclerView list) {
        row(list, 0).itemView.performLongClick();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.lv_message_celview);
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1); // 删除
    }

    @Test
    public void aSyncedMailIsListedOpenedMarkedReadAndDeleted() throws Exception {
        String id = mail("Invoice for May", "invoice.pdf", "%PDF-1.4 Invoice for May");
        session.sync();

        RecyclerView list = laidOut(openMailbox());
        StandInSession.waitFor(() -> adapter(list).getData().size() == 1);
        assertEquals("Invoice for May", adapter(list).getData().get(0).Subject);

        // the mail opens and is marked read at the service
        row(list, 0).itemView.performClick();
        EipEmailDetailsActivity details = next(EipEmailDetailsActivity.class);
        assertEquals("Invoice for May", details.binding.tvEmailSubject.getText().toString());
        StandInSession.waitFor(() -> session.row("Email", id).get("IsRead").getAsBoolean());

        // its attachment is fetched from the service and opened
        RecyclerView attachments = details.binding.rvAttachmentsList;
        attachments.measure(0, 0);
        attachments.layout(0, 0, 1080, 1920);
        attachments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAttachMentDown).performClick();
        StandInSession.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UploadInvoiceByPDFActivity.class.getName(), viewer.getComponent().getClassName());
        String file = viewer.getStringExtra("pic_file_path");
        assertEquals("%PDF-1.4 Invoice for May", new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));

        // a mail without invoices is deleted after the confirmation
        longPressDelete(list);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        ((Button) confirm.findViewById(R.id.btn_right)).performClick();
        StandInSession.waitFor(() -> session.row("Email", id) == null && adapter(list).getData().isEmpty()
                && EmailStore.findById(id).Id == null);
    }

    @Test
    public void aMailSentToTheShownAddressIsListedItsImportCarriesThePdfsAmountAndItIsDeletedWithoutConfirmation() throws Exception {
        // the receiving address the app shows the user
        String id = mail("Invoice for June", "june.pdf", "%PDF-1.4 BT (Total \u00a566.60) Tj ET");
        session.sync();

        RecyclerView list = laidOut(openMailbox());
        StandInSession.waitFor(() -> adapter(list).getData().size() == 1);
        assertEquals("Invoice for June", adapter(list).getData().get(0).Subject);
        // a sender without a name shows the first letter of its address
        assertEquals("s", ((android.widget.TextView) row(list, 0).itemView.findViewById(R.id.tvEmailIcon)).getText().toString());
        row(list, 0).itemView.performClick();
        EipEmailDetailsActivity details = next(EipEmailDetailsActivity.class);
        assertEquals(View.VISIBLE, details.binding.tvUnImportHint.getVisibility());
        details.binding.llImport.performClick();
        StandInSession.waitFor(() -> "发票张数: 1".equals(details.binding.tvEmailInvoiceDetails.getText().toString()));
        JsonObject invoice = session.row("Invoice", details.getMEmailInvoiceIdList().get(0));
        assertEquals("june.pdf", invoice.get("Name").getAsString());
        assertEquals(66.6, invoice.get("Amount").getAsDouble(), 0.001);

        // with its invoice imported, a long press deletes the mail without a confirmation
        details.finish();
        session.sync();
        RecyclerView again = laidOut(openMailbox());
        StandInSession.waitFor(() -> adapter(again).getData().size() == 1 && adapter(again).getData().get(0).InvoiceCount == 1);
        longPressDelete(again);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        StandInSession.waitFor(() -> session.row("Email", id) == null && adapter(again).getData().isEmpty());
    }

    @Test
    public void aMailsInvoicesShownWithTheDeletedOneStillPrintTheOther() throws Exception {
        // a mail with two invoice PDFs, as its provider keeps it
        JsonObject mail = new JsonObject();
        mail.addProperty("Subject", "Two invoices");
        mail.addProperty("FromUser", "shop <shop@loopback.test>");
        JsonObject files = new JsonObject();
        files.addProperty("a1", "%PDF-1.4 BT (Total \u00a510.00) Tj ET");
        files.addProperty("a2", "%PDF-1.4 BT (Total \u00a520.00) Tj ET");
        mail.addProperty("AttachmentsJson", "[{\"Id\":\"a1\",\"Name\":\"one.pdf\"},{\"Id\":\"a2\",\"Name\":\"two.pdf\"}]");
        mail.add("Files", files);
        BackendServer.get().store().put(SessionCache.getInstance().getUserInfo().InvoiceEmail, "Email", mail);
        session.sync();
        StandInSession.loadUIConfigs();

        RecyclerView list = laidOut(openMailbox());
        StandInSession.waitFor(() -> adapter(list).getData().size() == 1);
        row(list, 0).itemView.performClick();
        EipEmailDetailsActivity details = next(EipEmailDetailsActivity.class);
        details.binding.llImport.performClick();
        StandInSession.waitFor(() -> "发票张数: 2".equals(details.binding.tvEmailInvoiceDetails.getText().toString()));
        String first = details.getMEmailInvoiceIdList().get(0);

        // the first invoice is deleted from the invoices the mail shows
        details.binding.bgEmailInvoiceInfo.performClick();
        InvoiceDetailsActivity shown = started(InvoiceDetailsActivity.class);
        for (int i = 0; i < shown.topBar.getChildCount(); i++) {
            if (shown.topBar.getChildAt(i) instanceof android.widget.ImageButton) shown.topBar.getChildAt(i).performClick();
        }
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_del).performClick();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_right)).performClick();
        StandInSession.waitFor(() -> session.row("Invoice", first).get("DeleteType").getAsInt() != 0);
        shown.finish();

        // shown again, the deleted one first: the other one's page can be printed
        details.binding.bgEmailInvoiceInfo.performClick();
        InvoiceDetailsActivity again = started(InvoiceDetailsActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.relative_print).getVisibility());
        ((androidx.viewpager.widget.ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals(View.VISIBLE, again.findViewById(R.id.relative_print).getVisibility());
    }

    @Test
    public void allReadMarksEveryMailAndThenIsDisabled() throws Exception {
        String first = mail("First", null, null);
        String second = mail("Second", null, null);
        session.sync();

        EipMailActivity screen = openMailbox();
        RecyclerView list = laidOut(screen);
        StandInSession.waitFor(() -> adapter(list).getData().size() == 2);
        assertTrue(screen.getMBtnRead().isEnabled());

        screen.getMBtnRead().performClick();
        StandInSession.waitFor(() -> session.row("Email", first).get("IsRead").getAsBoolean()
                && session.row("Email", second).get("IsRead").getAsBoolean());
        // opened again after the sync, the mailbox has nothing unread and the button is off
        session.sync();
        EipMailActivity again = openMailbox();
        RecyclerView list2 = laidOut(again);
        StandInSession.waitFor(() -> adapter(list2).getData().size() == 2);
        assertTrue(adapter(list2).getData().get(0).IsRead && adapter(list2).getData().get(1).IsRead);
        assertFalse(again.getMBtnRead().isEnabled());
    }

    @Test
    public void theMailboxsQuestionMarkOpensItsIntroduction() throws Exception {
        mail("Invoice for May", null, null);
        session.sync();

        EipMailActivity screen = openMailbox();
        RecyclerView list = laidOut(screen);
        // the "?" beside the title shows once the mailbox lists mail
        StandInSession.waitFor(() -> adapter(list).getData().size() == 1);
        screen.topBar.findViewById(R.id.imageView15).performClick();
        EipMailIntroduceActivity intro = next(EipMailIntroduceActivity.class);
        assertEquals("邮箱收票介绍", intro.topBar.getTitle().toString());
        assertNotNull(intro.binding.imageView16.getDrawable());
    }
}
