/*
 * Connects the fragment's fields to views in its inflated layout and routes taps on the confirm
 * button and the account chooser to the fragment's onViewClicked. The constructor looks up each
 * required view and assigns it to the matching field on the target, then attaches debouncing click
 * listeners. The two clickable views are kept so that unbind can detach their listeners. unbind
 * then clears every field and listener and may be called only once.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class PointGiftFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PointGiftFragment target;

  private View tvConfirmView;
  private View rlChooseAccountView;

  public PointGiftFragment_ViewBinding(final PointGiftFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the view is missing or has another type, and the
    // quoted string names the field in that message.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvTransferRate = Utils.findRequiredViewAsType(source, R.id.tv_transfer_rate, "field 'tvTransferRate'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvToNumber = Utils.findRequiredViewAsType(source, R.id.tv_to_number, "field 'tvToNumber'", TextView.class);
    target.etToAccount = Utils.findRequiredViewAsType(source, R.id.et_to_account, "field 'etToAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvToAccountNickname = Utils.findRequiredViewAsType(source, R.id.tv_to_account_nickname, "field 'tvToAccountNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // The debouncing listener drops clicks that follow too quickly on a previous one, so a fast
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_account, "method 'onViewClicked'");
    rlChooseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointGiftFragment target = this.target;
    // A second unbind fails immediately instead of clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvTransferRate = null;
    target.etNumber = null;
    target.tvToNumber = null;
    target.etToAccount = null;
    target.etPassword = null;
    target.tvToAccountNickname = null;

    // Removing the listeners stops the views from holding references to the fragment after
    // unbinding.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    rlChooseAccountView.setOnClickListener(null);
    rlChooseAccountView = null;
  }
}
