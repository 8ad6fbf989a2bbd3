/*
 * Keeps crawl account credentials in the CrawlAccountConfig table and mirrors recent values in
 * three in-memory maps: plain invoice-email passwords, parameter models by account id, and tokens
 * by platform code. Writers prefix the password and extra parameter with "eip_", AES/CFB-encrypt
 * them with a key taken as the MD5 hex of common info and the session user id joined by "|", and
 * Base64-encode the result. Readers reverse these steps and keep a value only if the prefix is
 * still there. Because the key includes the user id, a row written under another user will
 * normally fail that check and read as "". Database errors are caught and printed, so callers get
 * "", null or an empty model instead of an exception.
 */
package ltd.deepblue.eip.cache2;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import java.util.concurrent.ConcurrentHashMap;

import ltd.deepblue.eip.http.model.crawl.invoiceemail.CrawlAccountParamModel;
import ltd.deepblue.eip.util.CommonInfoUtils;
import ltd.deepblue.eip.util.CryptoUtil;
import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.session.SessionCache;

// Passwords and extra parameters are stored AES-encrypted, prefixed with "eip_" before encryption.
public class CrawlAccountStore {
    public static String selectAccountsSql = "SELECT  AccountId ,Password ,Platform ,OtherParam " +
            "from CrawlAccountConfig";

    /**
     * Holds plain invoice-email passwords keyed by account id.
     * getInvoiceEmailPassword returns any non-empty entry without reading the table.
     */
    private static ConcurrentHashMap<String, String> passwordCache = new ConcurrentHashMap<>();

    /**
     * Parameter models keyed by account id, filled by getInvoiceEmailParam and both save methods
     * and cleared per account by deleteAccount.
     */
    private final static ConcurrentHashMap<String, CrawlAccountParamModel> paramModelCache = new ConcurrentHashMap();

    /**
     * Tokens keyed by platform code, filled by saveToken and updateAccountConfig and read first by
     * getToken.
     */
    private final static ConcurrentHashMap<String, String> tokenCache = new ConcurrentHashMap<>();


