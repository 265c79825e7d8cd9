/*
 * Represents a chat user for the chat UI, for Android parcels and for the ObjectBox store. It
 * extends EaseUser and overrides the username, nickname and avatar accessors so they read this
 * class's own id, name and avatar. The numeric id serves as both the store id and, as text, the
 * username. Parcels carry only id, name, avatar and bio.
 */
package com.dradetix.android.entity.objectbox;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.baseproject.base.AppManager;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * 聊天用户信息
 */
public class ChatUserBean extends EaseUser implements Parcelable {
    /**
     * Serves as both the store id and the user id: getUsername turns it into text, and the cursor
     * writes the assigned id back here through setId.
     */
    private long id;
    public String name;
    public String avatar;
    private String bio;

    public ChatUserBean() {
        super();
    }

    public ChatUserBean(String username) {
        super(username);
    }

    /**
     * Passes the id to the EaseUser constructor as a string and also keeps it as a number; for
     * user_id 42, the username becomes "42".
     */
    public ChatUserBean(long user_id, String name, String avatar) {
        super(String.valueOf(user_id));
        id = user_id;
        this.name = name;
        this.avatar = avatar;
    }

    public ChatUserBean(UserInfoBean bean) {
        super(String.valueOf(bean.getUser_id()));
        this.id = bean.getUser_id();
        this.name = bean.getName();
        this.avatar = bean.getAvatar();
        this.bio = bean.getIntro();
    }

    public long getId() {
        return id;
    }

    public long getUser_id() {
        return getId();
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Always derived from id, so it ignores any name passed to the string constructor; an unset id
     * gives "0".
     */
    @Override
    public String getUsername() {
        return String.valueOf(id);
    }

    @Override
    public String getNickname() {
        return name;
    }

    @Override
    public void setNickname(String nickname) {
        // Updates both the parent's field and name, so the parent and the getter override stay in
        // step.
        super.setNickname(nickname);
        this.name = nickname;
    }

    @Override
    public void setAvatar(String avatar) {
        super.setAvatar(avatar);
        this.avatar = avatar;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    /**
     * Falls back to the app's default intro string when bio is null or empty. This needs the
     * application from AppManager to be available.
     */
    public String getBio() {
        if (TextUtils.isEmpty(bio)) {
            return AppManager.getAppManager().getApplication().getString(R.string.intro_default);
        }
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    /**
     * Selection value for the UI; it is neither parcelled nor stored.
     */
    private int select;

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * The field order here must match the Parcel constructor: id, name, avatar, bio.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.bio);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in the same order writeToParcel writes them. The parent's fields are not
     * restored, but the overridden getters read this class's fields.
     */
    protected ChatUserBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.avatar = in.readString();
        this.bio = in.readString();
    }

    public static final Creator<ChatUserBean> CREATOR = new Creator<ChatUserBean>() {
        @Override
        public ChatUserBean createFromParcel(Parcel source) {
            return new ChatUserBean(source);
        }

        @Override
        public ChatUserBean[] newArray(int size) {
            return new ChatUserBean[size];
        }
    };
}
