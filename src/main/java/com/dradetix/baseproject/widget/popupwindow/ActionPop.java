/*
 * Bottom popup built from a Builder. The top white block holds an optional title (item1), an
 * optional description and an optional action button (item2). Below it, separated by an 8 dp grey
 * gap, sits an optional bottom button. Parts whose text is empty are left out. Showing the popup
 * dims the activity window to the chosen alpha, and any dismissal restores full opacity. Button
 * listeners receive the popup itself and are then responsible for closing it; a button without a
 * listener simply dismisses.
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
 * 底部确认弹窗：item1 为标题，desStr 为说明，item2 为确认操作，底部为取消按钮；文字为空的部分不显示
 * 点击回调带回弹窗本身，如 bottomClickListener(ActionPop::dismiss)
 */
public class ActionPop extends PopupWindow {

    private final Activity mActivity;
    private final float mBackgroundAlpha;

    /**
     * Private, so instances come only from Builder.build, which has already checked that an
     * activity is present.
     */
    private ActionPop(Builder builder) {
        super(builder.mActivity);
        mActivity = builder.mActivity;
        mBackgroundAlpha = builder.mBackgroundAlpha;

        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        // This grey shows through only as the gap made by the bottom button's top margin.
        content.setBackgroundColor(Color.parseColor("#F2F2F2"));

        LinearLayout top = new LinearLayout(mActivity);
        top.setOrientation(LinearLayout.VERTICAL);
        top.setBackgroundColor(Color.WHITE);
        int padding = DradetixUtils.dip2px(mActivity, 15);

        if (!TextUtils.isEmpty(builder.mItem1Str)) {
            TextView title = new TextView(mActivity);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setTextColor(builder.mItem1Color);
            title.setText(builder.mItem1Str);
            // When a description follows, the title's bottom padding drops to a third so the two
            // texts sit together. For example, 15 dp becomes 5 dp, measured in pixels from dip2px.
            title.setPadding(padding, padding, padding, TextUtils.isEmpty(builder.mDesStr) ? padding : padding / 3);
            top.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (!TextUtils.isEmpty(builder.mDesStr)) {
            TextView des = new TextView(mActivity);
            des.setGravity(Gravity.CENTER);
            des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            des.setTextColor(Color.parseColor("#999999"));
            des.setText(builder.mDesStr);
            // No top padding, because the title above has already provided the spacing.
            des.setPadding(padding, 0, padding, padding);
            top.addView(des, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (!TextUtils.isEmpty(builder.mItem2Str)) {
            // A divider is added only when a title or description sits above item2, so a lone
            // button has no line over it.
            if (top.getChildCount() > 0) {
                View divider = new View(mActivity);
                divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
                top.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView item2 = createButton(builder.mItem2Str, builder.mItem2Color, builder.mItem2ClickListener);
            top.addView(item2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DradetixUtils.dip2px(mActivity, 50)));
        }
        // The white block is added even when it has no children, and then takes no height.
        content.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (!TextUtils.isEmpty(builder.mBottomStr)) {
            TextView bottom = createButton(builder.mBottomStr, builder.mBottomColor, builder.mBottomClickListener);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DradetixUtils.dip2px(mActivity, 50));
            // The top margin leaves the content's grey showing between the block and the bottom
            // button.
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
        // Restores full opacity however the popup closes, whether by button, outside touch or back
        // key.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a 16 sp centred white button. The click handler reports to the listener when there is
     * one, otherwise it dismisses.
     */
    private TextView createButton(String text, int color, ItemClickListener listener) {
        TextView textView = new TextView(mActivity);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(color);
        textView.setText(text);
        textView.setOnClickListener(v -> {
            if (listener != null) {
                // The popup stays open, so the listener must close it, for example with
                // ActionPop::dismiss.
                listener.onItemClick(this);
            } else {
                dismiss();
            }
        });
        return textView;
    }

    /**
     * 在页面底部显示
     */
    public void show() {
        // Skips showing on a finishing activity or showing a second time, which would also dim the
        // window again.
        if (mActivity.isFinishing() || isShowing()) {
            return;
        }
        // Dimming happens before the popup appears, so both take effect together.
        setWindowAlpha(mBackgroundAlpha);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changing alpha on the activity window's attributes fades the whole page behind the popup.
     * Assigning the attributes back applies the change.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public interface ItemClickListener {
        void onItemClick(ActionPop actionPop);
    }

    public static class Builder {
        private Activity mActivity;
        private String mItem1Str;
        private String mItem2Str;
        private String mDesStr;
        private String mBottomStr;
        /**
         * Default title colour. The title is greyer than the buttons, which default to a darker
         * tone.
         */
        private int mItem1Color = Color.parseColor("#666666");
        private int mItem2Color = Color.parseColor("#333333");
        private int mBottomColor = Color.parseColor("#333333");
        /**
         * Both outside-touch dismissal and focus default to on.
         */
        private boolean mIsOutsideTouch = true;
        private boolean mIsFocus = true;
        /**
         * 1 keeps the page undimmed. For example, 0.5 halves its opacity while the popup is shown.
         */
        private float mBackgroundAlpha = 1f;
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

        public Builder desStr(String desStr) {
            mDesStr = desStr;
            return this;
        }

        public Builder bottomStr(String bottomStr) {
            mBottomStr = bottomStr;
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

        public Builder item2ClickListener(ItemClickListener listener) {
            mItem2ClickListener = listener;
            return this;
        }

        public Builder bottomClickListener(ItemClickListener listener) {
            mBottomClickListener = listener;
            return this;
        }

        public ActionPop build() {
            // Fails fast, because every view and the window-alpha changes need the activity.
            if (mActivity == null) {
                throw new IllegalStateException("ActionPop needs with(Activity)");
            }
            return new ActionPop(this);
        }
    }
}
