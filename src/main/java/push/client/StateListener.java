/*
 * Callback that receives one int state; both managers' listener-taking methods accept it.
 */
package push.client;

public interface StateListener {

    void onStateChanged(int state);
}
