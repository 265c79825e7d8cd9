// Stand-in for EaseUI's EaseTitleBar (title bar of the chat screens: back on the left, title, an action on the right).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class EaseTitleBar extends RelativeLayout {
    protected TextView leftLayout;
    protected TextView titleView;
    protected TextView rightLayout;

    public EaseTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EaseTitleBar(Context context) {
        super(context);
        init(context);
    }

    /**
     * The attribute set is never read, so a title, images or background given in XML are ignored;
     * EaseUI's title bar applies them.
     */
    private void init(Context context) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        setBackgroundColor(Color.parseColor("#FF3F51B5"));

        leftLayout = new TextView(context);
        leftLayout.setId(R.id.ease_title_left);
        leftLayout.setText(R.string.ease_back);
        leftLayout.setTextColor(Color.WHITE);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(pad, 0, pad, 0);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        left.addRule(ALIGN_PARENT_START);
        addView(leftLayout, left);

        titleView = new TextView(context);
        titleView.setId(R.id.ease_title_text);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        title.addRule(CENTER_IN_PARENT);
        addView(titleView, title);

        rightLayout = new TextView(context);
        rightLayout.setId(R.id.ease_title_right);
        rightLayout.setText(R.string.ease_details);
        rightLayout.setTextColor(Color.WHITE);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(pad, 0, pad, 0);
        rightLayout.setVisibility(View.GONE);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        right.addRule(ALIGN_PARENT_END);
        addView(rightLayout, right);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    /**
     * Shows the right action and sets what it does.
     */
    public void setRightLayoutClickListener(OnClickListener listener) {
        // A listener also shows the right action and null hides it; in EaseUI its visibility is
        // set separately, through setRightLayoutVisibility.
        rightLayout.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        rightLayout.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        rightLayout.setText(text);
    }
}
