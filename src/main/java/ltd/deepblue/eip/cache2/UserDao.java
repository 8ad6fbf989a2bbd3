/*
 * Builds the current user's profile from the first row of a user query defined in resources,
 * adding the session token and the parsed permission list.
 */
package ltd.deepblue.eip.cache2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.UserAuthed;
import ltd.deepblue.eip.http.response.UserInfoModel;

public class UserDao {

    public static UserInfoModel getCurrentUser() {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String queryUser = App.getAppContext().getString(R.string.queryUser);
        Cursor cursor = database.rawQuery(queryUser, null);
        UserInfoModel userInfo = new UserInfoModel();
        // With no row, an empty UserInfoModel with default field values is returned, never null.
        if (cursor.moveToFirst()) {
            userInfo.UserId = cursor.getString(0);
            userInfo.UserName = cursor.getString(1);
            userInfo.NickName = cursor.getString(2);
            userInfo.PictureIcon = cursor.getString(3);
            userInfo.MobilePhone = cursor.getString(4);
            userInfo.Email = cursor.getString(5);
            // InvoiceEmail is not stored separately; it mirrors the Email column.
            userInfo.InvoiceEmail = cursor.getString(5);
            userInfo.VerifiedPhone = cursor.getShort(6) == 1;
            userInfo.HadSetPassword = cursor.getShort(7) == 1;
            userInfo.CustomEmail = cursor.getString(8);
            userInfo.SafeEmail = cursor.getString(9);
            userInfo.VerifiedSafeEmail = cursor.getShort(10) == 1;
            userInfo.LastDays = cursor.getString(11);
            // The token comes from the session, not the database, so it reflects whoever is logged
            // in now.
            userInfo.Token = SessionCache.getInstance().getToken();
            userInfo.AuthsJson = cursor.getString(12);
            // The Auths column holds JSON text that GsonUtils turns into a list of UserAuthed
            // entries.
            userInfo.Auths = GsonUtils.parseList(userInfo.AuthsJson, UserAuthed.class);
        }
        cursor.close();
        return userInfo;
    }
}
