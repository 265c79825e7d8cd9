/*
 * Shows the profile page's icon-and-label menu grid, picking one of two fixed item sets by a type
 * flag and opening a screen for each tap based on the tapped item's label. The constructor builds
 * the list with createData(type), chooses the row layout by the same flag and registers the
 * adapter as its own click listener. convert only binds the icon and text, and onItemClick
 * switches on the label text. Because of this, each title in createData must exactly match a case
 * label in onItemClick, and a title with no matching case does nothing when tapped.
 */
package com.dradetix.android.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.MineMenuBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.activity.aaocean.MineTeamActivity;
import com.dradetix.android.ui.activity.aaocean.account.OceanSettingsActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.user.PasswordManagerActivity;
import com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity;
import com.dradetix.android.ui.widget.IconTextView;
import com.dradetix.android.ui2.activity.AliPayAuthActivity;
import com.dradetix.android.ui2.activity.BalanceActivityNoWebsocket;
import com.dradetix.android.ui2.activity.InviteActivity;
import com.dradetix.android.ui2.activity.MyNodeActivity;
import com.dradetix.android.ui2.activity.PerformanceAppraisalActivity;
import com.dradetix.android.ui2.activity.RecordActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is its own item click listener, so all menu routing lives in onItemClick below.
 */
public class MineMenuAdapter extends CommonAdapter<MineMenuBean> implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Refreshed from AppUtils.getCurrentUser() at the start of every click; when it is null, the
     * user-gated items below exit the switch without opening anything.
     */
    private UserInfoBean user;
    public MineMenuAdapter(Context context, int type) {
        // Type 1 selects item_mine_menu and the first item set; any other value selects
        // item_mine_more and the second set.
        super(context, type == 1 ? R.layout.item_mine_menu : R.layout.item_mine_more, createData(type));
        setOnItemClickListener(this);
    }
    @Override
    protected void convert(ViewHolder holder, MineMenuBean itemEntity, int p) {
        // Both row layouts must contain an IconTextView with id itv, since convert serves both
        // menu types.
        IconTextView itv = (IconTextView) holder.getView(R.id.itv);
        itv.setImage(itemEntity.imgResId);
        itv.setText(itemEntity.text);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
        user = AppUtils.getCurrentUser();
        // A switch on a String compares with equals, so labels must match exactly; several cases
        // accept two label variants, e.g. both "银行卡" and "收款设置" open the income list.
        switch (mDatas.get(pos).text){
            case "余额":
                DradetixUtils.startActivity(BalanceActivityNoWebsocket.class);
                break;
            case "账单":
                DradetixUtils.startActivity(RecordActivity.class);
                break;
            case "银行卡":
            case "收款设置":
                // The screen is started from AppManager's top activity instead of the clicked
                // view's context.
                IncomeWayListActivity.start(AppManager.getAppManager().getTopActivity(), true);
                break;
            case "实名":
            case "实名认证":
                DradetixUtils.startActivity(AliPayAuthActivity.class);
                break;
            case "关于":
            case "关于我们":
                ArticleDetailsActivity.start(2);
                break;
            case "客服":
            case "联系客服":
                long systemImHelperId = HttpRepository.getSystemRepository().getSystemImHelperId();
                // An id of 0 counts as not configured, so a 0 from the repository shows the
                // failure toast instead of opening a chat.
                if (0 != systemImHelperId) {
                    ChatActivity.startSingleChat(
                            AppManager.getAppManager().getTopActivity(),
                            systemImHelperId
                    );
                } else {
                    DradetixUtils.toast("获取客服配置失败");
                }
                break;
            case "密码":
            case "密码管理":
                DradetixUtils.startActivity(PasswordManagerActivity.class);
                break;
            case "设置":
                DradetixUtils.startActivity(OceanSettingsActivity.class);
                break;


            case "收货地址":
                WebActivity.start(16005);
                break;
            case "我的收藏":
                WebActivity.start(16009);
                break;
            case "邀请好友":
                DradetixUtils.startActivity(InviteActivity.class);
                break;
            case "我的团队":
                DradetixUtils.startActivity(MineTeamActivity.class);
                break;
            case "商户入驻":
                if (user == null) {
                    break;
                }
                // The shop apply state is read from a fresh getCurrentUser() call rather than the
                // cached user, and is turned into a String by appending an empty string.
                WebActivity.start(16006,AppUtils.getCurrentUser().getShop_apply_state()+"");
                break;
            case "业绩统计":
                if (user == null) {
                    break;
                }
                // Grade is held as a string and parsed here; e.g. grade "1" gives 1 < 2, so the
                // toast is shown, while "2" or higher opens the screen.
                if (Integer.parseInt(user.getGrade()) <2 ){
                    DradetixUtils.toast("您的等级不够，请努力升级后再来哦~");
                    // Returning here has the same effect as break, because nothing follows the
                    // switch.
                    return;
                }
                DradetixUtils.startActivity(PerformanceAppraisalActivity.class);
                break;
            case "我的节点":
                if (user == null) {
                    break;
                }
                if (Integer.parseInt(user.getGrade()) <2 ){
                    DradetixUtils.toast("您的等级不够，请努力升级后再来哦~");
                    return;
                }
                DradetixUtils.startActivity(MyNodeActivity.class);
                break;
            case "隐私协议":
                ArticleDetailsActivity.start(9);
                break;

            default:break;
        }

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
        // Long presses are not consumed.
        return false;
    }

    /**
     * Icons and titles are paired by index, so both arrays must keep the same length and order.
     * Type 1 yields 8 items; otherwise 7 entries are declared, the last is skipped, and the 6
     * items end with "业绩统计".
     */
    static List<MineMenuBean> createData(int type) {
        List<MineMenuBean> selfList = new ArrayList<>();
        int[] imgs;
        String[] titles;
        if (type == 1) {
            imgs = new int[]{R.mipmap.icon_mine_balance, R.mipmap.icon_mine_cash_record, R.mipmap.icon_mine_bank_card,
                    R.mipmap.icon_mine_real_name, R.mipmap.icon_mine_about, R.mipmap.icon_mine_service,
                    R.mipmap.icon_mine_password, R.mipmap.icon_mine_settings};
            titles = new String[]{"余额", "账单", "银行卡", "实名", "关于", "客服", "密码", "设置"};
        } else {
            imgs = new int[]{R.mipmap.icon_mine_address, R.mipmap.icon_mine_favorites, R.mipmap.icon_mine_invite_friends,
                    R.mipmap.icon_mine_my_team, R.mipmap.icon_mine_merchant_settled,R.mipmap.icon_mine_statistics,R.mipmap.icon_mine_node};
            titles = new String[]{"收货地址", "我的收藏", "邀请好友", "我的团队", "商户入驻","业绩统计","我的节点"};
        }
        for (int i = 0; i < imgs.length; i++) {
            // the last entry of the second menu is hidden
            if (type != 1 && i == imgs.length - 1) {
                continue;
            }
            selfList.add(new MineMenuBean(imgs[i], titles[i]));
        }
        return selfList;
    }
}
