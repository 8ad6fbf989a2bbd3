package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import stubs.server.BackendServer;
import ltd.deepblue.eip.api.service.FamilyApi;
import ltd.deepblue.eip.cache2.MessageStore;
import ltd.deepblue.eip.http.model.FamilyModel;
import ltd.deepblue.eip.http.requestmodel.GetFamilyRequest;
import ltd.deepblue.eip.http.requestmodel.GetFamilyResponse;
import ltd.deepblue.eip.http.requestmodel.GetInviteFamilyInfoRequest;
import ltd.deepblue.eip.http.requestmodel.CreateFamilyRequest;
import ltd.deepblue.eip.http.requestmodel.InviteJoinFamilyRequest;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;
import ltd.deepblue.eip.ui.fragment.main.FamilyInvoiceFragment;
import ltd.deepblue.eip.ui.fragment.main.FamilyMemberInvoicesFolderFragment;
import ltd.deepblue.eip.util.GsonUtils;

/**
 * Against the backend stand-in: a family is created, a member is invited by phone and joins
 * from the invitation screen (also opened from the invitation's message), and the family folder lists
 * the members' invoices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class FamilyJobsTest {

    @After
    public void stop() {
        StandInSession.stop();
    }

    private static GetFamilyResponse family() {
        return FamilyApi.getService().getFamily(new GetFamilyRequest()).blockingFirst();
    }

    private static void signInAs(String[] tokens) {
        SessionCache.getInstance().saveTokens(tokens[0], tokens[1]);
        SessionCache.getInstance().setUserId(tokens[2]);
    }

    @Test
    public void aCreatedFamilyTakesAnInvitedMemberAndListsTheirInvoices() throws Exception {
        new StandInSession("13800000131");
        String[] memberTokens = StandInSession.register("13800000132");
        BackendServer.get().store().put(memberTokens[2], "Invoice", StandInSession.invoice("Groceries", 88));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CreateFamilyActivity create = Robolectric.buildActivity(CreateFamilyActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.editName)).setText("Home");
        create.findViewById(R.id.txtComplete).performClick();
        StandInSession.waitFor(() -> family().Data != null);
        FamilyModel home = family().Data;

        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddFamilyMemberActivity.class);
        add.putExtra("FamilyId", home.Id);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AddFamilyMemberActivity adder = Robolectric.buildActivity(AddFamilyMemberActivity.class, add).setup().get();
        // by WeChat: the invitation's QR code and until when it holds
        adder.findViewById(R.id.layout_weChat).performClick();
        InviteByWeChatActivity byWeChat = Robolectric.buildActivity(InviteByWeChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView until = byWeChat.findViewById(R.id.txtDescription);
        StandInSession.waitFor(() -> until.getText().toString().matches("二维码\\d{1,2}月\\d{1,2} ?日\\d\\d:\\d\\d前有效"));
        // the QR as shown, read by the app's own reader, is the invitation's link
        GetInviteFamilyInfoRequest inviteInfo = new GetInviteFamilyInfoRequest();
        inviteInfo.FamilyId = home.Id;
        assertEquals(FamilyApi.getService().getInviteFamilyInfo(inviteInfo).blockingFirst().InviteUrl,
                StandInSession.qrShown(byWeChat.findViewById(R.id.imgQrCode)));
        adder.findViewById(R.id.layout_add).performClick();
        Intent invite = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InviteBySelfActivity.class.getName(), invite.getComponent().getClassName());
        InviteBySelfActivity bySelf = Robolectric.buildActivity(InviteBySelfActivity.class, invite).setup().get();
        ((EditText) bySelf.findViewById(R.id.editName)).setText("Bob");
        ((EditText) bySelf.findViewById(R.id.editNumber)).setText("13800000132");
        bySelf.findViewById(R.id.btnOk).performClick();
        StandInSession.waitFor(() -> family().Data.Members.size() == 2);

        // the invited member sees the invitation and joins
        signInAs(memberTokens);
        GetFamilyResponse invited = family();
        assertEquals(1, invited.Confirms.size());
        Intent join = new Intent(RuntimeEnvironment.getApplication(), FamilyInvitationActivity.class);
        join.putExtra(FamilyInvitationActivity.KEY_FAMILY_DATA, GsonUtils.toJson(invited.Confirms));
        join.putExtra(FamilyInvitationActivity.KEY_OPERATION_TYPE, FamilyInvitationActivity.OPERATION_TYPE_FAMILY_INVOICES_FOLDER);
        FamilyInvitationActivity invitation = Robolectric.buildActivity(FamilyInvitationActivity.class, join).setup().get();
        invitation.findViewById(R.id.mBtnJoinFamily).performClick();
        StandInSession.waitFor(() -> family().Data != null);

        // the family folder: the page of all members shows the member's invoice
        FamilyInvoiceFolderActivity folder = Robolectric.buildActivity(FamilyInvoiceFolderActivity.class).setup().get();
        StandInSession.waitFor(() -> !folder.getSupportFragmentManager().getFragments().isEmpty());
        FamilyInvoiceFragment pages = (FamilyInvoiceFragment) folder.getSupportFragmentManager().getFragments().get(0);
        StandInSession.waitFor(() -> pages.binding.viewPager.getAdapter() != null
                && pages.binding.viewPager.getAdapter().getCount() == 3);
        StandInSession.waitFor(() -> names(pages, "").contains("Groceries"));
        assertEquals("全部", pages.binding.viewPager.getAdapter().getPageTitle(0));

        // the folder's "家庭成员" button opens the member list; leaving the family closes both
        folder.findViewById(R.id.RIGHT).performClick();
        Intent[] next = new Intent[1];
        StandInSession.waitFor(() -> (next[0] = shadowOf(folder).getNextStartedActivity()) != null);
        assertEquals(FamilyMemberListActivity.class.getName(), next[0].getComponent().getClassName());
        FamilyMemberListActivity list = Robolectric.buildActivity(FamilyMemberListActivity.class, next[0]).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // the list loads the family on a worker thread when it is opened without one
        StandInSession.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        list.findViewById(R.id.txt_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        StandInSession.waitFor(list::isFinishing);
        assertTrue(folder.isFinishing());
        assertEquals(null, family().Data);
    }

    @Test
    public void anInvoiceWithoutAnAmountIsListedAtZeroInTheFamilyFolder() throws Exception {
        StandInSession session = new StandInSession("13800000139");
        JsonObject parking = StandInSession.invoice("Parking", 0);
        parking.remove("Amount");
        session.put("Invoice", parking);
        FamilyApi.getService().createFamily(new CreateFamilyRequest()).blockingFirst();

        FamilyInvoiceFolderActivity folder = Robolectric.buildActivity(FamilyInvoiceFolderActivity.class).setup().get();
        StandInSession.waitFor(() -> !folder.getSupportFragmentManager().getFragments().isEmpty());
        FamilyInvoiceFragment pages = (FamilyInvoiceFragment) folder.getSupportFragmentManager().getFragments().get(0);
        StandInSession.waitFor(() -> names(pages, "").contains("Parking"));
        for (Fragment page : pages.getChildFragmentManager().getFragments()) {
            if (page instanceof FamilyMemberInvoicesFolderFragment && "".equals(page.requireArguments().getString("userId"))) {
                RecyclerView list = ((FamilyMemberInvoicesFolderFragment) page).binding.invoicesRecyclerView;
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                assertEquals("￥0.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
            }
        }
    }

    @Test
    public void theFamilyFolderKeepsItsMemberPagesWhenTheSystemRecreatesIt() throws Exception {
        new StandInSession("13800000149");
        FamilyApi.getService().createFamily(new CreateFamilyRequest()).blockingFirst();
        ActivityController<FamilyInvoiceFolderActivity> folder = Robolectric.buildActivity(FamilyInvoiceFolderActivity.class).setup();
        StandInSession.waitFor(() -> !folder.get().getSupportFragmentManager().getFragments().isEmpty());
        // the page of all members and the creator's
        assertEquals(2, ((FamilyInvoiceFragment) folder.get().getSupportFragmentManager().getFragments().get(0))
                .binding.viewPager.getAdapter().getCount());
        // as after a rotation: the fragment comes back from its saved state, before the family is fetched again
        folder.recreate();
        assertEquals(2, ((FamilyInvoiceFragment) folder.get().getSupportFragmentManager().getFragments().get(0))
                .binding.viewPager.getAdapter().getCount());
    }

    @Test
    public void theInvitationMessageOpensTheInvitationToJoin() throws Exception {
        StandInSession inviter = new StandInSession("13800000133");
        String[] memberTokens = StandInSession.register("13800000134");
        CreateFamilyRequest create = new CreateFamilyRequest();
        InviteJoinFamilyRequest invite = new InviteJoinFamilyRequest();
        invite.FamilyId = FamilyApi.getService().createFamily(create).blockingFirst().Data.Id;
        invite.MobilePhone = "13800000134";
        FamilyApi.getService().inviteJoinFamily(invite).blockingFirst();
        String inviterName = inviter.row("User", inviter.userId).get("NickName").getAsString();

        // the invited member's message list: the invitation's message opens the invitation
        signInAs(memberTokens);
        StandInSession.syncInBackground();
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView list = messages.binding.recyclerView;
        StandInSession.waitFor(() -> MessageStore.listAll().size() == 1 && list.getAdapter().getItemCount() >= 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = StandInSession.nextStarted();
        assertEquals(FamilyInvitationActivity.class.getName(), opened.getComponent().getClassName());
        FamilyInvitationActivity invitation = Robolectric.buildActivity(FamilyInvitationActivity.class, opened).setup().get();
        assertEquals("hi，我是" + inviterName + "邀请你一起加入家庭",
                ((TextView) invitation.findViewById(R.id.mTvInviterInfo)).getText().toString());
        // a single invitation shows its own buttons, not the list's
        View screen = invitation.getWindow().getDecorView();
        assertTrue(StandInSession.button(screen, "拒绝").isShown());
        assertFalse(StandInSession.button(screen, "创建家庭").isShown());
        invitation.findViewById(R.id.mBtnJoinFamily).performClick();
        StandInSession.waitFor(() -> family().Data != null && invite.FamilyId.equals(family().Data.Id));
    }

    @Test
    public void theFolderOfAUserInvitedTwiceOpensTheListOfInvitationsWithItsOwnButton() throws Exception {
        new StandInSession("13800000135");
        String[] memberTokens = StandInSession.register("13800000136");
        for (String inviter : new String[]{"13800000137", "13800000138"}) {
            signInAs(StandInSession.register(inviter));
            InviteJoinFamilyRequest invite = new InviteJoinFamilyRequest();
            invite.FamilyId = FamilyApi.getService().createFamily(new CreateFamilyRequest()).blockingFirst().Data.Id;
            invite.MobilePhone = "13800000136";
            FamilyApi.getService().inviteJoinFamily(invite).blockingFirst();
        }
        signInAs(memberTokens);
        Robolectric.buildActivity(FamilyInvoiceFolderActivity.class).setup();
        FamilyInvitationActivity list = Robolectric.buildActivity(FamilyInvitationActivity.class, StandInSession.nextStarted()).setup().get();
        View screen = list.getWindow().getDecorView();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertTrue(StandInSession.button(screen, "创建家庭").isShown());
        assertFalse(StandInSession.button(screen, "加入家庭").isShown());
        assertFalse(StandInSession.button(screen, "拒绝").isShown());
    }

    /** The invoices shown on the page of the member with this user id ("" for the whole family). */
    private static Set<String> names(FamilyInvoiceFragment pages, String userId) {
        Set<String> names = new HashSet<>();
        for (Fragment page : pages.getChildFragmentManager().getFragments()) {
            if (page instanceof FamilyMemberInvoicesFolderFragment
                    && userId.equals(page.requireArguments().getString("userId"))) {
                RecyclerView list = ((FamilyMemberInvoicesFolderFragment) page).binding.invoicesRecyclerView;
                assertNotNull(list.getAdapter());
                for (ExpandableItemBase row : ((InvoiceAdapter) list.getAdapter()).getData()) {
                    names.add(((CheckableExpandableInvoice) row).invoiceItem.Name);
                }
            }
        }
        return names;
    }
}
