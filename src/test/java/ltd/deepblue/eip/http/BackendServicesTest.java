package ltd.deepblue.eip.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.api.service.ApiProtectionApi;
import ltd.deepblue.eip.api.service.ConfigApi;
import ltd.deepblue.eip.api.service.FolderApi;
import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.api.service.SmsApi;
import ltd.deepblue.eip.api.service.TicketOfflineApi;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.GetUserInfoRequest;
import ltd.deepblue.eip.http.request.LoginRequest;
import ltd.deepblue.eip.http.request.SmsFm;
import ltd.deepblue.eip.http.request.apiprotection.GetProtectionTokenRequest;
import ltd.deepblue.eip.http.request.config.GetConfigRequest;
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest;
import ltd.deepblue.eip.http.request.folder.CreateFolderRequest;
import ltd.deepblue.eip.http.request.folder.GetFoldersRequest;
import ltd.deepblue.eip.http.request.invoice.CreateInvoiceByCodeRequest;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.http.request.NewDeleteInvoicesRequest;
import ltd.deepblue.eip.http.request.ticketoffline.TicketOfflineRequest;
import ltd.deepblue.eip.http.request.ticketoffline.TimespanDatas;
import ltd.deepblue.eip.http.response.LoginResult;
import ltd.deepblue.eip.http.response.UserInfoModel;
import ltd.deepblue.eip.http.response.config.GetConfigResponse;
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse;
import ltd.deepblue.eip.http.response.invoice.CreateInvoiceByCodeResponse;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse;
import ltd.deepblue.eip.http.response.sms.SendSmsResponse;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.utils.apiprotection.ApiProtectionUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubs.server.BackendServer;

