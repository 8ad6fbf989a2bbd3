/*
 * Checks a command against the current package before forwarding it. Missing package info stops
 * with a report to the app. A blacklisted package is reported yet still receives a DefaultCommand
 * in place of the original. Otherwise a zero validation result sends the received command
 * unchanged through CommandSender, and any other result is reported and ends processing.
 */
package push.handler;

import app.push.notify.CommandValidator;
import app.push.notify.ProcessUtils2;
import pushsdk.message.PushPackageInfo;
import push.client.PushClientManager;
import push.client.PushCommand;
import push.client.PushTask;
import push.command.BaseCommand;
import push.command.DefaultCommand;
import push.process.CommandSender;

final class TokenCheckHandler extends PushTask {

    TokenCheckHandler(PushCommand pushCommand) {
        super(pushCommand);
    }

    @Override
    protected final void execute(PushCommand message) {
        BaseCommand baseCommand = (BaseCommand) message;
        PushPackageInfo packageInfo = ProcessUtils2.getPackageInfo(context);
        // The package name comes from this info, so nothing can be sent without it.
        if (packageInfo == null) {
            PushClientManager.getInstance().notifyApp(baseCommand.getRequestId(), 1005);
            return;
        }

        String pkgName = packageInfo.getPackageName();
        PushCommand response = message;
        // The blacklist branch reports 1004 but does not return, so a send still follows.
        if (packageInfo.isInBlackList()) {
            PushClientManager.getInstance().notifyApp(baseCommand.getRequestId(), 1004);
            // the received command is replaced by a default one
            response = new DefaultCommand();
        } else {
            int res = CommandValidator.validate(baseCommand);
            if (res != 0) {
                PushClientManager.getInstance().notifyApp(baseCommand.getRequestId(), res);
                return;
            }
        }

        CommandSender.send(context, pkgName, response);
    }
}
