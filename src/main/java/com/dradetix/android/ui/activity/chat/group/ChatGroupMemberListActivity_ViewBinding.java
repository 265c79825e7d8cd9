package com.dradetix.android.ui.activity.chat.group;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

/**
 * Binds only the list and the search box, and both ids must exist in the layout. No listeners are
 * attached, so unbind only clears fields.
 */
public class ChatGroupMemberListActivity_ViewBinding implements Unbinder {
    private ChatGroupMemberListActivity target;

    public ChatGroupMemberListActivity_ViewBinding(ChatGroupMemberListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ChatGroupMemberListActivity_ViewBinding(ChatGroupMemberListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        ChatGroupMemberListActivity target = this.target;
        // A repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.etSearch = null;
    }
}
