/*
 * Holds one schema version number and the list of SQL statement strings for it, and `toString`
 * prints both.
 */
package ltd.deepblue.eip.http.model.enums;

import java.util.ArrayList;
import java.util.List;

public class DbVersionInfo {
    public int DbVersion;

    public int getDbVersion() {
        return DbVersion;
    }

    public List<String> getSqls() {
        return Sqls;
    }

    public void setDbVersion(int dbVersion) {
        DbVersion = dbVersion;
    }

    public void setSqls(List<String> sqls) {
        Sqls = sqls;
    }

    /**
     * Starts as an empty list, so `toString` works before `setSqls` is called; `setSqls(null)`
     * would make it throw instead.
     */
    public List<String> Sqls = new ArrayList<>();

    @Override
    public String toString() {
        return String.format("DbVersion = %s and Sqls = %s",DbVersion,Sqls.toString());
    }
}
