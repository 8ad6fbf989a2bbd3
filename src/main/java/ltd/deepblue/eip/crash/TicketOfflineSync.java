/*
 * Pulls server changes into the per-user database. buildRequest reports the DBVersion and each
 * table's last update time from DBInfo. The server answers with config, row changes or a full SQL
 * list, and handleResponse applies the answer and reports whether data changed. syncAll repeats
 * syncOnce until a round brings no changes, up to a cap. requestWithRetry does the same inside an
 * Rx chain before letting a caller's request through. Each applied round writes new times or a
 * version back to DBInfo, so the next request reports them.
 */
package ltd.deepblue.eip.crash;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.gson.JsonSyntaxException;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.api.service.TicketOfflineApi;
import ltd.deepblue.eip.cache2.UserDao;
import ltd.deepblue.eip.holder.general.CounterHolder;
import ltd.deepblue.eip.holder.general.DraftHolder;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.LineHolder;
import ltd.deepblue.eip.holder.general.ModeHolder;
import ltd.deepblue.eip.holder.general.RecordHolder;
import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.holder.general.StatusSlot;
import ltd.deepblue.eip.holder.general.TagHolder;
import ltd.deepblue.eip.holder.text.NoteHolder;
import ltd.deepblue.eip.http.exception.ApiException;
import ltd.deepblue.eip.http.exception.TokenExpiredException;
import ltd.deepblue.eip.http.model.enums.TicketOfflineEnum;
import ltd.deepblue.eip.http.request.ticketoffline.TicketOfflineRequest;
import ltd.deepblue.eip.http.request.ticketoffline.TimespanDatas;
import ltd.deepblue.eip.http.request.ticketoffline.builder.TicketOfflineRequestBuilder;
import ltd.deepblue.eip.http.response.UserInfoModel;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ThreadUtils;
import ltd.deepblue.eip.util.ToastUtil;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import base.util.log.Logger;

public class TicketOfflineSync {

    /**
     * Formatted with a table name; buildContentValues runs it only to read the table's column
     * names from the cursor.
     */
    public static String selectAllQuery = "select * from %s ";
    public static String idWhereClause = "Id = ?";
    /**
     * Set to the request built on each subscription of requestWithRetry's chain.
     */
    static TicketOfflineRequest pendingRequest;
    /**
     * Written by syncObserver.onNext and read by syncOnce after subscribe returns; syncOnce resets
     * it to false first.
     */
    public static volatile Boolean syncResult = false;
    /**
     * Caps both loops: syncAll makes at most 29 rounds, and requestWithRetry resubscribes at most
     * 29 times.
     */
    private static final long MAX_SYNC_TIMES = 30;


