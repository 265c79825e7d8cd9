/*
 * Binds a type-2 search result that stands for an app function, as one row of a multi-type list.
 * The row shows the function's name and its icon, taken from the function's resource id. A tap
 * looks at that same resource id to pick what to do. Depending on the id, it switches a tab on the
 * main page, opens a screen, or shows a toast.
 */
package com.dradetix.android.ui.adapter.search;

import android.view.View;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.ui.activity.chat.group.CreateChatGroupActivity;
import com.dradetix.android.ui.activity.chat.group.SearchChatGroupActivity;
import com.dradetix.android.ui.activity.social.FindSomeOneActivity;
import com.dradetix.android.ui.activity.social.topic.TopicListActivity;
import com.dradetix.android.ui.activity.task.MineTaskActivity;
import com.dradetix.android.ui.activity.task.TaskRoomActivity;
import com.dradetix.android.ui.activity.task.follow.FollowTaskListActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.activity.wallet.WalletActivity;
import com.dradetix.android.ui.activity.wallet.WalletWithdrawActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Works as an item-view delegate: the list adapter asks isForViewType which delegate owns a row,
 * then inflates getItemViewLayoutId and calls convert on the delegate that claimed it.
 */
public class SearchFunctionItem implements ItemViewDelegate<SearchItemBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_serach_function;
    }

    @Override
    public boolean isForViewType(SearchItemBean item, int position) {
        // Claims only items whose type code is 2, so it must not overlap the codes checked by the
        // other search delegates (3 and 11 in this package).
        return item.getType() == 2;
    }

    @Override
    public void convert(ViewHolder holder, SearchItemBean searchItemBean, int position) {
        // Assumes getFunctionItemBean() is non-null for every type-2 item; convert dereferences it
        // three times and does not check it.
        holder.setText(R.id.tv_name,searchItemBean.getFunctionItemBean().getName());
        // Sets a fresh listener on every bind. A recycled row therefore drops the listener of its
        // previous item and acts on the item captured here.
        holder.getView(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon resource id doubles as the action key. Giving a function a different
                // icon in its bean changes which branch runs, and an id with no case does nothing
                // on tap because there is no default branch.
                switch (searchItemBean.getFunctionItemBean().getResId()){
                    // The four main-page branches pass a tab index (1 or 0) and an event name to
                    // AppUtils.toMainPage, instead of starting an activity directly.
                    case R.mipmap.ic_function_chat:
                        //微聊
                        AppUtils.toMainPage(1, "EVENT_GO_TO_CHAT");
                        break;
                    case R.mipmap.ic_function_address_book:
                        //通讯录
                        AppUtils.toMainPage(1, "EVENT_GO_TO_ADDRESS_BOOK");
                        break;
                    case R.mipmap.ic_function_friend_circle:
                        //朋友圈
                        AppUtils.toMainPage(0, "EVENT_GO_TO_CIRCLE");
                        break;
                    case R.mipmap.ic_function_social_container:
                        //社交容器
                        AppUtils.toMainPage(0, "EVENT_GO_TO_SOCIAL_CONTAINER");
                        break;
                    case R.mipmap.ic_function_shop:
                        //商城
                        DradetixUtils.startActivity(TaskShopActivity.class);
                        break;
                    case R.mipmap.ic_function_add_friend:
                        //添加朋友
                        DradetixUtils.startActivity(FindSomeOneActivity.class);
                        break;
                    case R.mipmap.ic_function_create_group:
                        //创建群
                        DradetixUtils.startActivity(CreateChatGroupActivity.class);
                        break;
                    case R.mipmap.ic_function_join_group:
                        //添加群聊
                        DradetixUtils.startActivity(SearchChatGroupActivity.class);
                        break;
                    // Several functions (this one and the review, ad, download and community
                    // entries) only show the R.string.zanweikaifang toast and open nothing.
                    case R.mipmap.ic_function_black_box:
                        //黑箱模式
                        DradetixUtils.toast(R.string.zanweikaifang);
                        break;
                    case R.mipmap.ic_function_scan:
                        //扫一扫
                        DradetixUtils.startActivity(CaptureActivity.class);
                        break;
                    case R.mipmap.ic_function_wallet:
                        //钱包
                        DradetixUtils.startActivity(WalletActivity.class);
                        break;
                    case R.mipmap.ic_function_community:
                        //社区
                        DradetixUtils.toast(R.string.zanweikaifang);
                        break;
                    case R.mipmap.ic_function_mine_task:
                        //已接任务
                        DradetixUtils.startActivity(MineTaskActivity.class);
                        break;
                    case R.mipmap.ic_function_publish:
                        //个人中心
                        DradetixUtils.startActivity(PersonalCenterActivity.class);
                        break;
                    case R.mipmap.ic_function_follow:
                        //我的关注
                        DradetixUtils.startActivity(FollowTaskListActivity.class);
                        break;
                    case R.mipmap.ic_function_withdrawal:
                        //提现
                        DradetixUtils.startActivity(WalletWithdrawActivity.class);
                        break;
                    case R.mipmap.ic_function_task_room:
                        //我的任务
                        DradetixUtils.startActivity(TaskRoomActivity.class);
                        break;
                    // The bill entry opens the same WalletActivity as the wallet entry.
                    case R.mipmap.ic_function_bill:
                        DradetixUtils.startActivity(WalletActivity.class);
                        break;
                    case R.mipmap.ic_function_review:
                        //历史评价
                        DradetixUtils.toast(R.string.zanweikaifang);
                        break;
                    case R.mipmap.ic_function_ad:
                        //商家推广
                        DradetixUtils.toast(R.string.zanweikaifang);
                        break;
                    case R.mipmap.ic_function_download:
                        //知识下载
                        DradetixUtils.toast(R.string.zanweikaifang);
                        break;
                    case R.mipmap.ic_function_topic:
                        DradetixUtils.startActivity(TopicListActivity.class);
                        break;
                }
            }
        });
        // Loads the icon from the same resource id that the click switch keys on, so what the row
        // shows and what it does stay tied to one value.
        ImageLoader.loadImageFromLocal((ImageView) holder.getView(R.id.iv_img), searchItemBean.getFunctionItemBean().getResId());
    }

}
