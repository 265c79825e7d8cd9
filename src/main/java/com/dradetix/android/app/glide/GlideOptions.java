/*
 * Glide request options typed as GlideOptions, so every chained call keeps the subtype and the
 * app's extension steps stay available. Each static xxxOf factory creates a new GlideOptions and
 * applies one option to it. Each override calls the same RequestOptions method and casts the
 * result back. The cast holds because Glide returns either this instance or, when autoClone is on,
 * a clone, and clone keeps the runtime class. The extension methods at the end pass this instance
 * to MyAppGlideExtension, and each has a static factory that starts from a new instance.
 */
package com.dradetix.android.app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Automatically generated from {@link com.bumptech.glide.annotation.GlideExtension} annotated classes.
 * Written by hand in the shape Glide's annotation processor gives it: every option returns
 * GlideOptions, and the {@link MyAppGlideExtension} steps are available both as static factories
 * ({@code loadCenterCropOf()}) and as chain steps ({@code loadCenterCrop()}).
 *
 * @see RequestOptions
 * @see MyAppGlideExtension
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Every static factory begins from a new, unlocked GlideOptions, so the result can be chained
     * further or locked and shared. Glide rejects a multiplier outside 0 to 1 with
     * IllegalArgumentException. For example, 0.5 decodes a 400x400 target at 200x200.
     */
    @CheckResult
    @NonNull
    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
        return new GlideOptions().sizeMultiplier(value);
    }

    /**
     * The strategy decides which of the source data and the transformed resource are written to
     * the disk cache.
     */
    @CheckResult
    @NonNull
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        return new GlideOptions().priority(priority);
    }

    /**
     * The placeholder is shown while the load is running. The drawable overload accepts null, and
     * the int overload takes a drawable resource id.
     */
    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        return new GlideOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@DrawableRes int id) {
        return new GlideOptions().placeholder(id);
    }

    /**
     * The error drawable is shown when the load fails.
     */
    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        return new GlideOptions().error(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@DrawableRes int id) {
        return new GlideOptions().error(id);
    }

    /**
     * Passing true makes this load neither read from nor write to the memory cache. The disk cache
     * is still governed by the disk cache strategy.
     */
    @CheckResult
    @NonNull
    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    /**
     * The size is fixed in pixels and replaces the view's measured size. For example,
     * overrideOf(200, 100) decodes for a 200x100 target whatever the view's size.
     */
    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int width, int height) {
        return new GlideOptions().override(width, height);
    }

    /**
     * One value is used for both sides, so overrideOf(300) is the same as overrideOf(300, 300).
     */
    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int size) {
        return new GlideOptions().override(size);
    }

    /**
     * The key becomes part of the cache key, so changing it makes cached copies of the same model
     * miss.
     */
    @CheckResult
    @NonNull
    public static GlideOptions signatureOf(@NonNull Key key) {
        return new GlideOptions().signature(key);
    }

    /**
     * This and the next three factories each pick one of Glide's built-in bitmap transforms. Each
     * replaces any transform set earlier on the same chain.
     */
    @CheckResult
    @NonNull
    public static GlideOptions fitCenterTransform() {
        return new GlideOptions().fitCenter();
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerInsideTransform() {
        return new GlideOptions().centerInside();
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerCropTransform() {
        return new GlideOptions().centerCrop();
    }

    @CheckResult
    @NonNull
    public static GlideOptions circleCropTransform() {
        return new GlideOptions().circleCrop();
    }

    /**
     * Applies one custom bitmap transformation as a required transform.
     */
    @CheckResult
    @NonNull
    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        return new GlideOptions().transform(transformation);
    }

    /**
     * dontTransform removes every transformation, including those Glide would add for the target
     * view's scale type.
     */
    @CheckResult
    @NonNull
    public static GlideOptions noTransformation() {
        return new GlideOptions().dontTransform();
    }

    /**
     * Decodes into the given resource class, such as Bitmap or GifDrawable, instead of whatever
     * type the request would otherwise choose.
     */
    @CheckResult
    @NonNull
    public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        return new GlideOptions().decode(clazz);
    }

    @CheckResult
    @NonNull
    public static GlideOptions formatOf(@NonNull DecodeFormat format) {
        return new GlideOptions().format(format);
    }

    /**
     * The time is in microseconds and applies to video sources. For example, 1_000_000 takes the
     * frame at the one-second mark.
     */
    @CheckResult
    @NonNull
    public static GlideOptions frameOf(@IntRange(from = 0) long frameTimeMicros) {
        return new GlideOptions().frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new GlideOptions().downsample(strategy);
    }

    /**
     * The timeout is in milliseconds and applies to Glide's network loads.
     */
    @CheckResult
    @NonNull
    public static GlideOptions timeoutOf(@IntRange(from = 0) int timeout) {
        return new GlideOptions().timeout(timeout);
    }

    /**
     * The quality runs from 0 to 100 and is used when Glide encodes a transformed bitmap into its
     * disk cache. The format is set by encodeFormatOf.
     */
    @CheckResult
    @NonNull
    public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int quality) {
        return new GlideOptions().encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static GlideOptions noAnimation() {
        return new GlideOptions().dontAnimate();
    }

    /**
     * Sets any Glide Option by key. The value replaces an earlier value for the same option.
     */
    @CheckResult
    @NonNull
    public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T t) {
        return new GlideOptions().set(option, t);
    }

    /**
     * From here on, each override only narrows the return type. The option logic, the lock check
     * and the autoClone copy all stay in RequestOptions.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions sizeMultiplier(float value) {
        return (GlideOptions) super.sizeMultiplier(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    /**
     * With true, the request is served only from the caches and fails instead of fetching from the
     * source.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@DrawableRes int id) {
        return (GlideOptions) super.placeholder(id);
    }

    /**
     * The fallback drawable is shown when the model is null. When no fallback is set, Glide shows
     * the error drawable instead.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@DrawableRes int id) {
        return (GlideOptions) super.fallback(id);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@DrawableRes int id) {
        return (GlideOptions) super.error(id);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int size) {
        return (GlideOptions) super.override(size);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (GlideOptions) super.encodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideOptions) super.frame(frameTimeMicros);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions timeout(@IntRange(from = 0) int timeoutMs) {
        return (GlideOptions) super.timeout(timeoutMs);
    }

    /**
     * The optional form skips resource types the transform cannot handle, while centerCrop below
     * marks the transform as required for the load. The same pairing holds for fitCenter,
     * centerInside and circleCrop.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    /**
     * Unlike transform, this does not fail the load when the decoded type is not a Bitmap.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    /**
     * Merges another set of options into this one. Values set in the argument override those
     * already here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    /**
     * After lock, any further change throws IllegalStateException unless autoClone is called
     * first. This lets a shared instance be reused safely across requests.
     */
    @Override
    @NonNull
    public GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    /**
     * Once this is set, every later mutator works on a clone, so a locked shared instance can be
     * customised without being changed itself.
     */
    @Override
    @NonNull
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y y) {
        return (GlideOptions) super.set(option, y);
    }

    /**
     * Several transformations are combined and applied in the order given. For example, centerCrop
     * followed by rounded corners rounds the already-cropped bitmap.
     */
    @Override
    @NonNull
    @CheckResult
    @SafeVarargs
    @SuppressWarnings("varargs")
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transform(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    @SafeVarargs
    @SuppressWarnings("varargs")
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    /**
     * The class argument ties the transformation to one resource type, such as GifDrawable,
     * instead of Bitmap.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> clazz,
                                              @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(clazz, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions transform(@NonNull Class<Y> clazz,
                                      @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.transform(clazz, transformation);
    }

    /**
     * The copy keeps every option but is unlocked, so it can be changed even when this instance is
     * locked.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    ///////////////////////////////////////////////////////////////////////////
    // MyAppGlideExtension
    ///////////////////////////////////////////////////////////////////////////

    /**
     * @see MyAppGlideExtension#loadCenterCrop(BaseRequestOptions)
     */
    @CheckResult
    @NonNull
    public GlideOptions loadCenterCrop() {
        // The cast holds only if the extension returns the instance it was given, or a copy of
        // that instance.
        return (GlideOptions) MyAppGlideExtension.loadCenterCrop(this);
    }

    /**
     * A static form of the step, for use when no options exist yet. It is the same as new
     * GlideOptions().loadCenterCrop().
     */
    @CheckResult
    @NonNull
    public static GlideOptions loadCenterCropOf() {
        return new GlideOptions().loadCenterCrop();
    }

    /**
     * @see MyAppGlideExtension#loadFitCenter(BaseRequestOptions)
     */
    @CheckResult
    @NonNull
    public GlideOptions loadFitCenter() {
        return (GlideOptions) MyAppGlideExtension.loadFitCenter(this);
    }

    @CheckResult
    @NonNull
    public static GlideOptions loadFitCenterOf() {
        return new GlideOptions().loadFitCenter();
    }

    /**
     * @see MyAppGlideExtension#loadCircleCrop(BaseRequestOptions)
     */
    @CheckResult
    @NonNull
    public GlideOptions loadCircleCrop() {
        return (GlideOptions) MyAppGlideExtension.loadCircleCrop(this);
    }

    @CheckResult
    @NonNull
    public static GlideOptions loadCircleCropOf() {
        return new GlideOptions().loadCircleCrop();
    }

    /**
     * @see MyAppGlideExtension#loadRoundedCrop(BaseRequestOptions, int)
     */
    @CheckResult
    @NonNull
    public GlideOptions loadRoundedCrop(int radius) {
        // The radius is passed unchanged to the extension, which decides the unit and how the
        // corners are drawn.
        return (GlideOptions) MyAppGlideExtension.loadRoundedCrop(this, radius);
    }

    @CheckResult
    @NonNull
    public static GlideOptions loadRoundedCropOf(int radius) {
        return new GlideOptions().loadRoundedCrop(radius);
    }

    /**
     * @see MyAppGlideExtension#loadRoundedCrop(BaseRequestOptions, int, int)
     */
    @CheckResult
    @NonNull
    public GlideOptions loadRoundedCrop(int radius, int placeholderErrorResId) {
        // Both the radius and the resource id are passed to the extension as they stand.
        return (GlideOptions) MyAppGlideExtension.loadRoundedCrop(this, radius, placeholderErrorResId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions loadRoundedCropOf(int radius, int placeholderErrorResId) {
        return new GlideOptions().loadRoundedCrop(radius, placeholderErrorResId);
    }

    /**
     * @see MyAppGlideExtension#loadRoundedCrop(BaseRequestOptions, int, RoundedCornersTransformation.CornerType)
     */
    @CheckResult
    @NonNull
    public GlideOptions loadRoundedCrop(int radius, RoundedCornersTransformation.CornerType cornerType) {
        // The RoundedCornersTransformation corner type chooses which corners are rounded, for
        // example TOP or ALL.
        return (GlideOptions) MyAppGlideExtension.loadRoundedCrop(this, radius, cornerType);
    }

    @CheckResult
    @NonNull
    public static GlideOptions loadRoundedCropOf(int radius, RoundedCornersTransformation.CornerType cornerType) {
        return new GlideOptions().loadRoundedCrop(radius, cornerType);
    }

    /**
     * @see MyAppGlideExtension#loadRoundedCrop(BaseRequestOptions, int, int, RoundedCornersTransformation.CornerType)
     */
    @CheckResult
    @NonNull
    public GlideOptions loadRoundedCrop(int radius, int placeholderErrorResId, RoundedCornersTransformation.CornerType cornerType) {
        return (GlideOptions) MyAppGlideExtension.loadRoundedCrop(this, radius, placeholderErrorResId, cornerType);
    }

    @CheckResult
    @NonNull
    public static GlideOptions loadRoundedCropOf(int radius, int placeholderErrorResId, RoundedCornersTransformation.CornerType cornerType) {
        return new GlideOptions().loadRoundedCrop(radius, placeholderErrorResId, cornerType);
    }

    /**
     * @see MyAppGlideExtension#loadOverride(BaseRequestOptions, int, int)
     */
    @CheckResult
    @NonNull
    public GlideOptions loadOverride(int width, int height) {
        // The width and height are passed to the extension as they stand. The fixed-size override
        // earlier in this class is a separate call.
        return (GlideOptions) MyAppGlideExtension.loadOverride(this, width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions loadOverrideOf(int width, int height) {
        return new GlideOptions().loadOverride(width, height);
    }

    /**
     * @see MyAppGlideExtension#loadCenterCropBlur(BaseRequestOptions)
     */
    @CheckResult
    @NonNull
    public GlideOptions loadCenterCropBlur() {
        // The last extension step. Like the others, it applies to this instance and has a matching
        // static factory below.
        return (GlideOptions) MyAppGlideExtension.loadCenterCropBlur(this);
    }

    @CheckResult
    @NonNull
    public static GlideOptions loadCenterCropBlurOf() {
        return new GlideOptions().loadCenterCropBlur();
    }

}
