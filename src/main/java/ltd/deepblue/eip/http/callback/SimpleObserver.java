/*
 * Minimal RxJava observer that passes each item straight to the abstract onSuccess, with no
 * result-code checks.
 */
package ltd.deepblue.eip.http.callback;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.annotations.NonNull;

public abstract class SimpleObserver<E> extends DisposableObserver<E> {

    @Override
    public void onNext(@NonNull E data) {
        onSuccess(data);
    }

    public abstract void onSuccess(E data);

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
