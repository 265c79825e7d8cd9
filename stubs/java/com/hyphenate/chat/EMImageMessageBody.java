// Stand-in for the Hyphenate SDK's EMImageMessageBody (an image file with its size and thumbnail).
package com.hyphenate.chat;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    static final int KIND = 2;

    private String thumbnailUrl;
    private String thumbnailLocalPath;
    private int width;
    private int height;
    private boolean sendOriginalImage;

    public EMImageMessageBody(File imageFile) {
        super(imageFile == null ? null : imageFile.getAbsolutePath());
        readSize();
    }

    public EMImageMessageBody(Uri imageUri) {
        super((String) null);
        setLocalUri(imageUri);
        readSize();
    }

    public EMImageMessageBody(File imageFile, File thumbnailFile) {
        this(imageFile);
        if (thumbnailFile != null) {
            thumbnailLocalPath = thumbnailFile.getAbsolutePath();
        }
    }

    EMImageMessageBody(Parcel in) {
        super(in);
        thumbnailUrl = in.readString();
        thumbnailLocalPath = in.readString();
        width = in.readInt();
        height = in.readInt();
        sendOriginalImage = in.readInt() != 0;
    }

    @Override
    void writeFields(Parcel out) {
        super.writeFields(out);
        out.writeString(thumbnailUrl);
        out.writeString(thumbnailLocalPath);
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(sendOriginalImage ? 1 : 0);
    }

    @Override
    int kind() {
        return KIND;
    }

    private void readSize() {
        try {
            Uri uri = getLocalUri();
            if (uri != null && "file".equals(uri.getScheme()) && new File(uri.getPath()).exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(uri.getPath(), options);
                width = Math.max(options.outWidth, 0);
                height = Math.max(options.outHeight, 0);
            }
        } catch (Throwable ignored) {
            // the size stays 0 when the file can't be read
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The local thumbnail; null when none was made (this stand-in makes none).
     */
    public Uri thumbnailLocalUri() {
        return thumbnailLocalPath == null ? null : Uri.fromFile(new File(thumbnailLocalPath));
    }

    public String thumbnailLocalPath() {
        return thumbnailLocalPath;
    }

    /**
     * The flag is only stored and written to the Parcel; no image is compressed in this stub,
     * whereas the SDK sends a compressed copy when the flag is false.
     */
    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    @Override
    public String toString() {
        return "image:" + localUrl;
    }
}
