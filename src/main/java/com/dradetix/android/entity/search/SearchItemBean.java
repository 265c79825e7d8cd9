/*
 * Holds one row of a search result list: a type code plus one payload, which is a
 * SearchHeaderBean, DynamicListBean, FunctionItemBean, TalkListBean or FriendInfoBean. Each
 * constructor sets the type and one payload field and leaves the others null, so readers must use
 * the getter that matches the type. Callers choose the type values; CreateSearchResultHelper uses
 * 2 for functions and 4 for friends. The setters can fill further payloads afterwards, and setType
 * changes the code without touching any payload.
 */
package com.dradetix.android.entity.search;

import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.TalkListBean;

import java.io.Serializable;

public class SearchItemBean implements Serializable {

    /**
     * The code that tells a reader which payload field is filled.
     */
    private int type;//item type
    private SearchHeaderBean mSearchHeaderBean;//header
    private DynamicListBean mDynamicListBean;//资讯
    private FunctionItemBean mFunctionItemBean;//功能
    private TalkListBean mTalkListBean;//娱聊
    private FriendInfoBean mFriendInfoBean;//好友

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Because each constructor fills one payload, the other payload getters return null for this
     * item until a setter fills them.
     */
    public SearchItemBean(int type, SearchHeaderBean bean) {
        this.type = type;
        this.mSearchHeaderBean = bean;
    }

    public SearchItemBean(int type, DynamicListBean dynamicListBean) {
        this.type = type;
        this.mDynamicListBean = dynamicListBean;
    }

    public SearchItemBean(int type, FunctionItemBean functionItemBean) {
        this.type = type;
        this.mFunctionItemBean = functionItemBean;
    }

    public SearchItemBean(int type, TalkListBean talkListBean) {
        this.type = type;
        this.mTalkListBean = talkListBean;
    }

    public SearchItemBean(int type, FriendInfoBean friendInfoBean) {
        this.type = type;
        this.mFriendInfoBean = friendInfoBean;
    }

    public DynamicListBean getDynamicListBean() {
        return mDynamicListBean;
    }

    public FriendInfoBean getFriendInfoBean() {
        return mFriendInfoBean;
    }

    public void setDynamicListBean(DynamicListBean dynamicListBean) {
        this.mDynamicListBean = dynamicListBean;
    }

    public FunctionItemBean getFunctionItemBean() {
        return mFunctionItemBean;
    }

    public void setFunctionItemBean(FunctionItemBean functionItemBean) {
        this.mFunctionItemBean = functionItemBean;
    }

    public TalkListBean getTalkListBean() {
        return mTalkListBean;
    }

    public void setTalkListBean(TalkListBean talkListBean) {
        this.mTalkListBean = talkListBean;
    }

    public void setFriendInfoBean(FriendInfoBean friendInfoBean) {
        this.mFriendInfoBean = friendInfoBean;
    }

    public SearchHeaderBean getSearchHeaderBean() {
        return mSearchHeaderBean;
    }

    public void setSearchHeaderBean(SearchHeaderBean searchHeaderBean) {
        this.mSearchHeaderBean = searchHeaderBean;
    }
}
