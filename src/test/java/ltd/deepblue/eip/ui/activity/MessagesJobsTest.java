package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.cache2.MessageStore;
import ltd.deepblue.eip.ui.StandInSession;
import stubs.server.BackendServer;

/**
 * The messages that the sync brought are listed; a tapped message opens its target, a long
 * press deletes it, leaving the list marks the rest read (the next visit's tip marks where they
 * end), and the clear button empties the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MessagesJobsTest {
    private StandInSession session;

    @Before
    public void signIn() throws Exception {
        session = new StandInSession("13800000032");
    }

    @After
    public void stopBackend() {
        StandInSession.stop();
    }

    private String message(String title, String code, String parameter, String createTime) {
        JsonObject m = new JsonObject();
        m.addProperty("MessageType", 1);
        m.addProperty("MessageTitle", title);
        m.addProperty("MessageContent", title);
        m.addProperty("ActionType", 2);
        m.addProperty("Code", code);
        m.addProperty("ActionParameter", parameter);
        m.addProperty("IsRead", false);
        m.addProperty("CreateTime", createTime);
        return session.put("Message", m);
    }

    private static RecyclerView laidOut(MessageListActivity screen, int size) throws Exception {
        RecyclerView list = screen.binding.recyclerView;
        StandInSession.waitFor(() -> MessageStore.listAll().size() == size && list.getAdapter().getItemCount() >= size);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aMessageOpensItsInvoiceIsDeletedAndTheRestAreMarkedReadOnLeaving() throws Exception {
        String invoice = session.put("Invoice", StandInSession.invoice("餐饮", 12.5));
        String shown = message("发票已入账", "showInvoice", invoice, "2024-05-02 10:00:00");
        String old = message("旧消息", "showInvoice", invoice, "2024-05-01 10:00:00");
        session.sync();

        ActivityController<MessageListActivity> controller = Robolectric.buildActivity(MessageListActivity.class).setup();
        RecyclerView list = laidOut(controller.get(), 2);
        // newest first: the tap opens the invoice of the message
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InvoiceDetailsActivity.class.getName(), detail.getComponent().getClassName());

        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        StandInSession.waitFor(() -> session.row("Message", old) == null);

        controller.pause().stop().destroy();
        StandInSession.waitFor(() -> session.row("Message", shown).get("IsRead").getAsBoolean());
        // the sync after the mark brings the read flag and the delete
        StandInSession.waitFor(() -> MessageStore.listAll().size() == 1 && MessageStore.countUnread() == 0);
    }

    @Test
    public void theReadTipShowsOnlyUnderTheLastMessageReadBefore() throws Exception {
        message("发票已入账", "showInvoice", "", "2024-05-01 10:00:00");
        session.sync();
        ActivityController<MessageListActivity> first = Robolectric.buildActivity(MessageListActivity.class).setup();
        // nothing read yet: no tip
        assertEquals(View.GONE, tip(laidOut(first.get(), 1), 0).getVisibility());
        // leaving the list marks what it showed read
        first.pause().stop().destroy();
        StandInSession.waitFor(() -> MessageStore.countUnread() == 0);
        message("新消息", "showInvoice", "", "2024-05-02 10:00:00");
        session.sync();

        RecyclerView list = laidOut(Robolectric.buildActivity(MessageListActivity.class).setup().get(), 2);
        // newest first: the tip marks the message read before, not the new one above it
        assertEquals(View.GONE, tip(list, 0).getVisibility());
        assertEquals(View.VISIBLE, tip(list, 1).getVisibility());
    }

    private static View tip(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_old_message_tips);
    }

    @Test
    public void theClearButtonEmptiesTheServerAndTheList() throws Exception {
        message("发票已入账", "showInvoice", "", "2024-05-02 10:00:00");
        session.sync();
        MessageListActivity screen = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        laidOut(screen, 1);
        View clear = StandInSession.button(screen.topBar, "清空");
        clear.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        StandInSession.waitFor(() -> BackendServer.get().store().rows(session.userId, "Message").isEmpty()
                && MessageStore.listAll().isEmpty());
        // the emptied list turns the clear button off
        StandInSession.waitFor(() -> !clear.isEnabled());
    }
}
