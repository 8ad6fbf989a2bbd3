/*
 * Runnable that hands a tag list to the tag manager's setTags as a set.
 */
package push.client;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

final class ListToSetTask implements Runnable {
    final AliasTagsManager aliasTagsManager;
    final List tags;

    ListToSetTask(AliasTagsManager aliasTagsManager, List tags) {
        this.aliasTagsManager = aliasTagsManager;
        this.tags = tags;
    }

    @Override
    public final void run() {
        // A null or empty list skips setTags entirely, so it is never called with an empty set;
        // duplicate tags collapse in the HashSet.
        if (this.tags != null && this.tags.size() > 0) {
            HashSet tagSet = new HashSet();
            Iterator iterator = this.tags.iterator();

            while(iterator.hasNext()) {
                String tag = (String)iterator.next();
                tagSet.add(tag);
            }

            this.aliasTagsManager.tagManager.setTags(tagSet);
        }

    }
}
