/*
 * Resolves a Uri to an absolute file path. File Uris and Uris without a scheme return their path,
 * any other non-content scheme returns null, and content Uris go one of two ways. Document Uris
 * from the external-storage, downloads and media providers are each decoded from their document
 * id, and any other content Uri is queried directly. Those queries go through getDataColumn, which
 * reads the provider's _data column. Every failure logs and returns null.
 */
package com.dradetix.baseproject.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import timber.log.Timber;

/**
 * Uri 转本地文件路径
 */
public class PathUtils {

    /**
     * @return 文件的绝对路径，无法解析时返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // 没有 scheme 的当作文件路径
        if (TextUtils.isEmpty(scheme) || "file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(scheme)) {
            return null;
        }
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String authority = uri.getAuthority();
                if ("com.android.externalstorage.documents".equals(authority)) {
                    // Trace: the id "primary:DCIM/a.jpg" becomes the external storage directory +
                    // "/DCIM/a.jpg". Ids for other volumes fall through to the null below.
                    String[] split = docId.split(":");
                    if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(authority)) {
                    // An id such as "raw:/storage/emulated/0/Download/a.pdf" already holds the
                    // path, and substring(4) drops "raw:".
                    if (docId.startsWith("raw:")) {
                        return docId.substring(4);
                    }
                    // Any other id is parsed as a number. A non-numeric id throws
                    // NumberFormatException, which the outer catch turns into null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } else if ("com.android.providers.media.documents".equals(authority)) {
                    // Trace: "image:42" selects the images collection and queries the row with _id
                    // = 42. An unknown type or an id without ':' returns null.
                    String[] split = docId.split(":");
                    Uri contentUri = null;
                    if ("image".equals(split[0])) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    if (contentUri == null || split.length < 2) {
                        return null;
                    }
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
                return null;
            }
            // A content Uri that is not a document Uri is queried as it stands.
            return getDataColumn(context, uri, null, null);
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * Asks only for the _data column and returns the first row's value. It returns null when the
     * cursor is null, the result is empty or the column is absent. Try-with-resources closes the
     * cursor on every path.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }
}
