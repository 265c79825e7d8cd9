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
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * 输入支付（交易）密码：6个密码框 + 数字键盘，输满6位回调 OnInputOkListener 后关闭；
 * 点关闭按钮或取消对话框回调 OnInputCancelListener
 */
public class InputPayPwdDialog extends BaseDialog {

    private OnInputOkListener mOnInputOkListener;
    private OnInputCancelListener mOnInputCancelListener;
    /**
     * 每个点的 tag 保存输入的数字，tag 为 null 表示未输入
     */
    private final View[] vDots = new View[6]; //6位密码
    /**
     * 已输满密码，关闭时不再回调取消
     */
    private boolean isInputOk;

    public InputPayPwdDialog(Activity activity, boolean cancelable) {
        super(activity, R.layout.dialog_input_pwd_ocean, cancelable);
        setGravity(Gravity.BOTTOM);
        LinearLayout llDot = (LinearLayout) getView(R.id.ll_dot);
        RecyclerView rv = (RecyclerView) getView(R.id.rv);

        getView(R.id.iv_close).setOnClickListener(view -> {
            notifyCancel();
            dismissDialog();
        });
        // 返回键/点外部取消
        getDialog().setOnCancelListener(dialog -> notifyCancel());

        //1、生成6个密码框
        for (int i = 0; i < 6; i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_pwd_dot, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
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
                // 第10个键是"0"，占两列，最后一行为"0"和删除键
                return 9 == i ? 2 : 1;
            }
        });
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new GridInsetDecoration(3, DradetixUtils.dip2px(activity, 8), true));
        rv.setAdapter(getKeyBoardAdapter());
    }

    public void setOnInputOkListener(OnInputOkListener onInputOkListener) {
        mOnInputOkListener = onInputOkListener;
    }

    public void setOnInputCancelListener(OnInputCancelListener onInputCancelListener) {
        mOnInputCancelListener = onInputCancelListener;
    }

    private void notifyCancel() {
        if (!isInputOk && mOnInputCancelListener != null) {
            mOnInputCancelListener.onInputCancel();
        }
    }

    private CommonAdapter<Integer> getKeyBoardAdapter() {
        // -1 为删除键，必须在最后
        final List<Integer> nums = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 0, -1);

        CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(mContext, R.layout.view_keyboard_item, nums) {
            @Override
            protected void convert(ViewHolder holder, Integer integer, int position) {
                holder.setText(R.id.tv, integer.toString());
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
                if (dotsCount >= 6) {
                    return;
                }
                //输入密码
                vDots[dotsCount].setTag(nums.get(position));
                vDots[dotsCount].setVisibility(View.VISIBLE);
                if (getDotsCount() == 6) {
                    isInputOk = true;
                    StringBuilder password = new StringBuilder();
                    for (View dot : vDots) {
                        password.append((int) dot.getTag());
                    }
                    // 稍后关闭，让第6个点显示出来
                    view.postDelayed(() -> {
                        InputPayPwdDialog.this.dismissDialog();
                        if (mOnInputOkListener != null) {
                            mOnInputOkListener.onInputOk(password.toString());
                        }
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

    private int getDotsCount() {
        int count = 0;
        for (View dot : vDots) {
            if (dot.getTag() == null) {
                break;
            }
            count++;
        }
        return count;
    }

    public interface OnInputOkListener {
        void onInputOk(String password);
    }

    public interface OnInputCancelListener {
        void onInputCancel();
    }
}
