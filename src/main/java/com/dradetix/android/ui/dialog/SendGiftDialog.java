/*
 * Shows a bottom dialog listing gifts in a four-column grid, with the user's balance and a
 * recharge link. The constructor wires the views and the adapter, then calls getDataFormService to
 * load the gift list and the current user. Selection lives in two places that must agree:
 * currentChoose holds the index, and each bean's isChoose flag drives the highlight. Item clicks
 * and the first load update both. Send opens SendGiftConfirmDialog for the selected gift in send
 * mode and dismisses this dialog.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.gift.GiftItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.wallet.WalletRechargeActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼物弹窗
 */
public class SendGiftDialog extends ProgressDialog {

    private DialogClickListener mDialogClickListener;
    private TextView tvBalance;
    private RecyclerView recyclerView;
    private CommonAdapter<GiftItemBean> adapter;
    /**
     * -1 means nothing is selected. The first non-empty gift list sets it to 0, and item clicks
     * move it after that.
     */
    private int currentChoose = -1;

    public SendGiftDialog(Activity activity, String userId, boolean isDark){
        super(activity, R.layout.dialog_send_gift,true);
        //设置弹窗位置
        setGravity(Gravity.BOTTOM);

        LinearLayout llContainer = getView(R.id.ll_container);
        TextView tvRecharge = getView(R.id.tv_recharge);
        tvBalance = getView(R.id.tv_balance);
        recyclerView = getView(R.id.recyclerView);

        // The dark flag is applied as the selected state on the container, the balance and the
        // recharge text.
        llContainer.setSelected(isDark);
        tvBalance.setSelected(isDark);
        tvRecharge.setSelected(isDark);

        // The cached user's balance is shown at once, then replaced when getCurrentUserFromServer
        // responds.
        UserInfoBean currentUser = AppUtils.getCurrentUser();
        if(null != currentUser){
            tvBalance.setText(ConvertUtils.format(currentUser.getBalance(),2));
        }

        getView(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check skips the send while currentChoose is still -1 or no longer
                // fits the current list.
                CommonAdapter<GiftItemBean> adapter = (CommonAdapter<GiftItemBean>) recyclerView.getAdapter();
                if(currentChoose >= 0 && adapter.getDatas().size() > currentChoose){
                    GiftItemBean giftItemBean = adapter.getDatas().get(currentChoose);
                    // isBuy is false here, but SendGiftConfirmDialog still switches to purchase
                    // mode when the chosen gift's balance is zero or less.
                    new SendGiftConfirmDialog(mContext, giftItemBean, userId, false, isDark).showDialog();
                    //关闭弹窗
                    dismissDialog();
                }
            }
        });

        getView(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DradetixUtils.startActivity(WalletRechargeActivity.class);
            }
        });

        // Hides the progress bar on any dismissal, so the load indicator does not outlive the
        // dialog.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideProgressBar();
            }
        });

        adapter = new CommonAdapter<GiftItemBean>(activity,R.layout.item_gift,new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, GiftItemBean giftItemBean, int position) {
                RelativeLayout rlContainer = holder.getView(R.id.rl_container);
                TextView tvNumber = holder.getView(R.id.tv_number);
                ImageView ivImg = holder.getView(R.id.iv_img);

                //选中
                if(giftItemBean.isChoose()){
                    rlContainer.setBackground(mContext.getResources().getDrawable(R.drawable.shape_border_14dp_bg_pink));
                    tvNumber.setVisibility(View.VISIBLE);
                }else { //未选中
                    rlContainer.setBackground(null);
                    tvNumber.setVisibility(View.GONE);
                }

                holder.setText(R.id.tv_name,giftItemBean.getName());
                holder.setText(R.id.tv_price,"￥" + giftItemBean.getPrice());
                holder.setText(R.id.tv_number,giftItemBean.getBalance());
                ImageLoader.loadImage(ivImg,giftItemBean.getPic());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the selected gift again changes nothing.
                if(currentChoose == position){
                    return;
                }
                //原来选中的礼物设为未选中
                adapter.getDatas().get(currentChoose).setChoose(false);
                //当前选中的礼物设为选中
                adapter.getDatas().get(position).setChoose(true);
                // A full refresh redraws both the old and the new cell after their flags have been
                // swapped.
                adapter.notifyDataSetChanged();
                currentChoose = position;
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Four columns means eight gifts fill exactly two rows, which is the threshold used when
        // the list loads.
        recyclerView.setLayoutManager(new GridLayoutManager(activity,4));
        recyclerView.setAdapter(adapter);

        getDataFormService();
    }

    public void getDataFormService(){
        HttpOceanRepository.getGiftRepository().getGiftList().subscribe(new BaseHandleProgressSubscriber<List<GiftItemBean>>(this,this) {
            @Override
            protected void onSuccess(List<GiftItemBean> giftItemBeans) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                //超过八个礼物，recyclerView固定高度
                layoutParams.height = giftItemBeans.size() > 8 ? DradetixUtils.getScreenHeight(SendGiftDialog.this.mContext) / 3 : LinearLayout.LayoutParams.WRAP_CONTENT;
                recyclerView.setLayoutParams(layoutParams);

                // A default selection is made only when nothing is chosen yet, so a reload keeps
                // the current index. The first bean is flagged to match, because the highlight
                // reads that flag.
                if(currentChoose < 0 && giftItemBeans.size() > 0){
                    giftItemBeans.get(0).setChoose(true);
                    currentChoose = 0;
                }
                // The adapter's own list is cleared and refilled in place rather than being
                // replaced with a new list.
                adapter.getDatas().clear();
                adapter.getDatas().addAll(giftItemBeans);
                adapter.notifyDataSetChanged();
            }
        });

        //获取用户信息
        HttpOceanRepository.getUserRepository().getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean response) {
                        tvBalance.setText(ConvertUtils.format(response.getBalance(),2));
                    }

                });
    }

    /**
     * Stores the listener in mDialogClickListener; DialogClickListener declares no methods.
     */
    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener{
    }
}
