/*
 * Connects SendGiftPackActivity's five view fields and four clickable views to the layout under a
 * root view, and undoes this in unbind. All four clickables (recipient row, type row, confirm and
 * send-all) route to the single onViewClicked handler, which dispatches on the view id. unbind may
 * run only once: it nulls the target and its fields, detaches each listener and clears the stored
 * views, and a second call throws IllegalStateException.
 */
package com.dradetix.android.ui.activity.chat.gift_pack;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class SendGiftPackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private SendGiftPackActivity target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener.
   */
  private View llToWhoView;

  private View llGiftPackTypeView;

  private View tvConfirmView;

  private View tvSendAllView;

  public SendGiftPackActivity_ViewBinding(SendGiftPackActivity target) {
    // The decor view is the lookup root, so the layout must already be set on the window when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SendGiftPackActivity_ViewBinding(final SendGiftPackActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted name in its message when the id is missing or belongs to
    // another view type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGiftPackType = Utils.findRequiredViewAsType(source, R.id.tv_gift_pack_type, "field 'tvGiftPackType'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_to_who, "method 'onViewClicked'");
    llToWhoView = view;
    // Debounced listeners drop rapid repeat taps, which matters for confirm because each accepted
    // tap opens a password dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift_pack_type, "method 'onViewClicked'");
    llGiftPackTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_all, "method 'onViewClicked'");
    tvSendAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendGiftPackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvGiftPackType = null;
    target.etNumber = null;
    target.tvAllNumber = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    llToWhoView.setOnClickListener(null);
    llToWhoView = null;
    llGiftPackTypeView.setOnClickListener(null);
    llGiftPackTypeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvSendAllView.setOnClickListener(null);
    tvSendAllView = null;
  }
}
