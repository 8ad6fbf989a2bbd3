package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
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

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.api.service.FolderApi;
import ltd.deepblue.eip.cache2.FolderDao;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.request.folder.CreateFolderRequest;
import ltd.deepblue.eip.http.request.folder.GetFoldersRequest;
import ltd.deepblue.eip.ui.StandInSession;
import stubs.server.BackendServer;

/**
 * Folders: a folder is created, renamed, reordered and deleted through the folder screens,
 * against the backend stand-in; the local list (after sync) follows the server's order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class FolderScreensTest {
    private StandInSession session;
    private String userId;

    @Before
    public void signIn() throws Exception {
        session = new StandInSession("13800000012");
        userId = session.userId;
    }

    @After
    public void stopBackend() {
        StandInSession.stop();
    }

    private void sync() throws Exception {
        session.sync();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        StandInSession.waitFor(done);
    }

    /** Follows the route the way the app does and starts the screen the route opened. */
    private static <T extends Activity> T openRoute(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private JsonObject serverFolder(String name) {
        for (JsonObject f : BackendServer.get().store().rows(userId, "Folder")) {
            if (name.equals(f.get("Name").getAsString())) return f;
        }
        return null;
    }

    /** A folder made by the call the add screen sends. */
    private String addFolder(String name) {
        CreateFolderRequest request = new CreateFolderRequest();
        request.setName(name);
        FolderApi.getFolderService().createFolder(request).blockingFirst();
        return serverFolder(name).get("Id").getAsString();
    }

    private static List<String> localOrdinaryFolders() {
        List<String> names = new ArrayList<>();
        for (InvoiceFolderModel f : FolderDao.getOrdinaryFolders(new GetFoldersRequest()).blockingFirst().Folders) {
            names.add(f.getName());
        }
        return names;
    }

    @Test
    public void theAddScreenCreatesTheFolderOnTheServer() throws Exception {
        ARouter.getInstance().build("/App/FolderAdd").navigation();
        FolderAddActivity screen = openRoute(FolderAddActivity.class);
        View save = StandInSession.button(screen.binding.topBar, "保存");
        assertTrue(!save.isEnabled());
        screen.binding.editText.setText("差旅");
        assertEquals("2/12", screen.binding.countText.getText().toString());
        assertTrue(save.isEnabled());
        save.performClick();
        waitFor(() -> serverFolder("差旅") != null);
        waitFor(screen::isFinishing);
        // and the new folder comes down into the local list
        sync();
        assertTrue(localOrdinaryFolders().contains("差旅"));
    }

    @Test
    public void theMoveDialogPutsTheInvoiceIntoTheTappedFolder() throws Exception {
        String folderId = addFolder("差旅");
        String invoiceId = session.put("Invoice", StandInSession.invoice("Taxi", 25));
        sync();

        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        List<ltd.deepblue.eip.http.model.invoice.InvoiceItemModel> moving = new ArrayList<>();
        moving.add(ltd.deepblue.eip.cache2.InvoiceQueries.queryInvoiceById(invoiceId));
        ltd.deepblue.eip.view.dialog.InvoiceFolderDialog dialog = new ltd.deepblue.eip.view.dialog.InvoiceFolderDialog(host, moving);
        dialog.show();
        RecyclerView folders = dialog.findViewById(R.id.RecyclerView);
        folders.measure(0, 0);
        folders.layout(0, 0, 1080, 1920);
        folders.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> BackendServer.get().store().row(userId, "Invoice", invoiceId).get("InvoiceFolderId") != null
                && !BackendServer.get().store().row(userId, "Invoice", invoiceId).get("InvoiceFolderId").isJsonNull());
        assertEquals(folderId, BackendServer.get().store().row(userId, "Invoice", invoiceId).get("InvoiceFolderId").getAsString());
        waitFor(() -> folderId.equals(ltd.deepblue.eip.cache2.InvoiceQueries.queryInvoiceById(invoiceId).getInvoiceFolderId()));
    }

    @Test
    public void foldersAreListedInTheServersOrderAndRenamedReorderedAndDeleted() throws Exception {
        addFolder("A");
        String b = addFolder("B");
        String c = addFolder("C");
        sync();
        assertEquals(java.util.Arrays.asList("A", "B", "C"), localOrdinaryFolders());

        ARouter.getInstance().build("/App/FolderEdit").navigation();
        FolderEditActivity screen = openRoute(FolderEditActivity.class);
        RecyclerView list = screen.binding.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // rename B: its pencil opens the name screen with the folder
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_edit).performClick();
        FolderEditNameActivity rename = openRoute(FolderEditNameActivity.class);
        assertEquals("B", rename.binding.editText.getText().toString());
        rename.binding.editText.setText("Bills");
        StandInSession.button(rename.binding.topBar, "保存").performClick();
        waitFor(() -> serverFolder("Bills") != null);
        assertEquals(b, serverFolder("Bills").get("Id").getAsString());

        // drag C above A (C, A, Bills on screen), then leave: the screen sends the ids bottom row
        // first, and the saved order is the one on screen
        RecyclerView.ViewHolder from = list.findViewHolderForAdapterPosition(2);
        RecyclerView.ViewHolder to = list.findViewHolderForAdapterPosition(0);
        ((ltd.deepblue.eip.ui.adapter.recyclerview.FolderEditAdapter) list.getAdapter()).onItemDragMoving(from, to);
        screen.onBackPressed();
        waitFor(screen::isFinishing);
        waitFor(() -> serverFolder("C").get("Sort").getAsInt() == 0);
        sync();
        assertEquals(java.util.Arrays.asList("C", "A", "Bills"), localOrdinaryFolders());

        // delete C from a fresh edit screen: the confirm dialog's right button deletes it
        sync();
        ARouter.getInstance().build("/App/FolderEdit").navigation();
        FolderEditActivity again = openRoute(FolderEditActivity.class);
        RecyclerView list2 = again.binding.recyclerView;
        waitFor(() -> list2.getAdapter().getItemCount() == 3);
        list2.measure(0, 0);
        list2.layout(0, 0, 1080, 1920);
        int rowOfC = -1;
        List<InvoiceFolderModel> rows = ((ltd.deepblue.eip.ui.adapter.recyclerview.FolderEditAdapter) list2.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) if ("C".equals(rows.get(i).getName())) rowOfC = i;
        list2.findViewHolderForAdapterPosition(rowOfC).itemView.findViewById(R.id.iv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_right).performClick();
        waitFor(() -> serverFolder("C") == null);
        assertNull(serverFolder("C"));
    }
}
