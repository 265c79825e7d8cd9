// Stand-in for com.marvhong.videoeditor.ExtractVideoInfoUtil (video editor library, not served).
package com.marvhong.videoeditor;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Reads facts and frames of a video file through the system's MediaMetadataRetriever. What the
 * file does not give comes back null, which the callers treat as "could not read".
 */
public class ExtractVideoInfoUtil {

    private final MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
    private boolean mOpened;

    public ExtractVideoInfoUtil(String path) {
        try {
            mRetriever.setDataSource(path);
            mOpened = true;
        } catch (RuntimeException e) {
            mOpened = false;
        }
    }

    /** Duration in milliseconds as text; null when it can't be read. */
    public String getVideoLength() {
        return mOpened ? mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) : null;
    }

    /** The first frame; null when it can't be decoded. */
    public Bitmap extractFrame() {
        return extractFrame(0);
    }

    /** The frame at {@code timeMs}; null when it can't be decoded. */
    public Bitmap extractFrame(long timeMs) {
        return mOpened ? mRetriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) : null;
    }

    public void release() {
        try {
            mRetriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
