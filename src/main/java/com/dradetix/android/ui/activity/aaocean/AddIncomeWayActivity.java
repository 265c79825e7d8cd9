/*
 * Form for adding an income account. start opens it for a result with an int "type" extra, and
 * getType reads that extra back (-1 if absent) to choose the title and the name and account hints.
 * Tapping the QR-code image opens a picture picker through ImageLoader. onActivityResult keeps the
 * first chosen image path and previews it, or resets to the placeholder icon.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

import java.util.List;

public class AddIncomeWayActivity extends TitleBarActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    /**
     * Path of the chosen QR-code image, or null when none is selected. It is set only in
     * onActivityResult.
     */
    private String mSelectedImagePath;

    //0 微信  1 支付宝
    public final static int TYPE_ALIPAY = 1;
    public final static int TYPE_WECHAT = 2;

    /**
     * Opened with startActivityForResult so the caller gets a result under requestCode.
     */
    public static void start(Activity activity, int type, int requestCode) {
        Intent starter = new Intent(activity, AddIncomeWayActivity.class);
        starter.putExtra("type", type);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public boolean isShowLine() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        // Only type 0 gets the WeChat title. Every other value, including -1 when the extra is
        // missing, gets the Alipay title.
        if (getType() == 0) {
            return "添加微信";
        } else {
            return "添加支付宝";
        }

    }


    private int getType() {
        return getIntent().getIntExtra("type", -1);
    }

    @Override
    protected void initView() {
        // Type 0 sets WeChat hints and 1 sets Alipay hints. Any other value leaves the hints from
        // the layout.
        if (getType() == 0) {
            //微信
            etName.setHint("输入微信姓名");
            etAccount.setHint("输入微信账号");
        } else if (getType() == 1) {
            etName.setHint("输入支付宝姓名");
            etAccount.setHint("输入支付宝账号");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_income_way_ocean;
    }

    @OnClick({R.id.iv_qr_code, R.id.tv_get_sms, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qr_code:
                // Launches the picker from this activity, so its result comes back through
                // onActivityResult below.
                ImageLoader.startSelectPicture(this, null);
                break;
            case R.id.tv_get_sms:
                break;
            case R.id.tv_bind:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to ImageLoader to extract the selected paths, and only the first
        // path is kept. A null or empty list, for example after cancelling, clears the path and
        // restores the gray add icon.
        List<String> images = ImageLoader.onImageSelectActivityResult(requestCode, resultCode, data);
        if (images != null && images.size() > 0) {
            mSelectedImagePath = images.get(0);
            ImageLoader.loadImage(ivQrCode, mSelectedImagePath);
        } else {
            mSelectedImagePath = null;
            ivQrCode.setImageResource(R.mipmap.ic_add_gray);
        }
    }
}
