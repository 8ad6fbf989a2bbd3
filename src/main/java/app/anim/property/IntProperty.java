/*
 * Lets animation subclasses write a primitive int setter while Property.set still receives a boxed
 * Integer; subclasses must also supply Property.get.
 */
package app.anim.property;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.util.Property;

@TargetApi(14)
public abstract class IntProperty<T> extends Property<T, Integer> {
    public abstract void setValue(T t, int i);

    public IntProperty(String str) {
        super(Integer.class, str);
    }

    @Override
    @SuppressLint("NewApi")
    public final void set(T t, Integer num) {
        // Auto-unboxing here throws NullPointerException if num is null.
        setValue(t, num);
    }
}
