/*
 * Stacks a content TextView above a right-aligned toggle label. setText shows the whole text, then
 * after layout refresh counts its lines: text of up to three lines hides the toggle, while longer
 * text is clipped to three lines with an end ellipsis and the toggle reads 展开. Tapping the toggle
 * flips isExpanded and switches between unlimited and three lines.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开/收起的文本：超过 COLLAPSED_LINES 行时折叠，点击"展开"/"收起"切换
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private TextView mTvContent;
    private TextView mTvToggle;
    private boolean isExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        mTvContent = new TextView(context);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvContent.setTextColor(Color.parseColor("#666666"));
        mTvContent.setEllipsize(TextUtils.TruncateAt.END);
        addView(mTvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mTvToggle = new TextView(context);
        mTvToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvToggle.setTextColor(Color.parseColor("#4A6A9A"));
        mTvToggle.setVisibility(GONE);
        LayoutParams toggleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        toggleParams.gravity = Gravity.END;
        addView(mTvToggle, toggleParams);
        // The toggle is only visible, and so only clickable, after refresh has found more than
        // three lines.
        mTvToggle.setOnClickListener(v -> {
            isExpanded = !isExpanded;
            mTvToggle.setText(isExpanded ? "收起" : "展开");
            mTvContent.setMaxLines(isExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }

    public void setText(CharSequence text) {
        isExpanded = false;
        // The limit is cleared first so the new text is laid out in full before refresh counts its
        // lines.
        mTvContent.setMaxLines(Integer.MAX_VALUE);
        mTvContent.setText(text);
        // 布局完成后才能知道行数
        mTvContent.post(this::refresh);
    }

    public CharSequence getText() {
        return mTvContent.getText();
    }

    private void refresh() {
        mTvContent.setMaxLines(Integer.MAX_VALUE);
        // Example: a five-line text gives lineCount 5, so the toggle appears with 展开 and the
        // content is cut to three lines; a three-line text hides the toggle.
        int lineCount = mTvContent.getLineCount();
        if (lineCount <= COLLAPSED_LINES) {
            mTvToggle.setVisibility(GONE);
            return;
        }
        mTvToggle.setVisibility(VISIBLE);
        // setText resets isExpanded, so each new text starts collapsed.
        mTvToggle.setText(isExpanded ? "收起" : "展开");
        mTvContent.setMaxLines(isExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
