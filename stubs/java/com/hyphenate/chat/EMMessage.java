// Stand-in for the Hyphenate SDK's EMMessage (an IM message: addressing, body, state and ext attributes).
package com.hyphenate.chat;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage implements Parcelable {

    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Direct {SEND, RECEIVE}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    private String msgId;
    private String from;
    private String to;
    private long msgTime;
    private long localTime;
    private Type type;
    private ChatType chatType = ChatType.Chat;
    private Direct direct;
    private Status status = Status.CREATE;
    private boolean unread;
    /**
     * Only the Parcel constructor assigns acked, deliverAcked, listened and groupAckCount, so a
     * newly created message reports false and 0 for them; in the SDK they change as read and
     * delivery receipts arrive.
     */
    private boolean acked;
    private boolean deliverAcked;
    private boolean listened;
    private int groupAckCount;
    private int progress;
    private EMMessageBody body;
    private final Map<String, Object> ext = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
    private transient EMCallBack messageStatusCallback;

    protected EMMessage(Type type) {
        this.type = type;
        this.msgId = newMsgId();
        this.msgTime = System.currentTimeMillis();
        this.localTime = msgTime;
    }

    private static String newMsgId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String currentUser() {
        return EMClient.getInstance().getCurrentUser();
    }

    // ---------------------------------------------------------------- factories

    /**
     * A message to send: from the current user, a fresh id, the current time.
     */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.direct = Direct.SEND;
        message.from = currentUser();
        message.unread = false;
        return message;
    }

    /**
     * A received message, addressed to the current user; callers set from and the body.
     */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.direct = Direct.RECEIVE;
        message.to = currentUser();
        message.unread = true;
        message.status = Status.SUCCESS;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(username);
        return message;
    }

    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String username) {
        EMMessage message = createSendMessage(Type.IMAGE);
        EMImageMessageBody body = new EMImageMessageBody(imageUri);
        body.setSendOriginalImage(sendOriginalImage);
        message.addBody(body);
        message.setTo(username);
        return message;
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        return createImageSendMessage(Uri.fromFile(new File(imagePath)), sendOriginalImage, username);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String username) {
        EMMessage message = createSendMessage(Type.LOCATION);
        message.addBody(new EMLocationMessageBody(locationAddress, latitude, longitude));
        message.setTo(username);
        return message;
    }

    // ---------------------------------------------------------------- body and addressing

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * The sender's user name.
     */
    public String getUserName() {
        return from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long localTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType == null ? ChatType.Chat : chatType;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isAcked() {
        return acked;
    }

    public boolean isDelivered() {
        return deliverAcked;
    }

    public int groupAckCount() {
        return groupAckCount;
    }

    public int progress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * The conversation the message belongs to: the group for group messages, otherwise the peer.
     */
    public String conversationId() {
        if (chatType != ChatType.Chat) {
            return to;
        }
        return direct == Direct.RECEIVE ? from : to;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    // ---------------------------------------------------------------- ext attributes

    /**
     * The live map of ext attributes (String, Integer, Long, Boolean, JSONObject or JSONArray values).
     */
    public Map<String, Object> ext() {
        return ext;
    }

    public void setAttribute(String attribute, String value) {
        ext.put(attribute, value);
    }

    public void setAttribute(String attribute, int value) {
        ext.put(attribute, value);
    }

    public void setAttribute(String attribute, long value) {
        ext.put(attribute, value);
    }

    public void setAttribute(String attribute, boolean value) {
        ext.put(attribute, value);
    }

    public void setAttribute(String attribute, JSONObject value) {
        ext.put(attribute, value);
    }

    public void setAttribute(String attribute, JSONArray value) {
        ext.put(attribute, value);
    }

    private Object require(String attribute) throws HyphenateException {
        Object value = ext.get(attribute);
        if (value == null) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + attribute + " not found");
        }
        return value;
    }

    public String getStringAttribute(String attribute) throws HyphenateException {
        return String.valueOf(require(attribute));
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        Object value = ext.get(attribute);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public boolean getBooleanAttribute(String attribute) throws HyphenateException {
        Object value = require(attribute);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return Boolean.parseBoolean(String.valueOf(value));
    }

    public boolean getBooleanAttribute(String attribute, boolean defaultValue) {
        try {
            return getBooleanAttribute(attribute);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    // ---------------------------------------------------------------- Parcelable

    private static final int EXT_STRING = 0, EXT_INT = 1, EXT_LONG = 2, EXT_BOOLEAN = 3,
            EXT_JSON_OBJECT = 4, EXT_JSON_ARRAY = 5;

    protected EMMessage(Parcel in) {
        msgId = in.readString();
        from = in.readString();
        to = in.readString();
        msgTime = in.readLong();
        localTime = in.readLong();
        type = Type.values()[in.readInt()];
        chatType = ChatType.values()[in.readInt()];
        int d = in.readInt();
        direct = d < 0 ? null : Direct.values()[d];
        status = Status.values()[in.readInt()];
        unread = in.readInt() != 0;
        acked = in.readInt() != 0;
        deliverAcked = in.readInt() != 0;
        listened = in.readInt() != 0;
        groupAckCount = in.readInt();
        body = EMMessageBody.read(in);
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            int kind = in.readInt();
            String raw = in.readString();
            Object value;
            try {
                switch (kind) {
                    case EXT_INT:
                        value = Integer.valueOf(raw);
                        break;
                    case EXT_LONG:
                        value = Long.valueOf(raw);
                        break;
                    case EXT_BOOLEAN:
                        value = Boolean.valueOf(raw);
                        break;
                    case EXT_JSON_OBJECT:
                        value = new JSONObject(raw);
                        break;
                    case EXT_JSON_ARRAY:
                        value = new JSONArray(raw);
                        break;
                    default:
                        value = raw;
                }
            } catch (JSONException e) {
                value = raw;
            }
            ext.put(key, value);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeLong(msgTime);
        dest.writeLong(localTime);
        dest.writeInt(type.ordinal());
        dest.writeInt(chatType.ordinal());
        dest.writeInt(direct == null ? -1 : direct.ordinal());
        dest.writeInt(status.ordinal());
        dest.writeInt(unread ? 1 : 0);
        dest.writeInt(acked ? 1 : 0);
        dest.writeInt(deliverAcked ? 1 : 0);
        dest.writeInt(listened ? 1 : 0);
        dest.writeInt(groupAckCount);
        EMMessageBody.write(body, dest);
        Map<String, Object> copy;
        synchronized (ext) {
            copy = new LinkedHashMap<>(ext);
        }
        dest.writeInt(copy.size());
        for (Map.Entry<String, Object> entry : copy.entrySet()) {
            Object value = entry.getValue();
            int kind = value instanceof Integer ? EXT_INT
                    : value instanceof Long ? EXT_LONG
                    : value instanceof Boolean ? EXT_BOOLEAN
                    : value instanceof JSONObject ? EXT_JSON_OBJECT
                    : value instanceof JSONArray ? EXT_JSON_ARRAY
                    : EXT_STRING;
            dest.writeString(entry.getKey());
            dest.writeInt(kind);
            dest.writeString(String.valueOf(value));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            return new EMMessage(in);
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", type:" + type + ", chatType:" + chatType
                + ", direct:" + direct + ", status:" + status + ", body:" + body + ", ext:" + ext + "}";
    }
}
