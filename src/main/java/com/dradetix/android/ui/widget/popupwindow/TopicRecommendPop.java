/*
 * Shows up to three hot topics in a panel that slides in from the right. showAsDropDown runs the
 * base binding and dimming, starts the slide and fetches the list, and the response fills the
 * topic labels. Clicks open a topic or the full topic list. dismiss clears pending subscriptions,
 * restores the window alpha and slides the panel out, closing the window only when that animation
 * ends. The subscriber is given this pop as its IBaseDisposable, whose addDisposable and
 * clearDisposable hold and release subscriptions.
 */
package com.dradetix.android.ui.widget.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.social.topic.TopicDetailsActivity;
import com.dradetix.android.ui.activity.social.topic.TopicListActivity;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

/**
 * Description:推荐话题
 */
public class TopicRecommendPop extends BasePopupWindow implements View.OnClickListener, IBaseDisposable {

    private static final int ANIM_DURATION = 300;
    TextView tvTopic1;
    TextView tvTopic2;
    TextView tvTopic3;
    TextView tvTopicMore;
    List<TalkListBean> talkList;
    CompositeDisposable compositeDisposable;

    public TopicRecommendPop(Activity activity) {
        super(activity);
        // Removes the base listener's fade so opacity is restored only once, by the overridden
        // dismiss over ANIM_DURATION, and not again when the window finally closes.
        setOnDismissListener(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_topic_recommend;
    }

    @Override
    protected void initView(View view) {
        tvTopic1 = view.findViewById(R.id.tv_topic1);
        tvTopic2 = view.findViewById(R.id.tv_topic2);
        tvTopic3 = view.findViewById(R.id.tv_topic3);
        tvTopicMore = view.findViewById(R.id.tv_topic_more);
        tvTopic1.setOnClickListener(this);
        tvTopic2.setOnClickListener(this);
        tvTopic3.setOnClickListener(this);
        tvTopicMore.setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The three-argument super call forwards to the four-argument overload, so
        // BasePopupWindow's initView and its fade to 0.6 run before the slide.
        super.showAsDropDown(anchor, xoff, yoff);
        // X moves from one panel width to the right back to zero, so the content slides in from
        // the right edge over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(ANIM_DURATION);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        getContentView().startAnimation(animation);

        HttpRepository.getSocialRepository()
                .getHotTalkList(1, 3)// 推荐话题只取热榜前3
                .subscribe(new BaseHandleSubscriber<List<TalkListBean>>(this) {
                    @Override
                    protected void onSuccess(List<TalkListBean> data) {
                        talkList = data;
                        // Labels without data become INVISIBLE, keeping their space and taking no
                        // clicks. With two topics, labels one and two show while label three and
                        // the more link are hidden, since the link mirrors label three.
                        tvTopic1.setVisibility(data.size() >= 1? View.VISIBLE:View.INVISIBLE);
                        tvTopic2.setVisibility(data.size() >= 2? View.VISIBLE:View.INVISIBLE);
                        tvTopic3.setVisibility(data.size() >= 3? View.VISIBLE:View.INVISIBLE);
                        tvTopicMore.setVisibility(tvTopic3.getVisibility());
                        if(data.size() >= 1){
                            setTopic(tvTopic1, data.get(0));
                        }
                        if(data.size() >= 2){
                            setTopic(tvTopic2, data.get(1));
                        }
                        if(data.size() >= 3){
                            setTopic(tvTopic3, data.get(2));
                        }
                    }
                });
    }

    private void setTopic(TextView view, TalkListBean bean) {
        // A title such as Music is shown as #Music#.
        view.setText(String.format(Locale.getDefault(), "#%s#", bean.getTitle()));
    }

    @Override
    public void dismiss() {
        // Clearing first stops a late response from writing to the labels while the panel slides
        // out.
        clearDisposable();
        setBackgroundAlpha(0.6f, 1.0f, ANIM_DURATION);
        // The reverse slide, from zero to one panel width to the right.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(ANIM_DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls the inherited dismiss, not this override, which would start the slide
                // again and never close the window.
                TopicRecommendPop.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        getContentView().startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_topic1:
                // Each label's index matches the list position it was filled from in onSuccess.
                TopicDetailsActivity.start(talkList.get(0));
                break;
            case R.id.tv_topic2:
                TopicDetailsActivity.start(talkList.get(1));
                break;
            case R.id.tv_topic3:
                TopicDetailsActivity.start(talkList.get(2));
                break;
            case R.id.tv_topic_more:
                DradetixUtils.startActivity(TopicListActivity.class);
                break;
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Created lazily on the first subscription; null disposables are ignored.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        if(disposable != null){
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void clearDisposable() {
        // clear disposes the held subscriptions but keeps the container usable, so the popup can
        // be shown and fetch again.
        if (compositeDisposable != null) {
            compositeDisposable.clear();//解除注册
        }
    }
}
