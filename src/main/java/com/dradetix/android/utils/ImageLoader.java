/*
 * Static helpers that display images through the generated GlideApp request builder, render QR
 * codes and CODE_128 barcodes into ARGB bitmaps with ZXing, launch the Matisse picker and the
 * UCrop cropper, and download remote images to files. The picker and cropper methods work in
 * pairs. A start method opens a screen with a request code, and the caller must pass its
 * onActivityResult arguments to the matching on...Result method. That method returns data only
 * when the request code matches, the result is RESULT_OK and the Intent is non-null. The picker
 * launchers need an Activity that extends BaseActivity and do nothing for any other Activity. No
 * state is shared between calls apart from the two request-code constants.
 */
package com.dradetix.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.app.glide.GlideApp;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.FileUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载工具
 */
public class ImageLoader {

    /**
     * Request codes handed to Matisse. onImageSelectActivityResult accepts both codes,
     * onVideoSelectActivityResult accepts only the video code, and onImageSelectActivityResultUri
     * accepts only the image code.
     */
    public static final int REQ_CODE_SELECT_IMAGE = 100;
    public static final int REQ_CODE_SELECT_VIDEO = 101;

    /* ---------------------------------图片加载，通用------------------------------------------- */
    public static String formatFileUrl(int fileId){
        // Builds the download address for a numeric file id by appending it to a fixed base path;
        // loadImage(ImageView, int) uses it.
        return "http://server.example/api/v2/files/"+fileId;
    }

    /**
     * The default header drawable is shown while loading, on failure, and when url is null
     * (Glide's fallback), so a missing avatar still shows a header.
     */
    public static void loadCircleHeaderImage(ImageView view, String url){
        GlideApp.with(view)
                .load(url)
                .placeholder(R.mipmap.ic_default_header)
                .error(R.mipmap.ic_default_header)
                .fallback(R.mipmap.ic_default_header)
                .loadCircleCrop()
                .into(view);
    }

    public static void loadImage(ImageView view, int fileId){
        loadImage(view, formatFileUrl(fileId));
    }

    public static void loadImage(ImageView view, String url){
        loadImage(view, url, true);
    }

    /**
     * fixMode chooses between the project's loadCenterCrop and loadFitCenter request options; the
     * two-argument overload always passes true.
     */
    public static void loadImage(ImageView view, String url, boolean fixMode){
        //图片
        if(fixMode){
            GlideApp.with(view)
                    .load(url)
                    .loadCenterCrop()
                    .into(view);
        }else{
            GlideApp.with(view)
                    .load(url)
                    .loadFitCenter()
                    .into(view);
        }
    }

    /**
     * Only the disk cache strategy is set here and no crop or fit option is applied, so the result
     * depends on the view's own scale type.
     */
    public static void loadImage(ImageView view, String url, DiskCacheStrategy diskCacheStrategy){
        GlideApp.with(view)
                .load(url)
                .diskCacheStrategy(diskCacheStrategy)
                .into(view);
    }

