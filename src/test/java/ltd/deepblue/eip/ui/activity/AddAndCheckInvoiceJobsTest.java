package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.cache2.CacheStore;
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;
import ltd.deepblue.eip.ui.adapter.viewpager.ReceiptAdapter;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.view.LoadingDialog;
import stubs.server.BackendServer;

/**
 * An invoice added by its QR code and by a photo, and checked
 * by typed fields, through the screens against the backend stand-in; an invoice listed under its category
 * name, a scanned electronic invoice printed as one. The camera and the scanner are
 * devices: the scanner's decoded text is handed to its callback, the camera stand-in takes a frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AddAndCheckInvoiceJobsTest {
    private StandInSession session;

    @Before
    public void signIn() throws Exception {
        session = new StandInSession("13800000090");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopBackend() {
        StandInSession.stop();
    }

    private JsonObject serverInvoice(String field, String value) {
        for (JsonObject inv : BackendServer.get().store().rows(session.userId, "Invoice")) {
            if (inv.has(field) && !inv.get(field).isJsonNull() && value.equals(inv.get(field).getAsString())) return inv;
        }
        return null;
    }

    private static android.app.Dialog oneButtonDialog() {
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.btn_right) != null) return shown;
        }
        return null;
    }

    @Test
    public void aScannedInvoiceQrCodeCreatesTheInvoiceAndAnUnknownTextIsRefused() throws Exception {
        StandInSession.scan("01,04,044031900111,12345678,100.00,20200101,,ABCD");
        StandInSession.waitFor(() -> serverInvoice("InvoiceNumber", "12345678") != null);
        JsonObject invoice = serverInvoice("InvoiceNumber", "12345678");
        assertEquals("044031900111", invoice.get("InvoiceCode").getAsString());
        assertEquals(100.0, invoice.get("TotalPrice").getAsDouble(), 0.001);
        // with no total tax price the invoice opens on the form, to be completed there
        Intent formIntent = StandInSession.nextStarted();
        assertEquals(AddOrEditActivity.class.getName(), formIntent.getComponent().getClassName());
        AddOrEditActivity form = Robolectric.buildActivity(AddOrEditActivity.class, formIntent).setup().get();
        assertEquals("12345678", form.mPhotoInvoiceItemModel.InvoiceNumber);
        assertTrue(form.isEditMode());
        // the form's 备注 row shows its name before its *
        assertTrue(String.join(" ", MyInvoicesJobsTest.texts(MyInvoicesJobsTest.page(form).getRoot())).contains("备注 *"));

        StandInSession.scan("hello");
        StandInSession.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, BackendServer.get().store().rows(session.userId, "Invoice").size());
        // the one-button "无效二维码" dialog lays out and its button closes it
        StandInSession.waitFor(() -> oneButtonDialog() != null);
        android.app.Dialog invalid = oneButtonDialog();
        invalid.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        invalid.findViewById(R.id.btn_right).performClick();
        assertTrue(!invalid.isShowing());
    }

    @Test
    public void aPhotoTakenOnThePhotoScreenIsUploadedAndCompletedOnTheForm() throws Exception {
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class).setup().get();
        camera.getMViewBinding().cameraBottom.btnShot.performClick();
        StandInSession.waitFor(() -> serverInvoice("HasPicture", "true") != null);
        String id = serverInvoice("HasPicture", "true").get("Id").getAsString();

        Intent formIntent = StandInSession.nextStarted();
        assertEquals(AddOrEditActivity.class.getName(), formIntent.getComponent().getClassName());
        AddOrEditActivity form = Robolectric.buildActivity(AddOrEditActivity.class, formIntent).setup().get();
        // the photo's page shows no plane or train row
        MyInvoicesJobsTest.page(form).editField15.setText("88.50");
        form.findViewById(R.id.btn_save).performClick();
        StandInSession.waitFor(() -> session.row("Invoice", id).has("Amount")
                && session.row("Invoice", id).get("Amount").getAsDouble() == 88.5);
        StandInSession.waitFor(form::isFinishing);

        // the next photo session's form holds its own photo alone
        TakePhotoActivity next = Robolectric.buildActivity(TakePhotoActivity.class).setup().get();
        next.getMViewBinding().cameraBottom.btnShot.performClick();
        AddOrEditActivity nextForm = Robolectric.buildActivity(AddOrEditActivity.class, StandInSession.nextStarted()).setup().get();
        TextView state = nextForm.findViewById(R.id.tv_upload_state);
        StandInSession.waitFor(() -> state.getText().length() > 0 && !state.getText().toString().contains("识别中"));
        assertEquals("1/1", state.getText().toString());
    }

    @Test
    public void aRetakeFromTheGalleryOpensNoSecondForm() throws Exception {
        Intent retake = new Intent(RuntimeEnvironment.getApplication(), TakePhotoActivity.class)
                .putExtra(TakePhotoActivity.KEY_TYPE_NAME, TakePhotoActivity.RESHOT).putExtra("position", 0);
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, retake).setup().get();
        camera.getMViewBinding().cameraBottom.btnAlbum.performClick();
        Intent picker = StandInSession.nextStarted();
        java.io.File photo = java.io.File.createTempFile("retake", ".jpg");
        shadowOf(camera).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("select_result", new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getPath()))));
        assertTrue(camera.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A non-empty picture file in the folder. */
    private static File picture(File folder, String name) throws Exception {
        folder.mkdirs();
        File picture = new File(folder, name);
        Files.write(picture.toPath(), new byte[]{1});
        return picture;
    }

    /** The gallery the photo screen's album button opens, over a media store that lists the pictures once read is counted down. */
    private static SelectPictureActivity1 gallery(CountDownLatch read, File... pictures) throws Exception {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                try {
                    read.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                MatrixCursor rows = new MatrixCursor(columns);
                for (File picture : pictures) rows.addRow(new Object[]{picture.getPath()});
                return rows;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class).setup().get();
        camera.getMViewBinding().cameraBottom.btnAlbum.performClick();
        return Robolectric.buildActivity(SelectPictureActivity1.class, StandInSession.nextStarted()).setup().get();
    }

    /** The grid laid out, its cell at the position. */
    private static View cell(SelectPictureActivity1 gallery, int position) {
        GridView grid = gallery.findViewById(R.id.gridview);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.getChildAt(position);
    }

    @Test
    public void theGalleryShowsItsLoadingDialogWhileThePicturesAreRead() throws Exception {
        File folder = Files.createTempDirectory("gallery").toFile();
        CountDownLatch read = new CountDownLatch(1);
        SelectPictureActivity1 gallery = gallery(read, picture(folder, "a1.jpg"), picture(folder, "a2.jpg"));
        // the screen is up while the media store is read, under the loading dialog
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        read.countDown();
        GridView grid = gallery.findViewById(R.id.gridview);
        StandInSession.waitFor(() -> grid.getAdapter().getCount() == 2 && !loading.isShowing());
    }

    @Test
    public void aPictureChosenInAnotherFolderStaysChosenAfterThePreview() throws Exception {
        File folder = Files.createTempDirectory("gallery").toFile();
        File a1 = picture(new File(folder, "a"), "a1.jpg");
        File b1 = picture(new File(folder, "b"), "b1.jpg");
        SelectPictureActivity1 gallery = gallery(new CountDownLatch(0), a1, b1);
        GridView grid = gallery.findViewById(R.id.gridview);
        StandInSession.waitFor(() -> grid.getAdapter().getCount() == 2);
        // a1 chosen under all pictures, then folder b opened and its picture chosen in the preview
        cell(gallery, 0).findViewById(R.id.check).performClick();
        gallery.findViewById(R.id.btn_select_folder).performClick();
        RecyclerView folders = gallery.findViewById(R.id.rv_main_imageFolders);
        folders.measure(0, 0);
        folders.layout(0, 0, 1080, 1920);
        for (int i = 0; i < folders.getChildCount(); i++) {
            if ("b".contentEquals(((TextView) folders.getChildAt(i).findViewById(R.id.id_dir_item_name)).getText())) folders.getChildAt(i).performClick();
        }
        cell(gallery, 0).findViewById(R.id.iv).performClick();
        SelectPicturePreviewActivity preview = Robolectric.buildActivity(SelectPicturePreviewActivity.class, StandInSession.nextStarted()).setup().get();
        preview.findViewById(R.id.btn_check).performClick();
        preview.findViewById(R.id.img_back).performClick();
        gallery.findViewById(R.id.btn_ok).performClick();
        assertEquals(Arrays.asList(a1.getPath(), b1.getPath()), shadowOf(gallery).getResultIntent().getStringArrayListExtra("select_result"));
    }

    @Test
    public void typedFieldsAreCheckedWithTheIssuedInvoiceAndAnEmptyCodeIsAskedFor() throws Exception {
        // the invoice is issued: its QR code has been read (the scanner then opens its form)
        StandInSession.scan("01,10,044031900111,87654321,100.00,20200101,12345678901234567890,AB");
        StandInSession.nextStarted();
        ManualInspectionInvoiceActivity check = Robolectric.buildActivity(ManualInspectionInvoiceActivity.class).setup().get();
        check.getMViewBinding().checkButtonLayout.performClick();
        assertEquals(check.getString(R.string.eip_invoice_code_hint), ShadowToast.getTextOfLatestToast());

        check.getMViewBinding().invoiceCodeInput.setText("044031900111");
        check.getMViewBinding().invoiceNumberInput.setText("87654321");
        check.getMViewBinding().invoiceDateLabel.setText("2020-01-02");
        check.getMViewBinding().checkCodeLast6Input.setText("567890");
        check.getMViewBinding().checkButtonLayout.performClick();
        StandInSession.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && StandInSession.button(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查验未通过：开票日期不一致") != null);
        // the user's stored invoice keeps its own status
        assertTrue(!serverInvoice("InvoiceNumber", "87654321").has("InvoiceValidate"));

        check.getMViewBinding().invoiceDateLabel.setText("2020-01-01");
        check.getMViewBinding().checkButtonLayout.performClick();
        Intent detail = StandInSession.nextStarted();
        assertEquals(InvoiceValidateDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, serverInvoice("InvoiceNumber", "87654321").get("InvoiceValidate").getAsInt());
        // the result shows the issued invoice's tax
        InvoiceValidateDetailActivity result = Robolectric.buildActivity(InvoiceValidateDetailActivity.class, detail).setup().get();
        assertEquals("0.00", ((TextView) result.findViewById(R.id.tv_TotalTaxPrice)).getText().toString());
    }

    @Test
    public void anSmsTextWithAnInvoiceLinkImportsTheInvoice() throws Exception {
        SMSInvoiceActivity sms = Robolectric.buildActivity(SMSInvoiceActivity.class).setup().get();
        sms.binding.mEditText.setText("【电子发票】您的发票已开具，金额25.00元，下载：https://fp.invoice-api.example/d/a1");
        sms.binding.mButton.performClick();
        StandInSession.waitFor(() -> serverInvoice("FileUrl", "https://fp.invoice-api.example/d/a1") != null);
        assertEquals(25.0, serverInvoice("FileUrl", "https://fp.invoice-api.example/d/a1").get("Amount").getAsDouble(), 0.001);
        StandInSession.waitFor(() -> "新增1张".equals(ShadowToast.getTextOfLatestToast()));
        // the screen lists what it imported once the sync brought it in
        session.sync();
        StandInSession.waitFor(() -> ((InvoiceAdapter) sms.binding.mRecyclerView.getAdapter()).getData().stream()
                .filter(row -> row instanceof CheckableExpandableInvoice).count() == 1);
        // the same message again: the invoice is there already
        sms.binding.mButton.performClick();
        StandInSession.waitFor(() -> "已存在1张".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BackendServer.get().store().rows(session.userId, "Invoice").size());
    }

    /** Types the code on the typed check and tells whether it asks for the total price (else the check code). */
    private static boolean asksForTheTotalPrice(ManualInspectionInvoiceActivity check, String code) {
        check.getMViewBinding().invoiceCodeInput.setText(code);
        boolean price = check.getMViewBinding().totalPriceLayout.getVisibility() == View.VISIBLE;
        assertEquals(price ? View.GONE : View.VISIBLE, check.getMViewBinding().checkCodeLast6Layout.getVisibility());
        return price;
    }

    @Test
    public void aScannedInvoiceIsListedUnderItsCategoryName() throws Exception {
        // an e-invoice's QR code: the form's opening check puts the checked invoice, named by its category, on the form
        StandInSession.scan("01,10,044031900111,11112222,50.00,20200101,12345678901234567890,AB");
        AddOrEditActivity form = Robolectric.buildActivity(AddOrEditActivity.class, StandInSession.nextStarted()).setup().get();
        ReceiptAdapter pages = (ReceiptAdapter) ((ViewPager) form.findViewById(R.id.view_pager)).getAdapter();
        StandInSession.waitFor(() -> pages.getCount() == 1 && pages.getFragments().get(0).binding != null
                && "增值税电子普通发票".contentEquals(pages.getFragments().get(0).binding.textLabel28.getText()));
        form.findViewById(R.id.btn_save).performClick();
        StandInSession.waitFor(form::isFinishing);

        session.sync();
        RecyclerView list = invoiceList(1);
        String titles = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_name);
            if (title != null) titles += title.getText();
        }
        assertEquals("增值税电子普通发票", titles);
    }

    @Test
    public void aScannedElectronicInvoiceIsPrintedFromItsPage() throws Exception {
        // a 数电 invoice's QR code (type 32, 电子发票（普通发票）); the form the scanner opens is saved as it is
        StandInSession.scan("01,32,,24442000000012345678,88.00,20241101,,");
        AddOrEditActivity form = Robolectric.buildActivity(AddOrEditActivity.class, StandInSession.nextStarted()).setup().get();
        ReceiptAdapter pages = (ReceiptAdapter) ((ViewPager) form.findViewById(R.id.view_pager)).getAdapter();
        StandInSession.waitFor(() -> pages.getCount() == 1 && pages.getFragments().get(0).binding != null);
        form.findViewById(R.id.btn_save).performClick();
        StandInSession.waitFor(form::isFinishing);
        session.sync();

        RecyclerView list = invoiceList(1);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.root_invoice);
            if (row != null) row.performClick();
        }
        InvoiceDetailsActivity detail = Robolectric.buildActivity(InvoiceDetailsActivity.class, StandInSession.nextStarted()).setup().get();
        detail.findViewById(R.id.btn_up).performClick();
        Intent print = StandInSession.nextStarted();
        assertEquals(PreviewPrintingActivity.class.getName(), print.getComponent().getClassName());
        // an electronic invoice by its category, though it has no file
        TextView summary = Robolectric.buildActivity(PreviewPrintingActivity.class, print).setup().get().findViewById(R.id.tvPrintSummary);
        StandInSession.waitFor(() -> summary.getText().toString().startsWith("已选择1张电子发票"));
    }

    /** The invoice list as the deep link "invoiceList" opens it, laid out once it holds the count of invoices. */
    static RecyclerView invoiceList(int count) throws InterruptedException {
        StandInSession.loadUIConfigs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceManageActivity.class);
        intent.putExtra(InvoiceManageActivity.EXTRA_OPEN_OAUTH_LOGIN_URL, "eip://open?feature=invoiceList");
        RecyclerView list = Robolectric.buildActivity(InvoiceManageActivity.class, intent).setup().get().findViewById(R.id.rvList);
        StandInSession.waitFor(() -> ((InvoiceAdapter) list.getAdapter()).getAllInvoiceData().size() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theTypedCheckAsksForTheFieldOfTheFirstCategoryRuleTheCodeFits() throws Exception {
        // the typed check loads the served category rules
        ManualInspectionInvoiceActivity check = Robolectric.buildActivity(ManualInspectionInvoiceActivity.class).setup().get();
        StandInSession.waitFor(() -> CacheStore.getCache("GetCategoryMatchConfigResponse") != null);
        // an electronic ordinary invoice (twelve digits, "11" at 10) by its check code, a special VAT invoice
        // (ten digits, eighth 1) by its total price, a code whose digits at 10 are "04" by its check code
        assertFalse(asksForTheTotalPrice(check, "044031900111"));
        assertTrue(asksForTheTotalPrice(check, "1100194130"));
        assertFalse(asksForTheTotalPrice(check, "044031900104"));
        // a rule that wants another first digit than 0 asks for the total price
        assertTrue(asksForTheTotalPrice(check, "144031920104"));
        // codes that no rule fits leave the fields as they are
        assertTrue(asksForTheTotalPrice(check, "044031920199"));
        assertFalse(asksForTheTotalPrice(check, "044031900111"));
        assertFalse(asksForTheTotalPrice(check, "11001941300"));
    }
}
