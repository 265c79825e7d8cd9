/*
 * Connects UserInfoActivity to its layout. The constructor looks up the avatar image and the five
 * CombinationButton rows and stores them in the activity's fields. Taps on those rows and on the
 * header container go to onViewClicked through debouncing listeners. Each clickable view is also
 * kept here so that unbind can remove its listener, and calling unbind a second time throws.
 */
package com.dradetix.android.ui.activity.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * These six View fields point at the clickable rows and the header, and they are kept only so
   * unbind can remove their listeners.
   */
  private View mNickView;

  private View mQrcodeView;

  private View mSexView;

  private View mLocationView;

  private View mSignView;

  private View mHeadView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches the window decor view, so the activity layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    // The row is found once as a plain View, which gets the listener, and then cast to
    // CombinationButton for the field. If the layout holds the wrong widget type, the cast fails
    // with a message naming the field.
    view = Utils.findRequiredView(source, R.id.cb_nick, "field 'mCbNick' and method 'onViewClicked'");
    target.mCbNick = Utils.castView(view, R.id.cb_nick, "field 'mCbNick'", CombinationButton.class);
    mNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_qrcode, "field 'mCbQrcode' and method 'onViewClicked'");
    target.mCbQrcode = Utils.castView(view, R.id.cb_qrcode, "field 'mCbQrcode'", CombinationButton.class);
    mQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_sex, "field 'mCbSex' and method 'onViewClicked'");
    target.mCbSex = Utils.castView(view, R.id.cb_sex, "field 'mCbSex'", CombinationButton.class);
    mSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_location, "field 'mCbLocation' and method 'onViewClicked'");
    target.mCbLocation = Utils.castView(view, R.id.cb_location, "field 'mCbLocation'", CombinationButton.class);
    mLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_sign, "field 'mCbSign' and method 'onViewClicked'");
    target.mCbSign = Utils.castView(view, R.id.cb_sign, "field 'mCbSign'", CombinationButton.class);
    mSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header has a click handler but no field in the activity, so only this holder keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    mHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above instead of touching views
    // that are already null.
    this.target = null;

    target.mIvAvatar = null;
    target.mCbNick = null;
    target.mCbQrcode = null;
    target.mCbSex = null;
    target.mCbLocation = null;
    target.mCbSign = null;

    // The listeners capture target, so removing them stops the views from holding the activity.
    mNickView.setOnClickListener(null);
    mNickView = null;
    mQrcodeView.setOnClickListener(null);
    mQrcodeView = null;
    mSexView.setOnClickListener(null);
    mSexView = null;
    mLocationView.setOnClickListener(null);
    mLocationView = null;
    mSignView.setOnClickListener(null);
    mSignView = null;
    mHeadView.setOnClickListener(null);
    mHeadView = null;
  }
}
