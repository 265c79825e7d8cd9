package com.dradetix.android.ui.activity.certification.user;

/**
 * The certification details screen under the name this package's callers and its view binding
 * use; the screen itself is ui.activity.aaocean.certificate.UserCertificationDetailsActivity,
 * whose start() opens it.
 */
public class UserCertificationDetailsActivity
        extends com.dradetix.android.ui.activity.aaocean.certificate.UserCertificationDetailsActivity {
}
