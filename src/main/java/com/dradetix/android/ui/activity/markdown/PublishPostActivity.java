/*
 * Screen for writing and publishing a post. start launches it from the top activity with an
 * optional CircleInfo, which is shown in the circle label and given to the PublishPostFragment in
 * the editor container. Tapping the label opens the joined-circle list with request code 100, and
 * the chosen circle replaces the label text and is pushed to the fragment. The right title button
 * shows progress and asks the fragment to publish.
 */
package com.dradetix.android.ui.activity.markdown;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.entity.markdown.PostDraftBean;
import com.dradetix.android.ui.activity.circle.JoinedCircleListActivity;
import com.dradetix.android.ui.fragment.markdown.MarkdownFragment;
import com.dradetix.android.ui.fragment.markdown.PublishPostFragment;
import com.dradetix.baseproject.base.AppManager;

/**
 * 发帖
 */
public class PublishPostActivity extends MarkdownActivity<PostDraftBean> {

    @BindView(R.id.tv_circle)
    TextView mTvCircle;

    public static void start(CircleInfo circleInfo) {
        // Nothing is launched when no top activity is available.
        Activity topActivity = AppManager.getAppManager().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, PublishPostActivity.class);
            intent.putExtra("circle", circleInfo);
            topActivity.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_post;
    }

    @Override
    protected int getMarkdownFragmentContainerId() {
        return R.id.ll_container;
    }

    @Override
    protected MarkdownFragment<PostDraftBean> getMarkdownFragment() {
        return PublishPostFragment.newInstance(getCircleInfo());
    }

    private CircleInfo getCircleInfo() {
        return (CircleInfo) getIntent().getSerializableExtra("circle");
    }

    @Override
    protected void initView() {
        // The parent adds the editor fragment first, and the label is filled only after that.
        super.initView();

        // Without a circle extra the label keeps its layout text.
        if (getCircleInfo() != null) {
            mTvCircle.setText(getCircleInfo().getName());
        }
    }

    @Override
    public String setCenterTitle() {
        return "发帖";
    }

    @Override
    public void setLeftClick() {
        // Routes through onBackPressed so the left button gets the fragment's back handling.
        onBackPressed();
    }

    @Override
    public String setRightText() {
        return "发布";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        showProgressBar();
        findMarkdownFragment().startPublish();
    }

    @OnClick(R.id.tv_circle)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_circle) {
            // Request code 100 is the value checked in onActivityResult.
            JoinedCircleListActivity.start(this, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results or results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 100) {
                CircleInfo circleInfo = (CircleInfo) data.getSerializableExtra("data");
                mTvCircle.setText(circleInfo.getName());

                // The cast holds because getMarkdownFragment here always creates a
                // PublishPostFragment.
                PublishPostFragment draftFragment = (PublishPostFragment) findMarkdownFragment();
                draftFragment.setupCircleInfo(circleInfo);

            }
        }
    }
}
