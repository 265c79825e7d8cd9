// Stand-in for the Hyphenate SDK's EMCmdMessageBody (a command message's action, never shown).
package com.hyphenate.chat;

import android.os.Parcel;

public class EMCmdMessageBody extends EMMessageBody {
    static final int KIND = 4;

    private String action;
    private boolean deliverOnlineOnly;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    EMCmdMessageBody(Parcel in) {
        action = in.readString();
        deliverOnlineOnly = in.readInt() != 0;
    }

    public String action() {
        return action;
    }

    /**
     * Only stored here, whereas the SDK then drops the command for a receiver who is offline.
     */
    public void deliverOnlineOnly(boolean onlineOnly) {
        deliverOnlineOnly = onlineOnly;
    }

    @Override
    void writeFields(Parcel out) {
        out.writeString(action);
        out.writeInt(deliverOnlineOnly ? 1 : 0);
    }

    @Override
    int kind() {
        return KIND;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
