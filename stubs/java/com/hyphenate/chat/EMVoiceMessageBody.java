// Stand-in for the Hyphenate SDK's EMVoiceMessageBody (a recorded voice clip).
package com.hyphenate.chat;

import android.os.Parcel;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    static final int KIND = 5;

    private int length;

    public EMVoiceMessageBody(File voiceFile, int timeLength) {
        super(voiceFile == null ? null : voiceFile.getAbsolutePath());
        length = timeLength;
    }

    EMVoiceMessageBody(Parcel in) {
        super(in);
        length = in.readInt();
    }

    @Override
    void writeFields(Parcel out) {
        super.writeFields(out);
        out.writeInt(length);
    }

    @Override
    int kind() {
        return KIND;
    }

    /**
     * Length in seconds.
     */
    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "voice:" + localUrl + "," + length + "s";
    }
}
