/*
 * Shows a certification record that arrives in the launching intent: a status message and either
 * the personal block or the company block, with ID numbers masked. start() stores a
 * UserCertificationInfo under "data" and launches from the top activity. initView reads it back,
 * finishes at once if it is missing, and picks the block from certification_name. Only the name
 * and number come from the record. The phone and description views are hidden when their text is
 * empty, the pictures are always hidden, and initData does nothing.
 */
package com.dradetix.android.ui.activity.aaocean.certificate;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.entity.certification.UserCertificationData;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

/**
 * 认证详情：审核状态与提交的认证资料（个人认证显示姓名、证件号；企业认证显示企业资料）
 */
public class UserCertificationDetailsActivity extends TitleBarActivity {

    // public: the view binding of the same-named screen in ui.activity.certification.user sets them too

    @BindView(R.id.tv_status_hint)
    public TextView mTvStatusHint;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_id_card)
    public TextView mTvIdCard;
    @BindView(R.id.tv_id_phone)
    public TextView mTvIdPhone;
    @BindView(R.id.ll_personage)
    public LinearLayout mLlPersonage;
    @BindView(R.id.tv_company_address)
    public TextView mTvCompanyAddress;
    @BindView(R.id.tv_company_name)
    public TextView mTvCompanyName;
    @BindView(R.id.tv_company_principal)
    public TextView mTvCompanyPrincipal;
    @BindView(R.id.tv_company_principal_id_card)
    public TextView mTvCompanyPrincipalIdCard;
    @BindView(R.id.tv_company_principal_phone)
    public TextView mTvCompanyPrincipalPhone;
    @BindView(R.id.ll_company)
    public LinearLayout mLlCompany;
    @BindView(R.id.tv_description)
    public TextView mTvDescription;
    @BindView(R.id.iv_pic_one)
    public ImageView mIvPicOne;
    @BindView(R.id.iv_pic_two)
    public ImageView mIvPicTwo;

    /**
     * Returns quietly when there is no top activity or no info, so callers get no error and no
     * screen.
     */
    public static void start(UserCertificationInfo info) {
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity == null || info == null) {
            return;
        }
        Intent intent = new Intent(activity, UserCertificationDetailsActivity.class);
        intent.putExtra("data", info);
        activity.startActivity(intent);
    }

    private UserCertificationInfo getCertificationInfo() {
        // Relies on start() having stored the object as a Serializable under "data"; a missing
        // extra yields null, and initView handles that by finishing.
        return (UserCertificationInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_certification_details;
    }

    @Override
    public String setCenterTitle() {
        return "认证详情";
    }

    @Override
    protected void initView() {
        UserCertificationInfo info = getCertificationInfo();
        if (info == null) {
            finish();
            return;
        }
        mTvStatusHint.setText(getStatusHint(info.getStatus()));

        UserCertificationData data = info.getData();
        // 个人认证（user）只有姓名与证件号，企业资料、说明与图片不显示
        boolean isCompany = !TextUtils.isEmpty(info.getCertification_name())
                && !"user".equals(info.getCertification_name());
        // A null or empty certification_name counts as personal, as does "user"; any other
        // non-empty value shows the company block and hides the personal one.
        mLlPersonage.setVisibility(isCompany ? View.GONE : View.VISIBLE);
        mLlCompany.setVisibility(isCompany ? View.VISIBLE : View.GONE);
        // Without data, the name and number views keep whatever text the layout gives them.
        if (data != null) {
            if (isCompany) {
                mTvCompanyName.setText(data.getName());
                // The record's number goes into the principal's ID card field; the company
                // address, principal and phone fields are not filled here.
                mTvCompanyPrincipalIdCard.setText(hideNumber(data.getNumber()));
            } else {
                mTvName.setText(data.getName());
                mTvIdCard.setText(hideNumber(data.getNumber()));
            }
        }
        // This runs after the fills above, so the view's current text decides; nothing in this
        // class sets the phone or description text, so only layout text could keep them visible.
        mTvIdPhone.setVisibility(TextUtils.isEmpty(mTvIdPhone.getText()) ? View.GONE : View.VISIBLE);
        mTvDescription.setVisibility(TextUtils.isEmpty(mTvDescription.getText()) ? View.GONE : View.VISIBLE);
        mIvPicOne.setVisibility(View.GONE);
        mIvPicTwo.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    private String getStatusHint(int status) {
        // Any status other than PASS or REJECTED, including an unknown value, is shown as still
        // under review.
        if (status == UserCertificationInfo.CertifyStatusEnum.PASS.value) {
            return "认证已通过";
        } else if (status == UserCertificationInfo.CertifyStatusEnum.REJECTED.value) {
            return "认证被驳回，请重新提交";
        }
        return "认证资料已提交，正在审核中";
    }

    /**
     * 证件号只显示前 3 位和后 4 位
     */
    private String hideNumber(String number) {
        // Null, empty, or up to 7 characters come back unchanged, because 3 leading plus 4
        // trailing would leave nothing to mask. For example, "ABCDEFGHIJ" (10 characters) runs the
        // loop for i = 3..5 and gives "ABC***GHIJ".
        if (TextUtils.isEmpty(number) || number.length() <= 7) {
            return number;
        }
        StringBuilder builder = new StringBuilder(number.substring(0, 3));
        for (int i = 3; i < number.length() - 4; i++) {
            builder.append('*');
        }
        builder.append(number.substring(number.length() - 4));
        return builder.toString();
    }
}
