/*
 * Group-management screen that opens with a group id in its intent. It shows the owner-only
 * section only when IMHelper reports that the current user owns that group. Taps on the bound
 * buttons open the mute, privacy, owner-transfer and admin screens, and each one gets the same
 * group id.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

public class ChatGroupManageActivity extends TitleBarActivity {

    /**
     * The id goes into the "groupId" extra, which getGroupId reads back later.
     */
    public static void start(Activity context, String groupId) {
        Intent intent = new Intent(context, ChatGroupManageActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }


    @BindView(R.id.ll_owner)
    LinearLayout mLlOwner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_group_manage;
    }

    @Override
    public String setCenterTitle() {
        return "群管理";
    }

    @Override
    protected void initData() {

    }

    private String getGroupId() {
        // Returns null if the screen was started without the extra, and that null then reaches
        // every sub-screen.
        return getIntent().getStringExtra("groupId");
    }

    @Override
    protected void initView() {
        // Visibility is decided once during view setup, so an ownership change while the screen is
        // open does not show up until it is reopened.
        mLlOwner.setVisibility(IMHelper.getInstance().isGroupOwner(getGroupId()) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.cb_member_power, R.id.cb_privacy, R.id.cb_community, R.id.cb_org, R.id.cb_change_owner, R.id.cb_set_admin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_member_power:
                ChatGroupMuteManageActivity.startMute(this, getGroupId());
                break;
            case R.id.cb_privacy:
                ChatGroupPrivacyActivity.start(this, getGroupId());
                break;
            case R.id.cb_change_owner:
                ChatGroupUpdateOwnerActivity.start(this, getGroupId());
                break;
            case R.id.cb_set_admin:
                ChatGroupAdminActivity.start(this, getGroupId());
                break;
        }
    }
}
