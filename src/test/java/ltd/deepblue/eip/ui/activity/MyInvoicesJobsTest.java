package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ltd.deepblue.eip.ui.StandInSession.button;
import static ltd.deepblue.eip.ui.StandInSession.invoice;
import static ltd.deepblue.eip.ui.StandInSession.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.cache2.InvoiceQueries;
import ltd.deepblue.eip.databinding.FragmentReceiptBinding;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.invoice.data.IntState;
import ltd.deepblue.eip.invoice.data.InvoiceQueryResult;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceDetailItem2;
import ltd.deepblue.eip.ui.adapter.recyclerview.FolderAdapter;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceSearchHistoryAdapter;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceItemModelItem;
import ltd.deepblue.eip.ui.adapter.viewpager.ReceiptAdapter;
import stubs.server.BackendServer;

/**
 * Against the backend stand-in: the invoice list shows what its sync
 * brought in the chosen order, a search narrows it and so does a folder picked in the drawer, its
 * multi-select deletes, its picker hands the unit invoices that an enterprise member added on the
 * forms (which show only their type's rows) back to the caller; a plane itinerary typed on the form
 * keeps its 合计 as its amount and a train ticket its 车次; the search screen finds by keyword
 * and keeps the word; a tapped invoice shows its fields and an edit is saved; a deleted invoice sits
 * in the recycle bin and is restored or removed for good.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MyInvoicesJobsTest {
    private StandInSession session;

    @Before
    public void signIn() throws Exception {
        session = new StandInSession("13800000041");
        // the features the list reads (folders, batch operations), as the app loads them after sign-in
        StandInSession.loadUIConfigs();
    }

    /** Screens opened by a test (a null intent: the plain one); closed after it, so they leave the event bus. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @After
    public void stop() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        opened.clear();
        // the manual-input tile counts the blank receipt it hands to the form
        ltd.deepblue.eip.invoice.photo.PhotoUploadManager.getInstance().reset();
        StandInSession.stop();
    }

    /** The invoice list as the deep link of the feature (invoiceList, selectInvoice...) opens it. */
    private static InvoiceManageActivity openList(String feature) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceManageActivity.class);
        intent.putExtra(InvoiceManageActivity.EXTRA_OPEN_OAUTH_LOGIN_URL, "eip://open?feature=" + feature);
        return open(InvoiceManageActivity.class, intent);
    }

    private static RecyclerView laidOut(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static Set<String> names(RecyclerView list) {
        return new HashSet<>(order(list));
    }

    private static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        Intent intent = StandInSession.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    @Test
    public void aVolumeKeyLeavesTheInvoiceListOpen() {
        InvoiceManageActivity screen = openList("invoiceList");
        screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theListShowsTheSyncedInvoicesAndASearchNarrowsIt() throws Exception {
        session.put("Invoice", invoice("Taxi", 25));
        session.put("Invoice", invoice("Hotel", 300));

        // the list syncs with the stand-in before it reads the local database
        InvoiceManageActivity screen = openList("invoiceList");
        RecyclerView list = laidOut(screen, R.id.rvList);
        waitFor(() -> names(list).equals(new HashSet<>(Arrays.asList("Taxi", "Hotel"))));

        // the search screen hands its result to the list
        GetInvoicesRequest request = new GetInvoicesRequest();
        request.PageName = "InvoiceManageFragment3";
        request.Keyword = "Taxi";
        InvoiceQueryResult result = new InvoiceQueryResult();
        result.request = request;
        result.items = InvoiceQueries.queryInvoices(request).blockingFirst().Data.DataList;
        EventBus.getDefault().post(result);
        assertEquals(new HashSet<>(Arrays.asList("Taxi")), names(list));

        // its keyword chip takes the filter off again
        RecyclerView chips = laidOut(screen, R.id.mFilterSampleList);
        chips.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> names(list).size() == 2);
    }

    @Test
    public void aLongPressStartsTheMultiSelectAndItsMenuDeletesTheChecked() throws Exception {
        String taxi = session.put("Invoice", invoice("Taxi", 25));
        session.put("Invoice", invoice("Hotel", 300));

        InvoiceManageActivity screen = openList("invoiceList");
        RecyclerView list = laidOut(screen, R.id.rvList);
        waitFor(() -> names(list).size() == 2);
        int row = -1;
        List<ExpandableItemBase> rows = ((InvoiceAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof CheckableExpandableInvoice
                    && "Taxi".equals(((CheckableExpandableInvoice) rows.get(i)).invoiceItem.Name)) row = i;
        }
        laidOut(screen, R.id.rvList).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.root_invoice).performLongClick();
        waitFor(() -> ((InvoiceAdapter) list.getAdapter()).isChooseMode());

        // the bottom menu's delete asks first, then the checked invoice goes to the recycle bin
        screen.findViewById(R.id.fragment_layout_BottomNavigationMenuView).findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        waitFor(() -> session.row("Invoice", taxi).get("DeleteType").getAsInt() == 1);
        waitFor(() -> names(list).equals(new HashSet<>(Arrays.asList("Hotel"))));
    }

    /** 手工录入 on the home tab: its form. */
    private static AddOrEditActivity handForm() throws InterruptedException {
        ServedFunctionsTest.tap(ServedFunctionsTest.openMain().getMHomeFragment().getView(), "手工录入");
        return next(AddOrEditActivity.class);
    }

    /** 手工录入 on the home tab: the form, saved with the amount and the choice tapped (0: as it opens); gives back its page. */
    private FragmentReceiptBinding addByHand(String amount, int choice) throws Exception {
        int count = BackendServer.get().store().rows(session.userId, "Invoice").size();
        AddOrEditActivity form = handForm();
        FragmentReceiptBinding page = page(form);
        page.editField15.setText(amount);
        if (choice != 0) page.getRoot().findViewById(choice).performClick();
        form.findViewById(R.id.btn_save).performClick();
        waitFor(() -> BackendServer.get().store().rows(session.userId, "Invoice").size() == count + 1);
        return page;
    }

    /** The form's page, once there: a receipt's, a VAT invoice's or a photo's shows no plane or train row, no "*" but after a name. */
    static FragmentReceiptBinding page(AddOrEditActivity form) throws InterruptedException {
        ReceiptAdapter pages = (ReceiptAdapter) ((ViewPager) form.findViewById(R.id.view_pager)).getAdapter();
        waitFor(() -> pages.getCount() == 1 && pages.getFragments().get(0).binding != null);
        List<String> texts = texts(pages.getFragments().get(0).binding.getRoot());
        assertFalse(texts.toString(), String.join(" ", texts).matches(".*( 合计| 票价| 燃油附加费| 车次|  \\*).*"));
        return pages.getFragments().get(0).binding;
    }

    /** The texts shown under root. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        MainActivityTest.collectTexts(root, texts);
        return texts;
    }

    /** The form's page with the type picked from the card's arrow and its details shown (展开详情). */
    private static FragmentReceiptBinding typed(AddOrEditActivity form, String type) throws InterruptedException {
        FragmentReceiptBinding page = page(form);
        page.imageView1.performClick();
        ServedFunctionsTest.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), type);
        ServedFunctionsTest.tap(page.getRoot(), "展开详情");
        return page;
    }

    /** The form saved: the stand-in's invoice of the category. */
    private JsonObject saved(AddOrEditActivity form, String category) throws InterruptedException {
        form.findViewById(R.id.btn_save).performClick();
        waitFor(form::isFinishing);
        for (JsonObject row : BackendServer.get().store().rows(session.userId, "Invoice")) {
            if (category.equals(row.get("InvoiceCategoryCode").getAsString())) return row;
        }
        return null;
    }

    @Test
    public void aPlaneItineraryIsSavedWithItsTypedTotalAndATrainTicketWithItsNumber() throws Exception {
        AddOrEditActivity form = handForm();
        FragmentReceiptBinding plane = typed(form, "航空客票行程单");
        assertTrue(texts(plane.getRoot()).containsAll(Arrays.asList("合计", "票价", "燃油附加费")));
        assertTrue(plane.textLabel30.isShown());
        plane.editField20.setText("1280.5");
        assertEquals(1280.5, saved(form, "902").get("Amount").getAsDouble(), 0.001);

        form = handForm();
        FragmentReceiptBinding train = typed(form, "火车票");
        assertTrue(texts(train.getRoot()).contains("车次"));
        assertFalse(texts(train.getRoot()).contains("合计") || train.textLabel30.isShown());
        train.editField19.setText("G1234");
        assertEquals("G1234", saved(form, "900").get("TrainNumber").getAsString());
    }

    @Test
    public void aFlightTicketNumberTypedBeforeTheTypeTurnsToTrainIsNotSavedAsTheTicketCode() throws Exception {
        AddOrEditActivity form = handForm();
        FragmentReceiptBinding page = typed(form, "航空客票行程单");
        page.editField9.setText("7812345678901");
        page.imageView1.performClick();
        ServedFunctionsTest.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "火车票");
        page.editField19.setText("G1234");
        assertEquals("", saved(form, "900").get("TrainCode").getAsString());
    }

    @Test
    public void thePickerHandsTheUnitInvoicesAddedOnTheFormsBackToTheCaller() throws Exception {
        // in no enterprise the form offers no choice: a home invoice
        assertEquals(View.GONE, addByHand("10", 0).relativeRow26.getVisibility());
        // the user joins an enterprise by its scanned invitation (the enterprise as its web side keeps it)
        StandInSession.enterprise(StandInSession.register("13800000342")[2], "e-34", "Acme", 0);
        StandInSession.scan(BackendServer.get().baseUrl() + "web/enterprise-invite?id=e-34");
        StandInSession.nextStarted();
        ServedFunctionsTest.openMain();
        waitFor(() -> !SessionCache.getInstance().isPersonCharge());

        // a member's form offers 单位 (checked) and 家庭; a scanned invoice is a unit invoice
        FragmentReceiptBinding unit = addByHand("25", 0);
        assertEquals(View.VISIBLE, unit.relativeRow26.getVisibility());
        assertTrue(unit.radioButton2.isChecked());
        addByHand("300", R.id.mRBFamily);
        StandInSession.scan("01,04,044031900111,12345678,100.00,20200101,,ABCD");
        page(next(AddOrEditActivity.class));
        Set<String> units = new HashSet<>();
        for (JsonObject row : BackendServer.get().store().rows(session.userId, "Invoice")) {
            if (row.get("InvoiceProperty").getAsInt() == 1) units.add(row.get("Id").getAsString());
        }
        assertEquals(2, units.size());

        // the deep link "selectInvoice" offers the unit invoices not yet reimbursed; 完成 hands them all back
        session.sync();
        InvoiceManageActivity screen = openList("selectInvoice&callbackurl=https%3A%2F%2Foa.example%2Fcb%3Fx%3D1");
        InvoiceAdapter list = (InvoiceAdapter) laidOut(screen, R.id.rvList).getAdapter();
        waitFor(() -> list.isChooseMode() && list.getAllInvoiceData().size() == 2);
        screen.findViewById(R.id.btn_no_select).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.findViewById(R.id.btnSelectedDone).performClick();
        Uri back = StandInSession.nextStarted().getData();
        assertEquals("https://oa.example/cb?x=1", back.toString().substring(0, back.toString().indexOf('&')));
        assertEquals(units, new HashSet<>(Arrays.asList(back.getQueryParameter("ResourceId").split(","))));
    }

    @Test
    public void theSearchScreenFindsByKeywordAndKeepsTheWord() throws Exception {
        session.put("Invoice", invoice("Taxi", 25));
        session.put("Invoice", invoice("Hotel", 300));
        session.sync();

        SearchActivity screen = open(SearchActivity.class, null);
        screen.binding.searchEditText.setText("Taxi");
        screen.binding.searchEditText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> {
            List<String> found = new ArrayList<>();
            for (Object row : ((InvoiceSearchHistoryAdapter) screen.binding.recyclerView.getAdapter()).getData()) {
                if (row instanceof InvoiceItemModelItem) found.add(((InvoiceItemModelItem) row).model.Name);
            }
            return found.equals(Arrays.asList("Taxi"));
        });
        assertEquals(Arrays.asList("Taxi"), InvoiceQueries.getHotWordAndSearch().blockingFirst().invoiceSearch);
    }

    @Test
    public void aFolderPickedInTheDrawerNarrowsTheListToItsInvoices() throws Exception {
        JsonObject folder = new JsonObject();
        folder.addProperty("Name", "Trips");
        folder.addProperty("Sort", 0);
        folder.addProperty("UserId", session.userId);
        String folderId = session.put("Folder", folder);
        JsonObject taxi = invoice("Taxi", 25);
        taxi.addProperty("InvoiceFolderId", folderId);
        session.put("Invoice", taxi);
        session.put("Invoice", invoice("Hotel", 300));
        session.sync();

        InvoiceManageActivity screen = openList("invoiceList");
        RecyclerView list = laidOut(screen, R.id.rvList);
        waitFor(() -> names(list).size() == 2);

        RecyclerView folders = screen.findViewById(R.id.recyclerView);
        waitFor(() -> folders.getAdapter().getItemCount() == 3);
        List<InvoiceFolderModel> rows = ((FolderAdapter) folders.getAdapter()).getData();
        int trips = -1;
        for (int i = 0; i < rows.size(); i++) if ("Trips".equals(rows.get(i).getName())) trips = i;
        laidOut(screen, R.id.recyclerView).findViewHolderForAdapterPosition(trips).itemView.performClick();
        waitFor(() -> names(list).equals(new HashSet<>(Arrays.asList("Taxi"))));
    }

    @Test
    public void theDrawerKeepsWorkingWhenThePickedLastFoldersAreDeletedElsewhere() throws Exception {
        List<String> ids = new ArrayList<>();
        for (String name : Arrays.asList("A", "B", "C")) {
            JsonObject folder = new JsonObject();
            folder.addProperty("Name", name);
            folder.addProperty("Sort", name.charAt(0) - 'A');
            folder.addProperty("UserId", session.userId);
            ids.add(session.put("Folder", folder));
        }
        session.sync();

        InvoiceManageActivity screen = openList("invoiceList");
        RecyclerView folders = screen.findViewById(R.id.recyclerView);
        waitFor(() -> folders.getAdapter().getItemCount() == 5);
        assertEquals("C", ((FolderAdapter) folders.getAdapter()).getData().get(4).getName());
        laidOut(screen, R.id.recyclerView).findViewHolderForAdapterPosition(4).itemView.performClick();

        // B and C, the picked one, are deleted on another device and come down with the next sync
        BackendServer.get().store().remove(session.userId, "Folder", ids.get(1));
        BackendServer.get().store().remove(session.userId, "Folder", ids.get(2));
        session.sync();
        waitFor(() -> folders.getAdapter().getItemCount() == 3);

        // a folder added afterwards shows in the drawer
        screen.findViewById(R.id.addLayout).performClick();
        FolderAddActivity add = next(FolderAddActivity.class);
        add.binding.editText.setText("D");
        button(add.binding.topBar, "保存").performClick();
        waitFor(() -> folders.getAdapter().getItemCount() == 4);
        assertEquals("D", ((FolderAdapter) folders.getAdapter()).getData().get(3).getName());
    }

    @Test
    public void anAmountCapWithAnInvoiceKindNarrowsTheList() throws Exception {
        JsonObject taxi = invoice("Taxi", 25);
        taxi.addProperty("InvoiceKind", "非专用发票");
        session.put("Invoice", taxi);
        session.put("Invoice", invoice("Hotel", 300));
        session.sync();

        GetInvoicesRequest request = new GetInvoicesRequest();
        request.setMaxAmount(new BigDecimal("100"));
        request.setInvoiceKind("非专用发票");
        List<InvoiceItemModel> shown = InvoiceQueries.queryInvoices(request).blockingFirst().Data.DataList;
        assertEquals(1, shown.size());
        assertEquals("Taxi", shown.get(0).Name);
    }

    @Test
    public void theSortChoiceOrdersTheListByRecordOrInvoiceDate() throws Exception {
        JsonObject taxi = invoice("Taxi", 25);
        taxi.addProperty("RecordDate", "2024-05-02 10:00:00");
        taxi.addProperty("InvoiceDate", "2024-01-10");
        session.put("Invoice", taxi);
        JsonObject hotel = invoice("Hotel", 300);
        hotel.addProperty("RecordDate", "2024-04-01 10:00:00");
        hotel.addProperty("InvoiceDate", "2024-03-01");
        session.put("Invoice", hotel);

        InvoiceManageActivity screen = openList("invoiceList");
        RecyclerView list = laidOut(screen, R.id.rvList);
        waitFor(() -> order(list).equals(Arrays.asList("Taxi", "Hotel")));
        // what the sort menu posts for 开票日期
        EventBus.getDefault().post(new IntState(1));
        waitFor(() -> order(list).equals(Arrays.asList("Hotel", "Taxi")));
    }

    private static List<String> order(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (ExpandableItemBase row : ((InvoiceAdapter) list.getAdapter()).getAllInvoiceData()) {
            names.add(((CheckableExpandableInvoice) row).invoiceItem.Name);
        }
        return names;
    }

    @Test
    public void aTappedInvoiceShowsItsFieldsAndAnEditIsSaved() throws Exception {
        JsonObject taxi = invoice("Taxi", 25);
        taxi.addProperty("InvoiceCompany", "Blue Cab Co.");
        taxi.addProperty("InvoiceCategoryCode", "10");
        taxi.addProperty("InvoiceDate", "2024-05-01");
        String id = session.put("Invoice", taxi);
        session.sync();

        InvoiceManageActivity screen = openList("invoiceList");
        RecyclerView list = laidOut(screen, R.id.rvList);
        waitFor(() -> names(list).size() == 1);
        laidOut(screen, R.id.rvList).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.root_invoice).performClick();

        InvoiceDetailsActivity detail = next(InvoiceDetailsActivity.class);
        waitFor(() -> button(detail.findViewById(R.id.ll_make_invoice), "Blue Cab Co.") != null);
        assertNotNull(button(detail.findViewById(R.id.ll_invoice_details), "发票号码"));

        // more -> edit
        View more = null;
        for (int i = 0; i < detail.topBar.getChildCount(); i++) {
            if (detail.topBar.getChildAt(i) instanceof android.widget.ImageButton) more = detail.topBar.getChildAt(i);
        }
        more.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_edit).performClick();
        EditInvoiceActivity edit = next(EditInvoiceActivity.class);
        ((TextView) edit.findViewById(R.id.ed_remarks)).setText("client visit");
        // the top bar's 保存
        button(edit.topBar, "保存").performClick();
        waitFor(() -> session.row("Invoice", id).has("InvoicePurpose"));
        assertEquals("client visit", session.row("Invoice", id).get("InvoicePurpose").getAsString());
    }

    @Test
    public void anInvoiceWithoutACategoryIsEditedAsAPaperOne() throws Exception {
        // the item as the detail screen hands it (EditInvoiceActivity.start's extra)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditInvoiceActivity.class)
                .putExtra("model", new ltd.deepblue.eip.http.model.invoice.InvoiceItemModel());
        EditInvoiceActivity edit = open(EditInvoiceActivity.class, intent);
        assertTrue(edit.findViewById(R.id.ed_sum).isShown());
    }

    @Test
    public void aDeletedInvoiceIsRestoredOrRemovedForGoodFromTheRecycleBin() throws Exception {
        JsonObject taxi = invoice("Taxi", 25);
        taxi.addProperty("DeleteType", 1);
        taxi.addProperty("InvoiceCompany", "Blue Cab Co.");
        String taxiId = session.put("Invoice", taxi);
        JsonObject hotel = invoice("Hotel", 300);
        hotel.addProperty("DeleteType", 1);
        String hotelId = session.put("Invoice", hotel);
        session.sync();

        InvoiceRecycleBinActivity bin = open(InvoiceRecycleBinActivity.class, null);
        waitFor(() -> bin.binding.recyclerView.getAdapter().getItemCount() == 2);
        // the multi-select button opens the bin's rows with their sellers
        bin.binding.ivMultiselect.performClick();
        RecyclerView picks = laidOut(next(InvoiceRecyclerbinMultiSelectActivity.class), R.id.RecyclerView);
        Set<String> sellers = new HashSet<>();
        for (int row = 0; row < picks.getChildCount(); row++) {
            sellers.add(((TextView) picks.getChildAt(row).findViewById(R.id.tv_name)).getText().toString());
        }
        assertTrue(sellers.contains("Blue Cab Co."));

        List<String> acted = new ArrayList<>();
        for (int entry = 0; entry < 2; entry++) {
            RecyclerView rows = laidOut(bin, R.id.RecyclerView);
            String id = ((InvoiceDetailItem2) ((InvoiceAdapter) rows.getAdapter()).getAllData().get(0)).invoiceItem.Id;
            acted.add(id);
            // the row's menu: entry 0 restores, entry 1 deletes for good; each asks first
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.RecyclerView);
            menu.measure(0, 0);
            menu.layout(0, 0, 1080, 600);
            menu.findViewHolderForAdapterPosition(entry).itemView.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
            if (entry == 0) {
                waitFor(() -> session.row("Invoice", id).get("DeleteType").getAsInt() == 0);
            } else {
                waitFor(() -> session.row("Invoice", id) == null);
            }
            session.sync();
            // the bin reloads on the app's refresh event
            int left = 1 - entry;
            ExtraHolder<SlotHolder> refresh = new ExtraHolder<>();
            refresh.value = new SlotHolder();
            EventBus.getDefault().post(refresh);
            waitFor(() -> ((InvoiceAdapter) rows.getAdapter()).getAllData().size() == left);
        }
        assertEquals(new HashSet<>(Arrays.asList(taxiId, hotelId)), new HashSet<>(acted));
    }
}
