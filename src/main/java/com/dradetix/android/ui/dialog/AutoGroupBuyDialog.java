/*
 * Shows one group-buy item in a dialog where the user joins auto group buying or adds funds to an
 * existing entry, with the amount counted in fixed steps. The constructor starts two requests, one
 * for the quota limits and one for the default address, and builds the view. It registers with
 * EventBus so that address choices made elsewhere flow back through the two tagged subscribers.
 * Confirm checks the input against the loaded limits, then asks for a password before calling the
 * join or add request. Success notifies the listener, refreshes other screens and dismisses;
 * dismissal also unregisters from EventBus.
 */
package com.dradetix.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.event.ChooseAddressEvent;
import com.dradetix.android.entity.event.CommentEvent;
import com.dradetix.android.entity.groupby.AutoGroupBuyConfig;
import com.dradetix.android.entity.groupby.GroupBuyListBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.interfaces.OnInputPwdListener;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.AutoGroupBuyActivity2;
import com.dradetix.android.ui.widget.CountDownView;
import com.dradetix.android.ui.widget.view.GroupBuyAgreementView;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.utils.DradetixUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AutoGroupBuyDialog extends ProgressDialog {

    /**
     * Null until the quota request succeeds; confirm does nothing while it is null.
     */
    private AutoGroupBuyConfig autoGroupBuyConfig;
    private CountDownView countDownView;
    private TextView tvStatus;
    private TextView tvTip;
    private TextView tvChooseAddress;
    private RelativeLayout rlAddress;
    private TextView tvUserName;
    private TextView tvUserAddress;
    private ChooseAddressEvent chooseAddressEvent;
    /**
     * Amount already frozen when joined, truncated to int (150.7 becomes 150); stays 0 when not
     * joined or when the conversion throws.
     */
    private int currentNumber;
    private DialogClickListener mDialogClickListener;
    /**
     * Fixed at construction from whether the item already has frozen currency; when true,
     * setupAddress never shows any address view.
     */
    private boolean joined;

    public AutoGroupBuyDialog(Activity act, GroupBuyListBean groupBuyListBean,DialogClickListener dialogClickListener) {
        this(act,groupBuyListBean);
        mDialogClickListener = dialogClickListener;
    }

    /**
     * @param act 使用Activity，注意使用ApplicationContext时Dialog无法弹出
     */
    @SuppressLint("SetTextI18n")
    public AutoGroupBuyDialog(Activity act, GroupBuyListBean groupBuyListBean) {
        super(act, R.layout.dialog_auto_group_buy, false);
        // Registered here and unregistered only in the dismiss listener below, so every path that
        // closes the dialog must go through dismissal to release this subscriber.
        EventBus.getDefault().register(this);
        setGravity(Gravity.CENTER);
        // Not cancelable, so only the close button, a failed quota load or a successful confirm
        // closes it.
        getDialog().setCancelable(false);

        ImageView ivCover = getView(R.id.iv_cover);
        TextView tvName = getView(R.id.tv_name);
        countDownView = getView(R.id.v_count_down);
        // Text entry is disabled, so the amount changes only through the widget's own controls,
        // starting at 12000 and moving 12000 at a time.
        countDownView.getEtNum().setEnabled(false);
        countDownView.setNumber(12000);
        countDownView.setStep(12000);
        TextView tvPoint = getView(R.id.tv_point);
        TextView tvTaskPoint = getView(R.id.tv_task_point);
        GroupBuyAgreementView agreementView = getView(R.id.v_agreement);
        tvStatus = getView(R.id.tv_status);
        tvTip = getView(R.id.tv_tip);
        tvChooseAddress = getView(R.id.tv_choose_address);
        rlAddress = getView(R.id.rl_address);
        tvUserName = getView(R.id.tv_user_name);
        tvUserAddress = getView(R.id.tv_user_address);

        ImageLoader.loadImage(ivCover, groupBuyListBean.getGoods_thumb());
        tvName.setText(groupBuyListBean.getGoods_name());

        joined = groupBuyListBean.getFrozen_currency() != null;
        // Responses arrive later, after the status and address views below have their initial
        // state.
        getGroupBuyConfigFromService();

        getDialog().setOnDismissListener(dialog -> {
            hideProgressBar();
            EventBus.getDefault().unregister(this);
        });

        // A new participant must pick an address, so the prompt is shown; an existing one only
        // adds funds and sees neither address view.
        if (groupBuyListBean.getFrozen_currency() == null) {
            tvStatus.setText("当前未参加自动拼团");
            tvChooseAddress.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.GONE);
        } else {
            tvStatus.setText(mContext.getString(R.string.text_auto_group_buy_money,
                    groupBuyListBean.getFrozen_currency().getTotalNumber()));
            try {
                currentNumber = (int) groupBuyListBean.getFrozen_currency().getTotalNumberDouble();
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvChooseAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.GONE);
        }

        // Both address views open the same WebActivity screen; the chosen address comes back
        // through the EVENT_CHOOSE_ADDRESS subscriber.
        tvChooseAddress.setOnClickListener(v -> WebActivity.start(mContext, 13000));
        rlAddress.setOnClickListener(v -> WebActivity.start(mContext, 13000));

        // The two labels act as a radio pair; whichever is selected decides payCurrency at confirm
        // time.
        tvPoint.setSelected(true);
        tvTaskPoint.setSelected(false);
        getView(R.id.tv_point).setOnClickListener(v -> {
            // Tapping the label that is already selected changes nothing.
            if (tvPoint.isSelected()) return;
            tvPoint.setSelected(true);
            tvTaskPoint.setSelected(false);
        });
        getView(R.id.tv_task_point).setOnClickListener(v -> {
            if (tvTaskPoint.isSelected()) return;
            tvTaskPoint.setSelected(true);
            tvPoint.setSelected(false);
        });

        getView(R.id.iv_close).setOnClickListener(v -> dismissDialog());

        getView(R.id.tv_confirm).setOnClickListener(v -> {

            // Blocks confirm until the quota limits have loaded, since every check below reads
            // them.
            if (autoGroupBuyConfig == null) return;

            if (!agreementView.isSelected()) {
                DradetixUtils.toast("请先同意自动拼团用户协议");
                return;
            }

            // Only a new participant needs an address; this check is what makes chooseAddressEvent
            // non-null in the join call below.
            if (groupBuyListBean.getFrozen_currency() == null && chooseAddressEvent == null) {
                DradetixUtils.toast("请先选择地址");
                return;
            }

            if(countDownView.getNumber() <= 0){
                DradetixUtils.toast(R.string.text_number_can_not_below_zero);
                return;
            }

            //当前未参加自动拼团时校验首次存入额度和最高额度，已参加时校验累计额度
            if (groupBuyListBean.getFrozen_currency() == null) {
                // Example with a first quota of 12000 and a max of 60000: a new participant may
                // enter 12000 to 60000; 0 is already stopped above.
                if (countDownView.getNumber()
                        < autoGroupBuyConfig.getGroup_first_quota_double()) {
                    DradetixUtils.toast("首次存入额度最低为" + autoGroupBuyConfig.getGroup_first_quota() + "金/银贝");
                    return;
                }

                if (countDownView.getNumber()
                        > autoGroupBuyConfig.getGroup_max_quota_double()) {
                    DradetixUtils.toast("自动拼额度最高为" + autoGroupBuyConfig.getGroup_max_quota() + "金/银贝");
                    return;
                }
            } else if(groupBuyListBean.getFrozen_currency() != null) {
                // Example: 24000.0 already frozen plus 48000 requested gives 72000, which exceeds
                // a 60000 max and is rejected.
                if(countDownView.getNumber()
                        + groupBuyListBean.getFrozen_currency().getTotalNumberDouble() > autoGroupBuyConfig.getGroup_max_quota_double()){
                    DradetixUtils.toast("自动拼额度最高为" + autoGroupBuyConfig.getGroup_max_quota() + "金/银贝");
                    return;
                }
            }

            // 1 when the first label is selected, 2 otherwise.
            int payCurrency = tvPoint.isSelected() ? 1 : 2;
            // The request is sent only after the password dialog reports a completed entry;
            // closing it without input sends nothing.
            new InputOceanPwdDialog(mContext, new OnInputPwdListener() {
                @Override
                public void onInputPwdComplete(String pwd) {
                    if (groupBuyListBean.getFrozen_currency() == null) {
                        // Joining sends the address id; adding funds below sends none.
                        HttpOceanRepository.getShopRepository().joinAutoBuy(groupBuyListBean.getGoods_id(), "1",
                                chooseAddressEvent.getId(),
                                pwd,
                                payCurrency,
                                countDownView.getNumber())
                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(AutoGroupBuyDialog.this, AutoGroupBuyDialog.this) {
                                    @Override
                                    protected void onSuccess(BaseResponse response) {
                                        actionSuccess(groupBuyListBean.getGoods_id(),response.getMessage());
                                    }
                                });
                    } else {
                        HttpOceanRepository.getShopRepository().addGroupBuyAutoCurrency(groupBuyListBean.getGoods_id(),
                                payCurrency,
                                countDownView.getNumber(),
                                pwd)
                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(AutoGroupBuyDialog.this, AutoGroupBuyDialog.this) {
                                    @Override
                                    protected void onSuccess(BaseResponse response) {
                                        actionSuccess(groupBuyListBean.getGoods_id(),response.getMessage());
                                    }
                                });
                    }
                }
            }).showDialog();
        });
    }

    /**
     * Runs on the main thread, so it may touch the views directly.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_CHOOSE_ADDRESS")
    public void onChooseAddressEvent(ChooseAddressEvent event) {
        this.chooseAddressEvent = event;
        setupAddress();
    }

    /**
     * Only re-fetches the default address; the event's contents are not read.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_REFRESH_ADDRESS")
    public void onChooseAddressEvent(CommentEvent event) {
       refreshDefaultAddress();
    }

    @SuppressLint("SetTextI18n")
    private void setupAddress() {
        // Keeps both address views hidden for an existing participant even when an address event
        // arrives.
        if (joined) return;
        if (chooseAddressEvent == null) {
            tvChooseAddress.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.GONE);
        } else {
            tvChooseAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            tvUserName.setText(chooseAddressEvent.getConsigner() + " " + chooseAddressEvent.getMobile());
            tvUserAddress.setText(chooseAddressEvent.getAddress_info());
        }
    }

    /**
     * Order matters: the listener and other screens are updated before the final dismissal, which
     * also unregisters from EventBus.
     */
    private void actionSuccess(String id,String message) {
        DradetixUtils.toast(message);

        if (mDialogClickListener != null)
            mDialogClickListener.onConfirm();

        // 刷新拼团详情
        if (AppManager.getAppManager().findActivity(WebActivity.class) != null) {
            ((WebActivity) AppManager.getAppManager().findActivity(WebActivity.class))
                    .refreshGroupRoomDetail(id);

            // AutoGroupBuyActivity2 is finished only when a WebActivity is also open; otherwise it
            // is left running.
            if (AppManager.getAppManager().findActivity(AutoGroupBuyActivity2.class) != null){
                AppManager.getAppManager().findActivity(AutoGroupBuyActivity2.class).finish();
            }
        }

        dismissDialog();
    }

    /**
     * Fires both requests at once with no order between them; a failed quota load closes the
     * dialog, while a failed address load only shows the choose prompt.
     */
    private void getGroupBuyConfigFromService() {
        HttpOceanRepository.getShopRepository().getAutoGroupBuyConfig("group_first_quota,group_max_quota")
                .subscribe(new BaseHandleProgressSubscriber<AutoGroupBuyConfig>(this, this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(AutoGroupBuyConfig response) {
                        autoGroupBuyConfig = response;
                        tvTip.setText("*首次存入额度最低为" + autoGroupBuyConfig.getGroup_first_quota() + "金/银贝"
                                + "\n*自动拼额度最高为" + autoGroupBuyConfig.getGroup_max_quota() + "金/银贝");
                        // Caps the counter at what is left of the max quota, e.g. 60000 minus
                        // 24000 already frozen gives 36000; not joined gives the full max.
                        countDownView.setMaxNumber(autoGroupBuyConfig.getGroup_max_quota_int() - currentNumber);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        DradetixUtils.toast(t.getMessage());
                        dismissDialog();
                    }
                });

        // Preselects the default address so a new participant can confirm without choosing one.
        HttpOceanRepository.getShopRepository().getDefaultAddress()
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse<ChooseAddressEvent>>(this, this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(BaseResponse<ChooseAddressEvent> data) {
                        chooseAddressEvent = data.getData();
                        setupAddress();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Skips the base error handling and only hides the progress indicator,
                        // then falls back to the choose prompt.
                        AutoGroupBuyDialog.this.hideProgressBar();
                        chooseAddressEvent = null;
                        setupAddress();
                    }
                });
    }

    /**
     * Uses a subscriber without a progress indicator, so the refresh happens quietly in the
     * background.
     */
    private void refreshDefaultAddress() {
        HttpOceanRepository.getShopRepository().getDefaultAddress()
                .subscribe(new BaseHandleSubscriber<BaseResponse<ChooseAddressEvent>>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(BaseResponse<ChooseAddressEvent> data) {
                        // Replaces the selection only when the default has the same id as the
                        // current choice, so an edit updates the shown text but a different
                        // default never overrides the user's pick.
                        if(data.getData() != null && chooseAddressEvent != null && chooseAddressEvent.getId().equals(data.getData().getId())){
                            chooseAddressEvent = data.getData();
                            setupAddress();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        AutoGroupBuyDialog.this.hideProgressBar();
                        setupAddress();
                    }
                });
    }

    /**
     * Called after a successful join or add, before the dialog dismisses itself.
     */
    public interface DialogClickListener {
        void onConfirm();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
    }
}
