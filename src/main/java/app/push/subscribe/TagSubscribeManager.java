/*
 * Tracks tag entries, each a name with a target and an actual status, persisted under this class's
 * own storage key. removeItems and containsItems set the target for a batch of names and hand new
 * entries to addInfos. replaceItems and addItems record the actual status reached for a batch of
 * names. getAllItems and getCachedItems report names whose target is 1 or 2 but whose actual
 * status still differs, while getItemList reports every name with target 1. Every method that
 * reads or changes items holds the lock on AppManager.store, and saveItems runs only when some
 * entry changed.
 */
package app.push.subscribe;

import push.config.AppManager;
import push.config.StringSetStore;
import pushsdk.message.SubscribeAppInfo;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TagSubscribeManager extends SubscribeManager implements StringSetStore {
    public TagSubscribeManager(Context context) {
        super(context);
    }

    /**
     * Collects the names of all non-null entries with target 1, whatever their actual status;
     * getItemList exposes this list.
     */
    private ArrayList<String> getSubscribedNames() {
        synchronized (AppManager.store) {
            ArrayList<String> list = new ArrayList();
            for (SubscribeAppInfo item : this.items) {
                if (!(item == null || item.getTargetStatus() != 1)) {
                    list.add(item.getName());
                }
            }
            return list;
        }
    }

    @Override
    public final ArrayList<String> getAllItems() {
        synchronized (AppManager.store) {
            ArrayList<String> list = new ArrayList();
            for (SubscribeAppInfo item : this.items) {
                // Lists target 1 entries whose actual status is not yet 1, so ("a",1,2) is listed
                // and ("b",1,1) is not.
                if (!(item == null || item.getTargetStatus() != 1 || item.getTargetStatus() == item.getActualStatus())) {
                    list.add(item.getName());
                }
            }
            return list;
        }
    }

    @Override
    public final void replaceItems(Set<String> set) {
        synchronized (AppManager.store) {
            boolean isSave = false;
            // The set must be non-null, since the for-each loop dereferences it. Every matching
            // entry is handled, not only the first. One with target 2 is removed outright, because
            // it would end at 2/2, which loadItems prunes anyway. One with another target just
            // gets actual 2.
            for (String name : set) {
                Iterator<SubscribeAppInfo> itemIter = this.items.iterator();
                while (itemIter.hasNext()) {
                    SubscribeAppInfo item = itemIter.next();
                    if (name.equals(item.getName()) && item.getActualStatus() != 2) {
                        if (item.getTargetStatus() == 2) {
                            itemIter.remove();
                        } else {
                            item.setActualStatus(2);
                        }
                        isSave = true;
                    }
                }
            }
            if (isSave) {
                saveItems(this.items);
            }
        }
    }

    @Override
    public final List getItemList() {
        return getSubscribedNames();
    }

    @Override
    public final void addItems(Set<String> set) {
        synchronized (AppManager.store) {
            boolean isAdd = false;
            for (String name : set) {
                for (SubscribeAppInfo item : this.items) {
                    // Every same-named entry not yet at actual 1 is moved there. Names with no
                    // entry are ignored, and nothing is saved if no entry changed.
                    if (name.equals(item.getName()) && item.getActualStatus() != 1) {
                        item.setActualStatus(1);
                        isAdd = true;
                    }
                }
            }
            if (isAdd) {
                saveItems(this.items);
            }
        }
    }

    @Override
    public final ArrayList<String> getCachedItems() {
        synchronized (AppManager.store) {
            ArrayList<String> list = new ArrayList();
            for (SubscribeAppInfo item : this.items) {
                // Lists target 2 entries whose actual status is not yet 2, the counterpart of
                // getAllItems.
                if (!(item == null || item.getTargetStatus() != 2 || item.getTargetStatus() == item.getActualStatus())) {
                    list.add(item.getName());
                }
            }
            return list;
        }
    }

    @Override
    public final boolean removeItems(Set<String> set) {
        boolean isSave = false;
        // A null set returns false before the lock is taken.
        if (set == null) {
            return false;
        }
        synchronized (AppManager.store) {
            Iterator<String> iter = set.iterator();
            while (iter.hasNext()) {
                String name = iter.next();
                Iterator itemIter = this.items.iterator();
                while (itemIter.hasNext()) {
                    SubscribeAppInfo info = (SubscribeAppInfo) itemIter.next();
                    if (info.getName().equals(name)) {
                        // An entry already at target 2 needs no change, so its name is removed
                        // from the caller's set, which must therefore allow removal through its
                        // iterator. An entry with another target is switched to target 2, actual
                        // 1, and its name stays in the set.
                        if (info.getTargetStatus() == 2) {
                            iter.remove();
                            break;
                        } else {
                            info.setTargetStatus(2);
                            info.setActualStatus(1);
                            isSave = true;
                        }
                    }
                }
            }
            // Names still left in the set are new and get added
            Iterator<String> iter2 = set.iterator();
            // Besides names with no entry, this also holds names whose entry was just switched
            // above, so they too go to addInfos as (name, 2, 1). For example, items
            // {("x",2,2),("y",1,1)} and set {x,y,z} leave the set as {y,z}, turn y into ("y",2,1),
            // pass ("y",2,1) and ("z",2,1) to addInfos, and return true.
            Set<SubscribeAppInfo> cd = new HashSet();
            while (iter2.hasNext()) {
                cd.add(new SubscribeAppInfo((String) iter2.next(), 2, 1));
            }
            // When addInfos is called, saveItems is not called here; otherwise the entries changed
            // in place are saved.
            if (cd.size() > 0) {
                addInfos(cd);
                isSave = true;
            } else if (isSave) {
                saveItems(this.items);
            }
            // Returns false only when the set is empty or every name already had an entry at
            // target 2.
            return isSave;
        }
    }

    @Override
    public final boolean containsItems(Set<String> set) {
        boolean isSave = false;
        if (set == null) {
            return false;
        }
        synchronized (AppManager.store) {
            Iterator<String> iter = set.iterator();
            while (iter.hasNext()) {
                String name = iter.next();
                Iterator itemIter = this.items.iterator();
                while (itemIter.hasNext()) {
                    SubscribeAppInfo info = (SubscribeAppInfo) itemIter.next();
                    if (info.getName().equals(name)) {
                        if (info.getTargetStatus() == 1) {
                            iter.remove();
                            break;
                        } else {
                            info.setTargetStatus(1);
                            info.setActualStatus(2);
                            isSave = true;
                        }
                    }
                }
            }
            Iterator<String> iter2 = set.iterator();
            Set<SubscribeAppInfo> cd = new HashSet();
            while (iter2.hasNext()) {
                cd.add(new SubscribeAppInfo((String) iter2.next(), 1, 2));
            }
            if (cd.size() > 0) {
                addInfos(cd);
                isSave = true;
            } else if (isSave) {
                saveItems(this.items);
            }
            return isSave;
        }
    }

    @Override
    protected final String getStorageKey() {
        return "com.vivo.pushservice.app.tags";
    }
}
