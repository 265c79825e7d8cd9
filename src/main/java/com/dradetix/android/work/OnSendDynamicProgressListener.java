/*
 * Callback for a background post's progress percent, success and failure message.
 */
package com.dradetix.android.work;

/**
 * 发表动态进度监听
 */
public interface OnSendDynamicProgressListener<T> {
    void onProgress(int percent);
    void onSuccess(T data);
    void onError(String error);
}
