/*
 * Hosts two fragments declared in the layout, one for composing a dynamic and one for a whisper,
 * and flips between them with a card-turn animation. goWhisper turns the dynamic view away while
 * turning the whisper view in, and goSend does the reverse. The back key first flips back to the
 * dynamic side when that side is hidden. Static starters pass either a video path or a dynamic to
 * forward.
 */
package com.dradetix.android.ui.activity.social;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.interfaces.AnimatorEndListener;
import com.dradetix.android.ui.fragment.dynamic.send.SendDynamicFragment;
import com.dradetix.android.ui.fragment.dynamic.send.SendWhisperFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;

public class SendDynamicActivity extends BaseActivity {

    private SendDynamicFragment sendDynamicFragment;
    private SendWhisperFragment sendWhisperFragment;

    /**
     * In this class the "video" extra is read only in onNewIntent, so the path reaches the dynamic
     * fragment only when the intent is delivered to an existing instance.
     */
    public static void startPublishVideo(Activity activity, String videoPath){
        Intent intent = new Intent(activity, SendDynamicActivity.class);
        intent.putExtra("video", videoPath);
        activity.startActivity(intent);
    }

    /**
     * 转发动态
     */
    public static void forwardDynamic(Activity activity, DynamicListBean dynamicListBean) {
        Intent intent = new Intent(activity, SendDynamicActivity.class);
        intent.putExtra("dynamic", dynamicListBean);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Both fragments come from the layout, not from transactions, so they are looked up once
        // here. Every later method assumes these lookups are non-null.
        sendDynamicFragment = (SendDynamicFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_send);
        sendWhisperFragment = (SendWhisperFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_whisper);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String videoPath = intent.getStringExtra("video");
        if(!TextUtils.isEmpty(videoPath)){
            sendDynamicFragment.publishVideoDynamic(videoPath);
        }
    }

    /**
     * Returns the dynamic passed to forwardDynamic, or null when the activity was started without
     * one.
     */
    public DynamicListBean getForwardData(){
        return (DynamicListBean)getIntent().getSerializableExtra("dynamic");
    }

    public SendWhisperFragment getSendWhisperFragment() {
        return sendWhisperFragment;
    }

    private static final int ANIMATOR_DURATION = 400;

    public void goWhisper(){
        // Both fragments are shown before the animation starts so each view is visible during the
        // turn; hiding happens only at the end.
        getSupportFragmentManager().beginTransaction().show(sendDynamicFragment)
                .commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().show(sendWhisperFragment)
                .commitAllowingStateLoss();
        View sendDynamicFragmentView = sendDynamicFragment.getView();
        if(null != sendDynamicFragmentView) {
            // The end listener hides the dynamic fragment only after it has turned fully away. Its
            // alpha is left at 0, which onBackPressed reads as the sign that the whisper side is
            // showing.
            sendDynamicFragmentView.animate().rotationY(-180).alpha(0)
                    .setDuration(ANIMATOR_DURATION).setListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    getSupportFragmentManager().beginTransaction().hide(sendDynamicFragment)
                            .commitAllowingStateLoss();
                }
            }).start();
        }
        View sendWhisperFragmentView = sendWhisperFragment.getView();
        if(null != sendWhisperFragmentView) {
            // The whisper view is first reset to 180 degrees and made invisible, so it turns in
            // from the back side wherever a previous goSend left it.
            sendWhisperFragmentView.setRotationY(180);
            sendWhisperFragmentView.setAlpha(0);
            sendWhisperFragmentView.animate().rotationY(0).alpha(1)
                    .setDuration(ANIMATOR_DURATION).setListener(null).start();
        }
    }

    public void goSend(){
        getSupportFragmentManager().beginTransaction().show(sendDynamicFragment)
                .commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().show(sendWhisperFragment)
                .commitAllowingStateLoss();
        View sendDynamicFragmentView = sendDynamicFragment.getView();
        if(null != sendDynamicFragmentView) {
            // setListener(null) clears the hide-on-end listener that a prior goWhisper attached,
            // because a ViewPropertyAnimator keeps its listener between animations.
            sendDynamicFragmentView.animate().rotationY(0).alpha(1)
                    .setDuration(ANIMATOR_DURATION).setListener(null).start();
        }
        View sendWhisperFragmentView = sendWhisperFragment.getView();
        if(null != sendWhisperFragmentView) {
            sendWhisperFragmentView.setRotationY(0);
            sendWhisperFragmentView.setAlpha(1);
            sendWhisperFragmentView.animate().rotationY(180).alpha(0)
                    .setDuration(ANIMATOR_DURATION).setListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    getSupportFragmentManager().beginTransaction().hide(sendWhisperFragment)
                            .commitAllowingStateLoss();
                }
            }).start();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is pressed while the whisper side shows, which is detected by the dynamic view's
        // alpha being exactly 0. In that case the activity flips to the dynamic side instead of
        // leaving. Alpha values from the middle of a turn fall through to the normal back
        // behaviour.
        View sendDynamicFragmentView = sendDynamicFragment.getView();
        if(null != sendDynamicFragmentView && 0 == sendDynamicFragmentView.getAlpha()){
            goSend();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_dynamic;
    }
}