    /**
     * Bypasses both the memory cache and the disk cache, so every call fetches the URL again and
     * picks up content that changed behind the same address.
     */
    public static void loadImageWithoutCache(ImageView view, String url){
        GlideApp.with(view)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view);
    }

    public static void loadCircleImageWithoutCache(ImageView view, String url){
        GlideApp.with(view)
                .load(url)
                .loadCircleCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view);
    }

    /**
     * Loads a bundled resource id rather than a URL, with the same fit option as the non-fixed URL
     * overload.
     */
    public static void loadImageFromLocal(ImageView view, int resourceId){
        GlideApp.with(view)
                .load(resourceId)
                .loadFitCenter()
                .into(view);
    }

    public static void loadCircleImage(ImageView view, String url){
        GlideApp.with(view)
                .load(url)
                .loadCircleCrop()
                .into(view);
    }

    public static void loadCircleImage(ImageView view, String url, DiskCacheStrategy diskCacheStrategy){
        GlideApp.with(view)
                .load(url)
                .loadCircleCrop()
                .diskCacheStrategy(diskCacheStrategy)
                .into(view);
    }

    /**
     * override fixes the decoded size at resizeWidth x resizeHeight pixels before the centre-crop
     * option runs, whatever size the view has.
     */
    public static void loadImage(ImageView view, String url, int resizeWidth, int resizeHeight){
        GlideApp.with(view)
                .load(url)
                .override(resizeWidth, resizeHeight)
                .loadCenterCrop()
                .into(view);
    }

    public static void loadRoundImage(ImageView view, String url, int roundingRadius){
        GlideApp.with(view)
                .load(url)
                .loadRoundedCrop(roundingRadius)
                .into(view);
    }

    public static void loadRoundImage(ImageView view, String url, int roundingRadius, int margin){
        GlideApp.with(view)
                .load(url)
                .loadRoundedCrop(roundingRadius, margin)
                .into(view);
    }

    /**
     * roundingRadius, margin and cornerType go unchanged to the project's loadRoundedCrop option;
     * the corner type comes from the glide-transformations RoundedCornersTransformation.
     */
    public static void loadRoundImage(ImageView view, String url, int roundingRadius, int margin, RoundedCornersTransformation.CornerType cornerType){
        GlideApp.with(view)
                .load(url)
                .loadRoundedCrop(roundingRadius, margin, cornerType)
                .into(view);
    }


    /* ---------------------------------图片加载，业务相关------------------------------------------- */

    /**
     * 加载用户头像
     */
    public static void loadUserHead(ImageView imageView, String avatar){
        GlideApp.with(imageView)
                .load(avatar)
                .loadCircleCrop()
                .into(imageView);
    }

    /**
     * Only the right-hand compound drawable is ever set. Value 0 clears all four drawables and
     * values 1 and 2 set the two sex icons. Any other value falls through the switch and leaves
     * the TextView's current drawables unchanged.
     */
    public static void loadUserSex(int sex, TextView textView) {
        switch (sex){
            case 0:   //保密
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 1:   //男
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_sex_boy, 0);
                break;
            case 2:   //女
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_sex_girl, 0);
                break;
        }
    }

    /**
     * 加载高斯模糊
     */
    public static void loadBlur(ImageView imageView, String url){
        GlideApp.with(imageView)
                .load(url)
                .loadCenterCropBlur()
                .into(imageView);
    }

    /**
     * 加载视频封面
     */
    public static void loadVideoCoverImage(ImageView imageView, String url){
        // The same placeholder drawable is used while loading and on error, so a failed cover
        // keeps the same background as one still loading.
        GlideApp.with(imageView)
                .load(url)
                .placeholder(R.drawable.shape_default_video_cover_placeholder)
                .error(R.drawable.shape_default_video_cover_placeholder)
                .into(imageView);
    }

    /**
     * Uses Glide's standard centerCrop and fitCenter instead of the project extensions, and sets
     * no placeholder, unlike the two-argument overload.
     */
    public static void loadVideoCoverImage(ImageView imageView, String url, boolean fixImageSize){
        if(fixImageSize) {
            GlideApp.with(imageView)
                    .load(url)
                    .centerCrop()
                    .into(imageView);
        } else {
            GlideApp.with(imageView)
                    .load(url)
                    .fitCenter()
                    .into(imageView);
        }
    }

    /**
     * 生成二维码图片
     * @param content 二维码内容
     * @param size 二维码图片大小
     * @param logo 二维码中间的logo
     */
    public static Bitmap createQrcodeImage(String content, int size, Bitmap logo){
        // Draws the dark modules in black.
        return createQrcodeImage(content, size, logo,  Color.BLACK);
    }

    /**
     * Returns null for empty content, or when anything in the encoding or drawing throws. size is
     * both the width and the height in pixels. The result is a size x size bitmap with no quiet
     * zone, because MARGIN is set to 0.
     */
    public static Bitmap createQrcodeImage(String content, int size, Bitmap logo, int blackPixelColor){
        if(TextUtils.isEmpty(content)){
            return null;
        }

        try {
            // The logo is scaled to fit within one fifth of size, and the offsets centre it. For
            // example, size 500 with a 100x80 scaled logo gives offsetX 200 and offsetY 210.
            // Without a logo, the offsets stay at size/2 but are never read, because every logo
            // check first tests scaleLogo.
            Bitmap scaleLogo = getScaleLogo(logo,size, size);
            int offsetX = size / 2;
            int offsetY = size / 2;
            int scaleLogoW = 0;
            int scaleLogoH = 0;
            if (scaleLogo != null) {
                scaleLogoW = scaleLogo.getWidth();
                scaleLogoH = scaleLogo.getHeight();
                offsetX = (size - scaleLogoW) / 2;
                offsetY = (size - scaleLogoH) / 2;
            }

            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置字符转码格式
            // Error correction level L is the lowest level. Level H is used when a logo covers the
            // centre modules, so they can still be recovered.
            hints.put(EncodeHintType.ERROR_CORRECTION, scaleLogo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.L); //设置二维码容错性
            hints.put(EncodeHintType.MARGIN, 0); //空白边距

            // QRCodeWriter scales the code to fill the requested dimensions, so bitMatrix is at
            // least size x size and the loops below can index it with the same x and y as pixels.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Inside the logo rectangle, the logo's own pixel is copied. A pixel value of
                    // 0 (fully transparent) falls back to the QR module colour, so transparent
                    // parts of the logo show the code underneath.
                    if (scaleLogo != null && x >= offsetX && x < offsetX + scaleLogoW
                            && y >= offsetY && y < offsetY + scaleLogoH) {
                        int pixel = scaleLogo.getPixel(x - offsetX, y - offsetY);
                        if (pixel == 0) {
                            if (bitMatrix.get(x, y)) {
                                pixel = blackPixelColor;
                            } else {
                                pixel = Color.WHITE;
                            }
                        }
                        // pixels is row-major: row y starts at index y * size.
                        pixels[y * size + x] = pixel;
                    } else {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * size + x] = blackPixelColor;
                        } else {
                            pixels[y * size + x] = Color.WHITE;
                        }
                    }

                }
            }

            // ARGB_8888 keeps the alpha of any partly transparent logo pixels that were copied in.
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 按照比例缩放Logo
     */
    private static Bitmap getScaleLogo(Bitmap logo, int w, int h) {
        if (logo == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // The factor fits the logo within a fifth of w and of h and keeps its aspect ratio. For
        // example, w = h = 500 and a 200x100 logo give min(100/200, 100/100) = 0.5, so the logo
        // becomes 100x50. A smaller logo is scaled up the same way, and filtering is enabled for
        // smooth resampling.
        float scaleFactor = Math.min(w * 1.0f / 5 / logo.getWidth(), h * 1.0f / 5 / logo.getHeight());
        matrix.postScale(scaleFactor, scaleFactor);
        Bitmap result = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, true);
        return result;
    }

    /**
     *  生成条形码
     * @param contents 条形码内容
     */
    public static Bitmap createBarcode(String contents) {
        try {
            // These are requested minimums. The CODE_128 writer widens the matrix if the code
            // needs more columns, so the bitmap takes its size from the result's dimensions, not
            // from w and h.
            int w = 3150;
            int h = 900;
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix result = writer.encode(contents, BarcodeFormat.CODE_128, w, h);
            int width = result.getWidth();
            int height = result.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** --------------------------------照片和视频 选择-------------------------------- */

    /**
     * 选择视频
     */
    public static void startSelectVideo(Activity activity, @Nullable Fragment fragment) {
        // Video selection allows a single item, turns off camera capture (isPicture is false) and
        // adds RECORD_AUDIO to the requested permissions.
        startSelectPictureOrVideo(activity, fragment, REQ_CODE_SELECT_VIDEO, 1, false);
    }

    public static void startSelectPicture(Activity activity, @Nullable Fragment fragment) {
        startSelectPicture(activity, fragment, REQ_CODE_SELECT_IMAGE, 1);
    }

    public static void startSelectPictureWithMax(Activity activity, Fragment fragment, int maxSelectable) {
        startSelectPicture(activity, fragment, REQ_CODE_SELECT_IMAGE, maxSelectable);
    }

    public static void startSelectPicture(Activity activity, @Nullable Fragment fragment, int requestCode) {
        startSelectPicture(activity, fragment, requestCode, 1);
    }

    public static void startSelectPicture(Activity activity, @Nullable Fragment fragment, int requestCode, int maxSelectable) {
        startSelectPictureOrVideo(activity, fragment, requestCode, maxSelectable, true);
    }

    /**
     * Permissions are requested through the BaseActivity's RxPermissions instance, which is
     * created here on first use. The subscriber is bound to the activity cast to IBaseDisposable,
     * so the activity must implement that interface or the cast throws. Matisse opens only when
     * every requested permission is granted. It is started from fragment when one is given, so the
     * result reaches that fragment; otherwise it is started from the activity.
     */
    public static void startSelectPictureOrVideo(Activity activity, @Nullable Fragment fragment, int requestCode, int maxSelectable, boolean isPicture){
        if(activity instanceof BaseActivity){
            BaseActivity baseActivity = (BaseActivity) activity;
            if(baseActivity.getRxPermission() == null){
                baseActivity.createRxPermissions();
            }

            String[] permissions;
            if(isPicture){
                // Picture mode enables capture, so CAMERA is requested alongside storage; video
                // mode also asks for RECORD_AUDIO.
                permissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            }else{
                permissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            }

            baseActivity.getRxPermission()
                    .request(permissions)
                    .subscribe(new BaseHandleSubscriber<Boolean>((IBaseDisposable) activity) {
                        @Override
                        protected void onSuccess(Boolean aBoolean) {
                            if(aBoolean){
                                if(fragment != null) {
                                    // showSingleMediaType hides other media kinds,
                                    // originalEnable(false) removes the original-size toggle, and
                                    // thumbnails are drawn at 0.85 scale through Matisse's
                                    // GlideEngine.
                                    Matisse.from(fragment)
                                            .choose(isPicture ? MimeType.ofImage() : MimeType.ofVideo())
                                            .capture(isPicture)  //启用相机
                                            .captureStrategy(new CaptureStrategy(false, "com.ssgf.android.FileProvider"))
                                            .theme(R.style.LightMatisse)
                                            .maxSelectable(maxSelectable)
                                            .showSingleMediaType(true)
                                            .originalEnable(false)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .forResult(requestCode);
                                }else{
                                    Matisse.from(activity)
                                            .choose(isPicture ? MimeType.ofImage() : MimeType.ofVideo())
                                            .capture(isPicture)  //启用相机
                                            .captureStrategy(new CaptureStrategy(false, "com.ssgf.android.FileProvider"))
                                            .theme(R.style.LightMatisse)
                                            .maxSelectable(maxSelectable)
                                            .showSingleMediaType(true)
                                            .originalEnable(false)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .forResult(requestCode);
                                }
                            }else{
                                // If any permission is denied, only a toast is shown and no screen
                                // is started, so no result ever arrives for this request code.
                                DradetixUtils.toast("请打开读写存储的权限！");
                            }
                        }
                    });
        }
    }

    /**
     * 选择照片和视频
     */
    public static void startSelectPictureAndVideo(Activity activity, @Nullable Fragment fragment) {
        // Defaults to at most nine images and one video.
        startSelectPictureAndVideo(activity, fragment, 9, 1);
    }

    public static void startSelectPictureAndVideo(Activity activity, @Nullable Fragment fragment, int maxImage, int maxVideo) {
        if(activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            if(baseActivity.getRxPermission() == null) {
                baseActivity.createRxPermissions();
            }
            // Only storage permissions are requested because capture is not enabled for the mixed
            // picker.
            String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            baseActivity.getRxPermission()
                    .request(permissions)
                    .subscribe(new BaseHandleSubscriber<Boolean>((IBaseDisposable) activity) {
                        @Override
                        protected void onSuccess(Boolean aBoolean) {
                            if(aBoolean) {
                                // LinkedHashSet merges the image and video type sets, keeps their
                                // insertion order and drops any type listed in both.
                                Set<MimeType> mimeTypes = new LinkedHashSet<>();
                                mimeTypes.addAll(MimeType.ofImage());
                                mimeTypes.addAll(MimeType.ofVideo());
                                if(fragment == null) {
                                    // Both branches return under REQ_CODE_SELECT_IMAGE, so the
                                    // mixed selection is read back with
                                    // onImageSelectActivityResult or
                                    // onImageSelectActivityResultUri; maxSelectablePerMediaType
                                    // caps images and videos separately.
                                    Matisse.from(activity)
                                            .choose(mimeTypes)
                                            .captureStrategy(new CaptureStrategy(false, "com.ssgf.android.FileProvider"))
                                            .theme(R.style.LightMatisse)
                                            .maxSelectablePerMediaType(maxImage, maxVideo)
                                            .originalEnable(false)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .forResult(REQ_CODE_SELECT_IMAGE);
                                } else {
                                    Matisse.from(fragment)
                                            .choose(mimeTypes)
                                            .captureStrategy(new CaptureStrategy(false, "com.ssgf.android.FileProvider"))
                                            .theme(R.style.LightMatisse)
                                            .maxSelectablePerMediaType(maxImage, maxVideo)
                                            .originalEnable(false)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .forResult(REQ_CODE_SELECT_IMAGE);
                                }
                            } else {
                                DradetixUtils.toast("请打开读写存储的权限！");
                            }
                        }
                    });
        }
    }

    /**
     * 从选择照片(单张、多张)、视频页面返回
     * @return 选中的图片、视频地址
     */
    public static List<String> onImageSelectActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        // Returns file paths for either request code. It returns null for any other code, for a
        // cancelled picker or for a missing Intent.
        if((requestCode == REQ_CODE_SELECT_IMAGE || requestCode == REQ_CODE_SELECT_VIDEO) && resultCode == Activity.RESULT_OK && data != null){
            return Matisse.obtainPathResult(data);
        }
        return null;
    }

    /**
     * Accepts only REQ_CODE_SELECT_VIDEO, so results from the mixed picker, which return under the
     * image code, yield null here.
     */
    public static List<String> onVideoSelectActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        if(requestCode == REQ_CODE_SELECT_VIDEO && resultCode == Activity.RESULT_OK && data != null){
            return Matisse.obtainPathResult(data);
        }
        return null;
    }

    /**
     * Returns content Uris instead of paths, and only for REQ_CODE_SELECT_IMAGE, which also covers
     * the mixed picker.
     */
    public static List<Uri> onImageSelectActivityResultUri(int requestCode, int resultCode, @Nullable Intent data){
        if(requestCode == REQ_CODE_SELECT_IMAGE && resultCode == Activity.RESULT_OK && data != null){
            return Matisse.obtainResult(data);
        }
        return null;
    }



    /** ---------------------------------图片裁剪------------------------------------------- */
    /**
     * 开始裁剪
     * @param selectedPath 选中的图片
     */
    public static void startCropImage(Activity activity, String selectedPath){
        // The crop always writes to the same file name inside the directory from
        // FileUtils.getCacheFile, so each crop overwrites the previous output; read or copy it
        // before cropping again.
        File sourceFile = new File(selectedPath); //原图片
        File cachePath = FileUtils.getCacheFile(activity, true);
        File descFile = new File(cachePath, "crop_img.jpg");    //裁剪后输出图片

        UCrop.Options options = new UCrop.Options();
        options.setStatusBarColor(Color.BLACK);

        // Forces a square aspect ratio and caps the output at 500x500. The result returns to the
        // activity under UCrop.REQUEST_CROP, which is what onImageCropResult checks.
        UCrop.of(Uri.fromFile(sourceFile), Uri.fromFile(descFile))
                .withAspectRatio(1, 1)
                .withMaxResultSize(500, 500)
                .withOptions(options)
                .start(activity, UCrop.REQUEST_CROP);   //使用UCrop默认的请求码
    }


    /**
     * 从图片裁剪页面返回
     * @return 裁剪后的图片path
     */
    public static String onImageCropResult(int requestCode, int resultCode, @Nullable Intent data){
        // Returns the filesystem path of UCrop's output Uri. It returns null when cropping was
        // cancelled, when the request code differs, or when no output Uri is present.
        if(requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            Uri resultUri = UCrop.getOutput(data);
            if(resultUri != null) {
                return resultUri.getPath();
            }
        }
        return null;
    }


    /* ------------------------------------图片下载------------------------------------------ */

    /**
     * 下载图片
     */
    public static Observable<File> downloadImage(Context context, String url){
           // Nothing runs until subscription. The url is emitted on the io scheduler, where
           // Glide's submit().get() blocks until the image is available as a file in Glide's disk
           // cache, and the File is then delivered on the main thread. A load failure thrown by
           // get() reaches the subscriber's onError.
           return Observable.just(url)
                    .subscribeOn(Schedulers.io())
                    .map(s -> GlideApp.with(context)
                            .asFile()
                            .load(url)
                            .submit()
                            .get())
                    .observeOn(AndroidSchedulers.mainThread());
    }

}
