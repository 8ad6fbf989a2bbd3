/*
 * Runnable that deletes an alias through the alias manager and sends an unset-alias request tagged
 * "push_cache_sp" only when deleteAlias returns true.
 */
package push.client;

final class CommitStringCacheTask implements Runnable {
    final AliasTagsManager aliasTagsManager;
    final String alias;

    CommitStringCacheTask(AliasTagsManager aliasTagsManager, String alias) {
        this.aliasTagsManager = aliasTagsManager;
        this.alias = alias;
    }

    @Override
    public final void run() {
        boolean changed = this.aliasTagsManager.aliasManager.deleteAlias(this.alias);
        if (changed) {
            PushClientManager.getInstance().sendUnsetAlias("push_cache_sp", this.alias);
        }

    }
}
