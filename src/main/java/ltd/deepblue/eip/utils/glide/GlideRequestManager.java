/*
 * Hands out Glide request builders typed as GlideRequestBuilder and keeps stored request options
 * as GlideRequestOptions. The method as creates every builder this class makes itself. The asX,
 * load and download overrides call the superclass and cast its result, which holds only while
 * those superclass calls reach as. setRequestOptions wraps any other RequestOptions before storing
 * it, and the constructor passes its arguments straight to RequestManager.
 */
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
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle component, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, component, treeNode, context);
    }

    /**
     * 非 GlideRequestOptions 的选项先包装成 GlideRequestOptions 再设置
     *
     * @param options options
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // An object that is already a GlideRequestOptions is passed through as it is, so it is
        // never wrapped a second time.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Any other RequestOptions is handed to a fresh GlideRequestOptions through apply
            // before reaching the superclass.
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    /**
     * Only narrows the return type for chaining; the listener reaches the superclass unchanged.
     */
    @NonNull
    @Override
    public GlideRequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequestManager) super.addDefaultRequestListener(requestListener);
    }

    /**
     * Declared synchronized like setDefaultRequestOptions below, so both lock this manager and the
     * two cannot interleave on the same instance.
     */
    @NonNull
    @Override
    public synchronized GlideRequestManager applyDefaultRequestOptions(@NonNull RequestOptions options) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(options);
    }

    /**
     * Same synchronized rule as applyDefaultRequestOptions.
     */
    @NonNull
    @Override
    public synchronized GlideRequestManager setDefaultRequestOptions(@NonNull RequestOptions options) {
        return (GlideRequestManager) super.setDefaultRequestOptions(options);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The only place this class creates builders. It passes its glide and context fields as the
        // glide and context arguments. The casts in the overrides below hold only if the superclass
        // creates its requests through this method.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * The transcode type here is Bitmap; like asGif, asDrawable and asFile, the cast rests on the
     * condition noted at as.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<File> asFile() {
        return (GlideRequestBuilder<File>) super.asFile();
    }

    /**
     * Returns a File builder already bound to the given model; its cast rests on the same
     * condition as the asX methods.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<File> download(@Nullable Object model) {
        return (GlideRequestBuilder<File>) super.download(model);
    }


    /**
     * Every load overload here returns a Drawable builder, whatever the type of model passed in.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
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

    /**
     * Catch-all overload; a model whose static type matches none of the overloads above, or is
     * declared as Object, lands here.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable String model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    /**
     * Unlike download, this takes no model, so the caller sets one afterwards through load on the
     * returned File builder.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<File> downloadOnly() {
        return (GlideRequestBuilder<File>) super.downloadOnly();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }
}
