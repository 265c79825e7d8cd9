/*
 * Bottom-anchored dialog that lists one text row per element of a list, separated by 1 px
 * dividers, above a cancel button. setupData rebuilds the rows each time it is called. It then
 * caps the height of the container's parent at half the screen once the estimated list height
 * exceeds it. Tapping a row closes the dialog, then reports that row's index and element to the
 * listener.
 */
package com.dradetix.baseproject.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.List;

/**
 * 底部选项对话框：每项显示其 toString()，底部为"取消"
 * 选中某项后回调 {@link OnItemSelectListener#onItemSelect(int, Object)} 并关闭
 */
public class BottomActionDialog<T> extends BaseDialog {

    private final LinearLayout mLlContainer;

    public BottomActionDialog(Activity activity) {
        super(activity, R.layout.base_dialog_bottom_action, true);
        setGravity(Gravity.BOTTOM);
        mLlContainer = getView(R.id.ll_action_container);
        getView(R.id.tv_action_cancel).setOnClickListener(v -> dismissDialog());
    }

    public void setupData(List<T> list, OnItemSelectListener<T> listener) {
        // Clearing first makes a repeat call replace the rows instead of appending to them. A null
        // list leaves the dialog empty, and the height is then not adjusted.
        mLlContainer.removeAllViews();
        if (list == null) {
            return;
        }
        int itemHeight = DradetixUtils.dip2px(mContext, 50);
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            final T item = list.get(i);
            // Dividers go only between rows, so n items produce n - 1 dividers.
            if (i > 0) {
                View divider = new View(mContext);
                divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
                mLlContainer.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(Color.parseColor("#333333"));
            // String.valueOf shows a null element as the text "null" instead of throwing.
            textView.setText(String.valueOf(item));
            textView.setOnClickListener(v -> {
                // The dialog is dismissed before the listener runs, so the listener may open
                // another dialog.
                dismissDialog();
                if (listener != null) {
                    listener.onItemSelect(position, item);
                }
            });
            mLlContainer.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // 选项较多时限制高度为屏幕的一半，可滚动
        View scrollView = (View) mLlContainer.getParent();
        ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
        int maxHeight = DradetixUtils.getScreenHeight(mContext) / 2;
        // Each row is counted as itemHeight plus a 1 px divider. For example, if dip2px gives 150
        // px, 10 rows estimate to 1510 px, which exceeds half of a 2400 px screen, so the height
        // becomes 1200 px and the rest scrolls.
        lp.height = list.size() * (itemHeight + 1) > maxHeight ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        scrollView.setLayoutParams(lp);
    }

    public interface OnItemSelectListener<T> {
        void onItemSelect(int position, T item);
    }
}
