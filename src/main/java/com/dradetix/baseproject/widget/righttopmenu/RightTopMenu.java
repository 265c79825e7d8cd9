/*
 * Builds a vertical popup menu of icon-and-label rows and shows it below an anchor with the right
 * edges aligned. Builder collects the items, text colour, width, background, dimming and animation
 * settings. The private constructor turns them into row views inside a focusable PopupWindow.
 * Tapping a row dismisses the popup first and then reports the row's index. When dimming is on,
 * the host activity window's alpha is lowered on show, and the dismiss listener always sets it
 * back to 1.
 */
package com.dradetix.baseproject.widget.righttopmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;

import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 右上角弹出菜单：一列"图标 + 文字"，点击某项后回调其位置并关闭
 * 通过 {@link Builder} 创建，用 {@link #showAsDropDown(View, int, int)} 显示在锚点下方（右边对齐）
 */
public class RightTopMenu {

    /**
     * Window alpha used while the menu shows with dimming on; 1 means fully opaque.
     */
    private static final float DIM_ALPHA = 0.7f;

    private final Activity mActivity;
    /**
     * Assigned at the end of the constructor; the row click lambdas read it only when tapped, and
     * by then it is set.
     */
    private PopupWindow mPopupWindow;
    /**
     * Final width in px, also used by showAsDropDown to right-align the menu with the anchor.
     */
    private final int mWindowWidth;
    private final boolean mDimBackground;

    private RightTopMenu(Builder builder) {
        mActivity = builder.mActivity;
        // A width of 0 or less, which is the Builder default, falls back to 150 dp converted to
        // px.
        mWindowWidth = builder.mWindowWidth > 0 ? builder.mWindowWidth : DradetixUtils.dip2px(mActivity, 150);
        mDimBackground = builder.mDimBackground;

        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = DradetixUtils.dip2px(mActivity, 4);
        content.setPadding(0, padding, 0, padding);
        // A background resource of 0 means none was given, so the menu is plain white.
        if (builder.mBackgroundRes != 0) {
            content.setBackgroundResource(builder.mBackgroundRes);
        } else {
            content.setBackgroundColor(Color.WHITE);
        }

        int itemHeight = DradetixUtils.dip2px(mActivity, 44);
        int iconSize = DradetixUtils.dip2px(mActivity, 20);
        int horizontal = DradetixUtils.dip2px(mActivity, 15);
        // Adds one row per item in list order; an empty list gives a popup that holds only the
        // vertical padding.
        for (int i = 0; i < builder.mMenuItems.size(); i++) {
            // Each click listener captures its own copy of the index, so it reports its own row.
            final int position = i;
            MenuItem item = builder.mMenuItems.get(i);
            LinearLayout row = new LinearLayout(mActivity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(horizontal, 0, horizontal, 0);
            // Icon id 0 means no icon, and the text then starts at the row's left padding.
            if (item.getIcon() != 0) {
                ImageView icon = new ImageView(mActivity);
                icon.setImageResource(item.getIcon());
                LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(iconSize, iconSize);
                iconLp.rightMargin = DradetixUtils.dip2px(mActivity, 10);
                row.addView(icon, iconLp);
            }
            TextView text = new TextView(mActivity);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(builder.mTextColor);
            text.setSingleLine();
            text.setText(item.getText());
            // Zero width with weight 1 lets the label fill the rest of the row, and single-line
            // keeps every row at the fixed 44 dp height.
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // Dismiss runs before the callback, so the window alpha is already restored when the
            // listener is called. The listener is read from the builder at click time, not when
            // the menu is built.
            row.setOnClickListener(v -> {
                mPopupWindow.dismiss();
                if (builder.mOnMenuItemClickListener != null) {
                    builder.mOnMenuItemClickListener.onMenuItemClick(position);
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }

        // Focusable popup with the chosen width and a height that wraps its rows.
        mPopupWindow = new PopupWindow(content, mWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Sets an animation only when animation is enabled and a non-zero style was given;
        // otherwise the PopupWindow keeps its default.
        if (builder.mNeedAnimationStyle && builder.mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.mAnimationStyle);
        }
        // Sets full opacity back on every dismiss, whether or not dimming was on.
        mPopupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /**
     * 显示在锚点下方，菜单右边与锚点右边对齐后再偏移 (xoff, yoff)
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Does nothing when the activity is finishing or the menu is already showing, which also
        // stops a second call from dimming again.
        if (mActivity.isFinishing() || mPopupWindow.isShowing()) {
            return;
        }
        if (mDimBackground) {
            setWindowAlpha(DIM_ALPHA);
        }
        // Example x offset: an anchor 100 px wide, a menu 300 px wide and xoff 0 give -200, so the
        // menu's right edge lines up with the anchor's right edge.
        mPopupWindow.showAsDropDown(anchor, anchor.getWidth() - mWindowWidth + xoff, yoff);
    }

    /**
     * Writes the alpha through the activity window's attributes, so it changes the whole activity
     * window behind the popup.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Receives the zero-based index of the tapped row in the list given to menuItems.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    public static class Builder {
        private final Activity mActivity;
        /**
         * Starts as an empty list; menuItems replaces it with the caller's list, or with a new
         * empty list on null.
         */
        private List<MenuItem> mMenuItems = new ArrayList<>();
        private int mTextColor = Color.parseColor("#333333");
        /**
         * 0 means unset, and the constructor then uses a white background.
         */
        private int mBackgroundRes;
        /**
         * Dimming and animation are both on by default.
         */
        private boolean mDimBackground = true;
        private boolean mNeedAnimationStyle = true;
        /**
         * 0 means no style, so no animation is set even when mNeedAnimationStyle is true.
         */
        private int mAnimationStyle;
        /**
         * 0 means the 150 dp default is used.
         */
        private int mWindowWidth;
        private OnMenuItemClickListener mOnMenuItemClickListener;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder menuItems(List<MenuItem> menuItems) {
            mMenuItems = menuItems == null ? new ArrayList<>() : menuItems;
            return this;
        }

        public Builder textColor(int textColor) {
            mTextColor = textColor;
            return this;
        }

        /**
         * 菜单背景
         */
        public Builder backgroundDrawable(@DrawableRes int backgroundRes) {
            mBackgroundRes = backgroundRes;
            return this;
        }

        /**
         * 显示时是否把页面背景调暗
         */
        public Builder dimBackground(boolean dimBackground) {
            mDimBackground = dimBackground;
            return this;
        }

        public Builder needAnimationStyle(boolean needAnimationStyle) {
            mNeedAnimationStyle = needAnimationStyle;
            return this;
        }

        public Builder animationStyle(@StyleRes int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        /**
         * 菜单宽度（px）
         */
        public Builder windowWidth(int windowWidth) {
            mWindowWidth = windowWidth;
            return this;
        }

        public Builder onMenuItemClickListener(OnMenuItemClickListener listener) {
            mOnMenuItemClickListener = listener;
            return this;
        }

        /**
         * Each call creates a new menu and popup from the current settings.
         */
        public RightTopMenu build() {
            return new RightTopMenu(this);
        }
    }
}
