/*
 * Shows the reward a red-packet task produced, chosen by the bean's type. Types 1, 4 and 5 show a
 * cover image, a name line and a win tip, with text and styling per type. The second action button
 * opens the matching card or wallet screen for those same three types. The close icon and the
 * first action dismiss the dialog.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.task.RedPacketTaskBean;
import com.dradetix.android.ui.activity.aaocean.PointWalletActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.ProductCardActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.SeafoodCardActivity;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.DradetixUtils;

public class RewardDialog extends BaseDialog {

    private DialogClickListener mDialogClickListener;

    public RewardDialog(Activity context, RedPacketTaskBean redPacketTaskBean){
        super(context, R.layout.dialog_reward,false);
        // With a null bean the constructor returns before any view is filled in or any click
        // handler is attached, so the layout shows its defaults and its buttons have no handlers
        // from this class.
        if(null == redPacketTaskBean){
            return;
        }
        RelativeLayout rlContainer = getView(R.id.rl_container);
        TextView tvActionOne = getView(R.id.tv_action_one);
        TextView tvActionTwo = getView(R.id.tv_action_two);
        TextView tvName = getView(R.id.tv_name);
        TextView tvWinTip = getView(R.id.tv_win_tip);
        TextView tvFailureTip = getView(R.id.tv_failure_tip);
        TextView tvFailureReward = getView(R.id.tv_failure_reward);
        ImageView ivCover = getView(R.id.iv_cover);

        // The win background is applied before the switch, so every non-null bean gets it,
        // including types the switch does not handle.
        rlContainer.setBackgroundResource(R.mipmap.bg_reward_win);
        // Types 1, 4 and 5 fall through to one shared block for visibility and cover loading, then
        // branch again inside it for type-specific text.
        switch (redPacketTaskBean.getType()){
            case 1: //海鲜券
            case 4: //金贝
            case 5: //产品券
            {
                ivCover.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
                tvFailureTip.setVisibility(View.GONE);
                tvFailureReward.setVisibility(View.GONE);
                tvWinTip.setVisibility(View.VISIBLE);
                ImageLoader.loadRoundImage(ivCover, redPacketTaskBean.getPicture(), DradetixUtils.dip2px(mContext,4));
                tvActionTwo.setText("查看卡包");
                // Names longer than 20 characters keep their first 10 and last 10 characters
                // around "...", so a 25-character name becomes 23 characters; a name of exactly 20
                // is shown whole. Only the type 1 text uses this shortened name.
                String goodName = redPacketTaskBean.getGoods_name().length() > 20 ? redPacketTaskBean.getGoods_name().substring(0, 10) + "..." + redPacketTaskBean.getGoods_name().substring(redPacketTaskBean.getGoods_name().length() - 10) : redPacketTaskBean.getGoods_name();
                if(redPacketTaskBean.getType() == 1){
                    tvName.setTextColor(Color.parseColor("#DF4608"));
                    tvName.setTextSize(16);
                    tvName.setText(goodName + "海鲜券" + ConvertUtils.format(redPacketTaskBean.getNum(),0) + "张");
                    tvWinTip.setText("已放入“我的海鲜券”卡包");
                }else if(redPacketTaskBean.getType() == 5){
                    // Types 5 and 4 share the colorPrimaryDark colour and 13sp size, while type 1
                    // uses its own colour and 16sp.
                    tvName.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                    tvName.setTextSize(13);
                    // Type 5 shows fixed two-line text and ignores both the goods name and getNum.
                    tvName.setText("产品券  x1\n" + "认购券  x1");
                    tvWinTip.setText("已放入“我的产品券”卡包");
                }else if(redPacketTaskBean.getType() == 4){
                    // Unlike type 1, the type 4 count is concatenated directly, without going
                    // through ConvertUtils.format.
                    tvName.setText("本轮奖励+" + redPacketTaskBean.getNum() + "金贝");
                    tvName.setTextSize(13);
                    tvName.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                    tvWinTip.setText("已放入卡包");
                }
            }
            break;
            // Any other type skips the content setup, leaving the visibility of every view as the
            // layout declares it.
            default:
        }

        getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // The first action only dismisses the dialog.
        tvActionOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redPacketTaskBean.getType();
                dismissDialog();
            }
        });

        tvActionTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes to the screen for the reward type, using the same three types as the
                // display switch. This handler does not dismiss, so the dialog stays open beneath
                // the opened screen, and for any other type the tap does nothing.
                int type = redPacketTaskBean.getType();
                switch (type){
                    case 1: //海鲜券
                        DradetixUtils.startActivity(SeafoodCardActivity.class);
                        break;
                    case 4: //金贝
                        DradetixUtils.startActivity(PointWalletActivity.class);
                       break;
                    case 5: //产品券
                        DradetixUtils.startActivity(ProductCardActivity.class);
                        break;
                    default:
                }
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
