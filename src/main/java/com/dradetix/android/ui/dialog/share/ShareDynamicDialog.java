/*
 * Shares one dynamic post: besides QQ and WeChat chat, it offers forwarding to an in-app friend,
 * reposting inside the app and reporting. getShareInfo turns the post text into plain content,
 * picks an image and builds a redirect link carrying the post id and the current user's code. Each
 * in-app action dismisses the dialog before starting its screen, and a successful third-party
 * share also dismisses it.
 */
package com.dradetix.android.ui.dialog.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.activity.chat.im.ForwardDynamicToFriendActivity;
import com.dradetix.android.ui.activity.social.ReportDynamicActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.richeditext.RichParserManager;
import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.ThirdWebInfo;

public class ShareDynamicDialog extends ShareDialog {

    private DynamicListBean mDynamicData;
    private ThirdWebInfo webInfo = null;

    /**
     * Called from the ShareDialog constructor before mDynamicData is assigned, so the handlers
     * read mDynamicData only when clicked, never here.
     */
    @Override
    protected void initView() {
        super.initView();
        mLlQQZone.setVisibility(View.GONE);   // QQ空间没有分享
        mLlWeChatCircle.setVisibility(View.GONE);

        getView(R.id.ll_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                ForwardDynamicToFriendActivity.start(mDynamicData);
            }
        });

        getView(R.id.ll_app_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                SendDynamicActivity.forwardDynamic(mContext, mDynamicData);
            }
        });

        getView(R.id.ll_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                ReportDynamicActivity.start(mContext, mDynamicData);
            }
        });
    }

    @Override
    protected ThirdWebInfo getShareInfo() {
        // Empty or null text becomes 分享动态; otherwise the rich text is parsed to a spannable,
        // reduced to its plain string, and every ※ is removed.
        String content = mDynamicData.getFeed_content();
        if(TextUtils.isEmpty(content)){
            content = "分享动态";
        }else{
            content = RichParserManager.getManager().parseStr2Spannable(mContext, content).toString()
                                    .replaceAll("※", "");
        }
        String img = null;
        // The first picture wins; a video post with no pictures uses its cover; otherwise img
        // stays null.
        if(mDynamicData.getImages() != null && mDynamicData.getImages().size() > 0){
            img = mDynamicData.getImages().get(0).getImgUrl();
        }else if(mDynamicData.getVideo() != null){
            img = mDynamicData.getCoverImgUrl();
        }

        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_app_launcher);
        String shareUrl = convert2ShareUrl(String.format("/feeds/%s?from=4&user_code=%s",
                String.valueOf(mDynamicData.getId()),
                AppUtils.getCurrentUser().getUser_code()));
        // When the launcher icon decodes, the bitmap is shared and img is ignored; img is sent
        // only when decoding returns null.
        if(icon == null){
            webInfo = new ThirdWebInfo("分享", content, img, shareUrl);
        }else {
            webInfo = new ThirdWebInfo("分享", content, icon, shareUrl);
        }

        return webInfo;
    }

    public ShareDynamicDialog(Activity context, DynamicListBean data) {
        super(context, R.layout.dialog_share_dynamic, true);
        mDynamicData = data;
    }

    @Override
    public void shareSuccess(Platform platform) {
        super.shareSuccess(platform);
        dismissDialog();
    }

    String convert2ShareUrl(String baseUrl){
        // The whole path, including its own query, is passed through ConvertUtils.urlencode and
        // appended as the target parameter.
        return "http://share.example/redirect?target=" + ConvertUtils.urlencode(baseUrl);
    }
}
