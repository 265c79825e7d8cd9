// Stand-in for EaseUI's EaseConversationList (the list view of the conversation list screen).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;

import java.util.List;

public class EaseConversationList extends ListView {
    protected List<EMConversation> conversationList;

    public EaseConversationList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseConversationList(Context context) {
        super(context);
    }

    /**
     * Shows the list with an EaseConversationAdapter, unless an adapter is already set.
     */
    public void init(List<EMConversation> conversationList) {
        this.conversationList = conversationList;
        // An adapter that is already set is kept in this stub, whereas EaseUI's init always sets a
        // new EaseConversationAdapter.
        if (getAdapter() == null) {
            setAdapter(new EaseConversationAdapter(getContext(), 0, conversationList));
        }
    }

    public EMConversation getItem(int position) {
        Object item = getAdapter() == null ? null : getAdapter().getItem(position);
        return item instanceof EMConversation ? (EMConversation) item : null;
    }

    /**
     * Redraws the rows from the (already updated) list.
     */
    public void refresh() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }
}
