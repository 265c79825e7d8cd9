/*
 * Gathers file helpers: choosing and creating the cache directory, working out a suffix and MIME
 * type from a path or URL, reading image bounds, writing a Bitmap into the cache directory,
 * measuring, formatting and emptying directory trees, and hashing a file with MD5. getMimeType
 * depends on getSuffix, and saveBitmapToFile depends on getCacheFile. getDirSizeUnit passes
 * getDirSize's byte count to formatSize. getFileMD5ToString turns the digest into text with
 * bytesToHex. Failures are logged through Timber and end in a neutral value such as "", null, 0 or
 * {0, 0}, so callers are never sent an exception from these paths.
 */
package com.dradetix.baseproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.Locale;

import timber.log.Timber;

/**
 * 文件操作工具
 */
public class FileUtils {

    /**
     * 获取缓存目录
     *
     * @param preferExternal true：优先使用外部存储的缓存目录（不可用时退回内部缓存目录）
     */
    public static File getCacheFile(Context context, boolean preferExternal) {
        // getExternalCacheDir can return null even when storage is mounted, so a null result from
        // either source falls through to the internal cache directory below.
        File cacheDir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * 根据文件名后缀获取 MimeType，如 "image/jpeg"、"video/mp4"，无法识别时返回空字符串
     */
    public static String getMimeType(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // The suffix is lowercased before the platform lookup, so "IMG.JPG" becomes "jpg" and maps
        // to image/jpeg.
        String suffix = getSuffix(path);
        String mimeType = null;
        if (!TextUtils.isEmpty(suffix)) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.toLowerCase(Locale.ROOT));
        }
        if (TextUtils.isEmpty(mimeType)) {
            // The second attempt passes the whole path, query included, to the JDK's name-based
            // table.
            mimeType = URLConnection.guessContentTypeFromName(path);
        }
        if (TextUtils.isEmpty(mimeType)) {
            // The hand-written table is the last resort, and a null from it becomes "" on return.
            mimeType = guessMimeType(suffix);
        }
        return mimeType == null ? "" : mimeType;
    }

    /**
     * Returns null for any suffix not listed here, and getMimeType then reports "" for it.
     */
    private static String guessMimeType(String suffix) {
        if (TextUtils.isEmpty(suffix)) {
            return null;
        }
        switch (suffix.toLowerCase(Locale.ROOT)) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            case "mov":
                return "video/quicktime";
            case "avi":
                return "video/avi";
            case "mkv":
                return "video/x-matroska";
            default:
                return null;
        }
    }

    /**
     * 获取文件后缀（不含"."），没有后缀返回空字符串
     */
    public static String getSuffix(File file) {
        return file == null ? "" : getSuffix(file.getName());
    }

    public static String getSuffix(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // 去掉 url 的参数部分
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        int separator = path.lastIndexOf('/');
        // No dot, a dot only in a directory name ("a.b/file"), or a trailing dot ("file.") each
        // give "". Only '/' counts as a separator here.
        if (dot < 0 || dot < separator || dot == path.length() - 1) {
            return "";
        }
        return path.substring(dot + 1);
    }

    /**
     * 读取图片宽高（只解析边界，不加载图片）
     *
     * @return int[]{宽, 高}，读取失败时为 {0, 0}
     */
    public static int[] getImageWithAndHeight(String path) {
        // Starts as {0, 0}, so an empty path or a thrown exception returns that pair unchanged.
        int[] result = new int[]{0, 0};
        if (TextUtils.isEmpty(path)) {
            return result;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds only the header is read and decodeFile returns no Bitmap.
            // The size is read from the options, and an unreadable file leaves negative values
            // that Math.max clamps to 0.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            result[0] = Math.max(options.outWidth, 0);
            result[1] = Math.max(options.outHeight, 0);
        } catch (Exception e) {
            Timber.e(e);
        }
        return result;
    }

    /**
     * 把 Bitmap 以 JPEG 保存到缓存目录
     *
     * @return 保存的文件路径，失败返回 null
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // A file with the same name in the cache directory is overwritten.
        File file = new File(getCacheFile(context, true), fileName);
        try (OutputStream os = new FileOutputStream(file)) {
            // A ".png" name (any case) selects PNG and every other name selects JPEG. PNG output
            // is lossless, so the quality of 90 only affects JPEG.
            Bitmap.CompressFormat format = fileName != null && fileName.toLowerCase(Locale.ROOT).endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            bitmap.compress(format, 90, os);
            os.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * 目录（或文件）的总大小
     */
    public static long getDirSize(File dir) {
        // A missing path counts as 0. A plain file is its own size, and a directory adds up every
        // entry recursively.
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles returns null for an unreadable directory, which then adds 0.
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /**
     * 目录大小的文字描述，如 "0.0B"、"12.3KB"、"1.5MB"
     */
    public static String getDirSizeUnit(File dir) {
        return formatSize(getDirSize(dir));
    }

    /**
     * Units step by 1024: 1023 gives "1023.0B", 1536 gives 1.5KB, and 1572864 gives 1.5MB. The
     * default locale sets the decimal mark, so some locales print "1,5MB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return String.format(Locale.getDefault(), "%.1fB", (double) size);
        } else if (size < 1024L * 1024) {
            return String.format(Locale.getDefault(), "%.1fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fMB", size / 1024.0 / 1024.0);
        }
        return String.format(Locale.getDefault(), "%.1fGB", size / 1024.0 / 1024.0 / 1024.0);
    }

    /**
     * 删除目录下的所有内容（目录本身保留）
     *
     * @return 是否全部删除成功
     */
    public static boolean deleteDir(File dir) {
        // A missing path counts as already deleted, and a plain file is simply deleted.
        if (dir == null || !dir.exists()) {
            return true;
        }
        if (dir.isFile()) {
            return dir.delete();
        }
        boolean success = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A subdirectory is emptied first and then removed, because File.delete fails on a
                // non-empty directory. Using &= keeps going after a failure, so one stuck file
                // does not stop the other deletions but still makes the result false.
                if (file.isDirectory()) {
                    success &= deleteDir(file);
                    success &= file.delete();
                } else {
                    success &= file.delete();
                }
            }
        }
        return success;
    }

    /**
     * 文件的 MD5（32位小写十六进制），失败返回空字符串
     */
    public static String getFileMD5ToString(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        // Reading in 8192-byte chunks keeps memory use constant whatever the file size.
        try (InputStream is = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return bytesToHex(digest.digest());
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
    }

    /**
     * The & 0xff mask turns the signed byte into 0..255, so -1 becomes 255 and prints as "ff".
     * Each byte gives exactly two digits, so a 16-byte MD5 gives 32 characters.
     */
    static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return sb.toString();
    }
}
