// Stand-in for the Hyphenate SDK's EMNormalFileMessageBody (any other attached file).
package com.hyphenate.chat;

import android.os.Parcel;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    static final int KIND = 7;

    public EMNormalFileMessageBody(File file) {
        super(file == null ? null : file.getAbsolutePath());
    }

    EMNormalFileMessageBody(Parcel in) {
        super(in);
    }

    @Override
    int kind() {
        return KIND;
    }

    @Override
    public String toString() {
        return "file:" + fileName;
    }
}
