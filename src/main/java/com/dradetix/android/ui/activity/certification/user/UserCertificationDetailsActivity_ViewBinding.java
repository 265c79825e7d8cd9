/*
 * Binds the views of UserCertificationDetailsActivity to its fields, looking each one up by id
 * under a given root view. The fields cover a status hint, a personal block (name, ID card and
 * phone), a company block (address, name, principal, principal's ID card and phone), a description
 * and two images. The one-argument constructor uses the activity's window decor view as the root,
 * so the layout must already be set. unbind clears the same fields and may run once per binding.
 */
package com.dradetix.android.ui.activity.certification.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class UserCertificationDetailsActivity_ViewBinding implements Unbinder {
    private UserCertificationDetailsActivity target;

    public UserCertificationDetailsActivity_ViewBinding(UserCertificationDetailsActivity target) {
        // Uses the decor view so every id in the activity's window can be found, which needs the
        // content view to be set before the binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public UserCertificationDetailsActivity_ViewBinding(UserCertificationDetailsActivity target,
                                                        View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so all fourteen
        // views must exist in the layout and a layout change shows up at bind time.
        target.mTvStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_status_hint, "field 'mTvStatusHint'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
        target.mTvIdPhone = Utils.findRequiredViewAsType(source, R.id.tv_id_phone, "field 'mTvIdPhone'", TextView.class);
        // The personal and company details sit in separate LinearLayout containers, bound here and
        // below, so the activity can deal with each block as a whole.
        target.mLlPersonage = Utils.findRequiredViewAsType(source, R.id.ll_personage, "field 'mLlPersonage'", LinearLayout.class);
        target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'mTvCompanyAddress'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvCompanyPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_company_principal, "field 'mTvCompanyPrincipal'", TextView.class);
        target.mTvCompanyPrincipalIdCard = Utils.findRequiredViewAsType(source, R.id.tv_company_principal_id_card, "field 'mTvCompanyPrincipalIdCard'", TextView.class);
        target.mTvCompanyPrincipalPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_principal_phone, "field 'mTvCompanyPrincipalPhone'", TextView.class);
        target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        // Both picture views are bound even when fewer pictures may be shown.
        target.mIvPicOne = Utils.findRequiredViewAsType(source, R.id.iv_pic_one, "field 'mIvPicOne'", ImageView.class);
        target.mIvPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_pic_two, "field 'mIvPicTwo'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserCertificationDetailsActivity target = this.target;
        // Clearing the target first makes a second call fail fast with IllegalStateException
        // rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is set back to null, so the activity holds no view
        // references once unbound. Any use of these fields afterwards meets null.
        target.mTvStatusHint = null;
        target.mTvName = null;
        target.mTvIdCard = null;
        target.mTvIdPhone = null;
        target.mLlPersonage = null;
        target.mTvCompanyAddress = null;
        target.mTvCompanyName = null;
        target.mTvCompanyPrincipal = null;
        target.mTvCompanyPrincipalIdCard = null;
        target.mTvCompanyPrincipalPhone = null;
        target.mLlCompany = null;
        target.mTvDescription = null;
        target.mIvPicOne = null;
        target.mIvPicTwo = null;
    }
}