/**
 * The app's service interfaces, built by ApiClient with its interceptors, against the backend
 * stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BackendServicesTest {
    private static final String QR = "01,10,044001900111,%s,128.50,20240315,12345678901234567890,A1B2,";

    @Before
    public void pointAtStandIn() {
        String url = BackendServer.start();
        ApiClient.getInstance().setBaseUrl(url);
        ApiClient.getInstance().setSecondaryBaseUrl(url);
        SessionCache.getInstance().clearSession();
    }

    /** The Protection header of a guarded request, as the app derives it from a fresh token. */
    private static String protection() {
        return ApiProtectionUtils.Secret(ApiProtectionApi.getService().getProtectionToken(new GetProtectionTokenRequest()).blockingFirst());
    }

    /** SMS code, Ticket/Login, then the token rides along on the next calls. */
    private LoginResult signIn(String phone) {
        SmsFm sms = new SmsFm();
        sms.Account = phone;
        // a fresh device has not made the pre-call: the stand-in answers 1007, the interceptor
        // makes the pre-call and resends once
        SmsApi.getInstance().submitInvoiceTicket(new ltd.deepblue.eip.http.request.base.BaseRequest()).blockingFirst();
        SendSmsResponse sent = SmsApi.getInstance().sendSms(sms, protection()).blockingFirst();
        assertEquals(1000, sent.getResCode());
        LoginRequest login = new LoginRequest();
        login.UserName = phone;
        login.LoginType = 1;
        login.ValidCode = BackendServer.get().smsCode(phone);
        LoginResult result = AccountApi2.getInstance().login(login).blockingFirst();
        assertEquals(1000, result.getResCode());
        SessionCache.getInstance().saveTokens(result.Token, result.RefreshToken);
        return result;
    }

    private static CreateInvoiceByCodeRequest byCode(String number) {
        CreateInvoiceByCodeRequest request = new CreateInvoiceByCodeRequest();
        request.Barcode = String.format(QR, number);
        return request;
    }

    @Test
    public void signInGivesATokenThatTheNextRequestsCarry() {
        LoginResult result = signIn("13900000001");
        assertNotNull(result.Token);
        assertEquals("13900000001", result.User.MobilePhone);

        CreateInvoiceByCodeResponse created = InvoiceApi2.getService().createInvoiceByCode(byCode("00000001")).blockingFirst();
        assertEquals(1000, created.getResCode());
        assertEquals("00000001", created.Data.InvoiceNumber);
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        SmsFm sms = new SmsFm();
        sms.Account = "13900000002";
        SmsApi.getInstance().sendSms(sms, protection()).blockingFirst();
        LoginRequest login = new LoginRequest();
        login.UserName = "13900000002";
        login.LoginType = 1;
        login.ValidCode = "000000".equals(BackendServer.get().smsCode("13900000002")) ? "111111" : "000000";
        LoginResult result = AccountApi2.getInstance().login(login).blockingFirst();
        assertFalse(result.isSuccess());
        assertEquals(null, result.Token);
    }

    @Test
    public void invoicesMadeByCodeAreListedAndGoToTheRecycleBin() {
        signIn("13900000003");
        InvoiceItemModel a = InvoiceApi2.getService().createInvoiceByCode(byCode("00000011")).blockingFirst().Data;
        InvoiceApi2.getService().createInvoiceByCode(byCode("00000012")).blockingFirst();
        // the same invoice again: 1054 with the stored one
        CreateInvoiceByCodeResponse again = InvoiceApi2.getService().createInvoiceByCode(byCode("00000011")).blockingFirst();
        assertEquals(1054, again.getResCode());
        assertEquals(a.Id, again.Data.Id);

        GetInvoicesResponse list = InvoiceApi2.getService().getInvoicesByLatest(new GetInvoicesRequest()).blockingFirst();
        assertEquals(2, list.Data.TotalRecord);
        assertEquals("00000012", list.Data.DataList.get(0).InvoiceNumber);

        NewDeleteInvoicesRequest delete = new NewDeleteInvoicesRequest();
        delete.Ids = Arrays.asList(a.Id);
        delete.DeleteType = 0;
        assertTrue(InvoiceApi2.getService().deleteInvoices(delete).blockingFirst().isSuccess());
        assertEquals(1, InvoiceApi2.getService().getInvoicesByLatest(new GetInvoicesRequest()).blockingFirst().Data.TotalRecord);
    }

    @Test
    public void offlineSyncHandsOutChangesOnceThenTheSettings() throws Exception {
        signIn("13900000004");
        String id = InvoiceApi2.getService().createInvoiceByCode(byCode("00000021")).blockingFirst().Data.Id;

        TicketOfflineRequest first = new TicketOfflineRequest();
        first.TimespanDatas = new ArrayList<>();
        JSONObject changes = new JSONObject(TicketOfflineApi.getInstance().getTimespanDatas(first).blockingFirst().string());
        assertEquals(1, changes.getInt("ResCodeType"));
        JSONObject invoices = changes.getJSONObject("Datas").getJSONObject("Invoice");
        assertEquals(id, invoices.getJSONArray("Datas").getJSONObject(0).getString("Id"));

        TicketOfflineRequest next = new TicketOfflineRequest();
        next.TimespanDatas = new ArrayList<>();
        java.util.Iterator<String> tables = changes.getJSONObject("Datas").keys();
        while (tables.hasNext()) {
            TimespanDatas held = new TimespanDatas();
            held.TableName = tables.next();
            held.UpdatedAt = changes.getJSONObject("Datas").getJSONObject(held.TableName).getString("UpdatedAt");
            next.TimespanDatas.add(held);
        }
        JSONObject done = new JSONObject(TicketOfflineApi.getInstance().getTimespanDatas(next).blockingFirst().string());
        assertEquals(0, done.getInt("ResCodeType"));
        assertEquals("EmailServerId", done.getJSONArray("ConfigData").getJSONObject(0).getString("Key"));
    }

    @Test
    public void configNamesTabsFeaturesAndPagesOnTheStandIn() {
        GetUIActionConfigsRequest request = new GetUIActionConfigsRequest();
        request.getUiTypes().add("tabs");
        GetUIActionConfigsTreeResponse tree = ConfigApi.getService().getUIActionConfigsTree(request).blockingFirst();
        UIActionItem tabs = tree.getData().get(0);
        assertEquals("tabs", tabs.UIType);
        assertEquals("invoiceBottomTab", tabs.Childs.get(1).Code);
        assertEquals("invoiceFolderFeature", tree.getFeatures().get(0).Code);

        GetConfigRequest config = new GetConfigRequest();
        config.Types = Arrays.asList("PRIVACY_POLICY_URL");
        GetConfigResponse pages = ConfigApi.getService().getConfig(config).blockingFirst();
        assertTrue(pages.Data.get(0).Value.startsWith(ApiClient.getInstance().getBaseUrl()));
    }

    @Test
    public void aFormWithAFileCarriesTheTokenToo() {
        signIn("13900000007");
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("NickName", "小王")
                .addFormDataPart("file", "me.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))
                .build();
        assertTrue(AccountApi2.getInstance().saveMembersByForm(form).blockingFirst().isSuccess());
        UserInfoModel user = AccountApi2.getInstance().getMemberDetail(new GetUserInfoRequest()).blockingFirst().getData();
        assertEquals("小王", user.NickName);
        assertTrue(user.PictureIcon.startsWith(ApiClient.getInstance().getBaseUrl()));
    }

    @Test
    public void foldersAreTheUsersOwn() {
        signIn("13900000005");
        CreateFolderRequest create = new CreateFolderRequest();
        create.Name = "差旅";
        assertTrue(FolderApi.getFolderService().createFolder(create).blockingFirst().isSuccess());
        java.util.List<InvoiceFolderModel> folders = FolderApi.getFolderService().getFolders(new GetFoldersRequest()).blockingFirst().Folders;
        assertEquals(2, folders.size()); // the default one and the new one
        assertEquals("差旅", folders.get(1).Name);

        signIn("13900000006");
        assertEquals(1, FolderApi.getFolderService().getFolders(new GetFoldersRequest()).blockingFirst().Folders.size());
    }
}
