/*
 * Binds the whisper form's title bar, counter, list, text field, radio group and select row into
 * SendWhisperFragment, and routes clicks on the select row to its onClick. unbind clears those
 * fields and the listener again, and it may run only once.
 */
package com.dradetix.android.ui.fragment.dynamic.send;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.TitleBar;

public class SendWhisperFragment_ViewBinding implements Unbinder {
  private SendWhisperFragment target;

  private View llSelectView;

  public SendWhisperFragment_ViewBinding(SendWhisperFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    View view;
    // The select row is both a field and a click target, so it is found as a View, cast for the
    // field, and kept in llSelectView for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'mLlSelect' and method 'onClick'");
    target.mLlSelect = Utils.castView(view, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendWhisperFragment target = this.target;
    // A second call throws because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvLimit = null;
    target.mRv = null;
    target.mEtContent = null;
    target.mRg = null;
    target.mLlSelect = null;

    // Detaching the listener releases the anonymous listener that captured the fragment.
    llSelectView.setOnClickListener(null);
    llSelectView = null;
  }
}
