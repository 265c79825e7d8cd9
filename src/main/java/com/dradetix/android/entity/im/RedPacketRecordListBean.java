/*
 * Holds one red packet record row: the user id and name, the packet id, the amount received, the
 * receive time and the currency. It can be passed as a Parcelable or through Java serialization.
 * The constructor reads fields in the same order writeToParcel writes them. Only user_id is
 * nullable and needs a presence byte, while the double and long fields are written directly.
 */
package com.dradetix.android.entity.im;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RedPacketRecordListBean implements Parcelable, Serializable {
    private Long user_id;
    private String user_name;
    private String hb_id;
    private double recv_num;
    private long recv_time;
    private String currency;

    /**
     * The order must stay user_id, user_name, hb_id, recv_num, recv_time and then currency. If a
     * field is added, both this constructor and writeToParcel must change together.
     */
    protected RedPacketRecordListBean(Parcel in) {
        // A byte of 0 restores a null user_id. Otherwise the long that follows is read.
        if (in.readByte() == 0) {
            user_id = null;
        } else {
            user_id = in.readLong();
        }
        user_name = in.readString();
        hb_id = in.readString();
        recv_num = in.readDouble();
        recv_time = in.readLong();
        currency = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel. newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<RedPacketRecordListBean> CREATOR = new Creator<RedPacketRecordListBean>() {
        @Override
        public RedPacketRecordListBean createFromParcel(Parcel in) {
            return new RedPacketRecordListBean(in);
        }

        @Override
        public RedPacketRecordListBean[] newArray(int size) {
            return new RedPacketRecordListBean[size];
        }
    };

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

    public String getHb_id() {
        return hb_id;
    }

    public void setHb_id(String hb_id) {
        this.hb_id = hb_id;
    }

    public double getRecv_num() {
        return recv_num;
    }

    public void setRecv_num(double recv_num) {
        this.recv_num = recv_num;
    }

    public long getRecv_time() {
        return recv_time;
    }

    public void setRecv_time(long recv_time) {
        this.recv_time = recv_time;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null user_id writes only the byte 0. An id such as 7 writes the byte 1 and then the
        // long 7.
        if (user_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(user_id);
        }
        dest.writeString(user_name);
        dest.writeString(hb_id);
        dest.writeDouble(recv_num);
        dest.writeLong(recv_time);
        dest.writeString(currency);
    }
}
