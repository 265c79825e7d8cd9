/*
 * Action sheet for one DynamicListBean. Each time it is shown, initView binds the six buttons and
 * shows only those that fit the viewer and the post. onClick either opens another screen or calls
 * the optional listener, then closes the sheet. Shielding and deleting are left to the listener's
 * owner.
 */
package com.dradetix.android.ui.widget.popupwindow;

import android.app.Activity;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.activity.chat.im.ForwardDynamicToFriendActivity;
import com.dradetix.android.ui.activity.report.ReportMenuActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.widget.CombinationButton;

public class DynamicActionPop extends BasePopupWindow implements View.OnClickListener{
    DynamicListBean dynamic;
    CombinationButton mCbForwardFriend;
    CombinationButton mCbForwardDynamic;
    CombinationButton mCbSave;
    CombinationButton mCbReport;
    CombinationButton mCbShield;
    CombinationButton mCbDelete;
    OnDynamicActionListener dynamicActionListener;

    /**
     * Optional; while it is null, shield and delete only close the sheet.
     */
    public void setDynamicActionListener(OnDynamicActionListener dynamicActionListener) {
        this.dynamicActionListener = dynamicActionListener;
    }

    public DynamicActionPop(Activity activity, DynamicListBean dynamic){
        super(activity);
        this.dynamic = dynamic;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_dynamic_action;
    }

    @Override
    protected void initView(View view) {
        mCbForwardFriend = view.findViewById(R.id.cb_forward_friend);
        mCbForwardDynamic = view.findViewById(R.id.cb_forward_dynamic);
        mCbSave = view.findViewById(R.id.cb_save);
        mCbReport = view.findViewById(R.id.cb_report);
        mCbShield = view.findViewById(R.id.cb_shield);
        mCbDelete = view.findViewById(R.id.cb_delete);

        int[] items = {R.id.cb_forward_friend, R.id.cb_forward_dynamic, R.id.cb_save,
                R.id.cb_report, R.id.cb_shield, R.id.cb_delete};
        for (int i : items) {
            view.findViewById(i).setOnClickListener(this);
        }

        // Forwarding is offered unless the post is itself a forward whose data is missing; for
        // example, forward_from set with forward_data null hides both forward buttons.
        boolean isShowForwardDynamic = dynamic.getForward_from() == null || dynamic.getForward_data() != null;// 是原创动态
        // Report and delete use opposite tests on the same ids, so a viewer sees report and shield
        // on others' posts and only delete on their own.
        boolean isShowReport = AppUtils.getCurrentUserId() != dynamic.getUser_id();// 是否显示举报 是别人
        boolean isShowDelete = AppUtils.getCurrentUserId() == dynamic.getUser_id();// 是本人
        setVisible(mCbForwardFriend, isShowForwardDynamic);
        setVisible(mCbForwardDynamic, isShowForwardDynamic);
        // The save button is hidden in every case.
        setVisible(mCbSave, false);
        setVisible(mCbReport, isShowReport);
        setVisible(mCbShield, isShowReport);
        setVisible(mCbDelete, isShowDelete);
    }

    private void setVisible(View view, boolean visibility) {
        view.setVisibility(visibility ? View.VISIBLE:View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_forward_friend:
                // 转发给好友
                ForwardDynamicToFriendActivity.start(dynamic);
                break;
            case R.id.cb_forward_dynamic:
                // 转发动态
                SendDynamicActivity.forwardDynamic(activity, dynamic);
                break;
            case R.id.cb_save:
                // 收藏
                break;
            case R.id.cb_shield:
                // 屏蔽
                if(dynamicActionListener != null){
                    dynamicActionListener.onDynamicShield();
                }
                break;
            case R.id.cb_report:
                // 举报
                ReportMenuActivity.start(AppManager.getAppManager().getTopActivity(), 1);
                break;
            case R.id.cb_delete:
                // 删除
                if(dynamicActionListener != null){
                    dynamicActionListener.onDynamicDelete();
                }
                break;
        }
        // Every click closes the sheet, which through BasePopupWindow's dismiss listener fades the
        // window back to full opacity.
        dismiss();
    }

    /**
     * Implemented by the host screen to carry out shield and delete, which need state this sheet
     * does not hold.
     */
    public interface OnDynamicActionListener{
        void onDynamicShield();
        void onDynamicDelete();
    }
}
