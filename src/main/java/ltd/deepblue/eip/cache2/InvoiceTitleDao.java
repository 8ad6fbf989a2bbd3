/*
 * Loads the user's invoice titles from the local database and serves them through a one-shot
 * observable shaped like a paged server result. On subscription it runs queryTitles, which appends
 * an optional where clause to the shared select query and maps rows with readTitles. The result
 * reports the whole list as a single page.
 */
package ltd.deepblue.eip.cache2;

import base.util.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.request.GetInvoiceTitlesRequest;
import ltd.deepblue.eip.http.response.GetInvoiceTitlesResult;
import ltd.deepblue.eip.http.response.InvoiceTitlesModel;

public class InvoiceTitleDao {

    private static final String selectFields = ResourceUtils.getString(R.string.selectInvoiceTitleFiled);
    private static final String queryBase = ResourceUtils.getString(R.string.queryInvoiceTitleBase);
    private static final String querySql = selectFields + queryBase;

    public static Observable<GetInvoiceTitlesResult> getInvoiceTitles(GetInvoiceTitlesRequest request) {
        return Observable.create(new ObservableOnSubscribe<GetInvoiceTitlesResult>() {
            @Override
            public void subscribe(ObservableEmitter<GetInvoiceTitlesResult> emitter) {
                // The request is not consulted: an empty where clause and no arguments select
                // every title.
                List<InvoiceTitleModel> titles = queryTitles("", null);
                GetInvoiceTitlesResult result = new GetInvoiceTitlesResult();
                InvoiceTitlesModel invoiceTitles = new InvoiceTitlesModel();
                result.InvoiceTitles = invoiceTitles;
                // TotalRecord is simply the list size, since nothing here pages the rows.
                invoiceTitles.setTotalRecord(titles.size());
                invoiceTitles.setDataList(titles);
                emitter.onNext(result);
                emitter.onComplete();
            }
        });
    }

    @NonNull
    private static List<InvoiceTitleModel> queryTitles(String whereClause, String[] selectionArgs) {
        SQLiteDatabase readableDatabase = DatabaseHelper.getDatabase();
        String sql = querySql + whereClause;
        Logger.log(sql);
        Cursor cursor = readableDatabase.rawQuery(sql, selectionArgs);
        return readTitles(cursor);
    }

    @NonNull
    private static List<InvoiceTitleModel> readTitles(Cursor cursor) {
        List<InvoiceTitleModel> titles = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Columns 0 to 12 map in order. Default titles move to the front as they are read, so
            // with several defaults the last one read comes first: rows A, D1, D2 give [D2, D1,
            // A].
            InvoiceTitleModel t = new InvoiceTitleModel();
            t.Id = cursor.getString(0);
            t.Name = cursor.getString(1);
            t.UseType = cursor.getInt(2);
            t.TaxpayerCode = cursor.getString(3);
            t.BankName = cursor.getString(4);
            t.BankAccount = cursor.getString(5);
            t.MobilePhone = cursor.getString(6);
            t.TelPhone = cursor.getString(7);
            t.Address = cursor.getString(8);
            t.Barcode = cursor.getString(9);
            // A title with no stored barcode image path has no image URL.
            t.BarcodeImage = cursor.isNull(10) ? null : SessionCache.getInstance().getUiImageBaseUrl()+ cursor.getString(10);
            t.ReceiveEmail = cursor.getString(11);
            // A title counts as default only when column 12 holds 1.
            t.IsDefault = cursor.getShort(12) == 1;
            if (t.IsDefault) {
                titles.add(0, t);
                continue;
            }
            titles.add(t);
        }
        cursor.close();
        return titles;
    }
}
