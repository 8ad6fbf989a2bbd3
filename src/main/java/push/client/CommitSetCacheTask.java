/*
 * Runnable that removes a list of tags from the tag manager and, if removeTags returns true, sends
 * an unset-tags request tagged "push_cache_sp".
 */
package push.client;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

final class CommitSetCacheTask implements Runnable {
    final AliasTagsManager aliasTagsManager;
    final ArrayList tags;

    CommitSetCacheTask(AliasTagsManager aliasTagsManager, ArrayList tags) {
        this.aliasTagsManager = aliasTagsManager;
        this.tags = tags;
    }

    @Override
    public final void run() {
        HashSet tagSet = new HashSet();

        String tag;
        // Copying into a HashSet collapses duplicates, e.g. ["a","a","b"] becomes {a,b}; the
        // request still sends the original list.
        for(Iterator iterator = this.tags.iterator(); iterator.hasNext(); tagSet.add(tag)) {
            tag = (String)iterator.next();
        }

        boolean changed = this.aliasTagsManager.tagManager.removeTags(tagSet);
        if (changed) {
            PushClientManager.getInstance().sendUnsetTags("push_cache_sp", this.tags);
        }

    }
}
