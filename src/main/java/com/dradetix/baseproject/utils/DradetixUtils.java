/*
 * Static helpers grouped by task: toasts, starting activities, size conversion, text and hashing,
 * device queries, and saving or sharing images. Helpers that take no Context get the Application
 * or the newest live activity from AppManager, so they do nothing or fall back when
 * AppManager.init has not run. Toasts are always shown on the main thread through one shared
 * Handler, and a single static Toast is replaced on each call. Images are saved in one of two
 * ways. Files or streams are copied into the public Pictures folder and handed to the media
 * scanner. Bitmaps are inserted into MediaStore by Rx chains that work on an io thread and report
 * back on the main thread.
 */
package com.dradetix.baseproject.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * 通用工具类：Toast、页面跳转、尺寸换算、剪贴板、图片保存与分享等
 * 需要 Context 的地方默认使用 {@link AppManager} 中的 Application / 栈顶 Activity
 */
public class DradetixUtils {

    /**
     * Bound to the main looper, so posted toasts run on the UI thread whichever thread called
     * toast.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * The last toast shown. showToast cancels it before creating the next one, so rapid calls show
     * only the newest message instead of queuing.
     */
    private static Toast sToast;

    // ---------------------------------------------------------------- Toast

    /**
     * 显示短 Toast，可在任意线程调用；新的 Toast 会替换正在显示的
     */
    public static void toast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // On the main thread the toast is shown at once; from any other thread it is posted and
        // shown later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(msg);
        } else {
            MAIN_HANDLER.post(() -> showToast(msg));
        }
    }

    public static void toast(@StringRes int resId) {
        // The string is resolved through the Application, so before AppManager.init this returns
        // without showing anything.
        Context context = AppManager.getAppManager().getApplication();
        if (context == null) {
            return;
        }
        toast(context.getString(resId));
    }

    private static void showToast(String msg) {
        Context context = AppManager.getAppManager().getApplication();
        if (context == null) {
            // Reached only before init; the message goes to the log instead of the screen.
            Timber.w("toast before init: %s", msg);
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    // ---------------------------------------------------------------- 页面跳转

    /**
     * 从栈顶 Activity 打开页面（没有 Activity 时用 Application 以新任务打开）
     */
    public static void startActivity(Class<?> clazz) {
        Context context = getStartContext();
        if (context == null) {
            return;
        }
        // Goes through startActivity(Intent), which adds FLAG_ACTIVITY_NEW_TASK when the context
        // is the Application.
        startActivity(new Intent(context, clazz));
    }

    public static void startActivity(Activity activity, Class<?> clazz) {
        if (activity == null) {
            // A null activity falls back to the context chosen by getStartContext.
            startActivity(clazz);
            return;
        }
        activity.startActivity(new Intent(activity, clazz));
    }

    public static void startActivity(Intent intent) {
        Context context = getStartContext();
        if (context == null || intent == null) {
            return;
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; the flag
        // is added to the caller's own intent.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 用系统浏览器打开链接
     */
    public static void startOutWebActivity(String url) {
        if (TextUtils.isEmpty(url)) {
            toast("链接地址为空");
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://") && !url.contains("://")) {
            url = "http://" + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(intent);
        } catch (Exception e) {
            Timber.e(e);
            toast("没有可以打开链接的应用");
        }
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        try {
            startActivity(intent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private static Context getStartContext() {
        Activity top = AppManager.getAppManager().getTopActivity();
        // A top activity that is finishing is skipped, so a closing page is never used to launch
        // the next one.
        if (top != null && !top.isFinishing()) {
            return top;
        }
        return AppManager.getAppManager().getApplication();
    }

    /**
     * 退出应用：关闭所有 Activity 并结束进程
     */
    public static void exitApp() {
        // killAll with no arguments finishes every tracked activity before the process is killed.
        AppManager.getAppManager().killAll();
        Process.killProcess(Process.myPid());
    }

    // ---------------------------------------------------------------- 尺寸

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results; for example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28. The density read here may be the one
        // DensityUtil.setCustomDensity wrote.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Same rounding as dip2px, but scaledDensity also includes the user's font scale.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own status_bar_height dimen; when it is not found, 24 dp
        // converted by dip2px is used.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return dip2px(context, 24);
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // getRealMetrics reports the full display, including system bars; a width of 0 falls
            // back to the resources' metrics.
            wm.getDefaultDisplay().getRealMetrics(metrics);
            if (metrics.widthPixels > 0) {
                return metrics;
            }
        }
        return context.getResources().getDisplayMetrics();
    }

    // ---------------------------------------------------------------- 文字

    /**
     * 任意一个为空即返回 true
     */
    public static boolean isEmpty(String... strings) {
        // A null array returns true; an empty argument list returns false, because no string is
        // checked.
        if (strings == null) {
            return true;
        }
        for (String s : strings) {
            if (TextUtils.isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 复制文字到剪贴板
     */
    public static void copyToClipBoard(String text) {
        Context context = AppManager.getAppManager().getApplication();
        if (context == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * 数字字符串四舍五入到 scale 位小数，如 round("3.0", 0) 为 "3"；不是数字时原样返回
     */
    public static String round(String value, int scale) {
        if (TextUtils.isEmpty(value)) {
            // Null or empty input yields "0" rather than the input itself.
            return "0";
        }
        try {
            // The value is trimmed and rounded HALF_UP, so round("2.345", 2) is "2.35".
            // toPlainString keeps negative scales out of exponent form: round("1234", -2) gives
            // "1200", not "1.2E+3". On a parse failure the original, untrimmed text is returned.
            return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * MD5，32位小写十六进制
     */
    public static String encodeToMD5(String str) {
        if (str == null) {
            // Null is hashed as the empty string, so null and "" give the same digest.
            str = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return FileUtils.bytesToHex(digest.digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // A missing MD5 provider is rethrown as an unchecked exception, so callers need no try
            // block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 随机密码：大小写字母和数字
     */
    public static String makeRandomPassword(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn independently and uniformly from the 62 letters and digits.
            // A length of 0 gives "", and a negative length throws from the StringBuilder
            // constructor.
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 读取 assets 下的文本文件（UTF-8），失败返回空字符串
     */
    public static String getStringFromAssets(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (InputStream is = context.getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, the last one included, is followed by '\n'. "\r\n" endings therefore
                // become "\n", and a non-empty file's result ends with a newline.
                sb.append(line).append('\n');
            }
        } catch (Exception e) {
            // On a read error, the lines read so far are still returned.
            Timber.e(e);
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- 设备与应用

    /**
     * ANDROID_ID，获取不到返回空字符串
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null from Settings becomes "", so callers never receive null.
        return androidId == null ? "" : androidId;
    }

    /**
     * 短震动
     */
    public static void shortVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists only from API 26; older versions use the millisecond overload.
        // Both vibrate for 50 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(50);
        }
    }

    /**
     * 是否安装了某个包名的应用
     */
    public static boolean isPackageExist(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 are enough to test existence; NameNotFoundException means the package is not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean hasAppInstalled(Context context, String packageName) {
        if (isPackageExist(context, packageName)) {
            return true;
        }
        // 部分系统对 getPackageInfo 有限制，再查一次已安装列表
        try {
            // Any exception in this scan, including one caused by a null context or package name,
            // is logged and the method returns false.
            List<android.content.pm.PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            for (android.content.pm.PackageInfo info : packages) {
                if (packageName.equals(info.packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    // ---------------------------------------------------------------- 图片保存与分享

    /**
     * 把图片文件复制到系统相册目录（Pictures/Dradetix）并通知媒体库，需在子线程调用
     *
     * @return 相册中的文件，失败返回 null
     */
    public static File saveImageToGallery(Context context, File file) {
        if (context == null || file == null || !file.exists()) {
            return null;
        }
        try (InputStream is = new FileInputStream(file)) {
            // The stream is closed here by try-with-resources; the shared copy method only reads
            // from it.
            return saveImageToGallery(context, is, FileUtils.getSuffix(file));
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * 把 Uri（file:// 或 content://）指向的图片复制到系统相册目录
     *
     * @return 相册中的文件，失败返回 null
     */
    public static File saveImageToGallery(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // A Uri that maps to an existing file path is copied as a file. Otherwise the content is
        // read through the ContentResolver, whose stream may be null.
        String path = PathUtils.getPath(context, uri);
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return saveImageToGallery(context, new File(path));
        }
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            return is == null ? null : saveImageToGallery(context, is, FileUtils.getSuffix(uri.toString()));
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    private static File saveImageToGallery(Context context, InputStream is, String suffix) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Dradetix");
        // If the public Pictures/Dradetix folder cannot be created, the copy goes to the directory
        // returned by FileUtils.getCacheFile.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = FileUtils.getCacheFile(context, true);
        }
        if (TextUtils.isEmpty(suffix)) {
            // 下载的缓存文件通常没有后缀，按图片类型补上
            suffix = "jpg";
        }
        File target = new File(dir, "IMG_" + System.currentTimeMillis() + "." + suffix);
        try (OutputStream os = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1; the input stream is left for the caller
            // to close.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
        // Passing the MIME type lets the media library index the new file so galleries list it.
        // The scan runs asynchronously with no completion callback.
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{target.getAbsolutePath()}, new String[]{FileUtils.getMimeType(target.getAbsolutePath())}, null);
        return target;
    }

    /**
     * 把 Bitmap 插入系统媒体库（相册），在 io 线程执行，结果回到主线程
     * Android 10 以下先申请存储权限，拒绝时以错误结束
     */
    public static Observable<Uri> insertBitmap(BaseActivity activity, Bitmap bitmap) {
        Observable<Boolean> permission;
        // From API 29, inserting into MediaStore with a relative path needs no storage permission,
        // so the chain starts with true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permission = Observable.just(true);
        } else {
            // RxPermissions emits whether the user granted the permission; a denial becomes an
            // error in map.
            permission = new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Only the application context is captured by the work on the io thread, not the activity.
        final Context context = activity.getApplicationContext();
        return permission
                .observeOn(Schedulers.io())
                .map(granted -> {
                    if (!granted) {
                        throw new IllegalStateException("请开启存储权限后重试");
                    }
                    // observeOn(io) before map makes this insert run on an io thread. Both
                    // failures become errors whose messages are meant for display.
                    Uri uri = insertBitmapToMediaStore(context, bitmap);
                    if (uri == null) {
                        throw new IllegalStateException("保存图片失败");
                    }
                    return uri;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static Uri insertBitmapToMediaStore(Context context, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Dradetix");
        }
        // The row is inserted first to get a Uri to write into. If the write then fails, the row
        // is deleted so no empty image entry stays in the media library.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
            // Saved as JPEG at quality 95; a null stream or a false return from compress counts as
            // a failure.
            if (os == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os)) {
                context.getContentResolver().delete(uri, null, null);
                return null;
            }
        } catch (Exception e) {
            Timber.e(e);
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
        return uri;
    }

    /**
     * 调用系统分享图片
     *
     * @param title 选择器标题，为空时使用"分享到"
     */
    public static void shareImageToSystem(Uri uri, String title) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read a content Uri it otherwise has no permission for.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, TextUtils.isEmpty(title) ? "分享到" : title);
        try {
            // Goes through startActivity(Intent), which uses the top activity or adds
            // FLAG_ACTIVITY_NEW_TASK when only the Application is available.
            startActivity(chooser);
        } catch (Exception e) {
            Timber.e(e);
            toast("没有可以分享的应用");
        }
    }

    /**
     * 先把 Bitmap 存入媒体库，再调用系统分享
     */
    public static void shareBitmapToSystem(Activity activity, Bitmap bitmap) {
        final Context context = activity.getApplicationContext();
        // fromCallable defers the insert until subscription; subscribeOn(io) runs it off the main
        // thread, and sharing starts back on the main thread.
        Disposable disposable = Observable.fromCallable(() -> {
                    Uri uri = insertBitmapToMediaStore(context, bitmap);
                    if (uri == null) {
                        throw new IllegalStateException("保存图片失败");
                    }
                    return uri;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> shareImageToSystem(uri, null),
                        throwable -> {
                            Timber.e(throwable);
                            // The error's message is shown as a toast, for example "保存图片失败" when
                            // the insert returns null.
                            toast(throwable.getMessage());
                        });
        // Registered only when the activity implements IBaseDisposable, so clearing its
        // disposables cancels a pending save. With other activities the subscription runs to its
        // end.
        if (activity instanceof IBaseDisposable) {
            ((IBaseDisposable) activity).addDisposable(disposable);
        }
    }
}
