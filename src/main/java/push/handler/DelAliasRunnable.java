/*
 * Carries an alias-removal result from AliasTagUpdateTask to the main thread, where run hands the
 * stored fields unchanged to the owner's callback.
 */
package push.handler;

import java.util.List;

final class DelAliasRunnable implements Runnable {
    final int requestCode;
    final List aliases;
    /**
     * AliasTagUpdateTask passes its error aliases here, not the successful ones.
     */
    final List removedAliases;
    final String appId;
    final AliasTagUpdateTask owner;

    DelAliasRunnable(AliasTagUpdateTask owner,int requestCode, List aliases,
                     List removedAliases, String appId) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.aliases = aliases;
        this.removedAliases = removedAliases;
        this.appId = appId;
    }

    @Override
    public final void run() {
        owner.callback.onDelAlias(owner.context, requestCode, aliases,
                removedAliases, appId);
    }
}
