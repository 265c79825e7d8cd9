/*
 * Lays out a horizontal row of equal-width text items, each of which toggles its own selected
 * state when tapped. Colours come from the current ITheme: the first background colour fills the
 * bar, and each item's text uses the accent colour when selected and the normal colour otherwise.
 * Each tap flips the item, recolours it and then reports its id and new state to the listener.
 * setTheme recolours the bar and every item.
 */
package com.dradetix.markdown.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.markdown.view.api.ITheme;
import com.dradetix.markdown.view.theme.LightTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑器底部的格式菜单：一排可切换选中状态的菜单项，颜色取自主题
 */
public class BottomMenu extends LinearLayout {

    /**
     * Starts with the light theme so items can be coloured before any setTheme call.
     */
    private ITheme mTheme = new LightTheme();
    /**
     * Items in the order they were added; applyTheme walks this list to recolour them.
     */
    private final List<TextView> mItems = new ArrayList<>();
    private OnMenuItemClickListener mListener;

    public BottomMenu(Context context) {
        this(context, null);
    }

    public BottomMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        applyTheme();
    }

    public interface OnMenuItemClickListener {
        /**
         * @param id       菜单项 id（addMenuItem 时给出）
         * @param selected 点击后是否为选中状态
         */
        void onMenuItemClick(int id, boolean selected);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }

    public void setTheme(ITheme theme) {
        // A null theme is ignored and the current one kept.
        if (theme != null) {
            mTheme = theme;
            applyTheme();
        }
    }

    public ITheme getTheme() {
        return mTheme;
    }

    /**
     * 添加一个菜单项
     */
    public TextView addMenuItem(final int id, CharSequence title) {
        final TextView item = new TextView(getContext());
        item.setText(title);
        item.setGravity(Gravity.CENTER);
        // The tag keeps the caller's id on the view; the click listener uses the captured id
        // instead.
        item.setTag(id);
        item.setOnClickListener(v -> {
            item.setSelected(!item.isSelected());
            updateItemColor(item);
            if (mListener != null) {
                mListener.onMenuItemClick(id, item.isSelected());
            }
        });
        // Zero width with weight 1 gives every item an equal share of the bar.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mItems.add(item);
        updateItemColor(item);
        return item;
    }

    private void applyTheme() {
        int[] colors = mTheme.getBackGroundColors();
        // A null or empty colour array leaves the bar's background unchanged.
        if (colors != null && colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        for (TextView item : mItems) {
            updateItemColor(item);
        }
    }

    private void updateItemColor(TextView item) {
        item.setTextColor(item.isSelected() ? mTheme.getAccentColor() : mTheme.getNormalColor());
    }
}
