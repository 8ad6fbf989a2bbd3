/*
 * Carries a tag-removal result from AliasTagUpdateTask to the main thread, where run passes the
 * request code, both lists and the app id to the owner's callback.
 */
package push.handler;

import java.util.List;

final class DelTagsRunnable implements Runnable {
    final int requestCode;
    final List tags;
    /**
     * AliasTagUpdateTask passes its failed tags here.
     */
    final List removedTags;
    final String appId;
    final AliasTagUpdateTask owner;

    DelTagsRunnable(AliasTagUpdateTask owner, int requestCode,
                    List tags, List removedTags, String appId) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.tags = tags;
        this.removedTags = removedTags;
        this.appId = appId;
    }

    @Override
    public final void run() {
        owner.callback.onDelTags(owner.context, requestCode, tags, removedTags, appId);
    }
}
