/*
 * Lets the user pick one of three join rules for a chat group and sends the choice to the server.
 * The group id travels in the launching intent. initData marks the current rule from the local
 * group cache. Each button click calls setChatGroupPrivacy with a state number, and selectPrivacy
 * moves the mark only after the request succeeds. The buttons map to states 0, 1 and 2 in the same
 * order in onViewClicked and selectPrivacy.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.widget.CombinationButton;

/**
 * 功    能：加群方式
 */
public class ChatGroupPrivacyActivity extends TitleBarActivity {

    @BindView(R.id.cb_allow_anyone)
    CombinationButton mCbAllowAnyone;
    @BindView(R.id.cb_need_verify)
    CombinationButton mCbNeedVerify;
    @BindView(R.id.cb_refuse_anyone)
    CombinationButton mCbRefuseAnyone;

    public static void start(Activity activity, String groupId){
        Intent intent = new Intent(activity, ChatGroupPrivacyActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    /**
     * Reads the extra put by start on each call; getStringExtra gives null when the intent lacks
     * it.
     */
    private String getGroupId(){
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public String setCenterTitle() {
        return "加群方式";
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // When the cache has no entry for this id, no button gets the mark.
        ChatGroupBean chatGroupBean = ObCacheManager.getInstance().getChatGroupBeanById(getGroupId());
        if (null != chatGroupBean) {
            selectPrivacy(chatGroupBean.getPrivacy());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_group_privacy;
    }

    /**
     * A click sends a request even when that rule is already marked.
     */
    @OnClick({R.id.cb_allow_anyone, R.id.cb_need_verify, R.id.cb_refuse_anyone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_allow_anyone:
                //允许任何人加入
                requestSetChatGroupPrivacy(0);
                break;
            case R.id.cb_need_verify:
                //需要验证
                requestSetChatGroupPrivacy(1);
                break;
            case R.id.cb_refuse_anyone:
                //禁止任何人加入
                requestSetChatGroupPrivacy(2);
                break;
        }
    }

    /**
     * Puts the selection icon on the one button whose state matches and passes 0 to the other two.
     * For example, state 1 marks only mCbNeedVerify, and a value outside 0 to 2 marks none.
     */
    private void selectPrivacy(int state) {
        mCbAllowAnyone.setRightImage(state == 0 ? R.mipmap.ic_privacy_select : 0);
        mCbNeedVerify.setRightImage(state == 1 ? R.mipmap.ic_privacy_select : 0);
        mCbRefuseAnyone.setRightImage(state == 2 ? R.mipmap.ic_privacy_select : 0);
    }

    /**
     * The mark moves only in onSuccess, so if the request fails the previously shown rule stays
     * marked.
     */
    private void requestSetChatGroupPrivacy(int state){
        RepositoryManager.getInstance(IMRepository.class)
                .setChatGroupPrivacy(getGroupId(), state)
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object obj) {
                        selectPrivacy(state);
                    }
                });
    }
}
