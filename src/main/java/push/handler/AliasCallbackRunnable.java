/*
 * Carries the outcome of an alias update from TagAliasHandler and, when run, reports it through
 * the owner's onSetAlias callback.
 */
package push.handler;

import java.util.List;

final class AliasCallbackRunnable implements Runnable {

    AliasCallbackRunnable(TagAliasHandler task, int res, List okAliases, List errAliases, String msgid) {
        this.owner = task;
        // tags receives the aliases that succeeded and aliases the ones that failed, while seqId
        // receives the result code.
        this.tags = okAliases;
        this.aliases = errAliases;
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
        owner.callback.onSetAlias(owner.context, seqId, tags, aliases, msgId);
    }
}
