/*
 * Shows one red packet's summary header and a paged list of the people who received it, on top of
 * the list screen that ListActivity provides. The static launcher refuses packets older than 24
 * hours, and otherwise starts this screen with the packet under the "data" extra. initView fills
 * the header from that extra first. Each refresh then replaces the header with the server's copy
 * and reloads the receivers, paging by the id of the last loaded row. When the server reports the
 * packet expired, the screen opens the record screen and closes itself. The right title action
 * opens the same record screen.
 */
package com.dradetix.android.ui.activity.chat.redpacket;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.im.RedPacketRecvBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RedPacketDetailsActivity extends ListActivity<RedPacketRecvBean> {
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvTitle;
    private TextView mTvRedPacketMessage;

    /**
     * created_at is in seconds, so it is scaled to milliseconds before it is compared with the
     * 24-hour limit. For example, a packet created 90000 s ago gives 90,000,000 ms, which is more
     * than 86,400,000 ms, so only the toast appears and nothing starts. A null created_at skips
     * the check entirely.
     */
    public static void startRedPacketDetailsActivity(Context context, RedPacketBean redPacketData) {
        //如果已过期了,提示并返回
        if (redPacketData.getCreated_at() != null && System.currentTimeMillis() - redPacketData.getCreated_at() * 1000L > 24 * 60 * 60 * 1000L) {
            DradetixUtils.toast("红包已过期,请在红包记录中查看");
            return;
        }

        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
        // The "data" key must match the key read back in getRedPacketData.
        intent.putExtra("data", redPacketData);
        DradetixUtils.startActivity(intent);
    }

    private RedPacketBean getRedPacketData() {
        return (RedPacketBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        //跳转到红包记录界面
        DradetixUtils.startActivity(RedPacketRecordActivity.class);
    }

    @Override
    protected ListDelegate<RedPacketRecvBean> getListDelegate() {
        return new ListDelegate<RedPacketRecvBean>() {
            @Override
            public void requestNetData(boolean refresh) {
                // Cursor paging: a refresh or an empty list sends 0, and a load-more sends the id
                // of the last row already shown. With rows of ids 12, 9 and 5, the next request
                // passes 5.
                long last_id = 0;
                if (!refresh && mListData.size() != 0) {
                    RedPacketRecvBean lastBean = mListData.get(mListData.size() - 1);
                    last_id = lastBean.getId();
                }
                RepositoryManager.getInstance(IMRepository.class).getRedPacketDetails(getRedPacketData().getHb_id(), false, last_id)
                        .subscribe(new BaseHandleSubscriber<RedPacketBean>(RedPacketDetailsActivity.this) {
                            @Override
                            protected void onSuccess(RedPacketBean redPacketBean) {
                                // The header is updated only on a refresh, so later pages append
                                // receivers without touching the summary.
                                if (refresh) {
                                    //设置红包详情
                                    setRedPacketDetails(redPacketBean);
                                }

                                onNetResponseSuccess(redPacketBean.getUser_info(), refresh);
                            }

                            /**
                             * 重写错误的处理方式,如果是红包已过期,提醒用户并跳转到红包记录界面
                             * @param e exception
                             */
                            @Override
                            public void onError(Throwable e) {
                                // The expiry case is recognised by the exact server message text.
                                // Any other error falls back to the default handling, and
                                // onNetResponseError still runs so the list can leave its loading
                                // state.
                                if (e instanceof ServerCodeErrorException && "红包已过期".equals(e.getMessage())) {
                                    DradetixUtils.toast("红包已过期，请在红包记录中查看");
                                    DradetixUtils.startActivity(RedPacketRecordActivity.class);
                                    RedPacketDetailsActivity.this.finish();
                                } else {
                                    super.onError(e);
                                    onNetResponseError(e, refresh);
                                }
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // One formatter is shared by every row. Row timestamps are in seconds and are
                // multiplied by 1000 before formatting.
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                return new CommonAdapter<RedPacketRecvBean>(mContext, R.layout.item_red_packet_recv, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, RedPacketRecvBean item, int position) {
                        ImageLoader.loadUserHead((ImageView) holder.getView(R.id.avatar), item.getAvatar());
                        holder.setText(R.id.tv_name, item.getName());
                        holder.setText(R.id.tv_time, format.format(new Date(item.getCreated_at() * 1000L)));
                        // INVISIBLE rather than GONE keeps the badge's space, so rows line up
                        // whether or not they show it.
                        holder.getView(R.id.iv_best_hand).setVisibility(item.isIs_best_hand() ? View.VISIBLE : View.INVISIBLE);

                        // If ConvertUtils.format throws, tv_num is left as it was and binding
                        // continues.
                        try {
                            String reviveNum = ConvertUtils.format(item.getReceived_num(), 10, false);
                            holder.setText(R.id.tv_num, reviveNum);
                        } catch (Exception ignored) {
                        }
                    }
                };
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();

        RedPacketBean redPacketData = getRedPacketData();
        // The header is inflated without a parent, so full-width layout params are set explicitly.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_red_packet_details_header, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mIvAvatar = headerView.findViewById(R.id.iv_avatar);
        mTvName = headerView.findViewById(R.id.tv_name);
        mTvTitle = headerView.findViewById(R.id.tv_title);
        mTvRedPacketMessage = headerView.findViewById(R.id.tv_red_packet_message);

        // The header is attached before any data arrives. The intent's packet fills it right away,
        // and the refresh response overwrites it later.
        mListDelegate.addHeaderView(headerView);
        if (redPacketData != null) {
            setRedPacketDetails(redPacketData);
        }
    }

    //设置头部信息
    private void setRedPacketDetails(RedPacketBean redPacketData) {
        ImageLoader.loadUserHead(mIvAvatar, redPacketData.getUser_avatar());
        mTvName.setText(redPacketData.getUser_name());
        mTvTitle.setText(redPacketData.getHb_title());
        String redPacketMessage;
        try {
            String totalMoney = ConvertUtils.format(redPacketData.getHb_money(), 10, false);
            // Money is formatted with ConvertUtils. If that throws, the same message is built from
            // the raw money value instead.
            redPacketMessage = String.format(Locale.getDefault(), "%d个红包，共%s%s", redPacketData.getHb_num(), totalMoney, redPacketData.getHb_currency());
        } catch (Exception e) {
            redPacketMessage = String.format(Locale.getDefault(), "%d个红包，共%s%s", redPacketData.getHb_num(), redPacketData.getHb_money() + "", redPacketData.getHb_currency());
        }

        // The remaining count is appended only while some packets are still unclaimed. For
        // example, hb_num 10 and recv_num 7 append "，剩余3个".
        if (redPacketData.getHb_num() - redPacketData.getRecv_num() > 0) {
            redPacketMessage += String.format("，剩余%d个", redPacketData.getHb_num() - redPacketData.getRecv_num());
        }

        if (!TextUtils.isEmpty(redPacketData.getGet_sum_time())) {
            try {
                // get_sum_time is a number of seconds. For example, 3725 gives h=1, m=2, s=5 and
                // appends "，1小时2分5秒被抢光". Units that are zero are skipped. A non-numeric value
                // throws before anything is appended, so the message stays as it was.
                long totalS = Long.parseLong(redPacketData.getGet_sum_time());
                int s = (int) (totalS % 60);
                int m = (int) (totalS / 60 % 60);
                int h = (int) (totalS / 60 / 60 % 24);
                long d = totalS / 60 / 60 / 24;

                redPacketMessage += "，";
                if (h > 0) {
                    redPacketMessage += h + "小时";
                }

                if (m > 0) {
                    redPacketMessage += m + "分";
                }

                if (s > 0) {
                    redPacketMessage += s + "秒";
                }

                redPacketMessage += "被抢光";
            } catch (Exception e) {
            }
        }


        mTvRedPacketMessage.setText(redPacketMessage);
    }

    @Override
    public String setCenterTitle() {
        return "红包详情";
    }

    @Override
    public String setRightText() {
        return "红包记录";
    }
}
