/*
 * Binds the fragment's views: the constructor finds each required view under the given root,
 * writes some of them into the fragment's fields, and gives 35 views a debouncing click listener
 * that forwards the clicked view to the fragment's single onViewClicked(View). Every clickable
 * view is also kept in a field of this object, so that unbind() can later detach its listener. The
 * calls must come in order: construct once with the inflated root, then call unbind() at most
 * once. unbind() clears the fragment's view fields, detaches every listener and drops every
 * reference, and a second call throws. A missing view or a view of the wrong type makes the
 * constructor throw at that lookup, so the fragment never runs with a null or wrongly typed field.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

/**
 * Holds the state that unbind() needs: the fragment it wrote into, and each view that got a
 * listener.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() uses null here as its "already cleared"
     * marker.
     */
    private MineFragment target;

    /**
     * Each of these fields keeps one clicked view alive only so unbind() can call
     * setOnClickListener(null) on it. They are written in the constructor and nulled pair by pair
     * in unbind().
     */
    private View view7f090260;
    private View view7f0904de;
    private View view7f0905bc;
    private View view7f09030a;
    private View view7f090315;
    private View view7f0902f8;
    private View view7f0900e7;
    private View view7f0900ec;
    private View view7f090108;
    private View view7f0900f2;
    private View view7f0900d7;
    private View view7f090627;
    private View view7f0900f3;
    private View view7f0901b7;
    private View view7f0901b6;
    private View view7f0901b5;
    private View view7f0901ce;
    private View view7f0905bd;
    private View view7f0905c7;
    private View view7f0905c1;
    private View view7f0905c5;
    private View view7f0905c3;
    private View view7f0905be;
    private View view7f0905c8;
    private View view7f0905c2;
    private View view7f0905c6;
    private View view7f0905c4;
    private View view7f090330;
    private View view7f090316;
    private View view7f0902f1;
    private View view7f0902ef;
    private View view7f090318;
    private View view7f090557;
    private View view7f0905db;
    private View view7f090340;

    /**
     * Precondition: view is the inflated root and contains every id looked up below. The fragment
     * fields are assigned directly, so they must not be private in MineFragment.
     */
    public MineFragment_ViewBinding(MineFragment target, View view) {
        this.target = target;
        // This view is both a field and a click target, so it is found once as a plain View and
        // then cast. The description string only appears in the exception message when the id is
        // absent.
        View headerView = Utils.findRequiredView(view, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
        // castView checks that the view is an ImageView and throws instead of handing the fragment
        // a wrongly typed field.
        target.ivHeader = Utils.castView(headerView, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        this.view7f090260 = headerView;
        // The listener captures the constructor parameter target, not this.target. It therefore
        // keeps calling into the fragment even after unbind() nulls this.target, which is why
        // unbind() must remove it from the view.
        headerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views get no listener, so findRequiredViewAsType does the lookup and the type
        // check in one step. No reference is kept here, because unbind() only needs to null the
        // fragment field.
        target.tvNickname = Utils.findRequiredViewAsType(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(view, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvPoint = Utils.findRequiredViewAsType(view, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.tvGoldBean = Utils.findRequiredViewAsType(view, R.id.tv_gold_bean, "field 'tvGoldBean'", TextView.class);
        // Same pattern as the header: one lookup serves both the typed fragment field tvCert and
        // the click listener.
        View certView = Utils.findRequiredView(view, R.id.tv_cert, "field 'tvCert' and method 'onViewClicked'");
        target.tvCert = Utils.castView(certView, R.id.tv_cert, "field 'tvCert'", TextView.class);
        this.view7f0904de = certView;
        certView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The RecyclerView is only bound here. Its adapter and items are left to the fragment.
        target.rvBtns = Utils.findRequiredViewAsType(view, R.id.rv_btns, "field 'rvBtns'", RecyclerView.class);
        target.tvCardSeafoodNumber = Utils.findRequiredViewAsType(view, R.id.tv_card_seafood_number, "field 'tvCardSeafoodNumber'", TextView.class);
        target.tvCardReceiveNumber = Utils.findRequiredViewAsType(view, R.id.tv_card_receive_number, "field 'tvCardReceiveNumber'", TextView.class);
        target.tvCardBigNumber = Utils.findRequiredViewAsType(view, R.id.tv_card_big_number, "field 'tvCardBigNumber'", TextView.class);
        target.tvProduceCardNumber = Utils.findRequiredViewAsType(view, R.id.tv_product_card_number, "field 'tvProduceCardNumber'", TextView.class);
        target.tvTotalIncome = Utils.findRequiredViewAsType(view, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
        target.tvPublishNum = Utils.findRequiredViewAsType(view, R.id.tv_publish_num, "field 'tvPublishNum'", TextView.class);
        target.tvFollowNum = Utils.findRequiredViewAsType(view, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
        target.tvFanNum = Utils.findRequiredViewAsType(view, R.id.tv_fan_num, "field 'tvFanNum'", TextView.class);
        target.tvReceiveGiftNum = Utils.findRequiredViewAsType(view, R.id.tv_receive_gift_num, "field 'tvReceiveGiftNum'", TextView.class);
        target.tvConsumption = Utils.findRequiredViewAsType(view, R.id.tv_consumption, "field 'tvConsumption'", TextView.class);
        // From here on, views are looked up only to receive clicks. Their description names just
        // the method, and no cast is needed because setOnClickListener is defined on View.
        View openWalletView = Utils.findRequiredView(view, R.id.tv_open_wallet, "method 'onViewClicked'");
        this.view7f0905bc = openWalletView;
        openWalletView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View openWalletLayout = Utils.findRequiredView(view, R.id.ll_open_wallet, "method 'onViewClicked'");
        this.view7f09030a = openWalletLayout;
        openWalletLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View pointLayout = Utils.findRequiredView(view, R.id.ll_point, "method 'onViewClicked'");
        this.view7f090315 = pointLayout;
        pointLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View goldBeanLayout = Utils.findRequiredView(view, R.id.ll_gold_bean, "method 'onViewClicked'");
        this.view7f0902f8 = goldBeanLayout;
        goldBeanLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View inviteFriendView = Utils.findRequiredView(view, R.id.cb_invite_friend, "method 'onViewClicked'");
        this.view7f0900e7 = inviteFriendView;
        inviteFriendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View mineTeamView = Utils.findRequiredView(view, R.id.cb_mine_team, "method 'onViewClicked'");
        this.view7f0900ec = mineTeamView;
        mineTeamView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View withdrawManageView = Utils.findRequiredView(view, R.id.cb_withdraw_manage, "method 'onViewClicked'");
        this.view7f090108 = withdrawManageView;
        withdrawManageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ourStoreView = Utils.findRequiredView(view, R.id.cb_our_store, "method 'onViewClicked'");
        this.view7f0900f2 = ourStoreView;
        ourStoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View aboutUsView = Utils.findRequiredView(view, R.id.cb_about_as, "method 'onViewClicked'");
        this.view7f0900d7 = aboutUsView;
        aboutUsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View safeExitView = Utils.findRequiredView(view, R.id.tv_safe_exit, "method 'onViewClicked'");
        this.view7f090627 = safeExitView;
        safeExitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View passwordView = Utils.findRequiredView(view, R.id.cb_password, "method 'onViewClicked'");
        this.view7f0900f3 = passwordView;
        passwordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View cardSeafoodView = Utils.findRequiredView(view, R.id.fl_card_seafood, "method 'onViewClicked'");
        this.view7f0901b7 = cardSeafoodView;
        cardSeafoodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View cardReceiveView = Utils.findRequiredView(view, R.id.fl_card_receive, "method 'onViewClicked'");
        this.view7f0901b6 = cardReceiveView;
        cardReceiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View cardBigView = Utils.findRequiredView(view, R.id.fl_card_big, "method 'onViewClicked'");
        this.view7f0901b5 = cardBigView;
        cardBigView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View productCardView = Utils.findRequiredView(view, R.id.fl_product_card, "method 'onViewClicked'");
        this.view7f0901ce = productCardView;
        productCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // All order entries, like every other entry here, call the same onViewClicked. The
        // fragment tells them apart only through the View argument, for example by its id.
        View orderAllView = Utils.findRequiredView(view, R.id.tv_order_all, "method 'onViewClicked'");
        this.view7f0905bd = orderAllView;
        orderAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View orderWaitPayView = Utils.findRequiredView(view, R.id.tv_order_wait_pay, "method 'onViewClicked'");
        this.view7f0905c7 = orderWaitPayView;
        orderWaitPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View orderWaitView = Utils.findRequiredView(view, R.id.tv_order_wait, "method 'onViewClicked'");
        this.view7f0905c1 = orderWaitView;
        orderWaitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View orderWaitJoinView = Utils.findRequiredView(view, R.id.tv_order_wait_join, "method 'onViewClicked'");
        this.view7f0905c5 = orderWaitJoinView;
        orderWaitJoinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View orderWaitCommentView = Utils.findRequiredView(view, R.id.tv_order_wait_commen, "method 'onViewClicked'");
        this.view7f0905c3 = orderWaitCommentView;
        orderWaitCommentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A second set of order ids with a 1 suffix follows. These also go to the same handler, so
        // both sets must be handled by id in the fragment.
        View orderAll1View = Utils.findRequiredView(view, R.id.tv_order_all1, "method 'onViewClicked'");
        this.view7f0905be = orderAll1View;
        orderAll1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View orderWaitPay1View = Utils.findRequiredView(view, R.id.tv_order_wait_pay1, "method 'onViewClicked'");
        this.view7f0905c8 = orderWaitPay1View;
        orderWaitPay1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View orderWait1View = Utils.findRequiredView(view, R.id.tv_order_wait1, "method 'onViewClicked'");
        this.view7f0905c2 = orderWait1View;
        orderWait1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View orderWaitJoin1View = Utils.findRequiredView(view, R.id.tv_order_wait_join1, "method 'onViewClicked'");
        this.view7f0905c6 = orderWaitJoin1View;
        orderWaitJoin1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View orderWaitComment1View = Utils.findRequiredView(view, R.id.tv_order_wait_commen1, "method 'onViewClicked'");
        this.view7f0905c4 = orderWaitComment1View;
        orderWaitComment1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Adding a clickable view takes three matching edits: a field above, a lookup and listener
        // here, and a detach-and-null pair in unbind().
        View todayIncomeLayout = Utils.findRequiredView(view, R.id.ll_today_income, "method 'onViewClicked'");
        this.view7f090330 = todayIncomeLayout;
        todayIncomeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View publishLayout = Utils.findRequiredView(view, R.id.ll_publish, "method 'onViewClicked'");
        this.view7f090316 = publishLayout;
        publishLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View followLayout = Utils.findRequiredView(view, R.id.ll_follow, "method 'onViewClicked'");
        this.view7f0902f1 = followLayout;
        followLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View fanLayout = Utils.findRequiredView(view, R.id.ll_fan, "method 'onViewClicked'");
        this.view7f0902ef = fanLayout;
        fanLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View receiveGiftLayout = Utils.findRequiredView(view, R.id.ll_receive_gift, "method 'onViewClicked'");
        this.view7f090318 = receiveGiftLayout;
        receiveGiftLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View giftBackpackView = Utils.findRequiredView(view, R.id.tv_gift_backpack, "method 'onViewClicked'");
        this.view7f090557 = giftBackpackView;
        giftBackpackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View personalHomeView = Utils.findRequiredView(view, R.id.tv_personal_home, "method 'onViewClicked'");
        this.view7f0905db = personalHomeView;
        personalHomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last binding. If the view is missing from the layout, construction fails here after all
        // the earlier listeners have already been attached.
        View uLayout = Utils.findRequiredView(view, R.id.ll_u, "method 'onViewClicked'");
        this.view7f090340 = uLayout;
        uLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Call this when the fragment's view is torn down. The fragment can outlive its view, so
     * clearing the references stops it from keeping the old view tree reachable.
     */
    @Override
    public void unbind() {
        // The local copy lets the fragment's fields be cleared after this.target has already been
        // set to null.
        MineFragment mineFragment = this.target;
        // A repeated unbind() reaches this check, because this.target is nulled on the first call.
        if (mineFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step, so even a repeated call reaches the exception instead of
        // touching nulled fields.
        this.target = null;
        // Only fields that the constructor wrote on the fragment are cleared. Listener-only views
        // were never stored there.
        mineFragment.ivHeader = null;
        mineFragment.tvNickname = null;
        mineFragment.tvLevel = null;
        mineFragment.tvType = null;
        mineFragment.tvTotal = null;
        mineFragment.tvTitle = null;
        mineFragment.scrollView = null;
        mineFragment.rlToolbar = null;
        mineFragment.tvPoint = null;
        mineFragment.tvGoldBean = null;
        mineFragment.tvCert = null;
        mineFragment.rvBtns = null;
        mineFragment.tvCardSeafoodNumber = null;
        mineFragment.tvCardReceiveNumber = null;
        mineFragment.tvCardBigNumber = null;
        mineFragment.tvProduceCardNumber = null;
        mineFragment.tvTotalIncome = null;
        mineFragment.tvPublishNum = null;
        mineFragment.tvFollowNum = null;
        mineFragment.tvFanNum = null;
        mineFragment.tvReceiveGiftNum = null;
        mineFragment.tvConsumption = null;
        // For each clicked view, the listener is detached before the reference is dropped.
        // Dropping the reference alone would leave the view calling target.onViewClicked. If a
        // binding is removed from the constructor but its pair here is left in place, the call
        // below hits a null field.
        this.view7f090260.setOnClickListener(null);
        this.view7f090260 = null;
        this.view7f0904de.setOnClickListener(null);
        this.view7f0904de = null;
        this.view7f0905bc.setOnClickListener(null);
        this.view7f0905bc = null;
        this.view7f09030a.setOnClickListener(null);
        this.view7f09030a = null;
        this.view7f090315.setOnClickListener(null);
        this.view7f090315 = null;
        this.view7f0902f8.setOnClickListener(null);
        this.view7f0902f8 = null;
        this.view7f0900e7.setOnClickListener(null);
        this.view7f0900e7 = null;
        this.view7f0900ec.setOnClickListener(null);
        this.view7f0900ec = null;
        this.view7f090108.setOnClickListener(null);
        this.view7f090108 = null;
        this.view7f0900f2.setOnClickListener(null);
        this.view7f0900f2 = null;
        this.view7f0900d7.setOnClickListener(null);
        this.view7f0900d7 = null;
        this.view7f090627.setOnClickListener(null);
        this.view7f090627 = null;
        this.view7f0900f3.setOnClickListener(null);
        this.view7f0900f3 = null;
        this.view7f0901b7.setOnClickListener(null);
        this.view7f0901b7 = null;
        this.view7f0901b6.setOnClickListener(null);
        this.view7f0901b6 = null;
        this.view7f0901b5.setOnClickListener(null);
        this.view7f0901b5 = null;
        this.view7f0901ce.setOnClickListener(null);
        this.view7f0901ce = null;
        this.view7f0905bd.setOnClickListener(null);
        this.view7f0905bd = null;
        this.view7f0905c7.setOnClickListener(null);
        this.view7f0905c7 = null;
        this.view7f0905c1.setOnClickListener(null);
        this.view7f0905c1 = null;
        this.view7f0905c5.setOnClickListener(null);
        this.view7f0905c5 = null;
        this.view7f0905c3.setOnClickListener(null);
        this.view7f0905c3 = null;
        this.view7f0905be.setOnClickListener(null);
        this.view7f0905be = null;
        this.view7f0905c8.setOnClickListener(null);
        this.view7f0905c8 = null;
        this.view7f0905c2.setOnClickListener(null);
        this.view7f0905c2 = null;
        this.view7f0905c6.setOnClickListener(null);
        this.view7f0905c6 = null;
        this.view7f0905c4.setOnClickListener(null);
        this.view7f0905c4 = null;
        this.view7f090330.setOnClickListener(null);
        this.view7f090330 = null;
        this.view7f090316.setOnClickListener(null);
        this.view7f090316 = null;
        this.view7f0902f1.setOnClickListener(null);
        this.view7f0902f1 = null;
        this.view7f0902ef.setOnClickListener(null);
        this.view7f0902ef = null;
        this.view7f090318.setOnClickListener(null);
        this.view7f090318 = null;
        this.view7f090557.setOnClickListener(null);
        this.view7f090557 = null;
        this.view7f0905db.setOnClickListener(null);
        this.view7f0905db = null;
        // Final pair. After this point, this object holds no views and no fragment.
        this.view7f090340.setOnClickListener(null);
        this.view7f090340 = null;
    }
}
