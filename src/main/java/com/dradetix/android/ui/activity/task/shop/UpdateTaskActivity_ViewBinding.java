/*
 * Connects the views of UpdateTaskActivity to its fields and sends clicks on six of them to the
 * activity's single onClick, which tells them apart by view id. Each lookup goes through the
 * source view and throws if the id is missing or the view has the wrong type, so the layout must
 * contain every id used here. The six clickable views are also kept in fields of this class so
 * that unbind can detach their listeners after nulling the activity's fields. unbind may run only
 * once.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class UpdateTaskActivity_ViewBinding implements Unbinder {
    private UpdateTaskActivity target;
    /**
     * Each of these six fields holds one clickable view only so that unbind can reach it; none of
     * them is used for anything else.
     */
    private View view7f0905dd;
    private View view7f09067d;
    private View view7f090500;
    private View view7f090666;
    private View view7f090310;
    private View view7f09030f;

    public UpdateTaskActivity_ViewBinding(UpdateTaskActivity target) {
        // Binds against the decor view, so setContentView must already have run on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateTaskActivity_ViewBinding(UpdateTaskActivity target, View source) {
        this.target = target;

        View view;
        // The field mRvList is bound to the view with id rv; the field name and the id do not
        // match, so a rename must keep both in sync.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_platform, "field 'mTvPlatform' and method 'onClick'");
        target.mTvPlatform = Utils.castView(view, R.id.tv_platform, "field 'mTvPlatform'", TextView.class);
        view7f0905dd = view;
        // Every listener here calls the same onClick, so adding a clickable view means adding a
        // case for its id there as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClick'");
        target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
        view7f09067d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mEtLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'mEtLink'", EditText.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
        // Although it is named like the edit fields, mEtReward is looked up and cast as a
        // TextView, so its declared type on the activity must accept a TextView.
        target.mEtReward = Utils.findRequiredViewAsType(source, R.id.et_reward, "field 'mEtReward'", TextView.class);
        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        // Unlike the upload screen, the confirm view here is also stored on the activity as
        // mTvConfirm, in addition to having its click routed.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        view7f090500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two check images are only bound, with no listener; clicks arrive through the two
        // pay-type rows bound below.
        target.ivCheckCapital = Utils.findRequiredViewAsType(source, R.id.iv_check_capital, "field 'ivCheckCapital'", ImageView.class);
        target.ivCheckPointToPoint = Utils.findRequiredViewAsType(source, R.id.iv_check_point_to_point, "field 'ivCheckPointToPoint'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onClick'");
        target.tvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
        view7f090666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The whole LinearLayout row takes the click, so a tap anywhere in the row reaches onClick
        // with the row's view, not with its check image.
        view = Utils.findRequiredView(source, R.id.ll_pay_type_point_to_point, "field 'llPayTypePointToPoint' and method 'onClick'");
        target.llPayTypePointToPoint = Utils.castView(view, R.id.ll_pay_type_point_to_point, "field 'llPayTypePointToPoint'", LinearLayout.class);
        view7f090310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_type_capital, "field 'llPayTypeCapital' and method 'onClick'");
        target.llPayTypeCapital = Utils.castView(view, R.id.ll_pay_type_capital, "field 'llPayTypeCapital'", LinearLayout.class);
        view7f09030f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateTaskActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second call fails on this
        // check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the activity's references lets the view hierarchy be released while the
        // activity object lives on.
        target.mRvList = null;
        target.mTvPlatform = null;
        target.mTvType = null;
        target.mEtTitle = null;
        target.mEtLink = null;
        target.mEtPrice = null;
        target.mEtReward = null;
        target.mEtNum = null;
        target.mEtContent = null;
        target.mTvTip = null;
        target.mTvConfirm = null;
        target.ivCheckCapital = null;
        target.ivCheckPointToPoint = null;
        target.tvToPay = null;
        target.llPayTypePointToPoint = null;
        target.llPayTypeCapital = null;

        // Each listener is removed before its field is nulled, since after that step the view
        // could no longer be reached to detach the listener.
        view7f0905dd.setOnClickListener(null);
        view7f0905dd = null;
        view7f09067d.setOnClickListener(null);
        view7f09067d = null;
        view7f090500.setOnClickListener(null);
        view7f090500 = null;
        view7f090666.setOnClickListener(null);
        view7f090666 = null;
        view7f090310.setOnClickListener(null);
        view7f090310 = null;
        view7f09030f.setOnClickListener(null);
        view7f09030f = null;
    }
}
