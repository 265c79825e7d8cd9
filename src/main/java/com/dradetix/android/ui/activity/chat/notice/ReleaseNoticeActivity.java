/*
 * One screen both creates and edits a group notice; the presence of the "notice" extra selects
 * edit mode. Edit mode pre-fills both fields, changes the title and sends the notice's id with the
 * request. setRightClick checks the trimmed input before requestReleaseNotice is called. On
 * success the screen sets RESULT_OK and finishes.
 */
package com.dradetix.android.ui.activity.chat.notice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.im.NoticeItemBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;

public class ReleaseNoticeActivity extends TitleBarActivity {

    @BindView(R.id.et_release_notice_title)
    EditText mReleaseNoticeTitle;
    @BindView(R.id.et_release_notice_content)
    EditText mReleaseNoticeContent;

    /**
     * Started without a result, so the list screen finds out about a new notice only through its
     * own onResume reload.
     */
    public static void startRelease(Activity activity, String groupId) {
        Intent intent = new Intent(activity, ReleaseNoticeActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    public static void startUpdate(Activity activity, String groupId, NoticeItemBean notice) {
        Intent intent = new Intent(activity, ReleaseNoticeActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("notice", notice);
        // Request code 0 is not checked; the details screen reacts to resultCode alone.
        activity.startActivityForResult(intent, 0);
    }

    private NoticeItemBean getNotice() {
        return (NoticeItemBean) getIntent().getSerializableExtra("notice");
    }

    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_notice;
    }

    @Override
    protected void initView() {
        NoticeItemBean notice = getNotice();
        if (notice != null) {
            mReleaseNoticeTitle.setText(notice.getTitle());
            mReleaseNoticeContent.setText(notice.getContent());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return getNotice() == null ? "发布公告" : "编辑公告";
    }

    @Override
    public String setRightText() {
        return "发布";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // Both texts are trimmed before the checks, so "  abc  " counts as 3 characters and gets
        // the too-short toast. Accepted lengths are 4 to 40 for the title and 15 to 500 for the
        // content, both ends inclusive. Each check stops at the first failure and shows one toast.
        String title = mReleaseNoticeTitle.getText().toString().trim();
        String content = mReleaseNoticeContent.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            DradetixUtils.toast("请输入公告标题");
        } else if (title.length() < 4) {
            DradetixUtils.toast("公告标题不能少于4个字");
        } else if (title.length() > 40) {
            DradetixUtils.toast("公告标题不能多于40个字");
        } else if (TextUtils.isEmpty(content)) {
            DradetixUtils.toast("请输入公告内容");
        } else if (content.length() < 15) {
            DradetixUtils.toast("公告内容不能少于15个字");
        } else if (content.length() > 500) {
            DradetixUtils.toast("公告内容不能多于500个字");
        } else {
            requestReleaseNotice(title, content);
        }

    }

    private void requestReleaseNotice(String title, String content) {
        // The same call serves create and update: the notice id is null for a new notice and the
        // existing id when editing.
        RepositoryManager.getInstance(IMRepository.class)
                .releaseChatGroupNotice(title, content, getNotice() == null ? null : getNotice().getNotice_id(),getGroupId())
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object o) {
                        DradetixUtils.toast("发布成功");
                        // RESULT_OK is what makes the details screen close after an edit.
                        setResult(RESULT_OK);
                        ReleaseNoticeActivity.this.finish();
                    }
                });
    }


}
