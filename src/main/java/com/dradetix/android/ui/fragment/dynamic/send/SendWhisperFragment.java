/*
 * A form for composing a whisper: text entry with a live length counter, a radio group that picks
 * the audience, and a list of chosen users that is shown only for the special-friend option. Users
 * are picked in InviteFriendListActivity with request code 100. The returned ids are resolved
 * through ObCacheManager into whisperUsers, which is the same list the RecyclerView adapter
 * displays. The host reads the result through getWhisperContent, getWhisperType and
 * getWhisperUsers.
 */
package com.dradetix.android.ui.fragment.dynamic.send;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.interfaces.SimpleTextWatcher;
import com.dradetix.android.ui.activity.chat.group.InviteFriendListActivity;
import com.dradetix.android.ui.adapter.UserAdapter;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 发布悄悄话
 */
public class SendWhisperFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_limit)
    TextView mTvLimit;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;

    /**
     * The same list object is handed to UserAdapter, so it is only changed in place with clear and
     * addAll and is never reassigned; otherwise the adapter would keep showing a stale list.
     */
    private List<UserInfoBean> whisperUsers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_whisper;
    }

    @Override
    protected void initView(View view) {
        mTitleBar.setLeftDrawable(R.mipmap.topbar_back_black);
        mTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        mTitleBar.setTitleText(R.string.qiaoqiaohua);
        // Passing 0 gives the right button no image, only the text label; its click runs the same
        // back navigation as the left button.
        mTitleBar.setRightImageAndClick(0, "发表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });

        mEtContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter is rebuilt from the full text after every edit; for example, 7
                // characters show "7/52".
                mTvLimit.setText(String.format(Locale.getDefault(), "%d/52", mEtContent.getText().length()));
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(mActivity));
        UserAdapter userAdapter = new UserAdapter(mActivity, R.layout.item_whisper_user_list, whisperUsers);
        mRv.setAdapter(userAdapter);

        // The select row is visible only while rb_special_friend is checked; switching to another
        // option hides it but leaves whisperUsers unchanged.
        mRg.setOnCheckedChangeListener((group, checkedId) -> mLlSelect.setVisibility(checkedId == R.id.rb_special_friend ? View.VISIBLE : View.GONE));
    }

    @Override
    protected void initData() {
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ll_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                // The current picks are passed in so the picker can start from them, and 100 is
                // the request code that onActivityResult checks.
                InviteFriendListActivity.start(this, whisperUsers, 100);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass; a cancelled picker or another request leaves the list untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            List<Integer> userIds = data.getIntegerArrayListExtra("data");
            // Cleared first so the result replaces the earlier selection instead of adding to it;
            // a missing id list leaves it empty.
            whisperUsers.clear();
            if (userIds != null) {
                List<UserInfoBean> users = new ArrayList<>();
                for (Integer userId : userIds) {
                    // Ids with no cached user are skipped; for example, ids [3, 8] with only 3
                    // cached give one user.
                    UserInfoBean userInfoBean = ObCacheManager.getInstance().getUserInfoBeanById(userId);
                    if (userInfoBean != null) {
                        users.add(userInfoBean);
                    }
                }
                if (users.size() > 0) {
                    whisperUsers.addAll(users);
                }
            }
            // Runs after every accepted result, including one that emptied the list, so rows that
            // were removed also disappear.
            mRv.getAdapter().notifyDataSetChanged();
        }
    }

    public String getWhisperContent() {
        return mEtContent.getText().toString();
    }

    /**
     * 根据选择获取悄悄话发送类型
     */
    @SuppressLint("NonConstantResourceId")
    public int getWhisperType() {
        // rb_open maps to 2 and rb_friend to 1; anything else, including the special-friend option
        // or no selection (-1), maps to 3.
        switch (mRg.getCheckedRadioButtonId()) {
            case R.id.rb_open:
                return 2;
            case R.id.rb_friend:
                return 1;
            default:
                return 3;
        }
    }

    /**
     * Joins the selected user ids with commas; for example, users 3 and 8 give "3,8", and an empty
     * selection gives "".
     */
    public String getWhisperUsers() {
        StringBuilder builder = new StringBuilder();
        if (whisperUsers.size() > 0) {
            for (UserInfoBean user : whisperUsers) {
                builder.append(user.getUser_id()).append(",");
            }
            // The size check guarantees at least one appended comma, so removing the last
            // character never runs on an empty builder.
            int length = builder.length();
            builder.deleteCharAt(length - 1);
        }
        return builder.toString();
    }
}
