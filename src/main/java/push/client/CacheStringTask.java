/*
 * Runnable that sends a set-alias request tagged "push_cache_sp", only when the alias manager's
 * containsAlias returns true for the given alias.
 */
package push.client;

final class CacheStringTask implements Runnable {
    final AliasTagsManager aliasTagsManager;
    final String alias;

    CacheStringTask(AliasTagsManager aliasTagsManager, String alias) {
        this.aliasTagsManager = aliasTagsManager;
        this.alias = alias;
    }

    @Override
    public final void run() {
        boolean changed = this.aliasTagsManager.aliasManager.containsAlias(this.alias);
        if (changed) {
            PushClientManager.getInstance().sendSetAlias("push_cache_sp", this.alias);
        }

    }
}
