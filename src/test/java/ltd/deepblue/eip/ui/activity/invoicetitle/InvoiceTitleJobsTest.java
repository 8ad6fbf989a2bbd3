package ltd.deepblue.eip.ui.activity.invoicetitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityInvoiceTitleDetailBinding;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.ExpandableMultiItem;
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleModelItem;
import ltd.deepblue.eip.ui.adapter.recyclerview.invoicetitle.InvoiceTitleAdapter;
import stubs.server.BackendServer;

/**
 * Against the backend stand-in: a title typed into the add screen is created, listed, made the
 * default and shown as a card; the form's rules for the name and the tax number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class InvoiceTitleJobsTest {
    private StandInSession session;

    @Before
    public void signIn() throws Exception {
        session = new StandInSession("13800000121");
        // the features the title card reads, as the app loads them after sign-in
        StandInSession.loadUIConfigs();
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    private List<JsonObject> titles() {
        return BackendServer.get().store().rows(session.userId, "InvoiceTitle");
    }

    private static InvoiceTitleAddOrEditActivity addScreen() {
        return Robolectric.buildActivity(InvoiceTitleAddOrEditActivity.class).setup().get();
    }

    private static void fill(InvoiceTitleAddOrEditActivity screen, String name, String taxpayer) {
        ((EditText) screen.findViewById(R.id.tv_unit_name)).setText(name);
        ((EditText) screen.findViewById(R.id.tv_taxpayer)).setText(taxpayer);
        screen.findViewById(R.id.mBtnSave).performClick();
    }

    private static String titleName(ExpandableMultiItem row) {
        return ((InvoiceTitleModelItem) row).model.Name;
    }

    @Test
    public void aTitleIsCreatedListedMadeDefaultAndShownAsACard() throws Exception {
        JsonObject first = new JsonObject();
        first.addProperty("Name", "First Ltd");
        first.addProperty("TaxpayerCode", "91440000000000001A");
        first.addProperty("UseType", 0);
        first.addProperty("IsDefault", true);
        session.put("InvoiceTitle", first);

        InvoiceTitleAddOrEditActivity add = addScreen();
        ((EditText) add.findViewById(R.id.tv_unit_phone)).setText("020-12345678");
        fill(add, "Acme Trading Ltd", "91440000123456789X");
        // the service's answer closes the form; its event would reload a card opened before it
        StandInSession.waitFor(add::isFinishing);
        JsonObject created = titles().get(1);
        assertEquals("Acme Trading Ltd", created.get("Name").getAsString());
        assertEquals("91440000123456789X", created.get("TaxpayerCode").getAsString());

        InvoiceTitleListActivity list = Robolectric.buildActivity(InvoiceTitleListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        InvoiceTitleAdapter adapter = (InvoiceTitleAdapter) rows.getAdapter();
        StandInSession.waitFor(() -> adapter.getModelList() != null && adapter.getModelList().size() == 2);
        assertEquals("First Ltd", adapter.getModelList().get(0).model.Name);

        // the long-press menu's first row sets the second title as the default
        list.showTitleMenu(1);
        list.onRangeChanged(0, 1);
        StandInSession.waitFor(() -> titles().get(1).get("IsDefault").getAsBoolean());
        assertTrue(!titles().get(0).get("IsDefault").getAsBoolean());

        // tapping a title opens its card
        StandInSession.waitFor(() -> adapter.getData().size() >= 2);
        InvoiceTitleDetailActivity card = Robolectric.buildActivity(InvoiceTitleDetailActivity.class, tapTitle(rows, "Acme Trading Ltd")).setup().get();
        StandInSession.waitFor(() -> card.items.size() == 2);
        // the card shown once the pager has laid out its pages is the tapped one (the screen gives the pager
        // its size: measured unbounded, it would lay out every page of its loop)
        card.binding.loopPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        card.binding.loopPager.layout(0, 0, 1080, 1920);
        StandInSession.waitFor(() -> "Acme Trading Ltd".equals(card.items.get(card.position).model.Name));

        // the card shows the title's phone under 单位电话
        View acme = card.binding.loopPager.findContainingItemView(StandInSession.button(card.binding.loopPager, "Acme Trading Ltd"));
        assertEquals("单位电话", ((TextView) acme.findViewById(R.id.lable_unit_phone)).getText().toString());
        assertEquals("020-12345678", ((TextView) acme.findViewById(R.id.tv_unit_phone)).getText().toString());

        // the card shows the title's QR; read as the scanner's camera reads it, it opens the title's detail
        String link = StandInSession.qrShown(acme.findViewById(R.id.ivQRCode));
        StandInSession.scan(link);
        Intent scanned = StandInSession.nextStarted();
        assertEquals(InvoiceTitleDetailActivity.class.getName(), scanned.getComponent().getClassName());
        InvoiceTitleDetailActivity detail = Robolectric.buildActivity(InvoiceTitleDetailActivity.class, scanned).setup().get();
        assertEquals(created.get("Id").getAsString(), detail.items.get(detail.position).model.Id);

        // the card's 编辑 opens the edit form (no default switch there), which saves a new name
        card.binding.llEdit.performClick();
        InvoiceTitleAddOrEditActivity form = Robolectric.buildActivity(InvoiceTitleAddOrEditActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, form.findViewById(R.id.btnSwitch).getVisibility());
        ((EditText) form.findViewById(R.id.tv_unit_name)).setText("Acme Trading Group");
        form.findViewById(R.id.mBtnSave).performClick();
        StandInSession.waitFor(() -> "Acme Trading Group".equals(titles().get(1).get("Name").getAsString()));
        StandInSession.waitFor(form::isFinishing); // the app's answer to the save (and its sync) has run
    }

    /**
     * Drawn screens run in a sandbox of their own (native graphics); the push session's native library loads in one
     * class loader of the JVM, so here it is left unloaded (its calls answer nothing) for the other sandbox to load.
     */
    @org.robolectric.annotation.Implements(className = "ltd.deepblue.eip.push.ClientJNI")
    public static class PushLibraryUnloaded {
        @org.robolectric.annotation.Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PushLibraryUnloaded.class)
    public void theCardShowsEachTitlesQrRowsAndActions() throws Exception {
        cardOnScreen();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = PushLibraryUnloaded.class)
    public void theCardShowsEachTitlesQrRowsAndActionsOnA360dpScreen() throws Exception {
        cardOnScreen();
    }

    /** The card of a company and a personal title saved through the form, and a unit's title, as the window draws it. */
    private void cardOnScreen() throws Exception {
        InvoiceTitleAddOrEditActivity add = addScreen();
        ((EditText) add.findViewById(R.id.tv_unit_phone)).setText("020-12345678");
        ((EditText) add.findViewById(R.id.tv_bank)).setText("Bank of Acme");
        ((EditText) add.findViewById(R.id.tv_bank_account)).setText("6222020000000001");
        ((EditText) add.findViewById(R.id.tv_address)).setText("1 Harbour Road, Guangzhou");
        fill(add, "Acme Trading Ltd", "91440000123456789X");
        StandInSession.waitFor(add::isFinishing);
        InvoiceTitleAddOrEditActivity personal = addScreen();
        personal.findViewById(R.id.rb_personal).performClick();
        fill(personal, "Han Meimei", "");
        StandInSession.waitFor(personal::isFinishing);
        // a title the user's enterprise keeps (StoreType 1): neither the app nor the stand-in makes one
        JsonObject unit = new JsonObject();
        unit.addProperty("Name", "Group Ltd");
        unit.addProperty("TaxpayerCode", "91440000777777777G");
        unit.addProperty("StoreType", 1);
        session.put("InvoiceTitle", unit);

        // 我的抬头: tapping the company title opens the card
        RecyclerView rows = Robolectric.buildActivity(InvoiceTitleListActivity.class).setup().get().findViewById(R.id.rv_list);
        InvoiceTitleAdapter adapter = (InvoiceTitleAdapter) rows.getAdapter();
        StandInSession.waitFor(() -> adapter.getModelList() != null && adapter.getModelList().size() == 3);
        InvoiceTitleDetailActivity card = Robolectric.buildActivity(InvoiceTitleDetailActivity.class, tapTitle(rows, "Acme Trading Ltd")).setup().get();
        StandInSession.waitFor(() -> card.items.size() == 3);
        ActivityInvoiceTitleDetailBinding b = card.binding;
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            // the page the pager settles on, styled for its title (the screen restyles 100 ms after a scroll)
            drawn(card);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            InvoiceTitleModel shown = card.items.get(card.position).model;
            assertTrue(i > 0 || "Acme Trading Ltd".equals(shown.Name));
            seen.add(shown.Name);
            boolean unitTitle = shown.isEnterpriseInvoiceTitle();
            String link = unitTitle ? null : session.row("InvoiceTitle", shown.Id).get("Barcode").getAsString();
            if (!unitTitle) assertEquals(link, StandInSession.qrShown(page(card).findViewById(R.id.ivQRCode)));
            Bitmap screen = drawn(card);
            View page = page(card);
            assertEquals(shown.Name, ((TextView) page.findViewById(R.id.tv_unit_name)).getText().toString());

            // the title's QR, read from the screen's pixels, holds the title's link
            if (!unitTitle) {
                Rect qr = onScreen(page.findViewById(R.id.ivQRCode));
                ImageView pixels = new ImageView(card);
                pixels.setImageBitmap(Bitmap.createBitmap(screen, qr.left, qr.top, qr.width(), qr.height()));
                assertEquals(link, StandInSession.qrShown(pixels));
            }
            // the actions stand on the screen, and 删除's word reads on what is drawn behind it
            for (View action : new View[]{b.btnNext, b.llShare, unitTitle ? b.llSetPurpose : b.llEdit, b.llDelete,
                    b.llSetDefault, b.mBtnGotoList, b.mBtnAdd}) {
                onScreen(action);
            }
            Rect word = onScreen(b.deleteText);
            double contrast = ColorUtils.calculateContrast(b.deleteText.getCurrentTextColor(), screen.getPixel(word.left + 1, word.top + 1));
            assertTrue(shown.Name + ": 删除 " + contrast + ":1", contrast >= (unitTitle ? 3 : 4.5));
            // every row of the company's card can be scrolled to, 名称 beside its value
            if ("Acme Trading Ltd".equals(shown.Name)) {
                for (int id : new int[]{R.id.lable_taxpayer, R.id.lable_unit_phone, R.id.lable_address, R.id.clCopyInfo,
                        R.id.tv_unit_name, R.id.label_unit_name}) {
                    View row = page.findViewById(id);
                    row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
                    onScreen(row);
                }
                Rect name = onScreen(page.findViewById(R.id.label_unit_name));
                Rect value = onScreen(page.findViewById(R.id.tv_unit_name));
                assertTrue(name.top < value.bottom && value.top < name.bottom && name.right <= value.left);
            }
            b.btnNext.performClick();
        }
        assertEquals(3, seen.size());
    }

    /** Lays the screen's window out at the display's size and draws it. */
    private static Bitmap drawn(Activity screen) {
        DisplayMetrics display = screen.getResources().getDisplayMetrics();
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, display.widthPixels, display.heightPixels);
        Bitmap pixels = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(pixels));
        return pixels;
    }

    /** The card's page the pager shows. */
    private static View page(InvoiceTitleDetailActivity card) {
        RecyclerView pager = card.binding.loopPager;
        return pager.findChildViewUnder(pager.getWidth() / 2f, pager.getHeight() / 2f);
    }

    /** The part of the window a view shows, which must not be empty. */
    private static Rect onScreen(View view) {
        Rect shown = new Rect();
        assertTrue(view.isShown() && view.getGlobalVisibleRect(shown));
        return shown;
    }

    /** Taps the list's row of the named title; the screen it starts is the title's card. */
    private static Intent tapTitle(RecyclerView rows, String name) {
        InvoiceTitleAdapter adapter = (InvoiceTitleAdapter) rows.getAdapter();
        int row = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i) instanceof InvoiceTitleModelItem && name.equals(titleName(adapter.getData().get(i)))) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(InvoiceTitleDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theFormAsksForTheNameAndAFullTaxNumber() throws Exception {
        InvoiceTitleAddOrEditActivity screen = addScreen();
        fill(screen, "", "");
        assertEquals("请填写抬头名称", ShadowToast.getTextOfLatestToast());
        fill(screen, "Acme Trading Ltd", "");
        assertEquals("请输入纳税人识别号", ShadowToast.getTextOfLatestToast());
        fill(screen, "Acme Trading Ltd", "91440000123");
        assertEquals("请输入15-20位数字、英文字", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertTrue(titles().isEmpty());

        // a personal title: the unit rows hide and the name alone is saved
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rb_personal).getVisibility());
        screen.findViewById(R.id.rb_personal).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.tv_taxpayer).getVisibility());
        fill(screen, "Han Meimei", "");
        StandInSession.waitFor(() -> titles().size() == 1);
        StandInSession.waitFor(screen::isFinishing);
        assertEquals(1, titles().get(0).get("UseType").getAsInt());
    }

    @Test
    public void theCompanyLookupFillsTheTitle() throws Exception {
        JsonObject known = new JsonObject();
        known.addProperty("Name", "Lookup Trading Ltd");
        known.addProperty("TaxpayerCode", "91440000555555555L");
        known.addProperty("BankName", "Bank of Lookup");
        known.addProperty("UseType", 0);
        session.put("InvoiceTitle", known);

        InvoiceTitleAddOrEditActivity screen = addScreen();
        AutoCompleteTextView name = screen.findViewById(R.id.tv_unit_name);
        name.setText("Lookup");
        StandInSession.waitFor(() -> name.getAdapter().getCount() == 1);
        name.getOnItemClickListener().onItemClick(null, null, 0, 0);
        EditText taxpayer = screen.findViewById(R.id.tv_taxpayer);
        StandInSession.waitFor(() -> "91440000555555555L".equals(taxpayer.getText().toString()));
        assertEquals("Bank of Lookup", ((EditText) screen.findViewById(R.id.tv_bank)).getText().toString());
        assertEquals("Lookup Trading Ltd", name.getText().toString());
    }

    @Test
    public void anEnterpriseTitleTakesARemarkAndAPersonalTitleIsDeleted() throws Exception {
        JsonObject enterprise = new JsonObject();
        enterprise.addProperty("Name", "Group Ltd");
        enterprise.addProperty("TaxpayerCode", "91440000777777777G");
        enterprise.addProperty("UseType", 0);
        enterprise.addProperty("StoreType", 1);
        String enterpriseId = session.put("InvoiceTitle", enterprise);
        JsonObject personal = new JsonObject();
        personal.addProperty("Name", "Li Lei");
        personal.addProperty("UseType", 1);
        String personalId = session.put("InvoiceTitle", personal);

        Intent remark = new Intent(RuntimeEnvironment.getApplication(), InvoiceTitleRemarkActivity.class);
        remark.putExtra(InvoiceTitleRemarkActivity.DATA_NAME, "{\"Id\":\"" + enterpriseId + "\",\"Name\":\"Group Ltd\",\"StoreType\":1}");
        InvoiceTitleRemarkActivity remarks = Robolectric.buildActivity(InvoiceTitleRemarkActivity.class, remark).setup().get();
        ((EditText) remarks.findViewById(R.id.tv_remarks)).setText("Sales department");
        remarks.findViewById(R.id.mBtnSave).performClick();
        StandInSession.waitFor(() -> session.row("InvoiceTitle", enterpriseId).has("Remark"));
        assertEquals("Sales department", session.row("InvoiceTitle", enterpriseId).get("Remark").getAsString());

        // the list's menu: delete asks first, then removes the title
        InvoiceTitleListActivity list = Robolectric.buildActivity(InvoiceTitleListActivity.class).setup().get();
        InvoiceTitleAdapter adapter = (InvoiceTitleAdapter) ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter();
        StandInSession.waitFor(() -> adapter.getModelList() != null && adapter.getModelList().size() == 2);
        int index = "Li Lei".equals(adapter.getModelList().get(0).model.Name) ? 0 : 1;
        list.onRangeChanged(1, index);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        StandInSession.waitFor(() -> session.row("InvoiceTitle", personalId) == null);
        assertEquals(1, titles().size());
    }

    @Test
    public void theChosenTitleGoesToThePlatformsPage() throws Exception {
        JsonObject first = new JsonObject();
        first.addProperty("Name", "First Ltd");
        first.addProperty("TaxpayerCode", "91440000000000001A");
        first.addProperty("UseType", 0);
        session.put("InvoiceTitle", first);
        JsonObject second = new JsonObject();
        second.addProperty("Name", "Wang Fang");
        second.addProperty("UseType", 1);
        session.put("InvoiceTitle", second);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), InvoiceTitleChooseActivity.class);
        open.putExtra("mUrl", "http://127.0.0.1/platform/invoice");
        // the platform's form, as the crawl hands it on: which page field takes which title value
        open.putExtra("mInputModel", "{\"Name\":\"Platform\",\"Config\":[{\"HtmlId\":\"buyer\",\"HtmlType\":\"id\",\"TitleValue\":\"{[Name]}\"}]}");
        InvoiceTitleChooseActivity choose = Robolectric.buildActivity(InvoiceTitleChooseActivity.class, open).setup().get();
        RecyclerView rows = choose.findViewById(R.id.mRecyclerView);
        StandInSession.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        choose.findViewById(R.id.mBtnNext).performClick();

        Intent browser = shadowOf(choose).getNextStartedActivity();
        assertEquals(ltd.deepblue.eip.ui.activity.BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://127.0.0.1/platform/invoice", browser.getStringExtra("url"));
        assertEquals("Wang Fang", ((ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel) browser.getSerializableExtra("model")).Name);
        ltd.deepblue.eip.ui.activity.BrowserActivity page =
                Robolectric.buildActivity(ltd.deepblue.eip.ui.activity.BrowserActivity.class, browser).setup().get();
        assertEquals("http://127.0.0.1/platform/invoice", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** The WebView as Robolectric's shadow has it, keeping every script the page is handed (the shadow keeps the last). */
    @org.robolectric.annotation.Implements(WebView.class)
    public static class ScriptsKeptWebView extends org.robolectric.shadows.ShadowWebView {
        final List<String> scripts = new java.util.ArrayList<>();

        @Override
        @org.robolectric.annotation.Implementation
        protected void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    @Test
    @Config(shadows = ScriptsKeptWebView.class)
    public void aMerchantsQrOpensTheChosenTitleOnTheMerchantsFilledPage() throws Exception {
        fill(addScreen(), "Acme Trading Ltd", "91440000123456789X");
        StandInSession.nextStarted(); // the saved title's card, which the form opens once the service answers

        // the merchant's QR: a link of its invoicing page, which the operator's merchant list matches
        String link = BackendServer.get().baseUrl() + "web/merchant/canteen?order=A1024";
        StandInSession.scan(link);
        Intent open = StandInSession.nextStarted();
        assertEquals(InvoiceTitleChooseActivity.class.getName(), open.getComponent().getClassName());
        InvoiceTitleChooseActivity choose = Robolectric.buildActivity(InvoiceTitleChooseActivity.class, open).setup().get();
        // the chooser's list, as the stand-in answers it, is bound
        StandInSession.waitFor(() -> choose.findViewById(R.id.mBtnNext).getVisibility() == View.VISIBLE
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) choose.findViewById(R.id.mSwipeRefreshLayout)).isRefreshing());
        choose.findViewById(R.id.mBtnNext).performClick();

        ltd.deepblue.eip.ui.activity.BrowserActivity page = Robolectric.buildActivity(
                ltd.deepblue.eip.ui.activity.BrowserActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.webview);
        ScriptsKeptWebView shadow = org.robolectric.shadow.api.Shadow.extract(web);
        assertEquals(link, shadow.getLastLoadedUrl());
        // the page loads, as the WebView would, and its inputs are filled with the title
        shadow.getWebViewClient().onPageFinished(web, link);
        String fill = page.getString(R.string.eip_js_text);
        assertTrue(shadow.scripts.contains(String.format(fill, "id", "buyer-name", "Acme Trading Ltd")));
        assertTrue(shadow.scripts.contains(String.format(fill, "name", "taxpayer-code", "91440000123456789X")));
    }

    @Test
    public void aPartnersLinkWithATitleOpensTheTitleList() throws Exception {
        // the partner's link signs its account in and opens the title list; the key Title also reads inside a value
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(ltd.deepblue.eip.ui.activity.OaWelcomeActivity.class, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                "eip://open?Feature=invoiceTitleList&VendorId=v1&Signature=s1&MobilePhone=13800000121&Title=Acme"))).setup();
        Intent list = StandInSession.nextStarted();
        assertEquals(InvoiceTitleListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("Acme", list.getStringExtra("mTitle"));
    }
}
