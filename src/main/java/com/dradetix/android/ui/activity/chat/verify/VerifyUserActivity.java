/*
 * Collects a verification message and sends it either as a friend request or as a request to join
 * a chat group, depending on which extra started the screen. Each static starter sets only one
 * extra, "userId" or "groupId". A non-empty "groupId" decides both the title and which repository
 * call is made. Tapping the title bar's right text checks the input, sends the request, and on
 * success shows a toast and closes the screen.
 */
package com.dradetix.android.ui.activity.chat.verify;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.Observable;

/**
 * @desc 验证消息发送界面
 *
 */
public class VerifyUserActivity extends TitleBarActivity {

    /**
     * Starts the screen in friend mode: only "userId" is set, so isGroupVerify returns false.
     */
    public static void startVerifyAddFriend(Activity activity, long friendId) {
        Intent starter = new Intent(activity, VerifyUserActivity.class);
        starter.putExtra("userId", friendId);
        activity.startActivity(starter);
    }

    public static void startVerifyChatGroup(Activity activity, String chatGroupId) {
        Intent starter = new Intent(activity, VerifyUserActivity.class);
        starter.putExtra("groupId", chatGroupId);
        activity.startActivity(starter);
    }

    /**
     * Returns 0 when no "userId" extra was given, as in group mode.
     */
    private long getTargetUserId() {
        return getIntent().getLongExtra("userId", 0);
    }

    private String getChatGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    /**
     * Group mode is chosen only for a non-empty "groupId"; a null or empty id falls back to friend
     * mode.
     */
    private boolean isGroupVerify() {
        return !TextUtils.isEmpty(getIntent().getStringExtra("groupId"));
    }

    @BindView(R.id.et_verify_info)
    EditText mEtVerifyInfo;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_user;
    }

    @Override
    public String setCenterTitle() {
        return isGroupVerify() ? "申请理由" : "添加好友";
    }

    @Override
    public String setRightText() {
        return "发送";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        String verifyMessage = mEtVerifyInfo.getText().toString();
        // Empty input shows a toast and sends nothing; text made only of spaces is not empty and
        // is sent as is.
        if (TextUtils.isEmpty(verifyMessage)) {
            DradetixUtils.toast("请输入信息");
            return;
        }
        requestVerify(verifyMessage);
    }

    private void requestVerify(String verifyMessage) {
        Observable<Object> requestObservable = null;
        if (isGroupVerify()) {
            requestObservable = RepositoryManager.getInstance(IMRepository.class).verifyEnterChatGroup(getChatGroupId(), verifyMessage, true);
        } else {
            requestObservable = RepositoryManager.getInstance(IMRepository.class).verifyAddFriend(getTargetUserId(), verifyMessage, true);
        }
        // Only success is handled here, with a toast and finish; errors go to
        // BaseHandleProgressSubscriber's own handling, since onError is not overridden.
        requestObservable.subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
            @Override
            protected void onSuccess(Object data) {
                DradetixUtils.toast("提交成功");
                finish();
            }
        });
    }
}
