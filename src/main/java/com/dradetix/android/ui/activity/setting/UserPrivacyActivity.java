/*
 * Lets the user pick one of three rules for friend requests and marks the chosen row with a check
 * image. initData marks the value read from the current user's getFriends_set. A tap sends the
 * matching state, 0, 1 or 2, through IMRepository.setAddFriendState. The mark moves only inside
 * onSuccess.
 */
package com.dradetix.android.ui.activity.setting;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.widget.CombinationButton;

/**
 * Description:用户选择 是否允许好友添加设置
 */
public class UserPrivacyActivity extends TitleBarActivity {

    @BindView(R.id.cb_allow_anyone)//允许任何人添加
    CombinationButton mCbAllowAnyone;

    @BindView(R.id.cb_need_verify)//需要验证，直接添加将需要验证
    CombinationButton mCbNeedVerify;

    @BindView(R.id.cb_refuse_anyone)//拒绝任何人添加
    CombinationButton mCbRefuseAnyone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_privacy;
    }

    @Override
    public String setCenterTitle() {
        return "添加好友设置";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Reads the user object that AppUtils returns; a value outside 0 to 2 leaves no row
        // marked.
        select(AppUtils.getCurrentUser().getFriends_set());
    }

    @OnClick({R.id.cb_allow_anyone, R.id.cb_need_verify, R.id.cb_refuse_anyone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_allow_anyone:
                setAddFriendState(0);
                break;
            case R.id.cb_need_verify:
                setAddFriendState(1);
                break;
            case R.id.cb_refuse_anyone:
                setAddFriendState(2);
                break;
        }
    }

    /**
     * Passes the check image to the row whose state matches and 0 to the others; e.g. state 1
     * marks only mCbNeedVerify.
     */
    private void select(int state) {
        mCbAllowAnyone.setRightImage(state == 0 ? R.mipmap.ic_privacy_select : 0);
        mCbNeedVerify.setRightImage(1 == state ? R.mipmap.ic_privacy_select : 0);
        mCbRefuseAnyone.setRightImage(2 == state ? R.mipmap.ic_privacy_select : 0);
    }

    /**
     * state is captured by the callback, so the row marked on success is the one tapped; tapping
     * the row that is already marked still sends a request.
     */
    private void setAddFriendState(int state) {
        RepositoryManager.getInstance(IMRepository.class)
                .setAddFriendState(state).subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
            @Override
            protected void onSuccess(Object data) {
                select(state);
            }
        });
    }
}
