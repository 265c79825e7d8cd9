/*
 * Binds the views of the dynamic-posting layout into the fields of SendDynamicFragment and sends
 * clicks on five of them to the fragment's single onClick method. The constructor looks up every
 * id in the given root view, and unbind later clears those fields and detaches the listeners. Each
 * click view is also kept in a field of this binder, so unbind can reach it after the fragment's
 * own references are gone. The constructor runs once per inflated view, and unbind may be called
 * only once after it.
 */
package com.dradetix.android.ui.fragment.dynamic.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.view.DynamicForwardView;
import com.dradetix.baseproject.widget.TitleBar;
import com.dradetix.richeditext.RichEditText;

public class SendDynamicFragment_ViewBinding implements Unbinder {
  private SendDynamicFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same pattern applies to
   * the other four view fields.
   */
  private View ivSquareView;

  private View ivCircleView;

  private View tvTalkView;

  private View tvAtView;

  private View ivEmojiView;

  /**
   * Every id looked up below must exist in source with a compatible type; ButterKnife's required
   * lookups throw IllegalStateException otherwise, and the quoted description names the field or
   * method in that message.
   */
  public SendDynamicFragment_ViewBinding(SendDynamicFragment target, View source) {
    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_dynamic_content, "field 'mEtContent'", RichEditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    View view;
    // Looked up as a plain View first because the same view serves both a field and a click
    // binding; castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.iv_square, "field 'mIvSquare' and method 'onClick'");
    target.mIvSquare = Utils.castView(view, R.id.iv_square, "field 'mIvSquare'", ImageView.class);
    ivSquareView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been released, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_circle, "field 'mIvCircle' and method 'onClick'");
    target.mIvCircle = Utils.castView(view, R.id.iv_circle, "field 'mIvCircle'", ImageView.class);
    ivCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_talk, "field 'mTvTalk' and method 'onClick'");
    target.mTvTalk = Utils.castView(view, R.id.tv_talk, "field 'mTvTalk'", TextView.class);
    tvTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_at, "field 'mTvAt' and method 'onClick'");
    target.mTvAt = Utils.castView(view, R.id.tv_at, "field 'mTvAt'", TextView.class);
    tvAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVForward = Utils.findRequiredViewAsType(source, R.id.v_forward, "field 'mVForward'", DynamicForwardView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mScLocation = Utils.findRequiredViewAsType(source, R.id.sc_location, "field 'mScLocation'", SwitchCompat.class);
    // Only a click binding exists for the emoji view, so the fragment gets no field for it and
    // this binder holds the only reference.
    view = Utils.findRequiredView(source, R.id.iv_emoji, "method 'onClick'");
    ivEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendDynamicFragment target = this.target;
    // A second unbind finds target already null and throws, which makes double unbinding visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so the state reads as unbound from this point on.
    this.target = null;

    target.mEtContent = null;
    target.mRvList = null;
    target.mIvSquare = null;
    target.mIvCircle = null;
    target.mTvTalk = null;
    target.mTitleBar = null;
    target.mTvAt = null;
    target.mVForward = null;
    target.mTvLocation = null;
    target.mScLocation = null;

    // Removing each listener drops the anonymous listener that captured target, so the view no
    // longer holds the fragment after unbinding.
    ivSquareView.setOnClickListener(null);
    ivSquareView = null;
    ivCircleView.setOnClickListener(null);
    ivCircleView = null;
    tvTalkView.setOnClickListener(null);
    tvTalkView = null;
    tvAtView.setOnClickListener(null);
    tvAtView = null;
    ivEmojiView.setOnClickListener(null);
    ivEmojiView = null;
  }
}
