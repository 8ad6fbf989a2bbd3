/*
 * Keeps subscription entries for an alias, each a name with a target status and an actual status.
 * containsKey and deleteKey replace the whole item set with one entry for the given name whose two
 * statuses differ. saveConfig and removeConfig later move that entry's actual status to 1 or 2.
 * getSecondaryItem returns the first entry, and getPrimaryItem returns it only while its statuses
 * still differ. removeConfig, saveConfig and getSecondaryItem hold the lock on AppManager.store
 * while they touch items.
 */
package app.push.subscribe;

import push.config.AppManager;
import push.config.ConfigStore;
import pushsdk.message.SubscribeAppInfo;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;

public class AliasSubscribeManager extends SubscribeManager implements ConfigStore {
    public AliasSubscribeManager(Context context) {
        super(context);
    }

    @Override
    public boolean containsKey(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        int aliasSize = this.items.size();
        SubscribeAppInfo primaryInfo = getSecondaryItem();
        if (aliasSize == 1 && primaryInfo != null && name.equals(primaryInfo.getName()) && primaryInfo.getTargetStatus() == 2) {
            return false;
        }
        clearItems();
        addItem(new SubscribeAppInfo(name, 2, 1));
        return true;
    }

    @Override
    public SubscribeAppInfo getPrimaryItem() {
        SubscribeAppInfo info = getSecondaryItem();
        // Gives null when there is no entry or when its target and actual statuses already agree,
        // so ("a",2,1) is returned but ("a",2,2) is not.
        return (info == null || info.getTargetStatus() == info.getActualStatus()) ? null : info;
    }

    @Override
    public void removeConfig(String alias) {
        synchronized (AppManager.store) {
            boolean isClear = false;
            if (!TextUtils.isEmpty(alias)) {
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    SubscribeAppInfo info = (SubscribeAppInfo) it.next();
                    // Only the first matching entry not yet at actual status 2 changes; if that
                    // entry is already there, isClear stays false and nothing is written.
                    if (info.getName().equals(alias) && info.getActualStatus() != 2) {
                        info.setActualStatus(2);
                        isClear = true;
                        break;
                    }
                }
            }
            if (isClear) {
                SubscribeAppInfo info2 = getSecondaryItem();
                if (info2 == null) {
                } else if (info2.getActualStatus() == info2.getTargetStatus()) {
                    clearItems();
                } else {
                    saveItems(this.items);
                }
            }
        }
    }

    @Override
    public void saveConfig(String alias) {
        synchronized (AppManager.store) {
            boolean isFind = false;
            if (!TextUtils.isEmpty(alias)) {
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    SubscribeAppInfo info = (SubscribeAppInfo) it.next();
                    // Unlike removeConfig, reaching agreement here keeps the entry and only saves
                    // it.
                    if (info.getName().equals(alias) && info.getActualStatus() != 1) {
                        info.setActualStatus(1);
                        isFind = true;
                        break;
                    }
                }
            }
            if (isFind) {
                saveItems(this.items);
            }
        }
    }

    @Override
    public SubscribeAppInfo getSecondaryItem() {
        synchronized (AppManager.store) {
            Iterator it = this.items.iterator();
            // Returns the first element the items iteration yields; after containsKey or
            // deleteKey, that is the single entry they left.
            if (it.hasNext()) {
                return (SubscribeAppInfo) it.next();
            }
            return null;
        }
    }

    @Override
    public boolean deleteKey(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        int aliasSize = this.items.size();
        SubscribeAppInfo primaryInfo = getSecondaryItem();
        // Mirrors containsKey with the statuses swapped: the replacement entry is (name, target 1,
        // actual 2), and a lone same-named entry already at target 1 makes it return false.
        if (aliasSize == 1 && primaryInfo != null && name.equals(primaryInfo.getName()) && primaryInfo.getTargetStatus() == 1) {
            return false;
        }
        clearItems();
        addItem(new SubscribeAppInfo(name, 1, 2));
        return true;
    }

    @Override
    protected String getStorageKey() {
        return "com.vivo.pushservice.app.alias";
    }
}
