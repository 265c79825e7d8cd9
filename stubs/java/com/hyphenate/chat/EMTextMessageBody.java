// Stand-in for the Hyphenate SDK's EMTextMessageBody (text content).
package com.hyphenate.chat;

import android.os.Parcel;

public class EMTextMessageBody extends EMMessageBody {
    static final int KIND = 1;

    private String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    EMTextMessageBody(Parcel in) {
        message = in.readString();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    void writeFields(Parcel out) {
        out.writeString(message);
    }

    @Override
    int kind() {
        return KIND;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
