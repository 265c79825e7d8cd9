/*
 * Shows a horizontal row of text tabs built from a list of strings, with the selected tab in its
 * own color and size and the rest in the normal style. Colors, sizes and spacing come from XML
 * attributes with defaults. setupData replaces all children. Clicks, and a reload, go through
 * onClick, which restyles every child and reports the clicked index. Selection is kept only in
 * each child's selected flag, and getSelectedTabIndex scans for it.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.List;

/**
 * 说明：普通文本tab
 */
public class NormalTextTab extends LinearLayout implements View.OnClickListener {

    private int normalTextColor;
    private int normalTextSize;
    private int selectedTextColor;
    private int selectedTextSize;
    /**
     * Applied as a right margin after every tab, including the last one.
     */
    private int tabSpacing;
    private OnTextTabClickListener listener;

    public void setOnTextTabClickListener(OnTextTabClickListener listener) {
        this.listener = listener;
    }

    public NormalTextTab(Context context) {
        this(context, null);
    }

    public NormalTextTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalTextTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Defaults are 14 sp text for both states, 10 dp spacing, gray normal text and black
        // selected text, all converted to pixels.
        int defTextSize = DradetixUtils.sp2px(getContext(), 14);
        int defTabSpacing = DradetixUtils.dip2px(getContext(), 10);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NormalTextTab);
        normalTextColor = ta.getColor(R.styleable.NormalTextTab_normalTextColor, Color.GRAY);
        // Both sizes share one default, so without attributes the selected tab differs only by
        // color.
        normalTextSize = ta.getDimensionPixelSize(R.styleable.NormalTextTab_normalTextSize, defTextSize);
        selectedTextColor = ta.getColor(R.styleable.NormalTextTab_selectedTextColor, Color.BLACK);
        selectedTextSize = ta.getDimensionPixelSize(R.styleable.NormalTextTab_selectedTextSize, defTextSize);
        tabSpacing = ta.getDimensionPixelSize(R.styleable.NormalTextTab_tabSpacing, defTabSpacing);
        ta.recycle();
    }

    /**
     * 初始化数据
     *
     * @param list          数据源
     * @param selectedIndex 默认选中的序号
     */
    public void setupData(List<String> list, int selectedIndex) {
        // Initial selection is styled without calling the listener.
        setupData(list, selectedIndex, false);
    }

    /**
     * 初始化数据
     *
     * @param list          数据源
     * @param selectedIndex 默认选中的序号
     */
    public void setupData(List<String> list, int selectedIndex, boolean isReload) {
        // Earlier tabs are removed first, so a reload replaces them, and a tab's index is its
        // child position.
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // A selectedIndex outside the list leaves no tab selected, and getSelectedTabIndex
            // then returns -1.
            addView(getTextView(list.get(i), i, i == selectedIndex));
        }
        if (isReload) {
            // A reload routes through onClick so the listener is told; selectedIndex must be a
            // valid child index here, since getChildAt returns null otherwise.
            onClick(getChildAt(selectedIndex));
        }
    }

    /**
     * 获取选中页的序号
     */
    public int getSelectedTabIndex() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    private TextView getTextView(String text, int index, boolean isSelected) {
        TextView textView = new TextView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.rightMargin = tabSpacing;
        textView.setLayoutParams(params);
        textView.setTextColor(normalTextColor);
        // Sizes are set in pixels because the attributes were read as pixel dimensions.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // A non-null tag is what marks a view as a tab for onClick; the position reported comes
        // from the child loop, not from this tag.
        textView.setTag(index);
        textView.setSelected(isSelected);
        if (isSelected) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            textView.setTextColor(selectedTextColor);
        }
        textView.setOnClickListener(this);
        return textView;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Assumes every child is a TextView, which holds while children come only from
            // getTextView.
            TextView childAt = (TextView) getChildAt(i);
            if (v == childAt) {
                childAt.setSelected(true);
                childAt.setTextColor(selectedTextColor);
                childAt.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                if (listener != null) {
                    // Fires even when the clicked tab was already selected.
                    listener.onTabClick(i);
                }
            } else {
                childAt.setSelected(false);
                childAt.setTextColor(normalTextColor);
                childAt.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            }
        }
    }

    public interface OnTextTabClickListener {

        void onTabClick(int index);
    }
}
