/*
 * Shows one notice, passed whole as a Serializable extra by the list screen. Group owners also get
 * an edit button, which opens ReleaseNoticeActivity for a result, and a delete action in the title
 * bar. A successful delete or a saved edit closes this screen. Back on the list, onResume reloads,
 * because the list was non-empty.
 */
package com.dradetix.android.ui.activity.chat.notice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.im.NoticeItemBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.TimeUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;

public class ChatGroupNoticeDetailsActivity extends TitleBarActivity {

    @BindView(R.id.tv_notice_details_user_name)
    TextView mNoticeDetailsUserName;
    @BindView(R.id.tv_notice_details_time)
    TextView mNoticeDetailsTime;
    @BindView(R.id.tv_notice_details_content)
    TextView mNoticeDetailsContent;
    @BindView(R.id.tv_notice_details_title)
    TextView mNoticeDetailsTitle;
    @BindView(R.id.bt_edit_group_notice)
    Button mBtEditGroupNotice;


    public static void start(Activity activity, String groupId, NoticeItemBean notice) {
        Intent intent = new Intent(activity, ChatGroupNoticeDetailsActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("notice", notice);
        activity.startActivity(intent);
    }

    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    private NoticeItemBean getNotice() {
        return (NoticeItemBean) getIntent().getSerializableExtra("notice");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_group_notice_details;
    }

    @Override
    protected void initView() {
        // start always supplies the notice; if the extra were missing, the calls below would throw
        // NullPointerException.
        NoticeItemBean notice = getNotice();
        mNoticeDetailsTitle.setText(TextUtils.isEmpty(notice.getTitle())? "" : notice.getTitle());
        mNoticeDetailsUserName.setText(TextUtils.isEmpty(notice.getAuthor())? "" : notice.getAuthor());
        mNoticeDetailsContent.setText((!TextUtils.isEmpty(notice.getContent()))? notice.getContent() : "");
        // created_at is in seconds, so it is scaled to long milliseconds, as in the list rows.
        mNoticeDetailsTime.setText(TimeUtils.getTimeFriendlyNormal(notice.getCreated_at() * 1000L));

        if (IMHelper.getInstance().isGroupOwner(getGroupId())){
            mBtEditGroupNotice.setVisibility(View.VISIBLE);
            mBtEditGroupNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This passes the notice as it was when this screen opened, read again from
                    // the intent.
                    ReleaseNoticeActivity.startUpdate(ChatGroupNoticeDetailsActivity.this,getGroupId(),getNotice());
                }
            });

            mTitleBar.setRightImageAndClick(0, "删除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteNotice();
                }
            });
        }
    }

    private void deleteNotice() {
        // Deletes by notice_id under a progress subscriber. No onError override exists here, so a
        // failure is left to the base subscriber and the screen stays open.
        RepositoryManager.getInstance(IMRepository.class)
                .deleteChatGroupNotice(getNotice().getNotice_id())
                .subscribe(new BaseHandleProgressSubscriber<Object>(this,this) {
                    @Override
                    protected void onSuccess(Object o) {
                        DradetixUtils.toast("删除成功");
                        // The list screen underneath reloads in onResume, so the deleted notice
                        // disappears.
                        ChatGroupNoticeDetailsActivity.this.finish();
                    }
                });
    }

    /**
     * A saved edit closes this screen too, so the list's onResume reload shows the edited notice
     * instead of this screen's copy.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "公告详情";
    }

}
