/*
 * Shows the details of one gift pack: the pack id arrives in the launch intent, a detail request
 * is made to the shop repository, and the reply fills the sender, pack name and receiver views.
 * getLayoutId, initView and initData override the base activity's hooks. initData subscribes to
 * the request, and its success callback hands the bean to setupData, which decides which rows are
 * visible and what status text to show. The @BindView fields are the ones
 * GiftPackDetailActivity_ViewBinding assigns and clears, and the back button finishes the screen.
 */
package com.dradetix.android.ui.activity.chat.gift_pack;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.im.GiftPackDetailBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class GiftPackDetailActivity extends BaseActivity {


    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.ll_to_container)
    LinearLayout llToContainer;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gift_pack_name)
    TextView tvGiftPackName;
    @BindView(R.id.iv_to_avatar)
    ImageView ivToAvatar;
    @BindView(R.id.tv_to_name)
    TextView tvToName;
    @BindView(R.id.tv_to_time)
    TextView tvToTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;


    /**
     * Puts the id under the "giftPackId" extra, which getGiftPackId reads back.
     */
    public static void start(Activity mActivity, String gift_pack_id) {
        Intent intent = new Intent(mActivity, GiftPackDetailActivity.class);
        intent.putExtra("giftPackId", gift_pack_id);
        DradetixUtils.startActivity(intent);
    }

    /**
     * Returns null if the activity was started without the extra; the value goes straight into the
     * detail request.
     */
    private String getGiftPackId() {
        return getIntent().getStringExtra("giftPackId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_pack_rece_detail;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        // Sets the toolbar's top margin to the status bar height so it sits below the status bar.
        // The cast assumes the toolbar's parent is a RelativeLayout and would throw
        // ClassCastException otherwise.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.rlToolbar.getLayoutParams();
        params.topMargin = DradetixUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initData() {
        // Only onSuccess is overridden, so any other outcome of the request is handled by
        // BaseHandleProgressSubscriber's own code.
        HttpOceanRepository.getShopRepository().getGiftPackDetail(getGiftPackId())
                .subscribe(new BaseHandleProgressSubscriber<GiftPackDetailBean>(this, this) {
                    @Override
                    protected void onSuccess(GiftPackDetailBean model) {
                        setupData(model);
                    }
                });
    }

    /**
     * A null model leaves the layout untouched. getInfo() is dereferenced without a check, so the
     * reply must carry info.
     */
    private void setupData(GiftPackDetailBean model) {
        if (model == null) {
            return;
        }
        // Joins the pack title and count with an asterisk; for example, title "Box" with num 3
        // gives "Box*3".
        String name = model.getInfo().getTitle() + "*" + model.getInfo().getNum();
        tvGiftPackName.setText(name);
        // The sender block is filled only when send_info exists; otherwise the name and header
        // keep what the layout shows.
        if (model.getSend_info() != null) {
            tvName.setText(model.getSend_info().getName());
            ImageLoader.loadCircleImage(ivHeader, model.getSend_info().getAvatar());
        }
        // The receiver row is shown only when receive_info is present and is set to GONE
        // otherwise, and then the status switch is skipped entirely.
        if (model.getReceive_info() != null) {
            llToContainer.setVisibility(View.VISIBLE);
            tvToName.setText(model.getReceive_info().getName());
            ImageLoader.loadCircleImage(ivToAvatar, model.getReceive_info().getAvatar());
            // Status 0 is unclaimed, with an empty time and a count message. Status 1 is claimed
            // and shows the receive time. Statuses 2 and 3 share the returned presentation with
            // the return time. Any other value leaves the time, status and message views as they
            // were.
            switch (model.getInfo().getStatus()) {
                case 0:
                    tvToTime.setText("");
                    tvStatus.setText("未领取");
                    tvGetMessage.setText(model.getInfo().getNum() + "个礼包");
                    break;
                case 1:
                    tvToTime.setText(model.getInfo().getReceive_time());
                    tvGetMessage.setText(getString(R.string.text_gift_pack_rece_detail_tip, model.getInfo().getNum(), "", ""));
                    tvStatus.setText("已领取");
                    tvGetMessage.setText(getString(R.string.text_gift_pack_rece_detail_tip, model.getInfo().getNum(), model.getInfo().getReceive_time_int(), "已领取"));
                    break;
                case 2:
                case 3:
                    tvToTime.setText(model.getInfo().getReturn_time());
                    tvStatus.setText("已退还");
                    // The tip string is formatted with the count, an empty time slot and the
                    // returned label.
                    tvGetMessage.setText(getString(R.string.text_gift_pack_rece_detail_tip, model.getInfo().getNum(), "", "已退还"));
                    break;
            }
        } else {
            llToContainer.setVisibility(View.GONE);
        }
    }

    /**
     * iv_back is the only view wired to this handler, so the id check passes for every click it
     * receives.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


}
