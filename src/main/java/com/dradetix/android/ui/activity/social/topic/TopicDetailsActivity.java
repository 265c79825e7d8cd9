/*
 * Shows one topic: a title bar with the topic title between '#' marks, and a container holding a
 * TopicDynamicListFragment built from the same topic. The topic travels in the launching Intent
 * under the "talk" key. start writes it and getTopicData reads it back, so the screen should be
 * opened through start.
 */
package com.dradetix.android.ui.activity.social.topic;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.android.R;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.ui.fragment.dynamic.topic.TopicDynamicListFragment;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

import java.util.Locale;

public class TopicDetailsActivity extends TitleBarActivity {

    /**
     * Launches from whichever activity AppManager reports as on top. If there is none, the call
     * does nothing and the screen is not shown.
     */
    public static void start(TalkListBean talkListBean){
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, TopicDetailsActivity.class);
            intent.putExtra("talk", talkListBean);
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initData() {

    }

    private TalkListBean getTopicData(){
        // The cast relies on start having stored a TalkListBean under "talk". Without that extra
        // this returns null.
        return (TalkListBean) getIntent().getSerializableExtra("talk");
    }

    @Override
    protected void initView() {
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of losing the transaction if that state is later restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment_container,TopicDynamicListFragment.newInstance(getTopicData()))
                .commitAllowingStateLoss();
    }


    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimaryDark);
    }

    @Override
    public String setCenterTitle() {
        // A topic titled "Music" yields the title "#Music#".
        return String.format(Locale.getDefault(),"#%s#",getTopicData().getTitle());
    }
}
