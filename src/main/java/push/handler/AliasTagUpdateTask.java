/*
 * Splits a set-tags command's results into tag and alias lists by prefix, updates the client
 * manager's stored tags, alias and status, then posts callbacks to the main thread. Tags and
 * aliases go through two independent branches, so one command can post both DelTagsRunnable and
 * DelAliasRunnable, or neither when all four lists are empty.
 */
package push.handler;

import java.util.ArrayList;
import java.util.List;
import push.client.PushClientManager;
import push.client.PushClientThread;
import push.client.PushCommand;
import push.command.OnSetTagsCommand;

final class AliasTagUpdateTask extends CommandResult {

	AliasTagUpdateTask(PushCommand c) {
		super(c);
	}

	@Override
	protected final void execute(PushCommand c) {
		OnSetTagsCommand command = (OnSetTagsCommand) c;
		List tagcache = command.getContent();
		List<String> errorTag = command.getErrorMsg();
		List<String> tags = new ArrayList<String>();
		List<String> alias = new ArrayList<String>();
		List errTags = new ArrayList();
		List errAlias = new ArrayList();
		int code = command.getRequestCode();
		String appId = command.getAppId();
		final String aliasPrefix = "ali/";
		final String tagsPrefix = "tag/";
		// Entries are sorted by prefix, e.g. "ali/bob" becomes alias "bob" and "tag/news" becomes
		// tag "news"; entries with neither prefix are dropped.
		if (tagcache != null) {
			for (String tag : (List<String>) tagcache) {
				if (tag.startsWith(aliasPrefix)) {
					String alia = tag.replace(aliasPrefix, "");
					alias.add(alia);
				} else if (tag.startsWith(tagsPrefix)) {
					String tagi = tag.replace(tagsPrefix, "");
					tags.add(tagi);
				}
			}
		}
		// The error list is split the same way, so failed entries reach the callbacks apart from
		// the successful ones.
		if (errorTag != null) {
			for (String errortag : errorTag) {
				if (errortag.startsWith(aliasPrefix)) {
					String err = errortag.replace(aliasPrefix, "");
					errAlias.add(err);
				} else if (errortag.startsWith(tagsPrefix)) {
					String tagErr = errortag.replace(tagsPrefix, "");
					errTags.add(tagErr);
				}
			}
		}
		if (tags.size() > 0 || errTags.size() > 0) {
			if (tags.size() > 0) {
				PushClientManager.getInstance().removeTags(tags);
			}
			// If any tag failed, the fixed status 10000 is reported instead of the request code.
			if (errTags.size() > 0) {
				PushClientManager.getInstance().notifyStatus(
						command.getAppId(), 10000);
			} else {
				PushClientManager.getInstance().notifyStatus(
						command.getAppId(), code);
			}
            PushClientThread.postToMain(new DelTagsRunnable(
                    AliasTagUpdateTask.this, code, tags, errTags, appId));
		}
		if (alias.size() > 0 || errAlias.size() > 0) {
			if (alias.size() > 0) {
				PushClientManager.getInstance().clearAliasIfListed(alias);
			}
			PushClientManager.getInstance().notifyStatus(command.getAppId(),
					code);
            PushClientThread.postToMain(new DelAliasRunnable(
                    AliasTagUpdateTask.this, code, alias, errAlias, appId));
		}
	}
}
