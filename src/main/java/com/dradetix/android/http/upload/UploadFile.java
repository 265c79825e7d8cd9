/*
 * Builds multipart form parts for an upload: plain form values first, then one file part per map
 * entry. Each file part is wrapped in ProgressRequestBody when a listener is given. Only the parts
 * list is returned, not the built body, so the caller adds the parts to its own request.
 */
package com.dradetix.android.http.upload;

import android.text.TextUtils;

import com.dradetix.baseproject.utils.FileUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFile {

    /**
     * Files only, with no plain form fields.
     */
    public static List<MultipartBody.Part> upLoadFileAndProgress(Map<String, String> filePaths, ProgressRequestBody.ProgressRequestListener listener) {
        return upLoadFile(filePaths, null, listener);
    }

    public static List<MultipartBody.Part> upLoadFile(Map<String, String> filePaths, Map<String, Object> formPart, ProgressRequestBody.ProgressRequestListener listener) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        //遍历map中所有参数到builder
        if (formPart != null) {
            for (String key : formPart.keySet()) {
                // Each value is sent as its toString(); for example, an Integer 5 becomes "5".
                builder.addFormDataPart(key, formPart.get(key).toString());
            }
        }
        //文件处理
        if (filePaths != null) {
            for (String key : filePaths.keySet()) {
                try {
                    // A null path makes new File throw NullPointerException. That is caught below,
                    // so the entry is skipped and the loop goes on with the rest.
                    File file = new File(filePaths.get(key));
                    String mediaType = FileUtils.getMimeType(file.getAbsolutePath());
                    if(TextUtils.isEmpty(mediaType)) {
                        // Used when FileUtils finds no type for the file's path.
                        mediaType = "multipart/form-data";
                    }
                    RequestBody body = RequestBody.create(MediaType.parse(mediaType), file);
                    String fileName = file.getName();
                    if (listener != null) {
                        // Every file part shares this listener, but each wrapper counts its own
                        // bytes against its own length. Progress is therefore reported per file,
                        // not as a total.
                        body = new ProgressRequestBody(body, listener);
                    }
                    builder.addFormDataPart(key, fileName, body);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
        // When both maps are null or empty, build() would otherwise throw IllegalStateException.
        if ((formPart == null || formPart.isEmpty()) && (filePaths == null || filePaths.isEmpty())) {
            // a multipart body needs at least one part
            builder.addFormDataPart("file", "demoapp");
        }
        return builder.build().parts();
    }
}
