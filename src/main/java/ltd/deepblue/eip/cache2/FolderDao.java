/*
 * Builds folder lists from the local database and wraps them in one-shot observables shaped like a
 * server response. Each observable runs its query on subscription and may insert synthetic
 * entries: a no-invoice-mail entry for users without a verified phone, plus the requested All and
 * nofolder entries. It then emits a single GetFoldersResponse and completes. Both queries share
 * one select-column prefix and one row mapper, readFolders, which keeps untyped folders and email
 * folders.
 */
package ltd.deepblue.eip.cache2;

import base.util.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.request.folder.GetFoldersRequest;
import ltd.deepblue.eip.http.response.folder.GetFoldersResponse;

import retrofit2.http.Body;

public class FolderDao {

    /**
     * The SQL pieces are read from string resources when the class loads, so ResourceUtils must be
     * usable before this class is first touched. Each full query is the shared column list
     * followed by its own base clause.
     */
    private static final String selectFields = ResourceUtils.getString(R.string.selectFolderFiled);
    private static final String queryFolderBase = ResourceUtils.getString(R.string.queryFolder);
    private static final String queryFolder = selectFields + queryFolderBase;

    private static final String queryOrdinaryFolderBase = ResourceUtils.getString(R.string.queryFolderOrdinary);
    private static final String queryOrdinaryFolder = selectFields + queryOrdinaryFolderBase;

    public static Observable<GetFoldersResponse> getFolders(@Body final GetFoldersRequest request) {
        return Observable.create(new ObservableOnSubscribe<GetFoldersResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetFoldersResponse> emitter) {
                // A null request fails the stream before any query runs.
                if (request == null) {
                    emitter.onError(new RuntimeException("请求参数不能为空"));
                    return;
                }
                GetFoldersResponse getFolderResponse = new GetFoldersResponse();
                List<InvoiceFolderModel> folders = queryFolders();
                getFolderResponse.Folders = folders;
                // This entry goes in before the special folders, so later All and nofolder inserts
                // push it further back.
                if (! SessionCache.getInstance().getUserInfo().VerifiedPhone) {
                    folders.add(0, InvoiceFolderModel.getNoInvoiceMail());
                }

                // Example: rows give [email, A], and an unverified phone makes that
                // [NoInvoiceMail, email, A]. Special folders [All, nofolder] then give [All,
                // NoInvoiceMail, email, A] and finally [All, nofolder, NoInvoiceMail, email, A].
                // Values other than All and nofolder are ignored.
                if (request.getSpecialFolders() != null) {
                    for (String specialFolder : request.getSpecialFolders()) {
                        if (specialFolder.equals("All")) {
                            InvoiceFolderModel all = InvoiceFolderModel.getAll();
                            getFolderResponse.Folders.add(0, all);
                        }

                        // Index 1 is used when the list has an entry; an empty list takes it at
                        // index 0. If "All" is
                        // handled first, "nofolder" lands right after it; in the reverse order,
                        // the later "All" pushes it to index 2.
                        if (specialFolder.equals("nofolder")) {
                            InvoiceFolderModel nofolder = InvoiceFolderModel.getNofolder();
                            getFolderResponse.Folders.add(Math.min(1, getFolderResponse.Folders.size()), nofolder);
                        }
                    }
                }

                // An exception thrown while delivering the response is passed to onError.
                try {
                    emitter.onNext(getFolderResponse);
                } catch (Exception e) {
                    emitter.onError(e);
                    e.printStackTrace();
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Same flow as getFolders, but it uses the ordinary-folder query and adds no no-invoice-mail
     * entry, so special folders are placed against the queried rows alone.
     */
    public static Observable<GetFoldersResponse> getOrdinaryFolders(@Body final GetFoldersRequest request) {
        return Observable.create(new ObservableOnSubscribe<GetFoldersResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetFoldersResponse> emitter) {
                if (request == null) {
                    emitter.onError(new RuntimeException("请求参数不能为空"));
                    return;
                }
                GetFoldersResponse getFolderResponse = new GetFoldersResponse();
                List<InvoiceFolderModel> folders = queryOrdinaryFolders();
                getFolderResponse.Folders = folders;

                if (request.getSpecialFolders() != null) {
                    for (String specialFolder : request.getSpecialFolders()) {
                        if (specialFolder.equals("All")) {
                            InvoiceFolderModel all = InvoiceFolderModel.getAll();
                            getFolderResponse.Folders.add(0, all);
                        }

                        if (specialFolder.equals("nofolder")) {
                            InvoiceFolderModel nofolder = InvoiceFolderModel.getNofolder();
                            getFolderResponse.Folders.add(Math.min(1, getFolderResponse.Folders.size()), nofolder);
                        }
                    }
                }

                try {
                    emitter.onNext(getFolderResponse);
                } catch (Exception e) {
                    emitter.onError(e);
                    e.printStackTrace();
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Maps columns 0 to 3 as Id, Name, Sort and Type, and closes the cursor when done, so callers
     * must not reuse it. Untyped rows keep query order at the end, while several email folders end
     * up reversed: rows E1, N, E2 give [E2, E1, N].
     */
    private static List<InvoiceFolderModel> readFolders(Cursor cursor) {
        List<InvoiceFolderModel> folders = new ArrayList<>();
        while (cursor.moveToNext()) {
            InvoiceFolderModel f = new InvoiceFolderModel();
            f.Id = cursor.getString(0);
            f.Name = cursor.getString(1);
            f.Sort = cursor.getInt(2);
            f.Type = cursor.getString(3);
            // Typed folders: only "email" is kept, placed first
            if (!TextUtils.isEmpty(f.Type)) {
                if (f.Type.equals("email")) {
                    folders.add(0, f);
                }
                continue;
            }
            // Rows with an empty or null Type are labelled normal, so every folder kept carries a
            // type.
            f.Type = "normal";
            folders.add(f);
        }
        cursor.close();
        return folders;
    }

    /**
     * Runs the full folder query with no bind arguments; the logged text is the exact SQL sent.
     */
    public static List<InvoiceFolderModel> queryFolders() {
        SQLiteDatabase readableDatabase = DatabaseHelper.getDatabase();
        Logger.log(queryFolder);
        Cursor cursor = readableDatabase.rawQuery(queryFolder, null);
        return readFolders(cursor);
    }

    public static List<InvoiceFolderModel> queryOrdinaryFolders() {
        SQLiteDatabase readableDatabase = DatabaseHelper.getDatabase();
        Logger.log(queryOrdinaryFolder);
        Cursor cursor = readableDatabase.rawQuery(queryOrdinaryFolder, null);
        return readFolders(cursor);
    }
}
