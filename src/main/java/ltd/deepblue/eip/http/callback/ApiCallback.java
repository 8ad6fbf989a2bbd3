/*
 * Callback contract for a request: start, then the result, then finish.
 */
package ltd.deepblue.eip.http.callback;

public interface ApiCallback<T> {
    void onStart();

    void onResult(T response);

    void onFinish();

}
