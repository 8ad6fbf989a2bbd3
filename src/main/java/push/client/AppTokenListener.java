/*
 * Reacts to a state change for the app token held by PushClientManager and keeps its in-memory
 * value and its stored APP_TOKEN entry in step.
 */
package push.client;

final class AppTokenListener implements StateListener {
    final PushClientManager clientManager;

    AppTokenListener(PushClientManager clientManager) {
        this.clientManager = clientManager;
    }

    @Override
    public final void onStateChanged(int state) {
        // State 0 stores an empty token, then notifies the reset and refreshes, in that order; any
        // other state clears the token to null and removes the stored key.
        if (state == 0) {
            this.clientManager.appToken = "";
            this.clientManager.tokenStore.putString("APP_TOKEN", "");
            this.clientManager.onAppTokenReset();
            this.clientManager.refreshAfterTokenReset();
        } else {
            this.clientManager.appToken = null;
            this.clientManager.tokenStore.remove("APP_TOKEN");
        }

    }
}
