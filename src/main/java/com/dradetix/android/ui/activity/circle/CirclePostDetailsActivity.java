/*
 * Shows a post from a CirclePostListBean passed as a serializable extra. The comment count and the
 * comment list fragment come straight from that bean. The header is filled only after the post is
 * fetched again by group id and post id. The fetched post then replaces the "post" extra, so later
 * getPostData calls return the fresh copy.
 */
package com.dradetix.android.ui.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.fragment.circle.PostCommentListFragment;
import com.dradetix.android.ui.widget.view.PostDetailsHeaderView;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.BaseActivity;

import java.util.Locale;

/**
 * @desc 动态详情界面
 *
 */
public class CirclePostDetailsActivity extends BaseActivity {

    /**
     * Uses the topmost activity from AppManager as the context; if there is none, nothing is
     * started.
     */
    public static void start(CirclePostListBean dataBean) {
        Activity topActivity = AppManager.getAppManager().getTopActivity();
        if (topActivity != null) {
            Intent starter = new Intent(topActivity, CirclePostDetailsActivity.class);
            starter.putExtra("post", dataBean);
            topActivity.startActivity(starter);
        }
    }

    private CirclePostListBean getPostData() {
        return (CirclePostListBean) getIntent().getSerializableExtra("post");
    }

    @BindView(R.id.header)
    PostDetailsHeaderView mHeaderView;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_post_details;
    }

    @Override
    protected void initView() {
        // Uses the bean from the intent, not the refreshed one; for example, comments_count 5
        // shows "共5条评论".
        mTvCommentCount.setText(String.format(Locale.getDefault(),
                "共%d条评论", getPostData().getComments_count()));
        mHeaderView.setWebLoadListener(new PostDetailsHeaderView.OnWebLoadListener() {
            @Override
            public void onLoadFinish() {
            }
        });
        // The comment list is keyed on the post id from the passed bean and added without waiting
        // for the refresh.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment_container, PostCommentListFragment.newInstance(getPostData().getId()))
                .commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
        HttpRepository.getCircleRepository().getCirclePostDetails(getPostData().getGroup_id(), getPostData().getId())
                .subscribe(new BaseHandleProgressSubscriber<CirclePostListBean>(this, this) {
                    @Override
                    protected void onSuccess(CirclePostListBean postData) {
                        // Writes the fetched post back into the intent so getPostData returns it
                        // from now on.
                        getIntent().putExtra("post", postData);
                        mHeaderView.setupData(postData);
                    }
                });
    }
}
