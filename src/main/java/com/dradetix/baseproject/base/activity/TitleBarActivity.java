/*
 * Wraps each screen's layout in a shared title-bar frame. setContentView inflates the frame
 * layout, inflates the caller's layout into a child view stretched to fill the frame's container,
 * then looks up the title bar and the divider line. The title bar is shown and set up only when
 * isUseTitleBar returns true, and initToolbar reads colours, icons, title text and click handlers
 * from the ITitleBarView hook methods that subclasses override. The defaults follow the status
 * bar: light mode gives black title text and a black back icon, and a white bar background turns
 * the divider line on.
 */
package com.dradetix.baseproject.base.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.interfaces.ITitleBarView;
import com.dradetix.baseproject.widget.TitleBar;

public abstract class TitleBarActivity extends BaseActivity implements ITitleBarView {

  private FrameLayout contentView;
  protected TitleBar mTitleBar;
  protected View mVLine;
  /**
   * The caller's inflated layout, set by setContentView; subclasses such as the binding activity
   * bind to it after super.setContentView returns.
   */
  protected View chileContentView;

  protected int getTitleBarLayoutId() {
    return R.layout.activity_title_bar;
  }

  @Override
  public void setContentView(int layoutId) {
    // The frame is set first so the findViewById calls below can find the container, title bar and
    // line.
    super.setContentView(getTitleBarLayoutId());
    chileContentView = LayoutInflater.from(this).inflate(layoutId, null);
    // -1 is MATCH_PARENT for width and height, so the child fills the container; inflating with a
    // null parent drops the layout root's own parameters.
    chileContentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    contentView = findViewById(R.id.fl_contenview);
    contentView.addView(chileContentView);
    mTitleBar = findViewById(R.id.titlebar);
    mVLine = findViewById(R.id.v_line);
    if (mTitleBar != null) {
      if (isUseTitleBar()) {
        mTitleBar.setVisibility(View.VISIBLE);
        initToolbar();
      } else {
        mTitleBar.setVisibility(View.GONE);
      }
    }

    if (mTitleBar != null) {
      if (isUseTitleBar()) {
        mTitleBar.setVisibility(View.VISIBLE);
        initToolbar();
      } else {
        mTitleBar.setVisibility(View.GONE);
      }
    }

    if (mVLine != null) {
      mVLine.setVisibility(isShowLine() ? View.VISIBLE : View.GONE);
    }

  }

  protected FrameLayout getContView() {
    return contentView;
  }

  @Override
  public int getTitleBarBackgroundColor() {
    return getStatusBarColor();
  }

  @Override
  public int getTitleTextColor() {
    return isStatusBarLightMode() ? Color.BLACK : Color.WHITE;
  }

  protected void initToolbar() {
    mTitleBar.setBackgroundColor(getTitleBarBackgroundColor());
    mTitleBar.setTitleTextColor(getTitleTextColor());
    // A zero resource id means no left icon; the default returns a back arrow, so the left button
    // shows unless a subclass returns 0.
    if (setLeftImg() != 0) {
      mTitleBar.setLeftVisible(true);
      mTitleBar.setLeftDrawable(setLeftImg());
      mTitleBar.setLeftClick(view -> setLeftClick());
    }else {
      mTitleBar.setLeftVisible(false);
    }
    if (!TextUtils.isEmpty(setCenterTitle())) {
      mTitleBar.setTitleText(setCenterTitle());
      // The title text and its size are applied only when a non-empty title is given.
      mTitleBar.setTitleTextSize(17);
    }
    // The right slot is set up if either an icon or text is present, and its text colour follows
    // the same light-mode rule as the title.
    if (setRightImg() != 0 || !TextUtils.isEmpty(setRightText())) {
      mTitleBar.setRightTextColor(isStatusBarLightMode() ? Color.BLACK : Color.WHITE);
      mTitleBar.setRightImageAndClick(setRightImg(), setRightText(), view -> setRightClick());
    }
    if (setRightLeftImg() != 0) {
      mTitleBar.setRightSecImageAndClick(setRightLeftImg(), null, view -> setRightLeftClick());
    }
  }

  @Override
  public boolean isShowLine() {
    // Example: a status bar colour of Color.WHITE makes the bar background white, so the line is
    // shown to separate the bar from the content.
    return getTitleBarBackgroundColor() == Color.WHITE;
  }

  @Override
  public String setRightText() {
    return "";
  }

  @Override
  public int setLeftImg() {
    return isStatusBarLightMode() ? R.mipmap.topbar_back_black : R.mipmap.topbar_back_white;
  }

  @Override
  public void setLeftClick() {
    finish();
  }

  @Override
  public void setRightClick() {
  }

  @Override
  public void setRightLeftClick() {
  }

  @Override
  public boolean isUseTitleBar() {
    return true;
  }
}
