/*
 * Screen for adding a payout account, with the form chosen by the integer "type" extra. Types 0
 * and 1 take a name, an account, a password and a picked QR image; type 2, the default, takes a
 * bank from a list screen and a bank address. initView adjusts labels and visibility for the type,
 * and clicks open the image picker or the bank list. The bind button validates the inputs into an
 * AddIncomeWayReq and sends it. On success the activity returns RESULT_OK to its caller and
 * finishes.
 */
package com.dradetix.android.ui.activity.wallet.way;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.way.AddIncomeWayReq;
import com.dradetix.android.entity.wallet.way.BankListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui2.activity.BankListActivity;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.List;

/**
 * 描述:添加交易方式
 */
public class AddIncomeWayActivity extends TitleBarActivity {

    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.et1)
    EditText mEt1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.et2)
    EditText mEt2;
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    @BindView(R.id.tv_qrcode)
    TextView mTvQrcode;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.fl_qrcode)
    FrameLayout mFlQrcode;
    @BindView(R.id.ll3)
    LinearLayout mLl3;
    @BindView(R.id.ll4)
    LinearLayout mLl4;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.bt_bind)
    Button mBtBind;
    @BindView(R.id.et_bank_address)
    EditText mEtBankAddress;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    /**
     * Bank picked in the bank list screen. It stays null until a result for request 210 arrives,
     * and only type 2 requires it.
     */
    BankListBean bank = null;
    /**
     * Path of the picked QR image, or null when the picker returned nothing; types 0 and 1 require
     * it.
     */
    private String mSelectedImagePath;
    private AlertDialog mBankListDialog = null;
    private List<BankListBean> mBankList = null;

    /**
     * Started for a result, so the caller learns through RESULT_OK that an account was bound.
     */
    public static void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, AddIncomeWayActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    private int getType() {
        // Read from the intent on every call; a missing extra gives 2, the bank card form.
        return getIntent().getIntExtra("type", 2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_income_way;
    }

    @Override
    public String setCenterTitle() {
        // Example: type 1 gives "添加支付宝", and any type other than 0 or 1 gives the bank card title.
        return "添加" + (getType() == 0 ? "微信" : getType() == 1 ? "支付宝" : "银行卡");
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        switchType();
    }

    private void switchType() {
        // Only the two QR-based types reveal the QR label and picker frame. For type 2 these views
        // keep the visibility the layout gives them.
        if (getType() == 0 || 1 == getType()) {
            mTvQrcode.setVisibility(View.VISIBLE);
            mFlQrcode.setVisibility(View.VISIBLE);
        }

        if (getType() == 0) {
            mTv1.setText("姓名");
            mEt1.setHint("输入微信姓名");
            mTv2.setText("账号");
            mEt2.setHint("输入微信账号");
            // Hides rows ll3 and ll4. ll4 is the click target that opens the bank list, so the
            // wallet forms cannot pick a bank.
            mLl3.setVisibility(View.GONE);
            mLl4.setVisibility(View.GONE);
        } else if (1 == getType()) {
            mTv1.setText("姓名");
            mEt1.setHint("输入支付宝姓名");
            mTv2.setText("账号");
            mEt2.setHint("输入支付宝账号");
            mLl3.setVisibility(View.GONE);
            mLl4.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.fl_qrcode, R.id.ll4, R.id.bt_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_qrcode:
                ImageLoader.startSelectPicture(this, null);
                break;
            case R.id.ll4:
                // Request code 210 is matched in onActivityResult to read the chosen bank.
                startActivityForResult(new Intent(this, BankListActivity.class), 210);
                break;
            case R.id.bt_bind:
                AddIncomeWayReq req = packageReqData();
                // A null result means validation failed and a toast was already shown, so no
                // request is sent.
                if (req == null) {
                    return;
                }
                requestAddIncomeWay(req);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bank list result needs RESULT_OK, code 210 and non-null data; every other result
        // goes to the image picker handling below.
        if (resultCode == RESULT_OK && requestCode == 210 && data != null) {
            String bankName = data.getStringExtra("bank");
            // The displayed name and the stored bean come from two separate extras, "bank" and
            // "bankBean".
            bank = (BankListBean) data.getSerializableExtra("bankBean");
            mTvBank.setText(bankName);
        } else {
            List<String> pathList = ImageLoader.onImageSelectActivityResult(requestCode, resultCode, data);
            // A null or empty path list clears the earlier choice and brings back the add icon and
            // placeholder, so a stale image path is not submitted.
            if (pathList != null && pathList.size() > 0) {
                mSelectedImagePath = pathList.get(0);
                mIvAdd.setVisibility(View.INVISIBLE);
                ImageLoader.loadImage(mIvQrcode, mSelectedImagePath);
            } else {
                mSelectedImagePath = null;
                mIvAdd.setVisibility(View.VISIBLE);
                ImageLoader.loadImageFromLocal(mIvQrcode, R.drawable.shape_default_img_placeholder);
            }

        }
    }

    private AddIncomeWayReq packageReqData() {
        String name = mEt1.getText().toString();
        String account = mEt2.getText().toString();
        String pwd = mEtPwd.getText().toString();
        String bank_add = mEtBankAddress.getText().toString();

        // Name, account and password are required for every type. Each failed check shows the same
        // toast and returns null.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            DradetixUtils.toast("请填写完整的信息！");
            return null;
        }

        // Example: type 0 with all text filled in but no picked image stops here.
        if ((getType() == 0 || getType() == 1) && TextUtils.isEmpty(mSelectedImagePath)) {
            DradetixUtils.toast("请填写完整的信息！");
            return null;
        }

        if (getType() == 2 && bank == null) {
            DradetixUtils.toast("请填写完整的信息！");
            return null;
        }

        if (getType() == 2 && TextUtils.isEmpty(bank_add)) {
            DradetixUtils.toast("请填写完整的信息！");
            return null;
        }

        AddIncomeWayReq req = new AddIncomeWayReq();
        req.type = getType();
        req.realName = name;
        req.account = account;
        req.image = mSelectedImagePath;
        req.password = pwd;
        // Bank id and address are copied only when a bank was picked, so the bank address is
        // dropped if no bank is set.
        if (bank != null) {
            req.bank_id = bank.id;
            req.bankadd = bank_add;
        }
        return req;
    }

    private void requestAddIncomeWay(AddIncomeWayReq req) {
        HttpRepository.getWalletRepository().addIncomeWay(req)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        AddIncomeWayActivity.this.setResult(RESULT_OK);
                        AddIncomeWayActivity.this.finish();
                    }
                });
    }
}
