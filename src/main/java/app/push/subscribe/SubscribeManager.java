/*
 * Holds the storage logic shared by subscription entries, each a name with integer target and
 * actual statuses, kept in the items set inherited from AppManager. serializeItems and parseItems
 * convert between that set and one string of "name,target,actual" records joined by "@#", so the
 * two must keep the same layout. loadItems runs after the base load and prunes entries whose
 * statuses are both 2, writing the set back if it pruned any. findByName and updateItem match
 * entries by exact name. Every method here that walks items does so under the lock on
 * AppManager.store.
 */
package app.push.subscribe;

import push.config.AppManager;
import app.push.notify.Logger;
import pushsdk.message.SubscribeAppInfo;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class SubscribeManager extends AppManager<SubscribeAppInfo> {
    private static final String ITEM_SEPARATOR = "@#";
    private static final String TAG2 = "SubscribeAppInfoManager";

    public SubscribeManager(Context context) {
        super(context);
    }

    @Override
    protected void loadItems() {
        super.loadItems();
        synchronized (AppManager.store) {
            boolean isClear = false;
            Iterator<SubscribeAppInfo> iter = this.items.iterator();
            while (iter.hasNext()) {
                SubscribeAppInfo info = iter.next();
                // An entry with both statuses at 2 is removed through the iterator, which avoids a
                // ConcurrentModificationException mid-loop. For example, {("a",2,2),("b",1,2)}
                // becomes {("b",1,2)} and is saved.
                if (info.getTargetStatus() == 2 && info.getActualStatus() == 2) {
                    iter.remove();
                    isClear = true;
                }
            }
            if (isClear) {
                saveItems(this.items);
            }
        }
    }

    // Entries are "name,targetStatus,actualStatus" joined by the item separator
    @Override
    public Set<SubscribeAppInfo> parseItems(String source) {
        if (TextUtils.isEmpty(source)) {
            // Empty or null input yields null rather than an empty set.
            return null;
        }
        Set<SubscribeAppInfo> set = new HashSet<>();
        if (!TextUtils.isEmpty(source)) {
            String[] arr = source.trim().split(ITEM_SEPARATOR);
            for (String info : arr) {
                String[] values = info.trim().trim().split(",");
                // Records with fewer than three fields are skipped silently, and fields past the
                // third are ignored. A non-numeric status throws NumberFormatException, which is
                // logged and skips only that record. For example, "a,1,2@#b,x,2@#c" yields just
                // ("a",1,2).
                if (values.length >= 3) {
                    try {
                        set.add(new SubscribeAppInfo(values[0], Integer.parseInt(values[1]), Integer.parseInt(values[2])));
                    } catch (Exception e) {
                        Logger.error(TAG2, "str2Clients E: " + e);
                    }
                }
            }
        }
        return set;
    }

    public SubscribeAppInfo findByName(String name) {
        synchronized (AppManager.store) {
            for (SubscribeAppInfo info : this.items) {
                // Returns the first entry whose name equals the argument; a null argument never
                // matches, so it returns null.
                if (!TextUtils.isEmpty(info.getName()) && info.getName().equals(name)) {
                    return info;
                }
            }
            return null;
        }
    }

    @Override
    public String serializeItems(Set<SubscribeAppInfo> set) {
        // Null and empty sets both give an empty string, which parseItems turns back into null.
        if (set == null || set.size() == 0) {
            return "";
        }
        Iterator<SubscribeAppInfo> iter = set.iterator();
        StringBuffer strBuf = new StringBuffer();
        while (iter.hasNext()) {
            SubscribeAppInfo info = iter.next();
            strBuf.append(info.getName());
            strBuf.append(",");
            strBuf.append(info.getTargetStatus());
            strBuf.append(",");
            strBuf.append(info.getActualStatus());
            // Every record, the last included, ends with the two-character separator, so cutting
            // the final two characters removes exactly one separator. For example, {("a",1,2)}
            // builds "a,1,2@#" and returns "a,1,2".
            strBuf.append(ITEM_SEPARATOR);
        }
        // Drop the trailing separator
        return strBuf.substring(0, strBuf.length() - 2);
    }

    public void updateItem(SubscribeAppInfo info) {
        synchronized (AppManager.store) {
            boolean isSave = false;
            // Only an existing entry with the same name is updated. An unknown or empty name
            // changes and saves nothing, so this never adds entries.
            if (!TextUtils.isEmpty(info.getName())) {
                for (SubscribeAppInfo item : this.items) {
                    if (item.getName().equals(info.getName())) {
                        item.setTargetStatus(info.getTargetStatus());
                        item.setActualStatus(info.getActualStatus());
                        isSave = true;
                        break;
                    }
                }
            }
            if (isSave) {
                saveItems(this.items);
            }
        }
    }
}
