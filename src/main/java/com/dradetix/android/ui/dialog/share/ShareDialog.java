/*
 * Bottom-aligned share sheet that sends a web link to one of four third-party platforms. The
 * constructor finds the four share entries and then calls the overridable initView to attach click
 * handlers. onClick builds the content through getShareInfo and hands it to ShareTools, with this
 * dialog as the result listener. Subclasses swap the layout, initView and getShareInfo; in this
 * class only share errors give feedback, as a toast.
 */
package com.dradetix.android.ui.dialog.share;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.ThirdWebInfo;
import com.dradetix.sharelib.listener.ThirdShareListener;
import com.dradetix.sharelib.tools.ShareTools;

public class ShareDialog extends BaseDialog
        implements View.OnClickListener, ThirdShareListener {

    protected View mLlQQFriend, mLlQQZone, mLlWeChat, mLlWeChatCircle;

    public ShareDialog(Activity context, boolean canceledOnTouchOutside) {
        this(context, R.layout.dialog_share, canceledOnTouchOutside);
    }


    /**
     * The layout must contain ll_friend, ll_dynamic, ll_wechat, ll_wechat_circle and iv_close,
     * because initView sets a listener on each. initView runs inside this constructor, so an
     * override runs before its subclass's own fields are assigned.
     */
    public ShareDialog(Activity context, @LayoutRes int layoutId, boolean canceledOnTouchOutside) {
        super(context, layoutId, canceledOnTouchOutside);
        setGravity(Gravity.BOTTOM);

        mLlQQFriend = getView(R.id.ll_friend);
        mLlQQZone = getView(R.id.ll_dynamic);
        mLlWeChat = getView(R.id.ll_wechat);
        mLlWeChatCircle = getView(R.id.ll_wechat_circle);

        initView();
    }

    protected void initView(){
        mLlQQFriend.setOnClickListener(this);
        mLlQQZone.setOnClickListener(this);
        mLlWeChat.setOnClickListener(this);
        mLlWeChatCircle.setOnClickListener(this);
        getView(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getShareInfo is called again on every share click rather than once up front.
        switch (v.getId()){
            case R.id.ll_friend:
                ShareTools.shareWeb(mContext, getShareInfo(), Platform.QQ, this);
                break;
            case R.id.ll_dynamic:
                ShareTools.shareWeb(mContext, getShareInfo(), Platform.QZONE, this);
                break;
            case R.id.ll_wechat:
                ShareTools.shareWeb(mContext, getShareInfo(), Platform.WECHAT, this);
                break;
            case R.id.ll_wechat_circle:
                ShareTools.shareWeb(mContext, getShareInfo(), Platform.WECHAT_CIRCLE, this);
                break;
            case R.id.iv_close:
                dismissDialog();
                break;
        }
    }

    /**
     * Default content with a fixed title, text, image and link; subclasses override it with their
     * own data.
     */
    protected ThirdWebInfo getShareInfo() {
        return new ThirdWebInfo("标题", "内容",
                "https://dss0.baidu.com/73x1bjeh1BF3odCf/it/u=369652285,2662855525&fm=85&s=67BDAE664D805E571A37CA6C0300F07B",
                "http://www.baidu.com");
    }

    @Override
    public void shareSuccess(Platform platform) {

    }

    @Override
    public void shareError(Platform platform, String errorMsg) {
        DradetixUtils.toast(errorMsg);
    }

    @Override
    public void shareCancel(Platform platform) {

    }
}
