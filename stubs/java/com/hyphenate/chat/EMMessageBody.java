// Stand-in for the Hyphenate SDK's EMMessageBody (the content part of an IM message).
package com.hyphenate.chat;

import android.os.Parcel;

public abstract class EMMessageBody {

    /**
     * Writes this body's fields; EMMessage writes the kind tag before it.
     */
    abstract void writeFields(Parcel out);

    abstract int kind();

    static void write(EMMessageBody body, Parcel out) {
        if (body == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(body.kind());
        body.writeFields(out);
    }

    static EMMessageBody read(Parcel in) {
        int kind = in.readInt();
        switch (kind) {
            case EMTextMessageBody.KIND:
                return new EMTextMessageBody(in);
            case EMImageMessageBody.KIND:
                return new EMImageMessageBody(in);
            case EMLocationMessageBody.KIND:
                return new EMLocationMessageBody(in);
            case EMCmdMessageBody.KIND:
                return new EMCmdMessageBody(in);
            case EMVoiceMessageBody.KIND:
                return new EMVoiceMessageBody(in);
            case EMVideoMessageBody.KIND:
                return new EMVideoMessageBody(in);
            case EMNormalFileMessageBody.KIND:
                return new EMNormalFileMessageBody(in);
            default:
                return null;
        }
    }
}
