/*
 * Bottom-anchored six-digit PIN pad: a row of six dot views shows how many digits are in, and a
 * grid keypad feeds digits into them. Each entered digit is stored as the tag of the next dot, so
 * the dots serve as both display and storage. The number of filled dots is the run of tagged dots
 * from the left. When the sixth digit lands, the digits are joined into a string for the listener
 * and the dialog closes 200 ms later, while delete removes the last digit.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.interfaces.OnInputPwdListener;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;
import java.util.List;

public class InputOceanPwdDialog extends BaseDialog {


    private OnInputPwdListener inputPwdListener;
    /**
     * Holds the inner v_dot views, not their inflated containers; the tag on each is the digit
     * entered there, or null when empty.
     */
    private final View[] vDots = new View[6]; //6位密码

    public void setOnInputPwdListener(OnInputPwdListener listener) {
        this.inputPwdListener = listener;
    }

    public InputOceanPwdDialog(Activity activity, OnInputPwdListener listener) {
        super(activity, R.layout.dialog_input_pwd_ocean, false);
        setGravity(Gravity.BOTTOM);
        setOnInputPwdListener(listener);
        LinearLayout llDot = (LinearLayout) getView(R.id.ll_dot);
        RecyclerView rv = (RecyclerView) getView(R.id.rv);

        getView(R.id.iv_close).setOnClickListener(view -> {
            dismissDialog();
        });

        //1、生成6个密码框
        for (int i = 0; i < 6; i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_pwd_dot, null);
            // Width 0 with weight 1 splits the row evenly across the six boxes, and every box
            // after the first gets a 6dp left gap.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,  ViewGroup.LayoutParams.MATCH_PARENT, 1);
            if (i != 0) {
                lp.leftMargin = DradetixUtils.dip2px(activity, 6);
            }

            view.setLayoutParams(lp);
            llDot.addView(view);
            vDots[i] = view.findViewById(R.id.v_dot);
        }

        //2、生成密码键盘
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Position 9 is the 0 key; spanning two of the three columns puts it beside the
                // one-column delete key on the last row.
                if (9 == i) {
                    return 2;
                }
                return 1;
            }
        });
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new GridInsetDecoration(3, DradetixUtils.dip2px(activity, 8), true));
        rv.setAdapter(getKeyBoardAdapter());
    }

    private CommonAdapter<Integer> getKeyBoardAdapter() {
        // -1 marks the delete key. The list order fixes the positions, so position 9 must stay 0
        // for the span lookup above.
        final List<Integer> nums = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 0, -1);

        CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(mContext, R.layout.view_keyboard_item, nums) {
            @Override
            protected void convert(ViewHolder holder, Integer integer, int position) {
                holder.setText(R.id.tv, integer.toString());
                // The delete cell hides the text and shows only the icon, and digit cells do the
                // opposite.
                holder.setVisible(R.id.tv, integer != -1);
                holder.setVisible(R.id.iv_del, integer == -1);
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                int dotsCount = getDotsCount();
                if (nums.get(position) < 0) {
                    //删除密码
                    if (dotsCount > 0) {
                        vDots[--dotsCount].setTag(null);
                        vDots[dotsCount].setVisibility(View.INVISIBLE);
                    }
                    return;
                }
                //输入密码
                if (dotsCount < 6) {
                    vDots[dotsCount].setTag(nums.get(position));
                    vDots[dotsCount].setVisibility(View.VISIBLE);
                }
                // dotsCount is the count before this press, so this fires only on the press that
                // fills the sixth dot; for example, digits 1,2,3,4,5,6 give "123456".
                if (dotsCount == 5 && getDotsCount() == 6) {
                    if (inputPwdListener != null) {
                        int[] values = getDotsValue();
                        StringBuilder data = new StringBuilder();
                        for (int i = 0; i < getDotsValue().length; i++) {
                            data.append(values[i]);
                        }
                        inputPwdListener.onInputPwdComplete(data.toString());
                    }
                    // Closes 200 ms after completion, whether or not a listener was set.
                    view.postDelayed(() -> {
                        InputOceanPwdDialog.this.dismissDialog();
                    }, 200);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    /**
     * Stops at the first empty dot, so it counts the filled prefix; delete and input keep the tags
     * contiguous from the left.
     */
    private int getDotsCount() {
        int count = 0;
        for (int i = 0; i < vDots.length; i++) {
            if (vDots[i].getTag() != null) {
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    /**
     * Unboxes every tag, so it is only called when all six dots hold a digit.
     */
    private int[] getDotsValue() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = (int)vDots[i].getTag();
        }
        return values;
    }

}
