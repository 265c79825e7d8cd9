/*
 * Paged list screen of consumption records under a custom toolbar and a translucent status bar. A
 * list delegate provides both the paged request and the adapter, and the adapter draws each record
 * from the shared mListData. Each time the screen resumes, it reloads the current user from the
 * server to refresh the balance text. The toolbar buttons close the screen, open an article, or
 * show a not-yet-available toast.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.groupby.ConsumptionItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class ConsumptionLimitActivity extends ListActivity<ConsumptionItemBean> {

    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @Override
    protected void initView() {
        // The base list setup runs before the toolbar is adjusted.
        super.initView();
        // Pushes the toolbar down by the status-bar height, because isTranslateStatusBar lets the
        // content extend under the status bar. The cast requires the toolbar's parent to be a
        // FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlToolbar.getLayoutParams();
        layoutParams.topMargin = DradetixUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumption_limit;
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
    public boolean isUseTitleBar() {
        return false;
    }


    @OnClick({
            R.id.iv_back,
            R.id.tv_right,
            R.id.tv_action
    })
    public void onClick(View view) {
        // One handler serves all three toolbar buttons. The binding sends each click here with its
        // view, and the handler branches on the id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_right: // 余额说明
                ArticleDetailsActivity.start(this, 14);
                break;

            case R.id.tv_action: // 立即激活
                DradetixUtils.toast(R.string.zanweikaifang);
                break;


        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because this runs on every resume, the balance also updates after the user returns from
        // another screen. The text is only set on success; on failure, tvValue keeps its old
        // value.
        HttpOceanRepository.getUserRepository().getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {

                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        // The formatted balance gets a yuan sign in front of it.
                        tvValue.setText("¥" + data.getFormatConsumptionBalance());
                    }
                });
    }


    @Override
    protected ListDelegate<ConsumptionItemBean> getListDelegate() {

        return new ListDelegate2<ConsumptionItemBean>() {

            @Override
            protected Observable<List<ConsumptionItemBean>> getRequestObservable(boolean isRefresh) {
                // isRefresh is not used here, so the page number from the delegate alone decides
                // which page is loaded, and the first argument is always 0.
                return HttpOceanRepository.getWalletRepository().getConsumptionRecord(0, getPage(), getPageSize());
            }


            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter is built over mListData, the list the delegate fills, so new pages
                // appear without a new adapter.
                return new CommonAdapter<ConsumptionItemBean>(ConsumptionLimitActivity.this, R.layout.item_consumption_record, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, ConsumptionItemBean entity, int position) {

                        holder.setText(R.id.tv_title, entity.getContent());
                        holder.setText(R.id.tv_time, entity.getCreate_time());
                        String number = entity.getNumber();
                        // An empty or null amount is shown as 0.00 rather than left blank.
                        if (TextUtils.isEmpty(number)) number = "0.00";
                        // Only number_type 1 counts as income. For example, type 1 with amount
                        // 12.50 shows "+12.50", type 2 with 12.50 shows "-12.50", and type 2 with
                        // an empty amount shows "-0.00".
                        holder.setText(R.id.tv_number, entity.getNumber_type() == 1 ? "+" + number : "-" + number);
                    }
                };
            }
        };
    }
}
