/*
 * Binds TaskFreezeDetailActivity's @BindView fields to views in its window with ButterKnife and
 * clears them again in unbind. There are no click handlers, so binding only looks views up and
 * unbind only nulls fields. The constructor must run after the content view is set, and unbind may
 * be called once.
 */
package com.dradetix.android.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class TaskFreezeDetailActivity_ViewBinding implements Unbinder {
  private TaskFreezeDetailActivity target;

  public TaskFreezeDetailActivity_ViewBinding(TaskFreezeDetailActivity target) {
    // The decor view is the search root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TaskFreezeDetailActivity_ViewBinding(TaskFreezeDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, naming the quoted field, so the
    // screen fails at bind time instead of later on a null field.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAwardNumber = Utils.findRequiredViewAsType(source, R.id.tv_award_number, "field 'tvAwardNumber'", TextView.class);
    target.tvRemainNumber = Utils.findRequiredViewAsType(source, R.id.tv_remain_number, "field 'tvRemainNumber'", TextView.class);
    target.tvGetNumber = Utils.findRequiredViewAsType(source, R.id.tv_get_number, "field 'tvGetNumber'", TextView.class);
    target.tvCapital = Utils.findRequiredViewAsType(source, R.id.tv_capital, "field 'tvCapital'", TextView.class);
    target.tvPledge = Utils.findRequiredViewAsType(source, R.id.tv_pledge, "field 'tvPledge'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvFreezeTotal = Utils.findRequiredViewAsType(source, R.id.tv_freeze_total, "field 'tvFreezeTotal'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskFreezeDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so the binding no longer holds the
    // activity once unbind returns.
    this.target = null;

    target.tvShopName = null;
    target.tvCreateTime = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvAwardNumber = null;
    target.tvRemainNumber = null;
    target.tvGetNumber = null;
    target.tvCapital = null;
    target.tvPledge = null;
    target.tvTotal = null;
    target.tvFreezeTotal = null;
    target.rv = null;
  }
}
