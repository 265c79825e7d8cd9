/*
 * Connects LanguageActivity's three language TextViews to its fields and routes their clicks to
 * onViewClicked with Butter Knife. Each view is looked up once, cast into its field, kept in a
 * private field of this class and given a debouncing click listener. unbind reverses this: it
 * clears the activity's fields, removes every listener and drops the kept views. A second call to
 * unbind throws.
 */
package com.dradetix.android.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class LanguageActivity_ViewBinding implements Unbinder {

    private LanguageActivity target;

    /**
     * Kept here so unbind can still remove the listeners after the activity's own fields have been
     * nulled.
     */
    private View viewChineseTw;
    private View viewChinese;
    private View viewEnglish;

    public LanguageActivity_ViewBinding(LanguageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description names both the
        // field and the click method that depend on this view.
        view = Utils.findRequiredView(source, R.id.tv_chinese_tw, "field 'mTvChineseTw' and method 'onViewClicked'");
        target.mTvChineseTw = Utils.castView(view, R.id.tv_chinese_tw, "field 'mTvChineseTw'", TextView.class);
        viewChineseTw = view;
        // DebouncingOnClickListener passes one click through and drops any further clicks that
        // arrive before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chinese, "field 'mTvChinese' and method 'onViewClicked'");
        target.mTvChinese = Utils.castView(view, R.id.tv_chinese, "field 'mTvChinese'", TextView.class);
        viewChinese = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_english, "field 'mTvEnglish' and method 'onViewClicked'");
        target.mTvEnglish = Utils.castView(view, R.id.tv_english, "field 'mTvEnglish'", TextView.class);
        viewEnglish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LanguageActivity target = this.target;
        // Throws on a second call rather than touching views that were already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvChineseTw = null;
        target.mTvChinese = null;
        target.mTvEnglish = null;

        // Removing the listeners stops these views from holding the activity through the captured
        // target.
        viewChineseTw.setOnClickListener(null);
        viewChineseTw = null;
        viewChinese.setOnClickListener(null);
        viewChinese = null;
        viewEnglish.setOnClickListener(null);
        viewEnglish = null;
    }
}
