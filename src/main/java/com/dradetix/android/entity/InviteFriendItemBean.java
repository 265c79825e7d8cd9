/*
 * Mutable holder for one invite item: an int resource id, a QR URL string and an invite code. The
 * constructor sets all three unchecked, and each has a setter for later changes.
 */
package com.dradetix.android.entity;

public class InviteFriendItemBean {

    private int resId;
    private String qrUrl;
    private String inviteCode;

    public InviteFriendItemBean(int resId, String qrUrl, String inviteCode) {
        this.resId = resId;
        this.qrUrl = qrUrl;
        this.inviteCode = inviteCode;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
