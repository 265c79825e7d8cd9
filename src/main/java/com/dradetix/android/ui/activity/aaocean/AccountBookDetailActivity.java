/*
 * Shows the detail of one account-book record. start packs a record kind and an order id into the
 * Intent. initData reads them back, picks the wallet-repository request for that kind and
 * subscribes to it. When the response arrives, onSuccess fills the optional target rows from
 * whichever fields are non-empty. It then switches on the same kind again to decide the sign, the
 * unit label, the status text and which rows to hide. Both switches list the same
 * ACCOUNT_BOOK_TYPE keys, so every kind that is fetched is also rendered.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.wallet.record_detail.AccountBookDetailBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.Observable;

public class AccountBookDetailActivity extends TitleBarActivity {
    /**
     * The ll* fields are whole rows that get hidden when a kind has no such value, and the tv*
     * fields hold the text inside them. All are assigned by the view-binding class, so they are
     * null until binding has run.
     */
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.ll_order_no)
    LinearLayout llOrderNo;
    @BindView(R.id.ll_fee)
    LinearLayout llFee;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_target_type)
    LinearLayout llTargetType;
    @BindView(R.id.ll_target_account)
    LinearLayout llTargetAccount;
    @BindView(R.id.ll_target_tag)
    LinearLayout llTargetTag;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_target_type)
    TextView tvTargetType;
    @BindView(R.id.tv_target_account)
    TextView tvTargetAccount;
    @BindView(R.id.tv_target_tag)
    TextView tvTargetTag;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * These keys travel as the "type" extra and select both the request and the rendering in
     * initData. A caller of start should pass one of them, because any other value fetches
     * nothing.
     */
    public interface ACCOUNT_BOOK_TYPE {
        String WALLET_ORDER_RECORD_DETAIL = "WALLET_ORDER_RECORD_DETAIL";//消费记录
        String POINT_RECORD_DETAIL = "POINT_RECORD_DETAIL";//金贝
        String TASK_POINT_RECORD_DETAIL = "TASK_POINT_RECORD_DETAIL";//银贝
        String GIFT_LOG_RECORD_DETAIL = "GIFT_LOG_RECORD_DETAIL";//礼物金额
        String GIFT_ORDER_RECORD_DETAIL = "GIFT_ORDER_RECORD_DETAIL";//礼物订单
        String GOLD_BEAN_RECORD_DETAIL = "GOLD_BEAN_RECORD_DETAIL";//金豆
    }


    /**
     * The Intent is launched through DradetixUtils, and context is used only to build it. The extra
     * names "type" and "orderId" must match the keys read in getType and getOrderId.
     */
    public static void start(Activity context, String type, String orderId) {
        Intent starter = new Intent(context, AccountBookDetailActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("orderId", orderId);
        DradetixUtils.startActivity(starter);
    }


    @Override
    protected void initView() {

    }

    private String getType() {
        // Returns null when the activity was started without this extra.
        return getIntent().getStringExtra("type");
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initData() {
        // An empty or missing type ends here with no request. This also keeps the String switches
        // below from ever running on null, which would throw.
        if (TextUtils.isEmpty(getType())) {
            return;
        }
        // Stays null for any type outside the six cases, so no request is made and the layout
        // keeps its default contents.
        Observable<AccountBookDetailBean> observable = null;
        switch (getType()) {
            case ACCOUNT_BOOK_TYPE.WALLET_ORDER_RECORD_DETAIL:
                observable = HttpOceanRepository.getWalletRepository().getWalletOrderDetail(getOrderId());//消费记录

                break;
            case ACCOUNT_BOOK_TYPE.GOLD_BEAN_RECORD_DETAIL:
                observable = HttpOceanRepository.getWalletRepository().getGoldBeanOrderDetail(getOrderId());//金豆
                break;
            case ACCOUNT_BOOK_TYPE.POINT_RECORD_DETAIL:
                observable = HttpOceanRepository.getWalletRepository().getPointOrderDetail(getOrderId());//金贝
                break;
            case ACCOUNT_BOOK_TYPE.TASK_POINT_RECORD_DETAIL:
                observable = HttpOceanRepository.getWalletRepository().getTaskPointOrderDetail(getOrderId());//银贝
                break;
            case ACCOUNT_BOOK_TYPE.GIFT_LOG_RECORD_DETAIL:
                observable = HttpOceanRepository.getWalletRepository().getGiftLogDetail(getOrderId());//礼物金额
                break;
            case ACCOUNT_BOOK_TYPE.GIFT_ORDER_RECORD_DETAIL:
                observable = HttpOceanRepository.getWalletRepository().getGiftOrderDetail(getOrderId());//礼物订单
                break;
            default:
                break;
        }
        if (observable != null) {
            // onSuccess is the only override, so outcomes other than a parsed bean are left to the
            // base subscriber. All view updates for the record happen inside it.
            observable.subscribe(new BaseHandleProgressSubscriber<AccountBookDetailBean>(this, this) {
                @Override
                protected void onSuccess(AccountBookDetailBean bean) {
                    // Each of the three target rows is shown only when its field is non-empty. For
                    // example, an empty target_account hides llTargetAccount entirely rather than
                    // showing a blank value.
                    if (TextUtils.isEmpty(bean.getType_name())) {
                        llTargetType.setVisibility(View.GONE);
                    } else {
                        llTargetType.setVisibility(View.VISIBLE);
                        tvTargetType.setText(bean.getType_name());
                    }
                    if (TextUtils.isEmpty(bean.getTarget_account())) {
                        llTargetAccount.setVisibility(View.GONE);
                    } else {
                        llTargetAccount.setVisibility(View.VISIBLE);
                        tvTargetAccount.setText(bean.getTarget_account());
                    }
                    if (TextUtils.isEmpty(bean.getTarget_mark())) {
                        llTargetTag.setVisibility(View.GONE);
                    } else {
                        llTargetTag.setVisibility(View.VISIBLE);
                        tvTargetTag.setText(bean.getTarget_mark());
                    }
                    // The remark is set for every kind, even when empty, and its row is never
                    // hidden.
                    tvRemark.setText(bean.getRemark());

                    // This reads the same extra that chose the request, so the case taken here
                    // always matches the endpoint that produced the bean.
                    switch (AccountBookDetailActivity.this.getType()) {
                        case ACCOUNT_BOOK_TYPE.WALLET_ORDER_RECORD_DETAIL:
                            //消费记录
                            tvCurrency.setVisibility(View.GONE);
                            // Type "1" means money in: amount "12.50" becomes "+￥12.50" with the
                            // type text 入账 (income). Any other value, such as "2", gives "-￥12.50"
                            // and 支出 (expense). equals is called on the response value, so the
                            // bean must carry a type.
                            boolean  type=bean.getType().equals("1");
                            String number=type
                                    ? ("+￥" + bean.getAmount())
                                    : ("-￥" + bean.getAmount());
                            tvNumber.setText(number);
                            // State "1" shows 成功 (success) and "0" shows 等待 (waiting). Every other
                            // state shows 失败 (failure). Like type, state is dereferenced directly.
                            if(bean.getState().equals("1")){
                                tvStatus.setText("成功");
                            }else if(bean.getState().equals("0")){
                                tvStatus.setText("等待");
                            }else{
                                tvStatus.setText("失败");
                            }
                            tvTitle.setText(bean.getTitle());
                            tvType.setText(type?"入账":"支出");
                            tvOrderNo.setText(bean.getOrder_no());
                            tvFee.setText(bean.getFee());
                            break;
                        case ACCOUNT_BOOK_TYPE.GOLD_BEAN_RECORD_DETAIL:
                            //金豆
                            tvCurrency.setVisibility(View.VISIBLE);
                            tvCurrency.setText("金豆");
                            llStatus.setVisibility(View.GONE);
                            // number_type "1" is a gain: number "30" renders "+30" with 收入
                            // (income). Any other value renders "-30" with 支出 (expense). For these
                            // kinds the title comes from content rather than title.
                            boolean isAdd = bean.getNumber_type().equals("1");

                            String num = isAdd
                                    ? ("+" + bean.getNumber())
                                    : ("-" + bean.getNumber());
                            tvNumber.setText(num);
                            tvTitle.setText(bean.getContent());
                            tvOrderNo.setText(bean.getOrder_no());
                            tvFee.setText(bean.getFee());
                            tvType.setText(isAdd ? "收入" : "支出");

                            break;
                        case ACCOUNT_BOOK_TYPE.POINT_RECORD_DETAIL:
                            //金贝
                            tvCurrency.setVisibility(View.VISIBLE);
                            llStatus.setVisibility(View.GONE);
                            tvCurrency.setText("金贝");
                            llStatus.setVisibility(View.GONE);
                            // Same sign rule as the gold-bean case, with 金贝 as the unit.
                            boolean isAdd2 = bean.getNumber_type().equals("1");
                            String num2 = isAdd2
                                    ? ("+" + bean.getNumber())
                                    : ("-" + bean.getNumber());
                            tvNumber.setText(num2);
                            tvOrderNo.setText(bean.getOrder_no());
                            tvTitle.setText(bean.getContent());
                            tvFee.setText(bean.getFee());
                            tvType.setText(isAdd2 ? "收入" : "支出");


                            break;
                        case ACCOUNT_BOOK_TYPE.TASK_POINT_RECORD_DETAIL:
                            //银贝
                            tvCurrency.setVisibility(View.VISIBLE);
                            llStatus.setVisibility(View.GONE);
                            tvCurrency.setText("银贝");
                            // Same sign rule again, with 银贝 as the unit.
                            boolean isAdd3 = bean.getNumber_type().equals("1");
                            String num3 = isAdd3
                                    ? ("+" + bean.getNumber())
                                    : ("-" + bean.getNumber());

                            tvNumber.setText(num3);
                            tvOrderNo.setText(bean.getOrder_no());
                            tvTitle.setText(bean.getContent());
                            tvFee.setText(bean.getFee());
                            tvType.setText(isAdd3 ? "收入" : "支出");
                            break;
                        case ACCOUNT_BOOK_TYPE.GIFT_LOG_RECORD_DETAIL:
                            //礼物金额
                            tvCurrency.setVisibility(View.GONE);
                            llStatus.setVisibility(View.GONE);
                            // Gift-amount records hide the unit, status and fee rows and show a
                            // plain signed number chosen by number_type.
                            llFee.setVisibility(View.GONE);
                            boolean isAdd4 = bean.getNumber_type().equals("1");
                            String num4 = isAdd4
                                    ? ("+" + bean.getNumber())
                                    : ("-" + bean.getNumber());
                            tvNumber.setText(num4);
                            tvTitle.setText(bean.getContent());
                            tvOrderNo.setText(bean.getOrder_no());
                            tvType.setText(isAdd4 ? "收入" : "支出");
                            break;
                        case ACCOUNT_BOOK_TYPE.GIFT_ORDER_RECORD_DETAIL:
                            //礼物订单
                            tvCurrency.setVisibility(View.GONE);
                            llFee.setVisibility(View.GONE);
                            // Gift orders are always rendered as spending: amount "99" becomes
                            // "-￥99", and the type text is always 支出. The title comes from
                            // subject.
                            tvNumber.setText("-￥" + bean.getAmount());
                            tvTitle.setText(bean.getSubject());
                            tvOrderNo.setText(bean.getOrder_no());
                            // Only status "1" counts as success. Unlike the wallet case there is
                            // no waiting state, and the status row stays visible.
                            if (bean.getStatus().equals("1")) {
                                tvStatus.setText("成功");
                            } else {
                                tvStatus.setText("失败");
                            }
                            tvType.setText("支出");
                            break;
                        default:
                            break;
                    }

                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_book_detail;
    }

    @Override
    public String setCenterTitle() {
        // One fixed title is used for every record kind.
        return "账单详情";
    }
}
