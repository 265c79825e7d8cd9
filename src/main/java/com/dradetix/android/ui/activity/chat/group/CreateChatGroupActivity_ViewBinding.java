/*
 * Wires CreateChatGroupActivity to its layout: each annotated field is looked up by id in a root
 * view and cast to its declared type, and four views get click listeners that forward to
 * onViewClicked. Every listener is a DebouncingOnClickListener, so rapid repeat taps are filtered
 * before they reach the activity. unbind undoes this work by nulling the fields and detaching the
 * listeners, and it may run only once.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class CreateChatGroupActivity_ViewBinding implements Unbinder {
  private CreateChatGroupActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners later.
   */
  private View viewFlGroupFace;

  private View viewCardLocation;

  private View viewBtNext;

  private View viewCardOrg;

  /**
   * Uses the window's decor view as the root, so the activity's content must be set before
   * binding.
   */
  public CreateChatGroupActivity_ViewBinding(CreateChatGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateChatGroupActivity_ViewBinding(final CreateChatGroupActivity target, View source) {
    this.target = target;

    View view;
    target.mIvGroupFace = Utils.findRequiredViewAsType(source, R.id.iv_group_face, "field 'mIvGroupFace'", ImageView.class);
    // Views that get a listener are found as a plain View first and then cast for the field, so
    // the same reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.fl_group_face, "field 'mFlGroupFace' and method 'onViewClicked'");
    target.mFlGroupFace = Utils.castView(view, R.id.fl_group_face, "field 'mFlGroupFace'", FrameLayout.class);
    viewFlGroupFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'mEtGroupName'", EditText.class);
    target.mRvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'mRvClassify'", RecyclerView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_location, "field 'mCardLocation' and method 'onViewClicked'");
    target.mCardLocation = Utils.castView(view, R.id.card_location, "field 'mCardLocation'", CardView.class);
    viewCardLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInviteUser = Utils.findRequiredViewAsType(source, R.id.tv_invite_user, "field 'mTvInviteUser'", TextView.class);
    target.mRvInviteUser = Utils.findRequiredViewAsType(source, R.id.rv_invite_user, "field 'mRvInviteUser'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'mTvOrg'", TextView.class);
    // This card has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.card_org, "method 'onViewClicked'");
    viewCardOrg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateChatGroupActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.mIvGroupFace = null;
    target.mFlGroupFace = null;
    target.mEtGroupName = null;
    target.mRvClassify = null;
    target.mTvLocation = null;
    target.mCardLocation = null;
    target.mTvInviteUser = null;
    target.mRvInviteUser = null;
    target.mBtNext = null;
    target.mTvOrg = null;

    viewFlGroupFace.setOnClickListener(null);
    viewFlGroupFace = null;
    viewCardLocation.setOnClickListener(null);
    viewCardLocation = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewCardOrg.setOnClickListener(null);
    viewCardOrg = null;
  }
}