    public static Observer<ResponseBody> syncObserver = new Observer<ResponseBody>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ResponseBody responseBody) {

            try {
                // Any exception from parsing or applying the body, including the RuntimeException
                // from a rolled-back applyDataChanges, becomes a data-failure error below, and
                // syncResult keeps its previous value.
                syncResult = parseBody(responseBody);
            } catch (Exception e) {
                e.printStackTrace();
                onError(new JsonSyntaxException(App.getAppContext().getString(R.string.eip_data_fail)));
            }
        }

        @Override
        public void onError(Throwable e) {
            String errMsg = "";

            // EOFException is itself an IOException, so it is excluded here and falls into the
            // data-failure branch instead.
            if (e instanceof HttpException || e instanceof ConnectException || e instanceof UnknownHostException
                    || e instanceof SocketTimeoutException || (e instanceof IOException && !(e instanceof EOFException))) {

                errMsg = App.getAppContext().getString(R.string.eip_request_fail);

            } else if (e instanceof EOFException || e instanceof JsonSyntaxException) {
                errMsg = App.getAppContext().getString(R.string.eip_data_fail);

            } else if (e instanceof DatabaseNotInitializedException) {

            }
            // A missing database, or any error not listed, leaves errMsg empty, so no toast is
            // shown.
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtil.getInstance().showShort(errMsg);
            }

        }

        @Override
        public void onComplete() {
        }
    };


    //解析配置数据
    private static synchronized void applyConfig(JSONObject jsonObject) {

        // Only the EmailServerId key is acted on; other keys are read and ignored.
        if (jsonObject.has(TicketOfflineEnum.FieldNameConfigData)) {
            try {
                JSONArray configDatas = jsonObject.getJSONArray(TicketOfflineEnum.FieldNameConfigData);
                for (int i = 0; i < configDatas.length(); i++) {
                    JSONObject configData = configDatas.getJSONObject(i);
                    if (configData != null) {
                        // An entry without Key or Value throws JSONException, which ends the loop
                        // and skips the remaining entries.
                        String key = configData.getString("Key");
                        String value = configData.getString("Value");
                        if (!TextUtils.isEmpty(key)) {
                            switch (key) {
                                case "EmailServerId":
                                    SessionCache.getInstance().setEmailServerId(value);
                                    break;
                            }

                        }

                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Example: curRunTimes starts at 1. If every round reports changes, the 29th call brings it to
     * 30, the loop stops and IllegalAccessException is thrown. A round reporting no changes, even
     * the 29th, ends the loop without throwing. synchronized serializes concurrent callers, such
     * as several startSync threads.
     */
    @WorkerThread
    public synchronized static void syncAll() throws Exception {
        ThreadUtils.assertBackgroundThread();
        long maxRunTimes = MAX_SYNC_TIMES;
        long curRunTimes = 1;
        //数据有变更时继续同步
        while (curRunTimes < maxRunTimes && syncOnce()) {
            curRunTimes += 1;
        }
        if (curRunTimes >= maxRunTimes) {
            throw new IllegalAccessException("同步次数过多");
        }

    }

    /**
     * Each call starts its own thread; exceptions from syncAll, including the too-many-rounds one,
     * are only printed.
     */
    @WorkerThread
    public static void startSync() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    syncAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Handles a full-SQL response: runs each piece split on ';' and then stores DbVersion as the
     * DBVersion row. No transaction wraps the pieces here, so pieces run before a failing one stay
     * applied, and the rethrow skips the version write. A missing DbDatas, Sqls or DbVersion
     * throws JSONException, which handleResponse turns into false.
     */
    private static synchronized void applyDbDatas(JSONObject jsonObject) throws JSONException {

        SQLiteDatabase database = DatabaseHelper.getDatabase();
        JSONObject dbDatas = jsonObject.getJSONObject("DbDatas");
        JSONArray sqls = dbDatas.getJSONArray("Sqls");
        String dbVersion = dbDatas.getString("DbVersion");

        for (int i = 0; i < sqls.length(); i++) {
            Logger.d("SyncDataUtils", sqls.getString(i));
            final String curSql = sqls.getString(i);
            String[] sql = curSql.split(";");
            for (String s : sql) {
                try {
                    Logger.d("SyncDataUtils", s);
                    database.execSQL(s);
                } catch (SQLException e) {
                    Logger.d("SyncDataUtils", e.getMessage());
                    e.printStackTrace();
                    throw e;
                }
            }

        }
        //收尾工作,更新版本号
        ContentValues contentValues = new ContentValues();
        contentValues.put("Name", "DBVersion");
        contentValues.put("Value", dbVersion);
        database.insertWithOnConflict(DatabaseHelper.dbInfoTable, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);


    }

    /**
     * 先同步离线数据，无变更时再继续上游请求
     *
     * @param <T>
     * @param upstream
     * @return
     */
    public static <T> Observable requestWithRetry(final Observable<T> upstream) {

        // defer rebuilds the request on every subscription, so each retry reads the DBInfo times
        // written by the round before it.
        return Observable.defer(new Callable<ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> call() {
                pendingRequest = buildRequest();
                return TicketOfflineApi.getInstance().getTimespanDatas(pendingRequest);
            }
        }).map(new Function<ResponseBody, Boolean>() {
            @Override
            public Boolean apply(ResponseBody responseBody) {
                return parseBody(responseBody);
            }
        }).flatMap(new Function<Boolean, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Boolean hasDataChanges) throws Exception {
                // A round that changed data becomes an ApiException, which makes retryWhen
                // resubscribe and sync again; only a round with no changes lets upstream run.
                if (hasDataChanges)
                    throw new ApiException();
                else
                    return upstream;
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> throwable) {
                // Kept in an array so the inner function can increment it; a new counter is
                // created for each subscription to the retry handler.
                final long[] retries = {0};
                //非法Token
                return throwable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable e) {
                        // Token expiry is rethrown at once and never retried. Any other
                        // ApiException, whether from the sync step or from upstream, resubscribes
                        // until the counter reaches 30. Every other error goes straight to the
                        // subscriber.
                        if (e instanceof TokenExpiredException) {
                            throw new TokenExpiredException();
                        }
                        if (e instanceof ApiException && ++retries[0] < MAX_SYNC_TIMES) {
                            // the data changed: sync again before the upstream request
                            return Observable.just(e);
                        }
                        return Observable.error(e);
                    }
                });
            }
        }).compose(RxTransformers.ioToMainTransformer());
    }

    /**
     * Reads all DBInfo rows. The DBVersion row supplies the version, and every other row becomes a
     * table name with its last update time. The indexes 0 and 1 assume Name and Value are DBInfo's
     * first two columns. An empty DBInfo gives version 0 and no times.
     */
    public static TicketOfflineRequest buildRequest() {
        // 构造并获取请求参数
        // 查询所有表的最新更新时间

        SQLiteDatabase db = DatabaseHelper.getDatabase();

        int dbVersion = 0;
        Cursor cursor = db.query(DatabaseHelper.dbInfoTable, null, null, null, null, null, null);
        final List<TimespanDatas> data = new ArrayList<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            if (name.equals("DBVersion")) {
                dbVersion = cursor.getInt(1);
            } else {
                TimespanDatas timespanDatas = new TimespanDatas();
                timespanDatas.TableName = cursor.getString(0);
                timespanDatas.UpdatedAt = cursor.getString(1);
                data.add(timespanDatas);
            }

        }
        cursor.close();
        return new TicketOfflineRequestBuilder()
                .DbVersion(dbVersion)
                .TimespanDatas(data)
                .build();
    }

    /**
     * Builds a full row for replace. A column absent from the JSON is set to NULL, so the replace
     * clears it. A number, string or boolean is copied with its type. A JSON null or a nested
     * value matches no branch and is left out. Example: columns Id, Name and Amount with row
     * {"Name":"a"} give Name=a, Amount=NULL and Id from the argument.
     */
    @NonNull
    private static ContentValues buildContentValues(String tableName, JSONObject row, String Id) {

        SQLiteDatabase db = DatabaseHelper.getDatabase();
        ContentValues contentValues = new ContentValues();
        Cursor cursor = db.rawQuery(String.format(selectAllQuery, tableName), null);
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            final String columnName = cursor.getColumnName(i);

            if (row.has(columnName)) {

                Object o = row.opt(columnName);
                if (o == null) {
                    contentValues.putNull(columnName);
                } else if (o instanceof Integer) {
                    contentValues.put(columnName, row.optInt(columnName));
                } else if (o instanceof Long) {
                    contentValues.put(columnName, row.optLong(columnName));
                } else if (o instanceof Double) {
                    contentValues.put(columnName, row.optDouble(columnName));
                } else if (o instanceof String) {
                    contentValues.put(columnName, row.optString(columnName));
                } else if (o instanceof Boolean) {
                    contentValues.put(columnName, row.optBoolean(columnName));
                }
            } else {
                contentValues.putNull(columnName);
            }

        }
        cursor.close();
        // Written last, so the argument wins over any Id inside the row JSON.
        contentValues.put("Id", Id);
        return contentValues;
    }


    /**
     * Returns true only for ResCode 1000 with type 1 (row changes) or type 2 (full SQL). A config
     * response, an unknown type, another code or a JSON parse failure returns false, and another
     * code also shows the server's Msg. Exceptions other than JSONException, such as the
     * RuntimeException from applyDataChanges or an SQLException from applyDbDatas, reach the
     * caller.
     */
    private static synchronized boolean handleResponse(String response) {

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            int resCode = jsonObject.getInt("ResCode");
            if (resCode == 1000) {
                //解析处理
                //获最新的配置
                int resCodeTyperge = jsonObject.getInt(TicketOfflineEnum.FieldNameResCodeType);
                final int typeConfig = 0, typeData = 1, typeTableAll = 2;
                switch (resCodeTyperge) {

                    case typeConfig:
                        applyConfig(jsonObject);
                        break;
                    case typeData:
                        applyDataChanges(jsonObject);
                        return true;
                    case typeTableAll:
                        applyDbDatas(jsonObject);
                        return true;
                }

            } else {

                ToastUtil.getInstance().showShort(jsonObject.getString("Msg"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e("SyncDataUtils", e.getMessage());
        }
        return false;
    }

    /**
     * An IOException while reading the body counts as no change.
     */
    public synchronized static boolean parseBody(ResponseBody responseBody) {

        String response;
        try {
            response = responseBody.string();
            return handleResponse(response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;


    }

    /**
     * Applies every table of a data response in one transaction. Rows with action 0 or 1 are
     * inserted or replaced, action 2 deletes by Id, and other actions are ignored. Any failure
     * rolls back all tables and is rethrown as a RuntimeException.
     */
    private static synchronized void applyDataChanges(JSONObject jsonObject) {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        database.beginTransaction();

        try {

            if (jsonObject.has(TicketOfflineEnum.FieldNameDatas)) {
                JSONObject changes = jsonObject.getJSONObject(TicketOfflineEnum.FieldNameDatas);
                Iterator<String> tables = changes.keys();
                while (tables.hasNext()) {
                    final String dbTable = tables.next();
                    JSONObject tableDatas = changes.getJSONObject(dbTable);
                    final String updatedAt = tableDatas.getString(TicketOfflineEnum.FieldNameUpdatedAt);
                    JSONArray rowDatasList = tableDatas.getJSONArray(TicketOfflineEnum.FieldNameDatas);

                    for (int i = 0; i < rowDatasList.length(); i++) {
                        JSONObject rowData = rowDatasList.getJSONObject(i);
                        final String Id = rowData.getString(TicketOfflineEnum.FieldNameId);
                        final int actionType = rowData.getInt(TicketOfflineEnum.FieldNameActionType);
                        //新增或更新
                        if (actionType == 0 || actionType == 1) {
                            // An insert or update that has no Data object is skipped.
                            if (rowData.has(TicketOfflineEnum.FieldNameData)) {


                                JSONObject row = rowData.getJSONObject(TicketOfflineEnum.FieldNameData);
                                ContentValues contentValues = buildContentValues(dbTable, row, Id);

                                database.insertWithOnConflict(dbTable, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                            }
                            //删除
                        } else if (actionType == 2) {
                            database.delete(dbTable, idWhereClause, new String[]{Id});
                        }

                    }
                    //1收尾工作with updatedAt
                    ContentValues contentValues = new ContentValues();
                    // Stores the table's UpdatedAt as a DBInfo row named after the table, which
                    // buildRequest sends in the next round.
                    contentValues.put("Name", dbTable);
                    contentValues.put("Value", updatedAt);
                    database.insertWithOnConflict(DatabaseHelper.dbInfoTable, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);

                    //2根据个字段处理
                    switch (dbTable) {
                        // Listeners are notified table by table while the transaction is still
                        // open. User and Members also reload the current user into SessionCache,
                        // and Email posts its holder without an ExtraHolder wrapper.
                        case "Invoice":
                            ExtraHolder extraHolder = new ExtraHolder();
                            extraHolder.value = new SlotHolder();
                            EventBus.getDefault().post(extraHolder);
                            break;
                        case "ContentType":
                            SessionCache.getInstance().reloadAll();
                            extraHolder = new ExtraHolder();
                            extraHolder.value = new DraftHolder();
                            EventBus.getDefault().post(extraHolder);
                            break;
                        case "Folder":
                            SessionCache.getInstance().reloadInvoiceFolders();
                            extraHolder = new ExtraHolder();
                            extraHolder.value = new ModeHolder();
                            EventBus.getDefault().post(extraHolder);
                            break;
                        case "User":
                            UserInfoModel user = UserDao.getCurrentUser();
                            SessionCache.getInstance().setUserInfo(user);

                            extraHolder = new ExtraHolder();
                            extraHolder.value = new CounterHolder();
                            EventBus.getDefault().post(extraHolder);
                            break;

                        case "Members":

                            UserInfoModel userInfoModel = UserDao.getCurrentUser();
                            SessionCache.getInstance().setUserInfo(userInfoModel);
                            extraHolder = new ExtraHolder();
                            extraHolder.value = new StatusSlot();
                            EventBus.getDefault().post(extraHolder);
                            break;

                        case "Message":
                            extraHolder = new ExtraHolder();
                            extraHolder.value = new TagHolder();
                            EventBus.getDefault().post(extraHolder);
                            break;
                        case "InvoiceEmailAccount":
                            extraHolder = new ExtraHolder();
                            extraHolder.value = new RecordHolder();
                            EventBus.getDefault().post(extraHolder);
                            break;

                        case "CrawlAccount":
                            extraHolder = new ExtraHolder();
                            extraHolder.value = new LineHolder();
                            EventBus.getDefault().post(extraHolder);
                            break;
                        case "Email":
                            EventBus.getDefault().post(new NoteHolder());
                            break;

                    }
                }
                // Reached only when Datas is present; without it the empty transaction ends
                // unmarked.
                database.setTransactionSuccessful();

            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("SyncDataUtils", e.getMessage());
            throw new RuntimeException(e);
        } finally {
            database.endTransaction();
        }
    }

    /*
        同步一次，数据有变更返回True，无变更返回False
     */
    public synchronized static Boolean syncOnce() {

        final TicketOfflineRequest request = buildRequest();

        syncResult = false;
        // The returned value reflects this round only if the API observable delivers onNext before
        // subscribe returns; otherwise the false set above is returned.
        TicketOfflineApi.getInstance().getTimespanDatas(request).subscribe(syncObserver);
        return syncResult;
    }

}
