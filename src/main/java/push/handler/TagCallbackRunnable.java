/*
 * Carries the outcome of a tag update and, when run, hands it to the owner's onSetTags callback.
 */
package push.handler;

import java.util.List;

final class TagCallbackRunnable implements Runnable {

    TagCallbackRunnable(TagAliasHandler task, int res, List okTags, List errTags, String msgid) {
        this.owner = task;
        // tags gets the succeeded tags, aliases the failed tags, and seqId the result code.
        this.tags = okTags;
        this.aliases = errTags;
        this.seqId = res;
        this.msgId = msgid;
    }

    final TagAliasHandler owner;
    final List tags;
    final List aliases;
    final int seqId;
    final String msgId;

    @Override
    public final void run() {
        owner.callback.onSetTags(owner.context, seqId, tags, aliases, msgId);
    }

}
