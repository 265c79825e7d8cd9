/*
 * Moves a chosen number of subscription vouchers after the user enters a payment password. The
 * number is capped by the count passed in the launch intent. start stores that count as a string
 * extra, and getNumber re-parses it each time it is needed. On confirm, the input is checked for
 * being empty, unparsable, zero or negative, or above the cap. InputOceanPwdDialog then collects
 * the password, and transferSubscribeCard is sent with an empty account. On success, the success
 * screen opens and this screen closes.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.interfaces.OnInputPwdListener;
import com.dradetix.android.ui.dialog.InputOceanPwdDialog;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class TransferSubscribeCardActivity extends TitleBarActivity {

    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * @param number   可划转份数
     */
    public static void start(Activity activity, String number) {
        Intent intent = new Intent(activity, TransferSubscribeCardActivity.class);
        intent.putExtra("number", number);
        DradetixUtils.startActivity(intent);
    }

    /**
     * Parses the launch count on each call. "12" gives 12, "abc" gives 0, and a missing extra also
     * gives 0, because Integer.parseInt throws NumberFormatException for null. With 0, every
     * positive input fails the cap check on confirm.
     */
    private int getNumber() {
        try {
            return Integer.parseInt(getIntent().getStringExtra("number"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_seafood_card;
    }

    @Override
    protected void initView() {
        // The cap is formatted into a string resource, so the label always matches the value the
        // confirm check uses.
        tvAllNumber.setText(getString(R.string.text_can_send_gift_pack_number, "" + getNumber()));
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "认购券划转";
    }

    @OnClick({R.id.tv_confirm, R.id.tv_send_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String numStr = etNumber.getText().toString();
                if (TextUtils.isEmpty(numStr)) {
                    DradetixUtils.toast(R.string.text_please_input_number);
                    return;
                }

                // number stays effectively final after this block, which lets the password
                // callback below capture it.
                int number;
                try {
                    // Input that does not fit in an int, such as "99999999999", lands in the catch
                    // and gets the same message as a count above the cap.
                    number = Integer.parseInt(numStr);
                } catch (NumberFormatException e) {
                    DradetixUtils.toast("认购券不足");
                    return;
                }
                if (number <= 0) {
                    DradetixUtils.toast(R.string.text_number_can_not_below_zero);
                    return;
                }
                // Example: with a cap of 10, an input of 11 is rejected here and an input of 10
                // goes on to the password dialog.
                if (number > getNumber()) {
                    DradetixUtils.toast("认购券不足");
                    return;
                }
                new InputOceanPwdDialog(this, new OnInputPwdListener() {
                    @Override
                    public void onInputPwdComplete(String payPwd) {
                        // The account argument is an empty string. SubscribeCardActivity's dialog
                        // path supplies a real account instead.
                        HttpOceanRepository.getShopRepository()
                                .transferSubscribeCard(number, payPwd, "")
                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(
                                        TransferSubscribeCardActivity.this, TransferSubscribeCardActivity.this) {
                                    @Override
                                    protected void onSuccess(BaseResponse baseResponse) {
                                        DradetixUtils.startActivity(TransferCardSuccessActivity.class);
                                        // Finishing means that pressing back from the success
                                        // screen skips this form.
                                        TransferSubscribeCardActivity.this.finish();
                                    }
                                });
                    }
                }).showDialog();
                break;
            case R.id.tv_send_all:
                // Fills the input with the full cap, which then goes through the same checks when
                // confirmed.
                etNumber.setText("" + getNumber());
                break;
        }
    }
}
