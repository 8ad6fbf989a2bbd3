/*
 * Manages messages kept in a local table: it lists, counts, finds and deletes rows, and reports a
 * message as read to the server. SQL fragments come from string resources loaded in the static
 * initializer. Every read goes through readMessages, which maps columns by position, closes the
 * cursor and sorts oldest first by CreateTime; listAll then reverses that order. markAsRead only
 * calls the remote API and, on success, starts TicketOfflineSync; it does not change the local
 * row.
 */
package ltd.deepblue.eip.cache2;

import base.util.log.Logger;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ltd.deepblue.eip.api.service.MessageApi;
import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.crash.TicketOfflineSync;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.request.message.MarkReadRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.push.model.UIMessage;

public class MessageStore {

    private static final String SELECT_FIELDS;
    private static final String BASE_QUERY;

    private static final String LIST_QUERY;

    private static final String UNREAD_COUNT_QUERY;

    private static final String DELETE_QUERY;

    static {
        SELECT_FIELDS = ResourceUtils.getString(R.string.selectMessageFiled);

        BASE_QUERY = ResourceUtils.getString(R.string.queryMessageBase);

        LIST_QUERY = SELECT_FIELDS + BASE_QUERY;

        // The unread fragment is appended straight after LIST_QUERY by findFirstUnread and
        // countUnread, so together they must form one valid statement.
        UNREAD_COUNT_QUERY = ResourceUtils.getString(R.string.queryMessageUnreadCount);

        DELETE_QUERY = ResourceUtils.getString(R.string.deleteMessage);
    }

    @SuppressLint("CheckResult")
    public static void markAsRead( String messageId) {
        MarkReadRequest request = new MarkReadRequest();
        List<String> ids = new ArrayList<>();
        ids.add(messageId);
        request.Ids = ids;
        MessageApi.getMessageService().markRead(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new ApiObserver<ApiResponseBase>() {
                    @Override
                    protected void hideLoading() {
                        super.hideLoading();
                    }

                    @Override
                    public void onSuccess(ApiResponseBase response) {
                        TicketOfflineSync.startSync();
                    }
                });
    }

    public static void deleteAll() {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        database.execSQL(DELETE_QUERY);
    }

    @NonNull
    public static void deleteById(String messageId) {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        database.execSQL(DELETE_QUERY + " where Id = ?", new String[]{messageId});
    }

    @NonNull
    public static List<UIMessage> listAll() {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String sql = LIST_QUERY;
        Logger.d(sql);


        Cursor cursor = database.rawQuery(sql, new String[]{});
        List<UIMessage> messages = readMessages(cursor);
        // readMessages leaves the list oldest first, so reversing it puts the newest first.
        // Messages with equal times also end up in the reverse of their stable order.
        Collections.reverse(messages);

        return messages;
    }


    private static String queryLastInsertRowId() {
        String sql = "select last_insert_rowid()" + BASE_QUERY;
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            cursor.getInt(0);
        }

        cursor.close();

        return "";
    }


    @NonNull
    private static List<UIMessage> readMessages(Cursor cursor) {
        List<UIMessage> messages = new ArrayList<>();
        UIMessage info;
        while (cursor.moveToNext()) {
            info = new UIMessage();
            info.Id = cursor.getString(0);
            info.MessageType = cursor.getInt(1);
            info.MessageTitle = cursor.getString(2);
            info.MessageIcon = cursor.getString(3);
            info.MessageContent = cursor.getString(4);
            info.UserId = cursor.getString(5);
            info.DeviceId = cursor.getString(6);
            info.Platform = cursor.getString(7);
            info.ActionType = cursor.getInt(8);
            info.Code = cursor.getString(9);
            info.ActionParameter = cursor.getString(10);
            info.IsRead = cursor.getInt(11) == 1;
            info.ExtraData = cursor.getString(12);
            info.CreateTime = cursor.getString(13);


            messages.add(info);
        }
        cursor.close();

         // Because the sort happens here, every caller, including findFirstUnread, receives the
         // list oldest first.
         sortByCreateTime(messages);



        return messages;
    }

    public static UIMessage findFirstUnread() {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String sql = LIST_QUERY  + UNREAD_COUNT_QUERY;
        Logger.d(sql);

        Cursor cursor = database.rawQuery(sql, new String[]{});
        List<UIMessage> infoList = readMessages(cursor);


        // Because of that sort, this is the earliest-created unread message, or null when there is
        // none.
        return infoList.size() > 0 ? infoList.get(0):null;
    }

    /**
     * Counts by loading every row the combined query returns and taking the list size, so the
     * result always equals what findFirstUnread chooses from.
     */
    public static int countUnread() {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String sql = LIST_QUERY  + UNREAD_COUNT_QUERY;
        Logger.d(sql);

        Cursor cursor = database.rawQuery(sql, new String[]{});
        List<UIMessage> infoList = readMessages(cursor);

        return infoList.size() ;
    }

    private static void sortByCreateTime(List<UIMessage> list) {
        // Collections.sort is stable. A null or malformed CreateTime sorts as the earliest
        // time. The format is built per comparison and never shared.
        Collections.sort(list, (o1, o2) -> {
            // The pattern expects a four-digit year, month, day, then 24-hour hours, minutes and
            // seconds. parse reads from the start of the string, so extra trailing text does not
            // cause a failure.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long l = Long.MIN_VALUE;
            long l2 = Long.MIN_VALUE;
            try {
                String value = o1.getCreateTime();
                Date dt1 = sdf.parse(value);
                l = dt1.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String value = o2.getCreateTime();
                Date dt2 = sdf.parse(value);
                l2 = dt2.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Long.compare avoids the overflow that subtraction would cause. With l at
            // Long.MIN_VALUE and l2 at 1000, l - l2 wraps to a large positive value and would
            // misplace the unparsed message, while compare returns -1.
            return Long.compare(l, l2);
        });
    }
}
