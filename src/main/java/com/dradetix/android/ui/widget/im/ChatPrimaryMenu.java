/*
 * Primary chat menu that only enters voice mode once the record-audio runtime permission is
 * granted, and supplies the app's own body layout. A voice-mode request asks the top activity's Rx
 * permission helper for the permission, then runs the base voice-mode switch on grant or shows a
 * toast on denial or error.
 */
package com.dradetix.android.ui.widget.im;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.hyphenate.easeui.widget.EaseChatPrimaryMenu;

public class ChatPrimaryMenu extends EaseChatPrimaryMenu {

    public ChatPrimaryMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatPrimaryMenu(Context context) {
        super(context);
    }

    @Override
    protected void setModeVoice() {
        Activity topActivity = AppManager.getAppManager().getTopActivity();
        // Any other top activity makes this a no-op: no prompt, no toast, no mode change.
        if(topActivity instanceof BaseActivity){
            BaseActivity activity = (BaseActivity) topActivity;
            if(null == activity.getRxPermission()){
                activity.createRxPermissions();
            }
            activity.getRxPermission().request(Manifest.permission.RECORD_AUDIO)
                    .subscribe(new BaseHandleSubscriber<Boolean>((IBaseDisposable)topActivity) {
                        @Override
                        protected void onSuccess(Boolean aBoolean) {
                            // A null result is handled the same as a denial.
                            if (Boolean.TRUE.equals(aBoolean)) {
                                // The qualified super call reaches the parent's switch rather than
                                // this override, which would request the permission again.
                                ChatPrimaryMenu.super.setModeVoice();
                            } else {
                                DradetixUtils.toast("请打开录音权限");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            DradetixUtils.toast("请打开录音权限");
                        }
                    });
        }
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.view_chat_input_menu;
    }
}
