/*
 * Binds the views of UserCertificationDetailsActivity: the status hint, personal details, company
 * details, description and two images. Each view is looked up by id under a root view and cast to
 * its declared type. No click handlers are attached, so unbind only clears the activity's fields.
 */
package com.dradetix.android.ui.activity.aaocean.certificate;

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
    // Uses the decor view as root, so views are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserCertificationDetailsActivity_ViewBinding(UserCertificationDetailsActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id throws with its description, and a view of another
    // type fails the cast.
    target.mTvStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_status_hint, "field 'mTvStatusHint'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
    target.mTvIdPhone = Utils.findRequiredViewAsType(source, R.id.tv_id_phone, "field 'mTvIdPhone'", TextView.class);
    // The personal container is bound as well as its text views. The layout must therefore contain
    // the personal and company groups together.
    target.mLlPersonage = Utils.findRequiredViewAsType(source, R.id.ll_personage, "field 'mLlPersonage'", LinearLayout.class);
    target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'mTvCompanyAddress'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCompanyPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_company_principal, "field 'mTvCompanyPrincipal'", TextView.class);
    target.mTvCompanyPrincipalIdCard = Utils.findRequiredViewAsType(source, R.id.tv_company_principal_id_card, "field 'mTvCompanyPrincipalIdCard'", TextView.class);
    target.mTvCompanyPrincipalPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_principal_phone, "field 'mTvCompanyPrincipalPhone'", TextView.class);
    // The company container is required in the same way as the personal one.
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    // Both picture views are always bound, even if a given certification has fewer images to show.
    target.mIvPicOne = Utils.findRequiredViewAsType(source, R.id.iv_pic_one, "field 'mIvPicOne'", ImageView.class);
    target.mIvPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_pic_two, "field 'mIvPicTwo'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserCertificationDetailsActivity target = this.target;
    // The guard rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own target first means any later call stops at the guard.
    this.target = null;

    // Nulling every field drops the activity's references to these views. The activity must not
    // use them after unbind.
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
