/*
 * Lists the red packets the current user received in one selected year, under a header that
 * summarises the totals. initView adds the header and sets the year to the current calendar year.
 * Each request sends that year plus the page number and page size from the ListDelegate, and
 * refresh responses also fill the header. Tapping the year opens a popup, built on first use,
 * listing years from 2018 to the current year. Picking a year stores it, updates the label and
 * starts a fresh load.
 */
package com.dradetix.android.ui.activity.chat.redpacket;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.im.RedPacketRecordBean;
import com.dradetix.android.entity.im.RedPacketRecordListBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.ui.widget.popupwindow.ChoosePopupWindow;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.span.SpannableTextUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RedPacketRecordActivity extends ListActivity<RedPacketRecordListBean> {
    private ImageView mIvAvatar;
    private TextView mTvRecvNum1;
    private TextView mTvRecvNum2;
    private TextView mTvBestHandNum;
    private TextView mTvYear;

    /**
     * This stays 0 until initView sets it. Every request and the year popup read it.
     */
    private int currentYear = 0;//在initView中设为当前年
    private ChoosePopupWindow mChooseYearPopWindow;

    @Override
    protected ListDelegate<RedPacketRecordListBean> getListDelegate() {
        return new ListDelegate<RedPacketRecordListBean>() {
            @Override
            public void requestNetData(boolean refresh) {
                // Unlike the details screen, this list pages by page number and size rather than
                // by an id cursor.
                RepositoryManager.getInstance(IMRepository.class).getRedPacketRecord(currentYear, getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<RedPacketRecordBean>(RedPacketRecordActivity.this) {
                            @Override
                            protected void onSuccess(RedPacketRecordBean recordBean) {
                                // Header totals are applied only on a refresh, so load-more pages
                                // do not rewrite them.
                                onNetResponseSuccess(recordBean.getData(), refresh);

                                if (refresh) {
                                    setHeaderData(recordBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                onNetResponseError(e, refresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Received times are in seconds and are scaled to milliseconds for the shared
                // formatter.
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
                return new CommonAdapter<RedPacketRecordListBean>(mContext, R.layout.item_red_packet_record, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, RedPacketRecordListBean item, int position) {
                        holder.setText(R.id.tv_name, item.getUser_name());
                        holder.setText(R.id.tv_time, format.format(new Date(item.getRecv_time() * 1000L)));
                        holder.setText(R.id.tv_num, ConvertUtils.format(item.getRecv_num(), 10, false));
                    }
                };
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();
        //显示Header
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_red_packet_record_header, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The header is inflated without a parent, so its full-width params are set by hand before
        // it is added to the list.
        mListDelegate.addHeaderView(headerView);

        mIvAvatar = headerView.findViewById(R.id.iv_avatar);
        mTvRecvNum1 = headerView.findViewById(R.id.tv_recv_num1);
        mTvRecvNum2 = headerView.findViewById(R.id.tv_recv_num2);
        mTvBestHandNum = headerView.findViewById(R.id.tv_best_hand_num);
        mTvYear = headerView.findViewById(R.id.tv_year);


        // The year must be set here, before the first request reads it.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        mTvYear.setText(String.valueOf(currentYear));

        mTvYear.setOnClickListener(v -> showSelectYearPopupWindow());
    }

    //设置头部view数据
    private void setHeaderData(RedPacketRecordBean recordBean) {
        // The avatar and name come from the locally stored current user. The counts come from the
        // server response.
        UserInfoBean currentUser = AppUtils.getCurrentUser();
        ImageLoader.loadUserHead(mIvAvatar, currentUser.getAvatar());
        mTvRecvNum1.setText(String.format("%s共收到%d个红包", currentUser.getName(), recordBean.getTotal_red_packet_count()));
        String tv_recv_num2 = String.valueOf(recordBean.getTotal_red_packet_count());
        // Only the leading count digits are enlarged, to 24sp. For example, a count of 15 renders
        // "15\n收到红包" with characters 0–2 enlarged.
        mTvRecvNum2.setText(SpannableTextUtils.getMultiSizeString(new SpannableString(tv_recv_num2 + "\n收到红包"), 0, tv_recv_num2.length(), DradetixUtils.sp2px(RedPacketRecordActivity.this, 24)));

        String tv_best_hand_num = String.valueOf(recordBean.getTotal_best_hand_count());
        mTvBestHandNum.setText(SpannableTextUtils.getMultiSizeString(new SpannableString(tv_best_hand_num + "\n手气最佳"), 0, tv_best_hand_num.length(), DradetixUtils.sp2px(RedPacketRecordActivity.this, 24)));
    }

    private void showSelectYearPopupWindow() {
        // The popup and its year list are built once, so the list reflects the year at the first
        // tap.
        if (mChooseYearPopWindow == null) {
            List<Integer> integers = new ArrayList<>();
            integers.add(2018);
            // One year is added per year after 2018. For example, currentYear 2021 runs three
            // times and gives [2018, 2019, 2020, 2021].
            if (currentYear > 2018) {
                for (int i = 0; i < currentYear - 2018; i++) {
                    integers.add((i + 2018 + 1));
                }
            }

            mChooseYearPopWindow = ChoosePopupWindow.Builder()
                    .with(this)
                    .parentView(mTvYear)
                    .itemTitle("选择年份")
                    .asVertical()
                    .adapter(new CommonAdapter<Integer>(this, R.layout.item_choose, integers) {
                        @Override
                        protected void convert(ViewHolder holder, Integer year, int position) {
                            holder.setText(R.id.tv_content, year + "年");
                            ((CheckBox) holder.getView(R.id.cb)).setChecked(currentYear == year);
                            holder.getConvertView().setOnClickListener(v -> {
                                currentYear = year;
                                mTvYear.setText(String.valueOf(currentYear));
                                mChooseYearPopWindow.dismiss();
                                // A new-data load counts as a refresh, so both the list and the
                                // header totals reload for the chosen year.
                                mListDelegate.getNewDataFromNet();
                            });
                        }
                    })
                    .build();
        }
        mChooseYearPopWindow.show();
    }

    @Override
    public String setCenterTitle() {
        return "收到的红包";
    }
}
