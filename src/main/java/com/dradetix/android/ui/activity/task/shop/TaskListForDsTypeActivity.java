/*
 * Hosts a single TaskListForDsTypeFragment for a type passed in the launch Intent and titles the
 * screen from that type: 0 gives "0元购", and any other value gives "试体验".
 */
package com.dradetix.android.ui.activity.task.shop;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.android.R;
import com.dradetix.android.ui.fragment.task.ds.TaskListForDsTypeFragment;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

/**
 * 0元购，试体验任务列表页
 *  type = 0:0元购
 *       = 1:试体验
 */
public class TaskListForDsTypeActivity extends TitleBarActivity {

    public static void start(int type){
        // Launches from whichever activity AppManager reports as topmost, and does nothing if
        // there is none.
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, TaskListForDsTypeActivity.class);
            intent.putExtra("type", type);
            activity.startActivity(intent);
        }
    }

    private int getType(){
        // A missing extra reads as 0, so the screen then shows the "0元购" title and passes 0 to the
        // fragment.
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    public String setCenterTitle() {
        if (getType() == 0){
            return "0元购";
        }else {
            return "试体验";
        }
    }

    @Override
    protected void initView() {
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, at the cost that this transaction may not be restored.
        getSupportFragmentManager().
                beginTransaction().
                add(R.id.fl_fragment_container, TaskListForDsTypeFragment.newInstance(getType())).
                commitAllowingStateLoss();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }
}
