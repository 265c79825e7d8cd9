/*
 * Butter Knife binding for BankListActivity: the constructors look up each bound view by id under
 * a root view and assign it to the activity's field, and unbind nulls them all.
 */
package com.dradetix.android.ui2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.android.ui2.view.LetterSideBar;

public class BankListActivity_ViewBinding implements Unbinder {
    private BankListActivity target;

    public BankListActivity_ViewBinding(BankListActivity target) {
        // Defaults the lookup root to the window's decor view, so the whole activity layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    public BankListActivity_ViewBinding(BankListActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing view or wrong type throws, and the quoted field name
        // identifies which binding failed.
        target.mLetterSideBar = Utils.findRequiredViewAsType(source, R.id.letter_lv, "field 'mLetterSideBar'", LetterSideBar.class);
        target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter_dialog, "field 'tvLetter'", TextView.class);
        target.tvCommonly = Utils.findRequiredViewAsType(source, R.id.tv_commonly, "field 'tvCommonly'", TextView.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_list_container, "field 'flContent'", FrameLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.rlLetter = Utils.findRequiredViewAsType(source, R.id.rl_letter, "field 'rlLetter'", RelativeLayout.class);
        target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BankListActivity target = this.target;
        // Guards against a second unbind; target is cleared first so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the views be released once the activity lets go of them.
        target.mLetterSideBar = null;
        target.tvLetter = null;
        target.tvCommonly = null;
        target.etKeyword = null;
        target.flContent = null;
        target.llSearch = null;
        target.rlLetter = null;
        target.tvSearchTitle = null;
        target.rvSearch = null;
    }
}
