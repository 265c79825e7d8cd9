// Stand-in for the Hyphenate SDK's EMVideoMessageBody (a video file with its thumbnail).
package com.hyphenate.chat;

import android.net.Uri;
import android.os.Parcel;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {
    static final int KIND = 6;

    private String localThumb;
    private String thumbnailUrl;
    private int duration;

    public EMVideoMessageBody(String videoPath, String thumbPath, int duration, long videoLength) {
        super(videoPath);
        this.localThumb = thumbPath;
        this.duration = duration;
        this.fileLength = videoLength;
    }

    EMVideoMessageBody(Parcel in) {
        super(in);
        localThumb = in.readString();
        thumbnailUrl = in.readString();
        duration = in.readInt();
    }

    @Override
    void writeFields(Parcel out) {
        super.writeFields(out);
        out.writeString(localThumb);
        out.writeString(thumbnailUrl);
        out.writeInt(duration);
    }

    @Override
    int kind() {
        return KIND;
    }

    public int getDuration() {
        return duration;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public Uri getLocalThumbUri() {
        return localThumb == null ? null : Uri.fromFile(new File(localThumb));
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public long getVideoFileLength() {
        return fileLength;
    }

    @Override
    public String toString() {
        return "video:" + localUrl + "," + duration + "s";
    }
}
