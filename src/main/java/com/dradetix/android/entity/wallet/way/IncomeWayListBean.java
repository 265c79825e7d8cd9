/*
 * Represents one receiving account of the WeChat, Alipay or bank-card kind, and is passed between
 * Android components as a Parcelable. The int type drives every type-based getter: 0 and 1 select
 * the two wallets, and any other value falls into the bank-card branch.
 */
package com.dradetix.android.entity.wallet.way;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dradetix.android.R;

/**
 * 个人
 * 收款方式列表的bean
 */

public class IncomeWayListBean implements Parcelable {
    public String id;
    public String url;
    public String truename;
    private String wechat;
    public String wechat_pic;
    private String alipay;
    public String alipay_pic;
    public String bankname;
    public String bankadd;
    public String bankcard;
    public String name;
    public int status;
    private int type; // 0 微信， 1 支付宝 2 银行卡

    /**
     * Reads eleven strings and then two ints in exactly the order writeToParcel writes them; a new
     * field must go into the same position in both methods, or every later value shifts into the
     * wrong field.
     */
    protected IncomeWayListBean(Parcel in) {
        id = in.readString();
        url = in.readString();
        truename = in.readString();
        wechat = in.readString();
        wechat_pic = in.readString();
        alipay = in.readString();
        alipay_pic = in.readString();
        bankname = in.readString();
        bankadd = in.readString();
        bankcard = in.readString();
        name = in.readString();
        status = in.readInt();
        type = in.readInt();
    }

    /**
     * Lets the Parcelable framework rebuild instances through the protected Parcel constructor;
     * newArray only allocates a null-filled array of the requested size.
     */
    public static final Creator<IncomeWayListBean> CREATOR = new Creator<IncomeWayListBean>() {
        @Override
        public IncomeWayListBean createFromParcel(Parcel in) {
            return new IncomeWayListBean(in);
        }

        @Override
        public IncomeWayListBean[] newArray(int size) {
            return new IncomeWayListBean[size];
        }
    };

    public int getTypeIcon() {
        switch (type) {
            case 0:
                return R.mipmap.ic_wechat;
            case 1:
                return R.mipmap.ic_zhifubao;
            default:
                return R.mipmap.ic_bank;
        }
    }

    /**
     * For type 2, or for any unexpected value such as 5 or -1, returns name when it is neither
     * null nor empty, and otherwise the fixed bank-card label.
     */
    public String getTypeText() {
        switch (type) {
            case 0:
                return "微信";
            case 1:
                return "支付宝";
            default:
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
                return "银行卡";
        }
    }

    public String getTypeTextEn() {
        switch (type) {
            case 0:
                return "wechat";
            case 1:
                return "alipay";
            default:
                return "bank";
        }
    }

    /**
     * Returns the identifier for the active type: alipay for type 1 and bankcard for any value
     * other than 0 or 1; the result is null if that field was never filled.
     */
    public String getAccountName() {
        switch (type) {
            case 0:
                return wechat;
            case 1:
                return alipay;
            default:
                return bankcard;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(truename);
        dest.writeString(wechat);
        dest.writeString(wechat_pic);
        dest.writeString(alipay);
        dest.writeString(alipay_pic);
        dest.writeString(bankname);
        dest.writeString(bankadd);
        dest.writeString(bankcard);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeInt(type);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
