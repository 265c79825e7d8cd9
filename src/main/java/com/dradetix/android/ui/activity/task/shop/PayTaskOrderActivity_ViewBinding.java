/*
 * Connects PayTaskOrderActivity to its inflated layout. It fills the activity's price, count,
 * total, block and earnest view fields from a root view and routes confirm clicks to onClick
 * through a debouncing listener. It keeps the confirm view and the target activity so that unbind
 * can remove the listener and null every bound field. A cleared target marks the binding as
 * released.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class PayTaskOrderActivity_ViewBinding implements Unbinder {
    private PayTaskOrderActivity target;

    private View tvConfirmView;

    public PayTaskOrderActivity_ViewBinding(PayTaskOrderActivity dradetix){
        // Uses the window decor view as the root, so the activity's content view must already be
        // set before this constructor runs.
        this(dradetix, dradetix.getWindow().getDecorView());
    }

    public PayTaskOrderActivity_ViewBinding(final PayTaskOrderActivity dradetix, View view){
        this.target = dradetix;
        // Each lookup fails with an exception if the id is missing from the layout or has the
        // wrong view type. The quoted field name appears in that error, so a layout change that
        // drops any of these ids breaks binding rather than leaving a null field.
        dradetix.mTvPriceBj = Utils.findRequiredViewAsType(view, R.id.tv_price_bj, "field 'mTvPriceBj'", TextView.class);
        dradetix.mTvNumBj = Utils.findRequiredViewAsType(view, R.id.tv_num_bj, "field 'mTvNumBj'", TextView.class);
        dradetix.mTvTotalBj = Utils.findRequiredViewAsType(view, R.id.tv_total_bj, "field 'mTvTotalBj'", TextView.class);
        dradetix.mTvPriceReward = Utils.findRequiredViewAsType(view, R.id.tv_price_reward, "field 'mTvPriceReward'", TextView.class);
        dradetix.mTvNumReward = Utils.findRequiredViewAsType(view, R.id.tv_num_reward, "field 'mTvNumReward'", TextView.class);
        dradetix.mTvTotalReward = Utils.findRequiredViewAsType(view, R.id.tv_total_reward, "field 'mTvTotalReward'", TextView.class);
        dradetix.mTvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        dradetix.llCapital = Utils.findRequiredViewAsType(view, R.id.ll_capital, "field 'llCapital'", LinearLayout.class);
        dradetix.llReward = Utils.findRequiredViewAsType(view, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
        dradetix.llEarn = Utils.findRequiredViewAsType(view, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
        dradetix.tvEarnesNumber = Utils.findRequiredViewAsType(view, R.id.tv_earnes_number, "field 'tvEarnesNumber'", TextView.class);
        dradetix.tvEarnesInfo = Utils.findRequiredViewAsType(view, R.id.tv_earnes_info, "field 'tvEarnesInfo'", TextView.class);
        View view1 = Utils.findRequiredView(view, R.id.tv_confirm, "method 'onClick'");
        this.tvConfirmView = view1;
        // The debouncing listener suppresses rapid repeat taps on confirm, which would otherwise
        // start several payment-method requests.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                dradetix.onClick(view);
            }
        });
    }

    /**
     * unbind can succeed only once. It clears target first, so a second call finds null and
     * throws. The activity's fields are nulled so that no view reference is held after release.
     */
    public void unbind() {
        PayTaskOrderActivity dradetix = this.target;
        if (dradetix != null) {
            this.target = null;
            dradetix.mTvPriceBj = null;
            dradetix.mTvNumBj = null;
            dradetix.mTvTotalBj = null;
            dradetix.mTvPriceReward = null;
            dradetix.mTvNumReward = null;
            dradetix.mTvTotalReward = null;
            dradetix.mTvTotal = null;
            dradetix.llCapital = null;
            dradetix.llReward = null;
            dradetix.llEarn = null;
            dradetix.tvEarnesNumber = null;
            dradetix.tvEarnesInfo = null;
            this.tvConfirmView.setOnClickListener((View.OnClickListener) null);
            this.tvConfirmView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
