package ltd.deepblue.eip.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Subclass of RequestOptions whose overrides only narrow the return type, so chained calls stay
 * typed as GlideRequestOptions. The class is final, so no deeper subclass can return another type
 * through these casts.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    // Lazily created, shared instances returned by the cachedOptions*() / cachedDefaults() factories
    private static GlideRequestOptions sharedOptionsA;
    private static GlideRequestOptions sharedOptionsB;
    private static GlideRequestOptions sharedOptionsE;
    private static GlideRequestOptions sharedOptionsF;
    private static GlideRequestOptions sharedOptionsD;
    private static GlideRequestOptions sharedDefaults;

    /**
     * Each non-cached factory builds a fresh instance and applies one setting, so the caller owns
     * the result and may keep chaining on it. The cached*() factories instead hand one shared
     * instance to every caller.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions placeholderOf(@DrawableRes int value) {
        return new GlideRequestOptions().o0ooOoO(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions decodeTypeOf(@NonNull Class<?> clazz) {
        return new GlideRequestOptions().OooOOO0(clazz);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions cachedDefaults() {
        // Built on the first call only; every later call returns the same stored object.
        if (sharedDefaults == null) {
            // Like every cached factory, this applies one setting and then OooO0oO(), and the
            // value stored is whatever that last call returns.
            sharedDefaults = new GlideRequestOptions().OooO0oo().OooO0oO();
        }

        return sharedDefaults;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions transformOf(@NonNull com.bumptech.glide.load.Transformation<Bitmap> value) {
        return new GlideRequestOptions().o00000OO(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions cachedOptionsF() {
        if (sharedOptionsF == null) {
            sharedOptionsF = new GlideRequestOptions().OooOO0().OooO0oO();
        }

        return sharedOptionsF;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions cachedOptionsE() {
        if (sharedOptionsE == null) {
            sharedOptionsE = new GlideRequestOptions().OooO().OooO0oO();
        }

        return sharedOptionsE;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions decodeOptionOf(@NonNull DiskCacheStrategy value) {
        return new GlideRequestOptions().OooOOo(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions optionOf(@NonNull DownsampleStrategy option) {
        return new GlideRequestOptions().OooOo0(option);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions compressFormatOf(@NonNull Bitmap.CompressFormat value) {
        return new GlideRequestOptions().OooOo0O(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions qualityOf(@IntRange(from = 0, to = 100) int value) {
        return new GlideRequestOptions().OooOo0o(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions fallbackResourceOf(@DrawableRes int value) {
        return new GlideRequestOptions().OooOo(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions fallbackDrawableOf(@Nullable Drawable value) {
        return new GlideRequestOptions().OooOoO0(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions cachedOptionsB() {
        if (sharedOptionsB == null) {
            sharedOptionsB = new GlideRequestOptions().OooOoo0().OooO0oO();
        }
        return sharedOptionsB;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions keyOf(@NonNull com.bumptech.glide.load.DecodeFormat value) {
        return new GlideRequestOptions().OooOoo(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions timeoutOf(@IntRange(from = 0) long value) {
        return new GlideRequestOptions().OooOooO(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions cachedOptionsA() {
        if (sharedOptionsA == null) {
            sharedOptionsA = new GlideRequestOptions().OooOOoo().OooO0oO();
        }

        return sharedOptionsA;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions cachedOptionsD() {
        if (sharedOptionsD == null) {
            sharedOptionsD = new GlideRequestOptions().OooOo00().OooO0oO();
        }
        return sharedOptionsD;
    }

    @NonNull
    @CheckResult
    public static <T> GlideRequestOptions valueOf(@NonNull Option<T> option, @NonNull T value) {
        return new GlideRequestOptions().o000000(option, value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions sizeOf(int width, int height) {
        return new GlideRequestOptions().o0ooOOo(width, height);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions sizeOfEdge(int value) {
        return new GlideRequestOptions().o0ooOO0(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions optionOfKey(@NonNull Key value) {
        return new GlideRequestOptions().o000000O(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions errorDrawableOf(@Nullable Drawable value) {
        // Null is accepted here, as in fallbackDrawableOf.
        return new GlideRequestOptions().o0OOO0o(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions flagOf(boolean value) {
        return new GlideRequestOptions().o00000(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions countOf(@IntRange(from = 0) int value) {
        return new GlideRequestOptions().o00000O(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions priorityOf(@NonNull com.bumptech.glide.Priority value) {
        return new GlideRequestOptions().o0Oo0oo(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions alphaOf(@FloatRange(from = 0, to = 1) float value) {
        return new GlideRequestOptions().o000000o(value);
    }

//------------------------------------------------------------------------------------------

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooO0oo() {
        // Every override below follows this pattern. The cast assumes the superclass returns an
        // instance of this runtime class; any other object would throw ClassCastException at this
        // line.
        return (GlideRequestOptions) super.OooO0oo();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooO00o(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> option) {
        return (GlideRequestOptions) super.OooO00o(option);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOO0() {
        return (GlideRequestOptions) super.OooOO0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooO() {
        return (GlideRequestOptions) super.OooO();
    }

    @CheckResult
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOOO0(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.OooOOO0(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOOOo() {
        return (GlideRequestOptions) super.OooOOOo();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOOoo() {
        return (GlideRequestOptions) super.OooOOoo();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOo00() {
        return (GlideRequestOptions) super.OooOo00();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOo0(@NonNull DownsampleStrategy option) {
        return (GlideRequestOptions) super.OooOo0(option);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOo0o(@IntRange(from = 0, to = 100) int value) {
        return (GlideRequestOptions) super.OooOo0o(value);
    }

    @NonNull
    @Override
    public GlideRequestOptions OooO0oO() {
        return (GlideRequestOptions) super.OooO0oO();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOo0O(@NonNull Bitmap.CompressFormat value) {
        return (GlideRequestOptions) super.OooOo0O(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOo(@DrawableRes int value) {
        return (GlideRequestOptions) super.OooOo(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOoO0(@Nullable Drawable value) {
        return (GlideRequestOptions) super.OooOoO0(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOoOO(@Nullable Drawable value) {
        return (GlideRequestOptions) super.OooOoOO(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOoO(@DrawableRes int errorResourceId) {
        return (GlideRequestOptions) super.OooOoO(errorResourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOoo0() {
        return (GlideRequestOptions) super.OooOoo0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOooO(@IntRange(from = 0) long value) {
        return (GlideRequestOptions) super.OooOooO(value);
    }

    @NonNull
    @Override
    public GlideRequestOptions o0OoOo0() {
        return (GlideRequestOptions) super.o0OoOo0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions ooOO(boolean flag) {
        return (GlideRequestOptions) super.ooOO(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions oo000o(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transform) {
        return (GlideRequestOptions) super.oo000o(transform);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o00Oo0() {
        return (GlideRequestOptions) super.o00Oo0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o00O0O() {
        return (GlideRequestOptions) super.o00O0O();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o00Ooo() {
        return (GlideRequestOptions) super.o00Ooo();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o00o0O() {
        return (GlideRequestOptions) super.o00o0O();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o0ooOO0(int resourceId) {
        return (GlideRequestOptions) super.o0ooOO0(resourceId);
    }

    /**
     * Y ties the resource class to the transform's type, so a mismatched pair does not compile.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions o00oO0O(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transform) {
        return (GlideRequestOptions) super.o00oO0O(resourceClass, transform);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o0ooOOo(int width, int height) {
        return (GlideRequestOptions) super.o0ooOOo(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o0ooOoO(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.o0ooOoO(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o0OOO0o(@Nullable Drawable value) {
        return (GlideRequestOptions) super.o0OOO0o(value);
    }

    /**
     * Same typing rule as o00oO0O: the class and the transform must share Y.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions o0000Ooo(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transform) {
        return (GlideRequestOptions) super.o0000Ooo(resourceClass, transform);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions o000000(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.o000000(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o000000O(@NonNull Key key) {
        return (GlideRequestOptions) super.o000000O(key);
    }

    /**
     * sizeMultiplier is annotated 0 to 1; that is a lint check only, and the value is forwarded
     * unchanged.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o000000o(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (GlideRequestOptions) super.o000000o(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o00000(boolean value) {
        return (GlideRequestOptions) super.o00000(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o00000O(@IntRange(from = 0) int value) {
        return (GlideRequestOptions) super.o00000O(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o00000O0(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.o00000O0(theme);
    }

    @Deprecated
    @NonNull
    @SafeVarargs
    @CheckResult
    @Override
    public final GlideRequestOptions o0000(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... value) {
        return (GlideRequestOptions) super.o0000(value);
    }

    @NonNull
    @SafeVarargs
    @CheckResult
    @Override
    public final GlideRequestOptions o00000oo(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... value) {
        return (GlideRequestOptions) super.o00000oo(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o0000O00(boolean flag) {
        return (GlideRequestOptions) super.o0000O00(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o0000oo(boolean value) {
        return (GlideRequestOptions) super.o0000oo(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o0Oo0oo(@NonNull com.bumptech.glide.Priority value) {
        return (GlideRequestOptions) super.o0Oo0oo(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOOo(@NonNull DiskCacheStrategy resourceClass) {
        return (GlideRequestOptions) super.OooOOo(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions o00000OO(@NonNull com.bumptech.glide.load.Transformation<Bitmap> value) {
        return (GlideRequestOptions) super.o00000OO(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions OooOoo(@NonNull com.bumptech.glide.load.DecodeFormat value) {
        return (GlideRequestOptions) super.OooOoo(value);
    }
}
