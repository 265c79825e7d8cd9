/*
 * Builds a borderless multi-line EditText with a counter TextView below it at the right edge. The
 * hint, maximum length and minimum line count come from the view's XML attributes. An InputFilter
 * enforces the length cap, and the counter text "current/max" is rewritten after each edit and
 * once during construction.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.android.R;

import java.util.Locale;

/**
 * 多行输入框，右下角显示 已输入/最大 字数
 */
public class UserInfoInroduceInputView extends LinearLayout {

    private static final int DEFAULT_MAX_LENGTH = 200;

    private EditText mEtContent;
    private TextView mTvLimit;
    private int mMaxLength;

    public UserInfoInroduceInputView(Context context) {
        this(context, null);
    }

    public UserInfoInroduceInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoInroduceInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UserInfoInroduceInputView);
        CharSequence hint = ta.getText(R.styleable.UserInfoInroduceInputView_android_hint);
        // Without android:maxLength in XML the cap is 200, and without android:minLines the field
        // shows at least 5 lines.
        mMaxLength = ta.getInt(R.styleable.UserInfoInroduceInputView_android_maxLength, DEFAULT_MAX_LENGTH);
        int minLines = ta.getInt(R.styleable.UserInfoInroduceInputView_android_minLines, 5);
        // Recycled once the three values have been read, so the TypedArray must not be used after
        // this.
        ta.recycle();

        mEtContent = new EditText(context);
        mEtContent.setGravity(Gravity.TOP | Gravity.START);
        mEtContent.setBackground(null);
        mEtContent.setMinLines(minLines);
        mEtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEtContent.setTextColor(Color.parseColor("#333333"));
        mEtContent.setHintTextColor(Color.parseColor("#BBBBBB"));
        mEtContent.setHint(hint);
        // The filter keeps only what fits under the cap: pasting 250 characters into an empty
        // field with the default cap keeps the first 200.
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        addView(mEtContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mTvLimit = new TextView(context);
        mTvLimit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvLimit.setTextColor(Color.parseColor("#999999"));
        LayoutParams limitParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        limitParams.gravity = Gravity.END;
        addView(mTvLimit, limitParams);

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshLimit();
            }
        });
        // Called once here because the watcher fires only on later edits; an empty field with the
        // default cap starts at 0/200.
        refreshLimit();
    }

    private void refreshLimit() {
        // length() counts UTF-16 chars, the same unit the LengthFilter limits, so the counter
        // stops exactly at the cap.
        mTvLimit.setText(String.format(Locale.getDefault(), "%d/%d", mEtContent.length(), mMaxLength));
    }

    public EditText getEtContent() {
        return mEtContent;
    }

    /**
     * 输入的内容（去掉首尾空白）
     */
    public String getInputContent() {
        return mEtContent.getText().toString().trim();
    }

    public void setInputContent(CharSequence content) {
        mEtContent.setText(content);
        // setText runs through the length filter and fires the watcher, so over-long content is
        // cut and the counter refreshes; the cursor then moves to the end of the text.
        mEtContent.setSelection(mEtContent.length());
    }
}
