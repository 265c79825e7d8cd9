// Stand-in for EaseUI's EaseConversationListFragment (the list of the chat manager's conversations, newest first, with a connection-error bar).
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.easeui.widget.EaseViews;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class EaseConversationListFragment extends Fragment {

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    protected EditText query;
    protected ImageButton clearSearch;
    protected boolean hidden;
    /** The list shown; always the same list object, updated in place. */
    protected List<EMConversation> conversationList = new ArrayList<>();
    protected EaseConversationList conversationListView;
    protected FrameLayout errorItemContainer;
    protected boolean isConflict;
    protected EaseConversationListItemClickListener listItemClickListener;
    protected Handler handler = new Handler(Looper.getMainLooper());

    protected EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onConnectionConnected();
                }
            });
        }

        @Override
        public void onDisconnected(int error) {
            if (error == 206 || error == 207 || error == 305 || error == 216 || error == 217) {
                isConflict = true;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onConnectionDisconnected();
                }
            });
        }
    };

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            reload();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected int getLayoutId() {
        return R.layout.ease_fragment_conversation_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setUpView();
    }

    /**
     * Finds the list (by ease_list / list, else the first EaseConversationList; added when
     * missing) and the error bar container (ease_fl_error_item / fl_error_item; made when missing).
     */
    protected void initView() {
        View root = getView();
        conversationListView = EaseViews.find(root, EaseConversationList.class, R.id.ease_list, "list");
        if (conversationListView == null) {
            conversationListView = EaseViews.findFirst(root, EaseConversationList.class);
        }
        if (conversationListView == null) {
            conversationListView = new EaseConversationList(requireContext());
            if (root instanceof ViewGroup) {
                ViewGroup.LayoutParams params = root instanceof LinearLayout
                        ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1)
                        : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) root).addView(conversationListView, params);
            }
        }
        errorItemContainer = EaseViews.find(root, FrameLayout.class, R.id.ease_fl_error_item, "fl_error_item");
        if (errorItemContainer == null) {
            errorItemContainer = new FrameLayout(requireContext());
            errorItemContainer.setVisibility(View.GONE);
        }
        query = EaseViews.find(root, EditText.class, 0, "query");
        clearSearch = EaseViews.find(root, ImageButton.class, 0, "search_clear");
    }

    /**
     * Loads the conversations, shows them and follows the connection state.
     */
    protected void setUpView() {
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (listItemClickListener != null && item instanceof EMConversation) {
                    listItemClickListener.onListItemClicked((EMConversation) item);
                }
            }
        });
        errorItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorViewClick();
            }
        });
        EMClient.getInstance().addConnectionListener(connectionListener);
        if (EMClient.getInstance().isConnected()) {
            onConnectionConnected();
        } else {
            onConnectionDisconnected();
        }
    }

    protected void onConnectionConnected() {
        if (errorItemContainer != null) {
            errorItemContainer.setVisibility(View.GONE);
        }
    }

    protected void onConnectionDisconnected() {
        if (errorItemContainer != null) {
            errorItemContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The error bar was tapped.
     */
    protected void onErrorViewClick() {
    }

    /**
     * All conversations of the chat manager, sorted by sortConversationByLastChatTime (the time
     * of each one's last message; 0 for an empty one).
     */
    protected List<EMConversation> loadConversationList() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // Unlike EaseUI, this stub keeps conversations that have no messages, giving them time 0
        // so they sort last; EaseUI skips any conversation whose message list is empty.
        for (EMConversation conversation : conversations.values()) {
            EMMessage last = conversation.getLastMessage();
            sortList.add(new Pair<>(last == null ? 0L : last.getMsgTime(), conversation));
        }
        try {
            sortConversationByLastChatTime(sortList);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> pair : sortList) {
            list.add(pair.second);
        }
        return list;
    }

    /**
     * Newest first.
     */
    protected void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> a, Pair<Long, EMConversation> b) {
                return Long.compare(b.first, a.first);
            }
        });
    }

    private void reload() {
        if (conversationListView == null) {
            return;
        }
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        conversationListView.refresh();
    }

    /**
     * Reloads the list on the main thread; may be called from any thread.
     */
    public void refresh() {
        // This stub reloads at once when called on the main thread; EaseUI always queues the
        // refresh on its handler.
        handler.removeCallbacks(refreshRunnable);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            reload();
        } else {
            handler.post(refreshRunnable);
        }
    }

    /**
     * Reloads the list (kept apart from refresh() for subclasses that refresh other parts too).
     */
    public void refreshExceptConversation() {
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden && !isConflict) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EMClient.getInstance().removeConnectionListener(connectionListener);
        handler.removeCallbacks(refreshRunnable);
    }
}
