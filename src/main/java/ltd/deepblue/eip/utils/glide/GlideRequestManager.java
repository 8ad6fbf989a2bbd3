package ltd.deepblue.eip.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.net.URL;

/**
 * 请求管理器
 */
public class GlideRequestManager extends RequestManager {
    /**
     * Public so the manager can be built outside this package. All four arguments go straight to
     * the superclass.
     */
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle component, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, component, treeNode, context);
    }

    /**
     * 非 GlideRequestOptions 的选项先包装成 GlideRequestOptions 再设置
     *
     * @param options options
     */
    @Override
    protected void OoooOOo(@NonNull RequestOptions options) {
        // Ensures the superclass only ever receives GlideRequestOptions. Options that already have
        // that type pass through unchanged, so they are never wrapped twice.
        if (options instanceof GlideRequestOptions) {
            super.OoooOOo(options);
        } else {
            // Any other RequestOptions is handed to a fresh GlideRequestOptions through setOption
            // before reaching the superclass.
            super.OoooOOo(new GlideRequestOptions().setOption(options));
        }
    }

    @NonNull
    @Override
    public GlideRequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequestManager) super.addDefaultRequestListener(requestListener);
    }

    /**
     * In Java, synchronized is not inherited by an override, so it is redeclared here to keep this
     * call locking on the manager.
     */
    @NonNull
    @Override
    public synchronized GlideRequestManager OooOOoo(@NonNull RequestOptions options) {
        return (GlideRequestManager) super.OooOOoo(options);
    }

    /**
     * Same synchronized rule as OooOOoo.
     */
    @NonNull
    @Override
    public synchronized GlideRequestManager o000oOoO(@NonNull RequestOptions options) {
        return (GlideRequestManager) super.o000oOoO(options);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The only place this class creates builders. It passes Oooo00o and Oooo0_2 as the glide
        // and context arguments. The casts in the overrides below hold only if the superclass
        // creates its requests through this method.
        return new GlideRequestBuilder<>(Oooo00o, this, resourceClass, Oooo0_2);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Bitmap> OooOo0() {
        return (GlideRequestBuilder<Bitmap>) super.OooOo0();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<GifDrawable> OooOo() {
        return (GlideRequestBuilder<GifDrawable>) super.OooOo();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> OooOo0O() {
        return (GlideRequestBuilder<Drawable>) super.OooOo0O();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<File> OooOo0o() {
        return (GlideRequestBuilder<File>) super.OooOo0o();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<File> OooOoOO(@Nullable Object model) {
        return (GlideRequestBuilder<File>) super.OooOoOO(model);
    }


    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> OooO0o(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.OooO0o(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(
            @DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    @CheckResult
    @Deprecated
    public GlideRequestBuilder<Drawable> load(@Nullable URL model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> OooOOO(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.OooOOO(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable String model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<File> OooOoo0() {
        return (GlideRequestBuilder<File>) super.OooOoo0();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }
}
