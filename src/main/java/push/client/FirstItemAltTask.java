/*
 * Runnable that passes the first alias of a list to the alias manager's removeAlias; a null or
 * empty list does nothing, and later entries are ignored.
 */
package push.client;

import java.util.List;

final class FirstItemAltTask implements Runnable {
    final AliasTagsManager aliasTagsManager;
    final List aliases;

    FirstItemAltTask(AliasTagsManager aliasTagsManager, List aliases) {
        this.aliasTagsManager = aliasTagsManager;
        this.aliases = aliases;
    }

    @Override
    public final void run() {
        if (this.aliases != null && this.aliases.size() > 0) {
            String alias = (String)this.aliases.get(0);
            this.aliasTagsManager.aliasManager.removeAlias(alias);
        }

    }
}
