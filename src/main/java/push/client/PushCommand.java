/*
 * Base for commands that travel between processes as Bundle extras. Both write paths put a
 * "method" entry and then call writeBase, which adds "command", "client_pkgname" and the
 * subclass's writeParams. writeToIntent goes through writeMethod and stores the name from
 * CommandMethods; writeCommandToIntent stores the int command under the same "method" key.
 * readFrom restores the package name and then lets the subclass read its result.
 */
package push.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.push.notify.Logger;

public abstract class PushCommand {
    private int command = -1;
    private String clientPkgName;

    public PushCommand(int command) {
        // Negative values throw IllegalArgumentException, so the -1 default is never kept; 0
        // passes this check.
        if (command < 0) {
            throw new IllegalArgumentException("PushCommand: the value of command must > 0.");
        } else {
            this.command = command;
        }
    }

    private void writeBase(BundleWrapper wrapper) {
        wrapper.putInt("command", this.command);
        wrapper.putString("client_pkgname", this.clientPkgName);
        this.writeParams(wrapper);
    }

    public final String getClientPkgName() {
        return this.clientPkgName;
    }

    public final void writeToIntent(Intent intent) {
        BundleWrapper wrapper = BundleWrapper.fromIntent(intent);
        // With no wrapper the intent is left unchanged apart from the warning.
        if (wrapper == null) {
            Logger.warn("PushCommand", "bundleWapper is null");
        } else {
            this.writeMethod(wrapper);
            Bundle extras = wrapper.getExtras();
            // Only non-null extras are copied into the intent, so a wrapper without extras adds
            // nothing.
            if (extras != null) {
                intent.putExtras(extras);
            }

        }
    }

    public final void writeMethod(BundleWrapper wrapper) {
        String method = CommandMethods.getName(this.command);
        // An unknown command still writes "method", as an empty string, so the key is always
        // present.
        if (method == null) {
            method = "";
        }

        wrapper.putString("method", method);
        this.writeBase(wrapper);
    }

    public final void setClientPkgName(String clientPkgName) {
        this.clientPkgName = clientPkgName;
    }

    public final void writeCommandToIntent(Intent intent) {
        BundleWrapper wrapper = BundleWrapper.fromIntent(intent);
        if (wrapper == null) {
            Logger.warn("PushCommand", "bundleWapper is null");
        } else {
            // Unlike writeMethod, this path writes the int command, not its name, under "method".
            wrapper.putInt("method", this.command);
            this.writeBase(wrapper);
            Bundle extras = wrapper.getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }

        }
    }

    public final int getCommand() {
        return this.command;
    }

    public final void readFrom(BundleWrapper wrapper) {
        String pkgName = wrapper.getPkgName();
        // A non-empty package name from the wrapper wins; otherwise the "client_pkgname" value
        // written by writeBase is used.
        if (!TextUtils.isEmpty(pkgName)) {
            this.clientPkgName = pkgName;
        } else {
            this.clientPkgName = wrapper.getString("client_pkgname");
        }

        this.readResult(wrapper);
    }

    @Override
    public String toString() {
        // Used in log lines such as the one PushTask.run prints, so only the class name appears.
        return this.getClass().getSimpleName();
    }

    protected abstract void writeParams(BundleWrapper wrapper);

    protected abstract void readResult(BundleWrapper wrapper);

    /**
     * Defaults to synchronous; subclasses can override it.
     */
    public boolean isAsync() {
        return false;
    }
}
