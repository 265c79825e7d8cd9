/*
 * Binds the views of a group-details screen to fields of ChatGroupDetailsNotInActivity and sends
 * taps on the join text and the QR-code button to the activity's onViewClicked. The constructor
 * looks up each view by id under the source view and fails fast if one is missing or has the wrong
 * type. unbind reverses this by nulling the fields and detaching both click listeners. It may run
 * only once after construction; a second call throws IllegalStateException.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class ChatGroupDetailsNotInActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null so that a repeated unbind can be detected.
     */
    private ChatGroupDetailsNotInActivity target;
    /**
     * The click-bound views are kept here so that unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View joinView;
    private View qrcodeView;

    public ChatGroupDetailsNotInActivity_ViewBinding(ChatGroupDetailsNotInActivity activity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public ChatGroupDetailsNotInActivity_ViewBinding(ChatGroupDetailsNotInActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error message.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mCbMember = Utils.findRequiredViewAsType(source, R.id.cb_member, "field 'mCbMember'", CombinationButton.class);
        target.mRvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'mRvMember'", RecyclerView.class);
        target.mFlJoin = Utils.findRequiredViewAsType(source, R.id.fl_join, "field 'mFlJoin'", FrameLayout.class);
        View view;
        // This view serves both a field and a click handler, so it is found once and the cast is
        // done separately, with both uses named in the error text.
        view = Utils.findRequiredView(source, R.id.tv_join, "field 'mTvJoin' and method 'onViewClicked'");
        target.mTvJoin = Utils.castView(view, R.id.tv_join, "field 'mTvJoin'", TextView.class);
        joinView = view;
        // The debouncing listener drops rapid repeat taps, so onViewClicked does not run twice for
        // one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mTvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'mTvMemberCount'", TextView.class);
        target.mIvEditGroupName = Utils.findRequiredViewAsType(source, R.id.iv_edit_group_name, "field 'mIvEditGroupName'", ImageView.class);
        target.mTvEditAvatar = Utils.findRequiredViewAsType(source, R.id.tv_edit_avatar, "field 'mTvEditAvatar'", TextView.class);
        target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mTvBigType = Utils.findRequiredViewAsType(source, R.id.tv_big_type, "field 'mTvBigType'", TextView.class);
        target.mIvBigType = Utils.findRequiredViewAsType(source, R.id.iv_big_type, "field 'mIvBigType'", ImageView.class);
        // The QR-code button is bound only for clicks and gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.cb_qrcode, "method 'onViewClicked'");
        qrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads into a local first so the instance field can be cleared before the activity's
        // views are released.
        ChatGroupDetailsNotInActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvIcon = null;
        target.mCbMember = null;
        target.mRvMember = null;
        target.mFlJoin = null;
        target.mTvJoin = null;
        target.mTvGroupName = null;
        target.mTvMemberCount = null;
        target.mIvEditGroupName = null;
        target.mTvEditAvatar = null;
        target.mTvProject = null;
        target.mTvLocation = null;
        target.mTvBigType = null;
        target.mIvBigType = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        joinView.setOnClickListener(null);
        joinView = null;

        qrcodeView.setOnClickListener(null);
        qrcodeView = null;
    }
}
