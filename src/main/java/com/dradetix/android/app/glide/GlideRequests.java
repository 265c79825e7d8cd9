/*
 * Subclasses Glide's RequestManager so every request it starts is a GlideRequest, which gives
 * callers the app's extra chain methods. The override of as creates that GlideRequest. Glide
 * builds the other entry points on top of as: asBitmap, asGif, asFile, asDrawable, each load
 * overload, downloadOnly and download. Their overrides here therefore only cast the parent's
 * result to the narrower type. Default options given to the manager reach setRequestOptions, which
 * stores them as a GlideOptions.
 */
package com.dradetix.android.app.glide;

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
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * The Glide library allows applications to extend the main API by adding entries to a generated
 * {@link RequestManager} subclass.
 */
public class GlideRequests extends RequestManager {


    public GlideRequests(@NonNull Glide glide, @NonNull  Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode,
                         @NonNull Context context) {
        // Same arguments as RequestManager; the lifecycle and tree node tie requests to their
        // owner's start, stop and destroy.
        super(glide, lifecycle, treeNode, context);
    }


    /**
     * as方法被重写了，使Glide的取指RequestBuilder，变成自定义的 GlideRequestBuilder
     * 参数整合相关方法 可以在自定义的 GlideRequestBuilder 中完成
     */
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Every typed entry point below relies on this override, because the casts they perform
        // hold only while as builds a GlideRequest.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    // Takes all applied options as defaults for underyling request builders.
    @SuppressWarnings("deprecation")
    @NonNull
    @Override
    public synchronized GlideRequests
    applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    // Replaces any existing defaults with the incoming RequestOptions.
    @SuppressWarnings("deprecation")
    @NonNull
    @Override
    public synchronized GlideRequests
    setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @SuppressWarnings("deprecation")
    @Override
    public GlideRequests addDefaultRequestListener(
            RequestListener<Object> requestListener) {
        // The listener is attached to each request this manager starts after the call.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    // Below are methods copied from RequestManager. Keep them in sync.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // Same as as(Bitmap.class) with Glide's bitmap decode options applied.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        // Only GIF sources can be decoded this way; other images make the load fail.
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        // This is the default type that the load overloads below build on.
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload is asDrawable().load(model), which is why all of them return
        // GlideRequest<Drawable>.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(
            @RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable  URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    //noinspection deprecation
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        // This uses as(File.class) plus Glide's download-only options, so the result is a
        // GlideRequest<File> that yields the cached source file.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        // This is downloadOnly() with the given model loaded.
        return (GlideRequest<File>) super.download(model);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options passed in as a GlideOptions are kept as they are, and any other RequestOptions
        // are copied onto a new GlideOptions, so the stored defaults stay a GlideOptions instance.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
