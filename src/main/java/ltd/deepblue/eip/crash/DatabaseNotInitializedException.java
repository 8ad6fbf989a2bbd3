/*
 * Raised when the per-user database is requested before it can be opened.
 */
package ltd.deepblue.eip.crash;

public class DatabaseNotInitializedException extends android.database.SQLException {

    public DatabaseNotInitializedException() {
        super("数据库没有初始化");
    }
}
