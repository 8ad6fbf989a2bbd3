/*
 * Splits a set-tags reply into tag and alias entries, each sorted into succeeded and failed lists.
 * It then updates PushClientManager state, reports a status and posts callbacks through
 * PushClientThread.postToMain. Tags and aliases are handled independently, so one reply can
 * trigger both callbacks.
 */
package push.handler;

import java.util.ArrayList;
import java.util.List;
import push.client.PushClientManager;
import push.client.PushClientThread;
import push.client.PushCommand;
import push.command.OnSetTagsCommand;

final class TagAliasHandler extends CommandResult {

    TagAliasHandler(PushCommand message) {
        super(message);
    }

    @Override
    protected final void execute(PushCommand message) {
        OnSetTagsCommand onSetAliasMessage = (OnSetTagsCommand) message;
        List content = onSetAliasMessage.getContent();
        List<String> errList = onSetAliasMessage.getErrorMsg();

        // All four lists stay empty when both content and the error list are null, and then
        // neither branch below reports anything.
        List<String> okTags = new ArrayList<>();
        List<String> okAliases = new ArrayList<>();
        List<String> errTags = new ArrayList<>();
        List<String> errAliases = new ArrayList<>();

        int res = onSetAliasMessage.getResultCode();
        String msgid = onSetAliasMessage.getMessageId();

        // entries are prefixed with "ali/" for aliases and "tag/" for tags
        if (content != null) {
            // Entries with neither prefix are dropped; for example "tag/news" becomes "news" in
            // okTags, and replace strips every occurrence of the prefix, not only the leading one.
            for (String k : (List<String>) content) {
                if (k.startsWith("ali/")) {
                    okAliases.add(k.replace("ali/", ""));
                } else if (k.startsWith("tag/")) {
                    okTags.add(k.replace("tag/", ""));
                }
            }
        }
        if (errList != null) {
            for (String k : errList) {
                if (k.startsWith("ali/")) {
                    errAliases.add(k.replace("ali/", ""));
                } else if (k.startsWith("tag/")) {
                    errTags.add(k.replace("tag/", ""));
                }
            }
        }
        if (okTags.size() > 0 || errTags.size() > 0) {
            if (okTags.size() > 0) {
                PushClientManager.getInstance().addTags(okTags);
            }
            // Tag status is 10000 whenever any tag failed, otherwise the reply's own result code.
            PushClientManager.getInstance().notifyStatus(onSetAliasMessage.getMessageId(), errTags.size() > 0 ? 10000 : res);
            PushClientThread.postToMain(new TagCallbackRunnable(this, res, okTags, errTags, msgid));
        }
        if (okAliases.size() > 0 || errAliases.size() > 0) {
            if (okAliases.size() > 0) {
                // Only the first successful alias is saved.
                PushClientManager.getInstance().saveAlias(okAliases.get(0));
            }
            // Alias status always uses the reply's result code, even when some aliases failed.
            PushClientManager.getInstance().notifyStatus(onSetAliasMessage.getMessageId(), res);

            PushClientThread.postToMain(new AliasCallbackRunnable(this, res, okAliases, errAliases, msgid));
        }
    }

}
