/*
 * Carries a notice that a red packet was received: the packet id, the sender and receiver ids and
 * names, and the group id. It can be passed as an Android Parcelable or through Java
 * serialization. writeToParcel and the Parcel constructor must read and write the fields in the
 * same order. Each nullable Long is preceded by a presence byte.
 */
package com.dradetix.android.entity.im;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RedPacketNotifyBean implements Parcelable, Serializable {
    private String hb_id;
    private Long user_id;
    private String user_name;
    private Long recv_user_id;
    private String recv_user_name;
    private String receive_im_group_id;

    /**
     * Reading must follow the write order exactly: hb_id, then user_id, user_name, recv_user_id,
     * recv_user_name and receive_im_group_id. If the order differs, the following fields are read
     * at the wrong offsets.
     */
    protected RedPacketNotifyBean(Parcel in) {
        hb_id = in.readString();
        // A presence byte of 0 means the id was null and no long follows. Any other value means a
        // long follows.
        if (in.readByte() == 0) {
            user_id = null;
        } else {
            user_id = in.readLong();
        }
        user_name = in.readString();
        if (in.readByte() == 0) {
            recv_user_id = null;
        } else {
            recv_user_id = in.readLong();
        }
        recv_user_name = in.readString();
        receive_im_group_id = in.readString();
    }


    /**
     * Android uses this creator to rebuild instances from a Parcel. The constructor is protected,
     * so unparcelling goes through here.
     */
    public static final Creator<RedPacketNotifyBean> CREATOR = new Creator<RedPacketNotifyBean>() {
        @Override
        public RedPacketNotifyBean createFromParcel(Parcel in) {
            return new RedPacketNotifyBean(in);
        }

        @Override
        public RedPacketNotifyBean[] newArray(int size) {
            return new RedPacketNotifyBean[size];
        }
    };

    public String getHb_id() {
        return hb_id;
    }

    public void setHb_id(String hb_id) {
        this.hb_id = hb_id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public Long getRecv_user_id() {
        return recv_user_id;
    }

    public void setRecv_user_id(Long recv_user_id) {
        this.recv_user_id = recv_user_id;
    }

    public String getRecv_user_name() {
        return recv_user_name;
    }

    public void setRecv_user_name(String recv_user_name) {
        this.recv_user_name = recv_user_name;
    }

    public String getReceive_im_group_id() {
        return receive_im_group_id;
    }

    public void setReceive_im_group_id(String receive_im_group_id) {
        this.receive_im_group_id = receive_im_group_id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hb_id);
        // A null user_id writes only the byte 0. An id of 42 writes the byte 1 and then the long
        // 42, which the constructor reads back the same way.
        if (user_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(user_id);
        }
        dest.writeString(user_name);
        if (recv_user_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(recv_user_id);
        }
        dest.writeString(recv_user_name);
        dest.writeString(receive_im_group_id);
    }
}
