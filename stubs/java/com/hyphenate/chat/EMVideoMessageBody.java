// Stand-in for the Hyphenate SDK's EMVideoMessageBody (a video file with its thumbnail).
package com.hyphenate.chat;

import android.os.Parcel;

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

    @Override
    public String toString() {
        return "video:" + localUrl + "," + duration + "s";
    }
}