    /**
     * A non-empty cached token is returned at once. Otherwise the first row for the platform is
     * read, but the result is not put into tokenCache, so later calls keep reading the table until
     * saveToken runs. Returns "" when no row exists or the query throws.
     */
    public static String getToken(String pfCode){
        String token="";
        if(!TextUtils.isEmpty(tokenCache.get(pfCode))){
            return tokenCache.get(pfCode);
        }else{
            try {
                String sql = "select Token from CrawlAccountConfig where Platform = ?";
                SQLiteDatabase db = DatabaseHelper.getDatabase();
                Cursor cursor = db.rawQuery(sql, new String[]{pfCode});
                if (cursor.moveToNext()) {
                    token = cursor.getString(0);
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return token;
    }

    /**
     * Removes the table row and drops the cached password and model for this account id.
     */
    public static void deleteAccount(String accountId, String pfCode) {
        try {
            SQLiteDatabase db = DatabaseHelper.getDatabase();
            db.execSQL("delete from CrawlAccountConfig where AccountId =? and Platform =?", new Object[]{accountId, pfCode});
            // The guard is needed because ConcurrentHashMap throws NullPointerException on a null
            // key, and only SQLException is caught here.
            if (accountId != null) {
                passwordCache.remove(accountId);
                paramModelCache.remove(accountId);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row of the platform but leaves the in-memory caches unchanged, so
     * getInvoiceEmailParam can still return a cached model for those accounts.
     */
    public static void deleteByPlatform(String pfCode) {
        try {
            SQLiteDatabase db = DatabaseHelper.getDatabase();
            db.execSQL("delete from CrawlAccountConfig where  Platform =?", new Object[]{ pfCode});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void deleteInvoiceEmailAccount(String accountId){
        deleteAccount(accountId,"InvoiceEmail");
    }

    /**
     * The LEFT JOIN keeps a CrawlAccount row even when no config row matches, and password and
     * otherParam then come back as "" and cookies as null. Only the first matching row is used.
     * Returns null when no CrawlAccount row matches code or any step throws, including a
     * decryption failure.
     */
    public static CrawlAccountParamModel loadAccountParam(String code) {
        Cursor cursor = null;
        try {

            String sql = "SELECT CrawlAccount.Code,\n" +
                    "       CrawlAccount.Account,\n" +
                    "       CrawlAccount.NewOrderCount,\n" +
                    "       CrawlAccount.CheckFrequency,\n" +
                    "       CrawlAccountConfig.Password,\n" +
                    "       CrawlAccountConfig.OtherParam,\n" +
                    "       CrawlAccountConfig.Cookies\n" +
                    "  FROM CrawlAccount\n" +
                    "       LEFT JOIN\n" +
                    "       CrawlAccountConfig\n" +
                    "on  CrawlAccount.Code=CrawlAccountConfig.Platform\n" +
                    " WHERE CrawlAccount.Code = ? ";
            SQLiteDatabase db = DatabaseHelper.getDatabase();
            cursor = db.rawQuery(sql, new String[]{code});
            if (cursor.moveToNext()) {
                String account = cursor.getString(1);
                int newOrderCount = cursor.getInt(2);
                int checkFrequency = cursor.getInt(3);

                // getString returns null for the NULL columns of an unmatched join, and
                // TextUtils.isEmpty treats null as empty, so decryption is skipped.
                String encryptedPassword = cursor.getString(4);
                String encryptedOtherParam = cursor.getString(5);
                String cookies = cursor.getString(6);// 获取cookies

                String password = "";
                if (!TextUtils.isEmpty(encryptedPassword)) {
                    String key = CryptoUtil.md5ToHex(String.format("%s|%s", CommonInfoUtils.getCommonInfo(), SessionCache.getInstance().getUserId()).getBytes());
                    String plain = new String(CryptoUtil.aesDecrypt(android.util.Base64.decode(encryptedPassword, Base64.DEFAULT), key.getBytes(), "AES/CFB/NoPadding", null));

                    // A password saved as "abc" was stored as the encryption of "eip_abc", so it
                    // decrypts to "eip_abc" and substring(4) yields "abc". A plaintext without the
                    // prefix, such as one decrypted under a different user id, is dropped and ""
                    // is kept.
                    if (!TextUtils.isEmpty(plain) && plain.startsWith("eip_")) {
                        password = plain.substring("eip_".length());
                    }
                }

                String otherParam = "";
                if (!TextUtils.isEmpty(encryptedOtherParam)) {
                    String key = CryptoUtil.md5ToHex(String.format("%s|%s", CommonInfoUtils.getCommonInfo(), SessionCache.getInstance().getUserId()).getBytes());
                    String plain = new String(CryptoUtil.aesDecrypt(android.util.Base64.decode(encryptedOtherParam, Base64.DEFAULT), key.getBytes(), "AES/CFB/NoPadding", null));

                    if (!TextUtils.isEmpty(plain) && plain.startsWith("eip_")) {
                        otherParam = plain.substring("eip_".length());
                    }
                }

                CrawlAccountParamModel param = new CrawlAccountParamModel();
                param.setPassword(password);
                param.setOtherParam(otherParam);
                param.setAccount(account);
                param.setCookies(cookies);//将cookies付给param对应的cookies
                param.setCode(code);
                param.setCheckFrequency(checkFrequency);
                param.setNewOrderCount(newOrderCount);
                return param;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Decodes the Password of the first row for the platform with the same key and prefix check as
     * loadAccountParam. Returns "" when there is no row, the column is empty, the prefix check
     * fails or any step throws.
     */
    public static String getPassword(String platformCode) {
        String password = "";
        Cursor cursor = null;
        try {
            String sql = "select Password from CrawlAccountConfig where Platform = ?";
            SQLiteDatabase db = DatabaseHelper.getDatabase();
            cursor = db.rawQuery(sql, new String[]{platformCode});
            if (cursor.moveToNext()) {
                String encryptedPassword = cursor.getString(0);
                if (!TextUtils.isEmpty(encryptedPassword)) {
                    String key = CryptoUtil.md5ToHex(String.format("%s|%s", CommonInfoUtils.getCommonInfo(), SessionCache.getInstance().getUserId()).getBytes());
                    String plain = new String(CryptoUtil.aesDecrypt(android.util.Base64.decode(encryptedPassword, Base64.DEFAULT), key.getBytes(), "AES/CFB/NoPadding", null));
                    if (!TextUtils.isEmpty(plain) && plain.startsWith("eip_")) {
                        password = plain.substring("eip_".length());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return password;
    }

    /**
     * Works like getPassword but matches on AccountId across all platforms.
     */
    public static String getPasswordByAccountId(String accountId) {
        String password = "";
        Cursor cursor = null;
        try {
            String sql = "select Password from CrawlAccountConfig where AccountId = ?";
            SQLiteDatabase db = DatabaseHelper.getDatabase();
            cursor = db.rawQuery(sql, new String[]{accountId});
            if (cursor.moveToNext()) {
                String encryptedPassword = cursor.getString(0);
                if (!TextUtils.isEmpty(encryptedPassword)) {
                    String key = CryptoUtil.md5ToHex(String.format("%s|%s", CommonInfoUtils.getCommonInfo(), SessionCache.getInstance().getUserId()).getBytes());
                    String plain = new String(CryptoUtil.aesDecrypt(android.util.Base64.decode(encryptedPassword, Base64.DEFAULT), key.getBytes(), "AES/CFB/NoPadding", null));

                    if (!TextUtils.isEmpty(plain) && plain.startsWith("eip_")) {
                        password = plain.substring("eip_".length());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return password;
    }

    /**
     * A cached model is returned without touching the table, so it reflects the last save or load
     * even if the row has since changed or the session user has switched. On a miss the row is
     * read, decoded and cached, and a missing row still caches a model with "" values. If a step
     * throws, the empty model is returned and nothing is cached.
     */
    public static CrawlAccountParamModel getInvoiceEmailParam(String accountId) {
        CrawlAccountParamModel param = paramModelCache.get(accountId);
        if (param != null) {
            return param;
        }

        param = new CrawlAccountParamModel();
        Cursor cursor = null;
        try {
            String sql = "select Password,OtherParam from CrawlAccountConfig where AccountId=? and Platform = 'InvoiceEmail'";
            SQLiteDatabase db = DatabaseHelper.getDatabase();
            cursor = db.rawQuery(sql, new String[]{accountId});
            String password = "", otherParam = "";
            if (cursor.moveToNext()) {
                String encryptedPassword = cursor.getString(0);
                String encryptedParam = cursor.getString(1);
                if (!TextUtils.isEmpty(encryptedPassword)) {
                    String key = CryptoUtil.md5ToHex(String.format("%s|%s", CommonInfoUtils.getCommonInfo(), SessionCache.getInstance().getUserId()).getBytes());
                    String plain = new String(CryptoUtil.aesDecrypt(android.util.Base64.decode(encryptedPassword, Base64.DEFAULT), key.getBytes(), "AES/CFB/NoPadding", null));
                    if (!TextUtils.isEmpty(plain) && plain.startsWith("eip_")) {
                        password = plain.substring("eip_".length());
                        // Also fills passwordCache, so getInvoiceEmailPassword can skip the table
                        // for this account.
                        passwordCache.put(accountId,password);
                    } else {
                        // A failed prefix check stores "", which getInvoiceEmailPassword treats as
                        // a miss and rereads from the table.
                        passwordCache.put(accountId,"");
                        password = "";
                    }
                }

                if (!TextUtils.isEmpty(encryptedParam)) {
                    String key = CryptoUtil.md5ToHex(String.format("%s|%s", CommonInfoUtils.getCommonInfo(), SessionCache.getInstance().getUserId()).getBytes());
                    String plain = new String(CryptoUtil.aesDecrypt(android.util.Base64.decode(encryptedParam, Base64.DEFAULT), key.getBytes(), "AES/CFB/NoPadding", null));
                    if (!TextUtils.isEmpty(plain) && plain.startsWith("eip_")) {
                        otherParam = plain.substring("eip_".length());
                    }
                }
            }
            param.setPassword(password);
            param.setOtherParam(otherParam);
            paramModelCache.put(accountId, param);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return param;
    }

    /**
     * Only a non-empty cached password short-circuits, so a "" entry or no entry leads to a table
     * read. A row whose Password column is empty leaves passwordCache unchanged and returns "".
     */
    public static String getInvoiceEmailPassword(String accountId) {
        String emailPassword = "";
        String cachedPassword = passwordCache.get(accountId);

        if (!TextUtils.isEmpty(cachedPassword)) {
            return cachedPassword;
        }
        Cursor cursor = null;
        try {
            String sql = "select Password from CrawlAccountConfig where AccountId=? and Platform = 'InvoiceEmail'";
            SQLiteDatabase db = DatabaseHelper.getDatabase();
            cursor = db.rawQuery(sql, new String[]{accountId});
            if (cursor.moveToNext()) {
                String password = cursor.getString(0);
                if (!TextUtils.isEmpty(password)) {
                    String key = CryptoUtil.md5ToHex(String.format("%s|%s", CommonInfoUtils.getCommonInfo(), SessionCache.getInstance().getUserId()).getBytes());
                    String plain = new String(CryptoUtil.aesDecrypt(android.util.Base64.decode(password, Base64.DEFAULT), key.getBytes(), "AES/CFB/NoPadding", null));
                    if (!TextUtils.isEmpty(plain) && plain.startsWith("eip_")) {
                        emailPassword = plain.substring("eip_".length());
                        passwordCache.put(accountId, emailPassword);
                    } else {
                        emailPassword = "";
                        passwordCache.put(accountId, emailPassword);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return emailPassword;
    }


    /**
     * The caches are written before the table, so they hold the new plain values even if the
     * insert fails; passwordCache only for InvoiceEmail. An empty password or otherParam is stored as "".
     */
    public static void saveAccount(String accountId, String password, String platform, String otherParam) {
        String encryptedPassword = "";
        if (!TextUtils.isEmpty(password)) {
            // For example "abc" becomes "eip_abc" before encryption, and readers strip those four
            // characters after decryption.
            String plain = String.format("eip_%s", password);
            String key = CryptoUtil.md5ToHex(String.format("%s|%s", CommonInfoUtils.getCommonInfo(), SessionCache.getInstance().getUserId()).getBytes());
            byte[] data = CryptoUtil.aesEncrypt(plain.getBytes(), key.getBytes(), "AES/CFB/NoPadding", null);
            encryptedPassword = new String(android.util.Base64.encode(data, Base64.DEFAULT));
        }
        if(passwordCache==null){
            passwordCache = new ConcurrentHashMap<>();
        }
        try {
            if ("InvoiceEmail".equals(platform)) {
                // Stores the plain password as passed, which may be null or "", so a later
                // getInvoiceEmailPassword with such a value reads the table again.
                passwordCache.put(accountId, password);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        String encryptedOtherParam = "";
        if (!TextUtils.isEmpty(otherParam)) {
            String plain = String.format("eip_%s", otherParam);
            String key = CryptoUtil.md5ToHex(String.format("%s|%s", CommonInfoUtils.getCommonInfo(), SessionCache.getInstance().getUserId()).getBytes());
            byte[] data = CryptoUtil.aesEncrypt(plain.getBytes(), key.getBytes(), "AES/CFB/NoPadding", null);
            encryptedOtherParam = new String(android.util.Base64.encode(data, Base64.DEFAULT));
        }

        // The model holds the plain values, so getInvoiceEmailParam hands them out without
        // decrypting.
        CrawlAccountParamModel param = new CrawlAccountParamModel(password, otherParam);
        paramModelCache.put(accountId, param);

        try {
            SQLiteDatabase db = DatabaseHelper.getDatabase();
            // Password and OtherParam hold "" when the inputs are empty, and readers skip such
            // columns without decrypting.
            db.execSQL("insert or replace into CrawlAccountConfig (AccountId, Password, Platform, OtherParam) values (?, ?, ?, ?)", new Object[]{accountId, encryptedPassword, platform, encryptedOtherParam});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like saveAccount but also writes Token and Cookies exactly as given. The platform's
     * tokenCache entry is dropped so getToken rereads the table.
     */
    public static void saveAccountWithToken(String accountId, String password, String platform, String otherParam,String token,String cookies){
        String encryptedPassword = "";
        if (!TextUtils.isEmpty(password)) {
            String plain = String.format("eip_%s", password);
            String key = CryptoUtil.md5ToHex(String.format("%s|%s", CommonInfoUtils.getCommonInfo(), SessionCache.getInstance().getUserId()).getBytes());
            byte[] data = CryptoUtil.aesEncrypt(plain.getBytes(), key.getBytes(), "AES/CFB/NoPadding", null);
            encryptedPassword = new String(android.util.Base64.encode(data, Base64.DEFAULT));
        }
        if(passwordCache==null){
            passwordCache = new ConcurrentHashMap<>();
        }
        try {
            if ("InvoiceEmail".equals(platform)) {
                passwordCache.put(accountId, password);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        String encryptedOtherParam = "";
        if (!TextUtils.isEmpty(otherParam)) {
            String plain = String.format("eip_%s", otherParam);
            String key = CryptoUtil.md5ToHex(String.format("%s|%s", CommonInfoUtils.getCommonInfo(), SessionCache.getInstance().getUserId()).getBytes());
            byte[] data = CryptoUtil.aesEncrypt(plain.getBytes(), key.getBytes(), "AES/CFB/NoPadding", null);
            encryptedOtherParam = new String(android.util.Base64.encode(data, Base64.DEFAULT));
        }

        CrawlAccountParamModel param = new CrawlAccountParamModel(password, otherParam);
        paramModelCache.put(accountId, param);

        try {
            SQLiteDatabase db = DatabaseHelper.getDatabase();
            // Token and Cookies are stored as given, without the prefix or encryption.
            db.execSQL("insert or replace into CrawlAccountConfig (AccountId, Password, Platform, OtherParam,Token,Cookies) values (?, ?, ?, ?, ?, ?)", new Object[]{accountId, encryptedPassword, platform, encryptedOtherParam,token,cookies});
            if (platform != null) {
                // The entry is removed only after the write succeeds, so after an SQL error the
                // old token stays cached.
                tokenCache.remove(platform);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Puts the token into tokenCache under the accountId argument and selects rows whose Platform
     * equals that argument. The update runs only when such a row exists, so nothing is inserted
     * otherwise. Password and otherParam are written as passed, without the "eip_" prefix and
     * encryption that the save methods apply.
     */
    public static void updateAccountConfig(String accountId, String password, String otherParam,String token,String cookies){
        tokenCache.put(accountId, token);
        try {
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        String sql = "select * from CrawlAccountConfig where Platform = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{accountId});
        try {
        if(cursor.moveToNext()){
            db.execSQL("update CrawlAccountConfig set Password = ?, OtherParam = ?,Token = ?,Cookies = ? where Platform = ? ", new Object[]{password, otherParam, token,cookies, accountId});
        }
        } finally {
        // This inner finally closes the cursor even if the update throws, before the outer catch
        // runs.
        cursor.close();
        }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The cache is written before the table, so getToken returns the new token even if the write
     * fails. An existing platform row keeps its other columns. Otherwise a row is added with empty
     * AccountId, Password, OtherParam and Cookies.
     */
    public static void saveToken(String pfCode, String token){
        tokenCache.put(pfCode, token);
        try {
            SQLiteDatabase db = DatabaseHelper.getDatabase();
            String sql = "select * from CrawlAccountConfig where Platform = ?";
            Cursor cursor = db.rawQuery(sql, new String[]{pfCode});
            try {
                if(cursor.moveToNext()){
                    db.execSQL("update CrawlAccountConfig set Token = ? where Platform = ? ", new Object[]{token, pfCode});
                }else{
                    db.execSQL("insert or replace into CrawlAccountConfig (AccountId, Password, Platform, OtherParam,Token,Cookies) values (?, ?, ?, ?, ?, ?)", new Object[]{"", "", pfCode, "", token,""});
                }
            } finally {
                cursor.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
