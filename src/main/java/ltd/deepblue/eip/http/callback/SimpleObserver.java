package ltd.deepblue.eip.http.callback;

import OooOO0o.OooO00o.o0000Oo.OooOO0O_2;
import OooOO0o.OooO00o.o000OO.OooOO0_2;

/**
 * Every item goes straight to onSuccess; errors and completion are ignored unless overridden.
 */
public abstract class SimpleObserver<E> extends OooOO0O_2<E> {

    @Override
    public void onNext(@OooOO0_2 E data) {
        onSuccess(data);
    }

    public abstract void onSuccess(E data);

    public void onError(@OooOO0_2 Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
