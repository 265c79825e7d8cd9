/*
 * Shares one task to QQ, WeChat, WeChat Circle or an in-app friend, with QQ Zone hidden.
 * getShareInfo builds the content once from the task title and image, plus a redirect link
 * carrying the task id and the current user's code. After that first call it keeps returning the
 * same cached object.
 */
package com.dradetix.android.ui.dialog.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.chat.im.ForwardTaskToFriendActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.sharelib.entity.ThirdWebInfo;

public class ShareTaskDialog extends ShareDialog {
    private ThirdWebInfo webInfo = null;

    private TaskListBean task;

    @Override
    protected void initView() {
        super.initView();
        mLlQQZone.setVisibility(View.GONE);   // QQ空间没有分享
        // Runs from the ShareDialog constructor before task is set, so task is read only at click
        // time.
        getView(R.id.ll_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForwardTaskToFriendActivity.start(task);
            }
        });
    }

    @Override
    protected ThirdWebInfo getShareInfo() {
        if(webInfo == null){
            String content = task.getTitle();
            if(TextUtils.isEmpty(content)){
                content = "分享任务";
            }

            String img = task.getImg();
            Bitmap icon = null;
            // The launcher icon is decoded only when the task has no image, so a task image URL is
            // shared as it is. If decoding fails, the empty img is sent instead.
            if(TextUtils.isEmpty(img)){
                icon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_app_launcher);
            }

            String shareUrl = convert2ShareUrl(String.format("/task/%s?from=4&user_code=%s",
                    task.getId(), AppUtils.getCurrentUser().getUser_code()));
            if(icon == null){
                webInfo = new ThirdWebInfo("分享", content, img, shareUrl);
            }else {
                webInfo = new ThirdWebInfo("分享", content, icon, shareUrl);
            }
        }

        return webInfo;
    }

    public ShareTaskDialog(Activity context, TaskListBean task) {
        super(context, R.layout.dialog_share_dynamic, true);
        this.task = task;
    }

    String convert2ShareUrl(String baseUrl){
        return "http://share.example/redirect?target=" + ConvertUtils.urlencode(baseUrl);
    }
}
