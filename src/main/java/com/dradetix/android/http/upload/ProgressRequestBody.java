/*
 * Wraps another OkHttp RequestBody so that its upload reports progress. The content type and
 * length come straight from the wrapped body. writeTo streams the wrapped body through a counting
 * sink that calls the listener each time bytes reach the real sink. UploadFile puts this wrapper
 * around each file part when it is given a listener.
 */
package com.dradetix.android.http.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {

    private BufferedSink bufferedSink;

    private final RequestBody requestBody;

    private final ProgressRequestListener progressListener;

    public RequestBody getRequestBody() {
        return requestBody;
    }

    //构造函数，赋值
    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressRequestListener) {
        this.requestBody = requestBody;
        this.progressListener = progressRequestListener;
    }

    //重写调用实际的请求体的contentType
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    //重写调用实际的请求体的contentLength
    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    //重写进行写入
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per writeTo. If the wrapped body reports -1 for an unknown length, done is
        // never true.
        final long totalBytes = contentLength();
        // The counter sits under a buffer, so the listener fires per chunk passed down, not per
        // write by the wrapped body. Each writeTo creates a new counter, so writing the body again
        // starts from zero.
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            private long bytesWritten = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                bytesWritten += byteCount;
                if (progressListener != null) {
                    // Called before super.write, so the count includes the chunk about to go out.
                    // For example, a 10000-byte body passed down as 8192 and then 1808 bytes
                    // reports (8192, 10000, false) and then (10000, 10000, true).
                    progressListener.onRequestProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
                }
                super.write(source, byteCount);
            }
        });
        requestBody.writeTo(progressSink);
        // 必须调用flush，否则在最后一部分数据可能不会被写入
        progressSink.flush();
    }


    //自定义接口
    public interface ProgressRequestListener {
        void onRequestProgress(long bytesWritten, long contentLength, boolean done);
    }


}
