/*
 * Shows the details of one freeze entry, identified by the id carried in its start intent.
 * initView attaches an empty receiving-list adapter, and initData fetches the detail by that id.
 * setupData then writes the response into the bound views and swaps the list rows. Both rely on
 * the fields bound from activity_task_freeze_detail being set before they run.
 */
package com.dradetix.android.ui.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.freeze.FreezeDetailBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class TaskFreezeDetailActivity extends TitleBarActivity {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_award_number)
    TextView tvAwardNumber;
    @BindView(R.id.tv_remain_number)
    TextView tvRemainNumber;
    @BindView(R.id.tv_get_number)
    TextView tvGetNumber;
    @BindView(R.id.tv_capital)
    TextView tvCapital;
    @BindView(R.id.tv_pledge)
    TextView tvPledge;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_freeze_total)
    TextView tvFreezeTotal;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created once in initView; setupData only swaps its rows, so the RecyclerView keeps one
     * adapter for the screen's lifetime.
     */
    CommonAdapter<FreezeDetailBean.ReceivingDataBean>  adapter;

    /**
     * The id travels as the "id" string extra and is read back by getId. The passed activity only
     * builds the intent, and DradetixUtils.startActivity launches it.
     */
    public static void start(Activity context,String id) {
        Intent intent = new Intent(context,TaskFreezeDetailActivity.class);
        intent.putExtra("id",id);
        DradetixUtils.startActivity(intent);
    }

    private String getId() {
        // Returns null when the screen was started without the "id" extra.
        return getIntent().getStringExtra("id");
    }

    @Override
    public String setCenterTitle() {
        return "领取详情";
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_freeze_detail;
    }

    @Override
    protected void initView() {
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.theme_color));
        {
            adapter = new CommonAdapter<FreezeDetailBean.ReceivingDataBean>(this,R.layout.item_freeze_child,
                    new ArrayList<FreezeDetailBean.ReceivingDataBean>()) {
                @Override
                protected void convert(ViewHolder holder, FreezeDetailBean.ReceivingDataBean receivingDataBean, int position) {
                    ImageLoader.loadCircleImage((ImageView) holder.getView(R.id.iv_header), receivingDataBean.getAvatar());
                    holder.setText(R.id.tv_number,"" + receivingDataBean.getUser_num());
                    holder.setText(R.id.tv_time,"" + receivingDataBean.getCreate_time());
                }
            };
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(adapter);
        }
        
    }

    @Override
    protected void initData() {
        // The detail is fetched once each time the screen is created.
        requestData();
    }

    private void requestData() {
        HttpRepository.getTaskRepository().getUserFreezeDetail(getId())
                .subscribe(new BaseHandleSubscriber<BaseResponse<FreezeDetailBean>>(this) {

                    @Override
                    protected void onSuccess(BaseResponse<FreezeDetailBean> response) {
                        setupData(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base subscriber's error handling runs, and the views keep their
                        // layout contents.
                        super.onError(e);
                    }
                });
    }

    public void setupData(FreezeDetailBean bean) {
        // A response without data leaves the screen as laid out instead of throwing.
        if(bean == null){
            return;
        }
        tvShopName.setText("" + bean.getShop_name());
        tvCreateTime.setText("" + bean.getCreate_time());

        ImageLoader.loadImage(ivImg,bean.getImg());
        tvTitle.setText("" + bean.getTitle());
        tvContent.setText("" + bean.getDescription());
        tvAwardNumber.setText("￥ " + bean.getAward_number());
        // Built from a two-argument string resource: quantity_num and number, each passed through
        // DradetixUtils.round with 0.
        tvGetNumber.setText(getString(R.string.text_already_get_with_,DradetixUtils.round(bean.getQuantity_num(),0),
                DradetixUtils.round(bean.getNumber(),0)));
        tvRemainNumber.setText("剩余：" + bean.getRemain_number());
        tvCapital.setText("￥ " + bean.getGood_price());
        tvPledge.setText("￥ " + bean.getEarnes_number());
        tvTotal.setText("￥ " + bean.getAll_number());
        tvFreezeTotal.setText("￥ " + bean.getFreeze_number());
        // Rows are replaced only when the list has entries; an empty list leaves any earlier rows
        // in place.
        if(bean.getReceiving_data().size()>0){
            adapter.getDatas().clear();
            adapter.getDatas().addAll(bean.getReceiving_data());
            adapter.notifyDataSetChanged();
        }


    }


}
