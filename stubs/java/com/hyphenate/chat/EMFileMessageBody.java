// Stand-in for the Hyphenate SDK's EMFileMessageBody (base of bodies with an attached file).
package com.hyphenate.chat;

import android.net.Uri;
import android.os.Parcel;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {

    public enum EMDownloadStatus {DOWNLOADING, SUCCESSED, FAILED, PENDING}

    protected String fileName;
    protected String localUrl;
    protected String remoteUrl;
    protected String secret;
    protected long fileLength;
    /**
     * Nothing in this stub changes this field, and the Parcel constructor does not read it, so
     * every body reports SUCCESSED; in the SDK the status follows the attachment's actual
     * download.
     */
    protected EMDownloadStatus downloadStatus = EMDownloadStatus.SUCCESSED;

    protected EMFileMessageBody(String localPath) {
        setLocalUrl(localPath);
    }

    protected EMFileMessageBody(Parcel in) {
        fileName = in.readString();
        localUrl = in.readString();
        remoteUrl = in.readString();
        secret = in.readString();
        fileLength = in.readLong();
    }

    @Override
    void writeFields(Parcel out) {
        out.writeString(fileName);
        out.writeString(localUrl);
        out.writeString(remoteUrl);
        out.writeString(secret);
        out.writeLong(fileLength);
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
        if (localUrl != null) {
            String path = localUrl.startsWith("file://") ? Uri.parse(localUrl).getPath() : localUrl;
            File file = new File(path == null ? localUrl : path);
            if (fileName == null) {
                fileName = file.getName();
            }
            if (file.exists()) {
                fileLength = file.length();
            }
        }
    }

    /**
     * The local file as a Uri; a plain path becomes a file:// Uri.
     */
    public Uri getLocalUri() {
        if (localUrl == null) {
            return null;
        }
        if (localUrl.contains("://")) {
            return Uri.parse(localUrl);
        }
        return Uri.fromFile(new File(localUrl));
    }

    public void setLocalUri(Uri uri) {
        setLocalUrl(uri == null ? null : ("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString()));
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public EMDownloadStatus downloadStatus() {
        return downloadStatus;
    }
}
