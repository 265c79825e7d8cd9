/*
 * Binds PublishTaskActivity's annotated fields to views found by id and routes taps on five views
 * to its onClick. The binding constructor looks each view up as a required view of the expected
 * type, and each click goes through a debouncing listener. Each clickable view is also kept in a
 * field, so unbind can clear both the activity's fields and the listeners. unbind may run only
 * once per binding: a second call throws.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class PublishTaskActivity_ViewBinding implements Unbinder {
  private PublishTaskActivity target;

  private View viewTvPlatform;

  private View viewTvConfirm;

  private View viewTvType;

  private View ll_pay_type_capital;

  private View ll_pay_type_point_to_point;

  public PublishTaskActivity_ViewBinding(PublishTaskActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PublishTaskActivity_ViewBinding(final PublishTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or has the wrong type; the
    // string names the field for that error.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_platform, "field 'mTvPlatform' and method 'onClick'");
    target.mTvPlatform = Utils.castView(view, R.id.tv_platform, "field 'mTvPlatform'", TextView.class);
    viewTvPlatform = view;
    // Each clickable view gets its own debouncing listener that forwards the tapped view to
    // target.onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClick'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'mEtLink'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mEtReward = Utils.findRequiredViewAsType(source, R.id.et_reward, "field 'mEtReward'", EditText.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCheckCapital = Utils.findRequiredViewAsType(source, R.id.iv_check_capital, "field 'ivCheckCapital'", ImageView.class);
    target.ivCheckPointToPoint = Utils.findRequiredViewAsType(source, R.id.iv_check_point_to_point, "field 'ivCheckPointToPoint'", ImageView.class);
    // The two payment-type rows have no field in the activity; they are kept only here so their
    // listeners can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.ll_pay_type_capital, "method 'onClick'");
    ll_pay_type_capital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_type_point_to_point, "method 'onClick'");
    ll_pay_type_point_to_point = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishTaskActivity target = this.target;
    // Clearing target first marks the binding as released, so a repeated unbind fails rather than
    // acting on stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTvPlatform = null;
    target.mTvType = null;
    target.mEtTitle = null;
    target.mEtLink = null;
    target.mEtPrice = null;
    target.mEtReward = null;
    target.mEtNum = null;
    target.mEtContent = null;
    target.tvTip = null;
    target.tvConfirm = null;
    target.ivCheckCapital = null;
    target.ivCheckPointToPoint = null;

    // Listeners are detached before the stored views are dropped, so the views no longer hold
    // listeners that point back to the activity.
    viewTvPlatform.setOnClickListener(null);
    viewTvPlatform = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    ll_pay_type_capital.setOnClickListener(null);
    ll_pay_type_capital = null;
    ll_pay_type_point_to_point.setOnClickListener(null);
    ll_pay_type_point_to_point = null;
  }
}
