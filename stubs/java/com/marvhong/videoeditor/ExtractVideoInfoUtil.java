// Stand-in for com.marvhong.videoeditor.ExtractVideoInfoUtil (video editor library, not served).
package com.marvhong.videoeditor;

import android.graphics.Bitmap;

/**
 * Reads facts and frames of a video file. Video decoding is absent here: the length comes back
 * null and frames come back null, which the callers treat as "could not read".
 */
public class ExtractVideoInfoUtil {

    private final String mVideoPath;

    public ExtractVideoInfoUtil(String path) {
        mVideoPath = path;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    /** Duration in milliseconds as text; null when it can't be read. */
    public String getVideoLength() {
        return null;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    /** The first frame; null when it can't be decoded. */
    public Bitmap extractFrame() {
        return null;
    }

    /** The frame at {@code timeMs}; null when it can't be decoded. */
    public Bitmap extractFrame(long timeMs) {
        return null;
    }

    public void release() {
    }
}
