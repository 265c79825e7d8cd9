/*
 * Binds ChatGroupManageActivity's owner-section field and connects six buttons to its single
 * onViewClicked handler, which tells them apart by view id. The constructor finds each view under
 * the source view and fails if any id is missing. It keeps each button so that unbind can later
 * null the field, detach all six listeners and drop the activity reference. unbind may run only
 * once.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ChatGroupManageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and throws if it is already null.
     */
    private ChatGroupManageActivity target;
    /**
     * One field per clicked view, used only by unbind to remove its listener.
     */
    private View memberPowerView;
    private View privacyView;
    private View communityView;
    private View orgView;
    private View changeOwnerView;
    private View setAdminView;

    public ChatGroupManageActivity_ViewBinding(ChatGroupManageActivity activity) {
        // Searches from the window's decor view, so setContentView must have run first.
        this(activity, activity.getWindow().getDecorView());
    }

    public ChatGroupManageActivity_ViewBinding(ChatGroupManageActivity target, View source) {
        this.target = target;

        // Throws if R.id.ll_owner is absent or is not a LinearLayout, with the quoted text naming
        // the field in the error.
        target.mLlOwner = Utils.findRequiredViewAsType(source, R.id.ll_owner, "field 'mLlOwner'", LinearLayout.class);
        View view;
        // The same local variable is reused for each button; the view is copied to its own field
        // before the listener is set.
        view = Utils.findRequiredView(source, R.id.cb_member_power, "method 'onViewClicked'");
        memberPowerView = view;
        // Each debouncing listener forwards the tapped view itself, so onViewClicked can switch on
        // getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_privacy, "method 'onViewClicked'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_community, "method 'onViewClicked'");
        communityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_org, "method 'onViewClicked'");
        orgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_change_owner, "method 'onViewClicked'");
        changeOwnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_set_admin, "method 'onViewClicked'");
        setAdminView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatGroupManageActivity target = this.target;
        // A second unbind call lands here because the first one nulled the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlOwner = null;

        // Listeners are removed in the same order they were added, and each view reference is
        // dropped afterwards.
        memberPowerView.setOnClickListener(null);
        memberPowerView = null;

        privacyView.setOnClickListener(null);
        privacyView = null;

        communityView.setOnClickListener(null);
        communityView = null;

        orgView.setOnClickListener(null);
        orgView = null;

        changeOwnerView.setOnClickListener(null);
        changeOwnerView = null;

        setAdminView.setOnClickListener(null);
        setAdminView = null;
    }
}
