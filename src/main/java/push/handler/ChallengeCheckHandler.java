/*
 * Checks an incoming command against the current package before forwarding it. Missing package
 * info or a failed validation is reported to the app and ends processing. A blacklisted package is
 * reported and then sent a DefaultCommand instead of the original. Otherwise the received command
 * goes on unchanged to the package through CommandSender.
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

final class ChallengeCheckHandler extends PushTask {

    ChallengeCheckHandler(PushCommand message) {
        super(message);
    }

    @Override
    protected final void execute(PushCommand message) {
        BaseCommand baseCommand = (BaseCommand) message;
        PushPackageInfo packageInfo = ProcessUtils2.getPackageInfo(context);
        // Without package info there is no target package name, so only the status is reported.
        if (packageInfo == null) {
            PushClientManager.getInstance().notifyApp(baseCommand.getRequestId(), 1005);
            return;
        }

        String pkgName = packageInfo.getPackageName();
        PushCommand response = message;
        if (packageInfo.isInBlackList()) {
            PushClientManager.getInstance().notifyApp(baseCommand.getRequestId(), 1004);
            // the received command is replaced by a default one
            response = new DefaultCommand();
        } else {
            // Any nonzero result from validate ends processing with that code, and zero lets the
            // command through.
            int res = CommandValidator.validate(baseCommand);
            if (res != 0) {
                PushClientManager.getInstance().notifyApp(baseCommand.getRequestId(), res);
                return;
            }
        }

        CommandSender.send(context, pkgName, response);

    }
}
