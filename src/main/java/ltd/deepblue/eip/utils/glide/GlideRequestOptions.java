/*
 * Builds Glide request option sets whose chained calls keep the GlideRequestOptions type from
 * start to finish. Static factories start a new instance and apply one setting. Six of them
 * instead build a single instance on first use, apply autoClone(), and keep it in a static field
 * for reuse. Each instance method forwards to the same method on RequestOptions and casts the
 * result back, so a chain like placeholderOf(id).centerCrop().override(100) still yields a
 * GlideRequestOptions. The six cached fields are the only state the class itself holds.
 */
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
    // Lazily created, shared instances returned by the *Transform(), noTransformation() and
    // noAnimation() factories
    private static GlideRequestOptions noAnimation5;
    /**
     * Each of these stays null until its factory's first call, and nothing in this class resets
     * it, so the first instance built is the one returned from then on.
     */
    private static GlideRequestOptions fitCenterTransform0;
    private static GlideRequestOptions centerInsideTransform1;
    private static GlideRequestOptions circleCropTransform3;
    private static GlideRequestOptions noTransformation4;
    private static GlideRequestOptions centerCropTransform2;

    /**
     * Each non-cached factory builds a fresh instance and applies one setting, so the caller owns
     * the result and may keep chaining on it. The factories with a shared field instead hand one
     * shared instance to every caller.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions placeholderOf(@DrawableRes int value) {
        // The resource id goes straight to placeholder(int) with no check here, so any rule on its
        // value is left to RequestOptions.
        return new GlideRequestOptions().placeholder(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions decodeTypeOf(@NonNull Class<?> clazz) {
        // The class argument passes unchanged into decode(Class); @NonNull is a lint hint, and
        // this method adds no null check of its own.
        return new GlideRequestOptions().decode(clazz);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions centerCropTransform() {
        // Only the first call, when the field is still null, builds an instance; every later call
        // skips this block and returns the same reference.
        if (centerCropTransform2 == null) {
            // Like every cached factory, this applies one setting and then autoClone(), and the
            // value stored is whatever that last call returns.
            centerCropTransform2 = new GlideRequestOptions().centerCrop().autoClone();
        }

        return centerCropTransform2;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions bitmapTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> value) {
        // A single argument resolves to the non-varargs transform(Transformation) overload,
        // because Java tries overloads without varargs expansion first.
        return new GlideRequestOptions().transform(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions circleCropTransform() {
        if (circleCropTransform3 == null) {
            // The stored instance carries circleCrop() as its only setting before autoClone() is
            // applied.
            circleCropTransform3 = new GlideRequestOptions().circleCrop().autoClone();
        }

        return circleCropTransform3;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions centerInsideTransform() {
        if (centerInsideTransform1 == null) {
            centerInsideTransform1 = new GlideRequestOptions().centerInside().autoClone();
        }

        return centerInsideTransform1;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy value) {
        // The strategy is stored on a new instance, so setting a different strategy on one result
        // leaves other results from this factory untouched.
        return new GlideRequestOptions().diskCacheStrategy(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions downsampleOf(@NonNull DownsampleStrategy option) {
        return new GlideRequestOptions().downsample(option);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat value) {
        return new GlideRequestOptions().encodeFormat(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
        // The 0 to 100 range, for example 90, is a lint annotation only, so an out-of-range value
        // reaches encodeQuality(int) unchanged.
        return new GlideRequestOptions().encodeQuality(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions errorOf(@DrawableRes int value) {
        return new GlideRequestOptions().error(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions errorOf(@Nullable Drawable value) {
        // This is picked over errorOf(int) when a Drawable or null-typed Drawable is passed; a
        // bare int literal selects the resource-id overload.
        return new GlideRequestOptions().error(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions fitCenterTransform() {
        if (fitCenterTransform0 == null) {
            fitCenterTransform0 = new GlideRequestOptions().fitCenter().autoClone();
        }
        return fitCenterTransform0;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions formatOf(@NonNull com.bumptech.glide.load.DecodeFormat value) {
        return new GlideRequestOptions().format(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions frameOf(@IntRange(from = 0) long value) {
        // The frame value is a long marked non-negative by @IntRange, which has no runtime effect,
        // so any long is forwarded as given.
        return new GlideRequestOptions().frame(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions noAnimation() {
        if (noAnimation5 == null) {
            noAnimation5 = new GlideRequestOptions().dontAnimate().autoClone();
        }

        return noAnimation5;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions noTransformation() {
        if (noTransformation4 == null) {
            noTransformation4 = new GlideRequestOptions().dontTransform().autoClone();
        }
        return noTransformation4;
    }

    @NonNull
    @CheckResult
    public static <T> GlideRequestOptions option(@NonNull Option<T> option, @NonNull T value) {
        // The shared type parameter ties value to the option's type, so option(intOption, 5)
        // compiles for an Option<Integer> while passing a String does not.
        return new GlideRequestOptions().set(option, value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions overrideOf(int width, int height) {
        // Two ints select this overload, and one int selects overrideOf(int) below; both forward
        // their arguments unchanged.
        return new GlideRequestOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions overrideOf(int value) {
        return new GlideRequestOptions().override(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions signatureOf(@NonNull Key value) {
        return new GlideRequestOptions().signature(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions placeholderOf(@Nullable Drawable value) {
        // Null is accepted here, as in errorOf(Drawable).
        return new GlideRequestOptions().placeholder(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions skipMemoryCacheOf(boolean value) {
        // The boolean passes straight through; skipMemoryCacheOf(true) and
        // skipMemoryCacheOf(false) each return a new, separate instance.
        return new GlideRequestOptions().skipMemoryCache(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions timeoutOf(@IntRange(from = 0) int value) {
        // Marked non-negative by annotation only; the int, for example 2500, reaches timeout(int)
        // as given.
        return new GlideRequestOptions().timeout(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions priorityOf(@NonNull com.bumptech.glide.Priority value) {
        return new GlideRequestOptions().priority(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions sizeMultiplierOf(@FloatRange(from = 0, to = 1) float value) {
        // @FloatRange(from = 0, to = 1) describes values such as 0.5f, and the float goes to
        // sizeMultiplier(float) without any clamping here.
        return new GlideRequestOptions().sizeMultiplier(value);
    }

//------------------------------------------------------------------------------------------

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions centerCrop() {
        // The cast assumes the superclass hands back an object whose runtime class is
        // GlideRequestOptions; if it did not, this line would throw ClassCastException. Every
        // override below depends on the same assumption.
        return (GlideRequestOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> option) {
        // Any BaseRequestOptions is accepted, so settings from another option set can be merged
        // in; only the returned object is cast, never the argument.
        return (GlideRequestOptions) super.apply(option);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @CheckResult
    @Override
    public GlideRequestOptions clone() {
        // Unlike the other overrides this one carries no @NonNull, and the class lists Cloneable
        // itself, so callers can clone without a cast.
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions dontAnimate() {
        // The noAnimation() factory builds its cached instance through this override before
        // calling autoClone().
        return (GlideRequestOptions) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions dontTransform() {
        // The noTransformation() factory relies on this override returning GlideRequestOptions so
        // its chain can continue with autoClone().
        return (GlideRequestOptions) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy option) {
        return (GlideRequestOptions) super.downsample(option);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return (GlideRequestOptions) super.encodeQuality(value);
    }

    @NonNull
    @Override
    public GlideRequestOptions autoClone() {
        // The cached factories depend on this override, because their fields are typed
        // GlideRequestOptions and the superclass return type would not compile in those
        // assignments.
        return (GlideRequestOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat value) {
        return (GlideRequestOptions) super.encodeFormat(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions error(@DrawableRes int value) {
        return (GlideRequestOptions) super.error(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions error(@Nullable Drawable value) {
        return (GlideRequestOptions) super.error(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions fallback(@Nullable Drawable value) {
        return (GlideRequestOptions) super.fallback(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions fallback(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions frame(@IntRange(from = 0) long value) {
        return (GlideRequestOptions) super.frame(value);
    }

    @NonNull
    @Override
    public GlideRequestOptions lock() {
        // Like autoClone(), this has no @CheckResult, so calling it and ignoring the result draws
        // no lint warning.
        return (GlideRequestOptions) super.lock();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions ooOO(boolean flag) {
        // The name ooOO is kept from the superclass method it overrides, and the flag passes
        // through unchanged.
        return (GlideRequestOptions) super.ooOO(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transform) {
        return (GlideRequestOptions) super.optionalTransform(transform);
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
    public GlideRequestOptions override(int size) {
        // One int goes to override(int), and override(100, 200) picks the two-argument overload
        // below.
        return (GlideRequestOptions) super.override(size);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions o00oO0O(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transform) {
        // This shares its parameter list with o0000Ooo below, so the two differ only in which
        // superclass method they reach.
        return (GlideRequestOptions) super.o00oO0O(resourceClass, transform);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions placeholder(@Nullable Drawable value) {
        return (GlideRequestOptions) super.placeholder(value);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions o0000Ooo(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transform) {
        // The resource class and transformation must share the type Y, so a Transformation<Bitmap>
        // pairs only with Bitmap.class.
        return (GlideRequestOptions) super.o0000Ooo(resourceClass, transform);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions signature(@NonNull Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Like the sizeMultiplierOf() factory, this forwards the float as given, and the range
        // annotation is only a hint.
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions skipMemoryCache(boolean value) {
        return (GlideRequestOptions) super.skipMemoryCache(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions timeout(@IntRange(from = 0) int value) {
        return (GlideRequestOptions) super.timeout(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @Deprecated
    @NonNull
    @SafeVarargs
    @CheckResult
    @Override
    public final GlideRequestOptions transforms(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... value) {
        // @SafeVarargs requires the method to be final, static or private even inside a final
        // class, which is why both varargs overrides are declared final.
        return (GlideRequestOptions) super.transforms(value);
    }

    @NonNull
    @SafeVarargs
    @CheckResult
    @Override
    public final GlideRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... value) {
        // Calls with two or more transformations, such as transform(a, b), land here, while a
        // single one picks the non-varargs transform below.
        return (GlideRequestOptions) super.transform(value);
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
    public GlideRequestOptions priority(@NonNull com.bumptech.glide.Priority value) {
        // The priority value is forwarded as given; priorityOf() builds a new instance and reaches
        // the same setting through this override.
        return (GlideRequestOptions) super.priority(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> value) {
        // This is chosen over the varargs overload whenever exactly one transformation is passed,
        // including the call made by bitmapTransform().
        return (GlideRequestOptions) super.transform(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions format(@NonNull com.bumptech.glide.load.DecodeFormat value) {
        // The DecodeFormat reaches format() unchanged; formatOf() starts a fresh instance and sets
        // the same value through this method.
        return (GlideRequestOptions) super.format(value);
    }
}
