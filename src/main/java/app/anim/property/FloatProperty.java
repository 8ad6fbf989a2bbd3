/*
 * Lets animation subclasses write a primitive float setter while Property.set still receives a
 * boxed Float; subclasses must also supply Property.get.
 */
package app.anim.property;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.util.Property;

@TargetApi(14)
public abstract class FloatProperty<T> extends Property<T, Float> {
    public abstract void setValue(T t, float f);

    public FloatProperty(String str) {
        super(Float.class, str);
    }

    @Override
    @SuppressLint("NewApi")
    public final void set(T t, Float f) {
        // Auto-unboxing here throws NullPointerException if f is null.
        setValue(t, f);
    }
}
