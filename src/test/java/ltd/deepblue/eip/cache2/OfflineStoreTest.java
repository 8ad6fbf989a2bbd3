package ltd.deepblue.eip.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.crash.TicketOfflineSync;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.folder.GetFoldersRequest;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.http.request.ticketoffline.TicketOfflineRequest;
import ltd.deepblue.eip.push.model.UIMessage;
import ltd.deepblue.eip.session.SessionCache;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * The per-user database as the sync fills it and the lists, folders, search and messages read it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OfflineStoreTest {

    @Before
    public void login() {
        SessionCache.getInstance().clearSession();
        SessionCache.getInstance().setUserId("u1");
    }

    private static JSONObject row(String id, int action, Object... kv) throws Exception {
        JSONObject data = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) data.put((String) kv[i], kv[i + 1]);
        return new JSONObject().put("Id", id).put("ActionType", action).put("Data", data);
    }

    /** Applies one sync answer of type 1 (row changes), as TicketOffline/GetTimespanDatas sends it. */
    private static boolean sync(String table, String updatedAt, JSONObject... rows) throws Exception {
        JSONObject datas = new JSONObject().put(table,
                new JSONObject().put("UpdatedAt", updatedAt).put("Datas", new JSONArray(Arrays.asList(rows))));
        String body = new JSONObject().put("ResCode", 1000).put("ResCodeType", 1).put("Datas", datas).toString();
        return TicketOfflineSync.parseBody(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    private static List<String> ids(List<InvoiceItemModel> invoices) {
        List<String> ids = new ArrayList<>();
        for (InvoiceItemModel i : invoices) ids.add(i.Id);
        return ids;
    }

    private static GetInvoicesRequest request() {
        GetInvoicesRequest r = new GetInvoicesRequest();
        r.PageName = "list";
        return r;
    }

    @Test
    public void syncedInvoicesShowInTheListAndDeletesRemoveThem() throws Exception {
        assertTrue(sync("ContentType", "2024-05-02 00:00:00",
                row("t1", 0, "Coded", "1", "Name", "Taxi", "ParentId", "root", "EnumType", 3)));
        assertTrue(sync("Invoice", "2024-05-02 10:00:00",
                row("a", 0, "Name", "A", "Amount", 12.5, "InvoiceType", "t1", "InvoiceFolderId", "f1",
                        "DeleteType", 0, "RecordDate", "2024-05-01 09:00:00", "InvoiceDate", "2024-04-30"),
                row("b", 0, "Name", "B", "Amount", 3, "DeleteType", 0, "RecordDate", "2024-05-02 09:00:00"),
                row("c", 0, "Name", "C", "DeleteType", 1, "RecordDate", "2024-05-02 09:30:00")));

        List<InvoiceItemModel> all = InvoiceQueries.queryInvoices(request()).blockingFirst().Data.DataList;
        assertEquals(Arrays.asList("b", "a"), ids(all));
        assertEquals("Taxi", all.get(1).InvoiceTypeName);
        assertEquals(all, SessionCache.getInstance().getInvoiceItems("list"));

        GetInvoicesRequest inFolder = request();
        inFolder.InvoiceFolderType = "folder";
        inFolder.InvoiceFolderId = "f1";
        assertEquals(Arrays.asList("a"), ids(InvoiceQueries.queryInvoices(inFolder).blockingFirst().Data.DataList));
        GetInvoicesRequest byWord = request();
        byWord.Keyword = "tax";
        assertEquals(Arrays.asList("a"), ids(InvoiceQueries.queryInvoices(byWord).blockingFirst().Data.DataList));

        // the next request tells the server how far each table is
        TicketOfflineRequest next = TicketOfflineSync.buildRequest();
        assertEquals(16, next.DbVersion);
        boolean found = false;
        for (ltd.deepblue.eip.http.request.ticketoffline.TimespanDatas t : next.TimespanDatas) {
            if ("Invoice".equals(t.TableName)) found = "2024-05-02 10:00:00".equals(t.UpdatedAt);
        }
        assertTrue(found);

        sync("Invoice", "2024-05-03 10:00:00", row("a", 2));
        assertEquals(Arrays.asList("b"), ids(InvoiceQueries.queryInvoices(request()).blockingFirst().Data.DataList));
    }

    @Test
    public void eachUserHasItsOwnDatabase() throws Exception {
        sync("Invoice", "2024-05-02 10:00:00", row("a", 0, "Name", "A", "DeleteType", 0));
        SessionCache.getInstance().setUserId("u2");
        assertTrue(InvoiceQueries.queryInvoices(request()).blockingFirst().Data.DataList.isEmpty());
        SessionCache.getInstance().setUserId("u1");
        assertEquals(1, InvoiceQueries.queryInvoices(request()).blockingFirst().Data.DataList.size());
    }

    @Test
    public void foldersComeSortedWithTheMailFolderFirstAndTheSpecialOnes() throws Exception {
        sync("Folder", "2024-05-02 10:00:00",
                row("f1", 0, "Name", "Travel", "Sort", 2),
                row("f2", 0, "Name", "Food", "Sort", 1),
                row("m", 0, "Name", "Mail", "Sort", 9, "Type", "email"),
                row("x", 0, "Name", "Other", "Sort", 0, "Type", "shared"));
        GetFoldersRequest r = new GetFoldersRequest();
        r.SpecialFolders = Arrays.asList("All", "nofolder");
        List<String> names = new ArrayList<>();
        for (InvoiceFolderModel f : FolderDao.getFolders(r).blockingFirst().Folders) names.add(f.Id);
        assertEquals(Arrays.asList(InvoiceFolderModel.getAll().Id, InvoiceFolderModel.getNofolder().Id,
                InvoiceFolderModel.getNoInvoiceMail().Id, "m", "f2", "f1"), names);
        assertEquals(Arrays.asList("f2", "f1"), Arrays.asList(FolderDao.queryOrdinaryFolders().get(0).Id,
                FolderDao.queryOrdinaryFolders().get(1).Id));
    }

    @Test
    public void searchHistoryKeepsTheNewestWordsOnce() throws Exception {
        for (String w : new String[]{"w1", "w2", "w3", "w4", "w5", "w2", "w6"}) {
            InvoiceQueries.saveSearchHistory(w);
            Thread.sleep(3);
        }
        assertEquals(Arrays.asList("w6", "w2", "w5", "w4", "w3"), InvoiceQueries.getHotWordAndSearch().blockingFirst().invoiceSearch);
        InvoiceQueries.deleteSearchHistory("w5");
        assertFalse(InvoiceQueries.getHotWordAndSearch().blockingFirst().invoiceSearch.contains("w5"));
        InvoiceQueries.clearSearchHistory();
        assertTrue(InvoiceQueries.getHotWordAndSearch().blockingFirst().invoiceSearch.isEmpty());
    }

    @Test
    public void messagesListNewestFirstAndCountTheUnread() throws Exception {
        sync("Message", "2024-05-02 10:00:00",
                row("m1", 0, "MessageTitle", "old", "IsRead", 1, "CreateTime", "2024-05-01 08:00:00"),
                row("m2", 0, "MessageTitle", "new", "IsRead", 0, "CreateTime", "2024-05-02 08:00:00"),
                row("m3", 0, "MessageTitle", "mid", "IsRead", 0, "CreateTime", "2024-05-01 12:00:00"));
        List<String> titles = new ArrayList<>();
        for (UIMessage m : MessageStore.listAll()) titles.add(m.MessageTitle);
        assertEquals(Arrays.asList("new", "mid", "old"), titles);
        assertEquals(2, MessageStore.countUnread());
        assertEquals("m3", MessageStore.findFirstUnread().Id);
        MessageStore.deleteById("m2");
        assertEquals(1, MessageStore.countUnread());
    }
}
