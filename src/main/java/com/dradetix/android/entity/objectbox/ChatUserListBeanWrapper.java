/*
 * Wraps a list of ChatUserBean so the whole list can travel in one Parcelable. writeToParcel
 * writes the list and then id, and the Parcel constructor reads them back in that order, using
 * ChatUserBean.CREATOR for each element.
 */
package com.dradetix.android.entity.objectbox;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChatUserListBeanWrapper implements Parcelable {
    private List<ChatUserBean> list;
    private int id;

    protected ChatUserListBeanWrapper(Parcel in) {
        // Reads the list before id to mirror writeToParcel. A null list written by writeTypedList
        // comes back as null.
        this.list = in.createTypedArrayList(ChatUserBean.CREATOR);
        this.id = in.readInt();
    }

    public ChatUserListBeanWrapper() {

    }

    public List<ChatUserBean> getList() {
        return list;
    }

    public void setList(List<ChatUserBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeInt(this.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatUserListBeanWrapper> CREATOR = new Creator<ChatUserListBeanWrapper>() {
        @Override
        public ChatUserListBeanWrapper createFromParcel(Parcel source) {
            return new ChatUserListBeanWrapper(source);
        }

        @Override
        public ChatUserListBeanWrapper[] newArray(int size) {
            return new ChatUserListBeanWrapper[size];
        }
    };
}
