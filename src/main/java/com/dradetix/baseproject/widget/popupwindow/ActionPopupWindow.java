/*
 * Bottom popup built from a Builder with up to two white action rows stacked with a divider
 * between them. An optional bottom button sits below them after an 8 dp grey gap, and rows with
 * empty text are left out. Showing the popup dims the activity window to the chosen alpha, and any
 * dismissal resets it to 1. A row with a listener calls onItemClick without closing, while a row
 * without one hides the popup.
 */
package com.dradetix.baseproject.widget.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * 底部操作弹窗：最多两个操作项 + 底部按钮（通常为"取消"），文字为空的项不显示
 * 通过 {@link #builder()} 创建，显示时可把页面背景调暗
 */
public class ActionPopupWindow extends PopupWindow {

    private final Activity mActivity;
    private final float mBackgroundAlpha;

    private ActionPopupWindow(Builder builder) {
        super(builder.mActivity);
        mActivity = builder.mActivity;
        mBackgroundAlpha = builder.mBackgroundAlpha;

        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        // This grey shows only in the gap created by the bottom button's top margin.
        content.setBackgroundColor(Color.parseColor("#F2F2F2"));

        LinearLayout items = new LinearLayout(mActivity);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(Color.WHITE);
        // Rows are added in order. addItem skips an empty one, so setting only item2 gives a
        // single row with no divider.
        addItem(items, builder.mItem1Str, builder.mItem1Color, builder.mItem1ClickListener);
        addItem(items, builder.mItem2Str, builder.mItem2Color, builder.mItem2ClickListener);
        // The white group is added even when both rows are skipped, and then takes no height.
        content.addView(items, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (!TextUtils.isEmpty(builder.mBottomStr)) {
            TextView bottom = createItemView(builder.mBottomStr, builder.mBottomColor, builder.mBottomClickListener);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DradetixUtils.dip2px(mActivity, 50));
            lp.topMargin = DradetixUtils.dip2px(mActivity, 8);
            content.addView(bottom, lp);
        }

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(builder.mIsFocus);
        setOutsideTouchable(builder.mIsOutsideTouch);
        // A transparent window background means only the content's own colours are visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Resets the page's opacity on every kind of dismissal, including outside touch and back
        // key.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Skips null or empty text. A 1 px divider goes before a row only when the group already holds
     * a row, so there is never a leading divider.
     */
    private void addItem(LinearLayout parent, String text, int color, ItemClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (parent.getChildCount() > 0) {
            View divider = new View(mActivity);
            divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
            parent.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Every row is a fixed 50 dp high, converted to pixels by dip2px.
        parent.addView(createItemView(text, color, listener), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DradetixUtils.dip2px(mActivity, 50)));
    }

    private TextView createItemView(String text, int color, ItemClickListener listener) {
        TextView textView = new TextView(mActivity);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(color);
        textView.setText(text);
        // The listener takes no arguments and the popup is not closed for it, so the caller must
        // keep a reference and call hide or dismiss.
        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick();
            } else {
                hide();
            }
        });
        return textView;
    }

    /**
     * 在页面底部显示
     */
    public void show() {
        // Guards against showing on a finishing activity and against showing twice, which would
        // also reapply the dimming.
        if (mActivity.isFinishing() || isShowing()) {
            return;
        }
        // The window is dimmed before the popup is placed at the bottom of the decor view.
        setWindowAlpha(mBackgroundAlpha);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void hide() {
        dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // Writing alpha back through setAttributes fades the whole activity window behind the
        // popup.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public interface ItemClickListener {
        void onItemClick();
    }

    public static class Builder {
        private Activity mActivity;
        private String mItem1Str;
        private String mItem2Str;
        private String mBottomStr;
        /**
         * All text defaults to the same dark grey. Only the item colours have setters.
         */
        private int mItem1Color = Color.parseColor("#333333");
        private int mItem2Color = Color.parseColor("#333333");
        private int mBottomColor = Color.parseColor("#333333");
        private boolean mIsOutsideTouch = true;
        private boolean mIsFocus = true;
        /**
         * 1 means no dimming. For example, 0.5 halves the page's opacity while the popup shows.
         */
        private float mBackgroundAlpha = 1f;
        private ItemClickListener mItem1ClickListener;
        private ItemClickListener mItem2ClickListener;
        private ItemClickListener mBottomClickListener;

        public Builder with(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder item1Str(String item1Str) {
            mItem1Str = item1Str;
            return this;
        }

        public Builder item2Str(String item2Str) {
            mItem2Str = item2Str;
            return this;
        }

        public Builder bottomStr(String bottomStr) {
            mBottomStr = bottomStr;
            return this;
        }

        public Builder item1Color(int item1Color) {
            mItem1Color = item1Color;
            return this;
        }

        public Builder item2Color(int item2Color) {
            mItem2Color = item2Color;
            return this;
        }

        /**
         * 点击弹窗外部是否关闭
         */
        public Builder isOutsideTouch(boolean isOutsideTouch) {
            mIsOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            mIsFocus = isFocus;
            return this;
        }

        /**
         * 显示时页面背景的透明度，1 为不变暗
         */
        public Builder backgroundAlpha(float backgroundAlpha) {
            mBackgroundAlpha = backgroundAlpha;
            return this;
        }

        public Builder item1ClickListener(ItemClickListener listener) {
            mItem1ClickListener = listener;
            return this;
        }

        public Builder item2ClickListener(ItemClickListener listener) {
            mItem2ClickListener = listener;
            return this;
        }

        public Builder bottomClickListener(ItemClickListener listener) {
            mBottomClickListener = listener;
            return this;
        }

        public ActionPopupWindow build() {
            // The activity is required to build views and to change the window alpha, so building
            // without it fails at once.
            if (mActivity == null) {
                throw new IllegalStateException("ActionPopupWindow needs with(Activity)");
            }
            return new ActionPopupWindow(this);
        }
    }
}
