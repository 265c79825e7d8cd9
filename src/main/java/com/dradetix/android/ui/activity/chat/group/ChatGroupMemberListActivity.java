/*
 * Lists a chat group's members with a role label on each row and filters them by nickname as the
 * user types. Loading chains two repository requests: first all members, then the admin records,
 * which rebuild mAdminMap before the list is handed back. Rows then read their label from that map
 * through getGroupMemberRole. Typing schedules a delayed search on the main-thread Handler. Each
 * new edit cancels the earlier pending search, and the search filters the full list kept in
 * mChatUserList into the list delegate. Subclasses override the row layout, row binding, item tap
 * and load chain.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.entity.im.ChatGroupAdminType;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.interfaces.SimpleTextWatcher;
import com.dradetix.android.ui.activity.search.SearchTypeActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.hyphenate.chat.EMClient;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatGroupMemberListActivity extends ChatUserListActivity {
    /**
     * Shared by subclasses' start methods so that getGroupId finds the id under the same key.
     */
    protected static final String KEY_GROUP_ID = "groupId";
    protected static final String KEY_GROUP_LIST = "groupList";

    public static void start(Activity context, String groupId) {
        Intent intent = new Intent(context, ChatGroupMemberListActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_chat_user_list_with_role;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member_list;
    }

    @Override
    public String setCenterTitle() {
        return "群成员";
    }

    /**
     * The unfiltered member list; searches always filter from this copy, never from the currently
     * shown rows. It stays empty until the load chain finishes.
     */
    private List<ChatUserBean> mChatUserList = new ArrayList<>();
    /**
     * Created with the no-argument constructor on the thread that builds the activity, so the
     * search runnable runs on the main thread and can read the EditText.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            String searchText = etSearch.getText().toString();
            searchUserList(searchText);
        }
    };

    protected String getGroupId() {
        return getIntent().getStringExtra(KEY_GROUP_ID);
    }

    @Override
    protected void initView() {
        super.initView();

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, SearchTypeActivity.DELAY_SEARCH);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action key is handled; returning false still lets the default
                // editor action run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchText = etSearch.getText().toString();
                    mHandler.removeCallbacks(mRunnable);
                    if(TextUtils.isEmpty(searchText)) {
                        DradetixUtils.toast("请输入搜索条件");
                    } else if (TextUtils.isEmpty(searchText) ) {
                        DradetixUtils.toast("请输入用户昵称");
                    } else {
                        // An explicit search runs after 200 ms instead of the typing delay.
                        mHandler.postDelayed(mRunnable, 200);
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops a pending search from reading the search box after the activity is destroyed.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean userBean) {
        PersonalCenterActivity.start(this, userBean.getId());
    }

    @Override
    protected void convertAdapter(ViewHolder holder, ChatUserBean chatUserBean, final int position) {
        String role = getGroupMemberRole(chatUserBean.getId());
        // INVISIBLE rather than GONE keeps the row layout the same width whether or not a label is
        // shown.
        holder.getView(R.id.tv_role).setVisibility(TextUtils.isEmpty(role) ? View.INVISIBLE : View.VISIBLE);
        if (holder.getView(R.id.tv_role).getVisibility() == View.VISIBLE) {
            holder.setText(R.id.tv_role, role);
        }
    }

    @Override
    protected Observable<List<ChatUserBean>> getRequestObservable() {
        return getAllUserInGroupWithRoleObservable();
    }

    /**
     * The admin request runs only after the member request succeeds. Either error ends the chain,
     * so the list and the role map are never half updated.
     */
    protected Observable<List<ChatUserBean>> getAllUserInGroupWithRoleObservable() {
        return RepositoryManager.getInstance(IMRepository.class)
                .getAllUserInfoListInGroup(getGroupId())
                .flatMap(new Function<List<ChatUserBean>, ObservableSource<List<ChatUserBean>>>() {
                    @Override
                    public ObservableSource<List<ChatUserBean>> apply(List<ChatUserBean> chatUserBeans) throws Exception {
                        return RepositoryManager
                                .getInstance(IMRepository.class)
                                .getChatGroupAdminInfo(getGroupId())
                                .map(new Function<List<ChatGroupAdminType>, List<ChatUserBean>>() {
                                    @Override
                                    public List<ChatUserBean> apply(List<ChatGroupAdminType> chatGroupAdminTypes) throws Exception {
                                        // The map is cleared before refilling so that users who
                                        // are no longer admins lose their label on reload.
                                        mAdminMap.clear();
                                        for (ChatGroupAdminType bean : chatGroupAdminTypes) {
                                            mAdminMap.put(bean.getUser_id(), bean.getAdmin_type());
                                        }
                                        // The full list is stored only here, after the role map is
                                        // ready.
                                        mChatUserList = chatUserBeans;
                                        return chatUserBeans;
                                    }
                                });
                    }
                });
    }

    private void searchUserList(String name) {
        // An empty query restores every member; a non-empty one keeps the members whose nickname
        // contains it.
        if (TextUtils.isEmpty(name)) {
            mListDelegate.getListData().clear();
            mListDelegate.getListData().addAll(mChatUserList);
            mListDelegate.refreshData();
            return;
        }
        List<ChatUserBean> searchList = new ArrayList<>();
        if (mChatUserList.size() > 0) {
            for (ChatUserBean userBean : mChatUserList) {
                // String.contains is case-sensitive and matches substrings, so "ab" matches "xaby"
                // but not "AB".
                if (userBean.getNickname().contains(name)) {
                    searchList.add(userBean);
                }
            }
        }
        mListDelegate.getListData().clear();
        mListDelegate.getListData().addAll(searchList);
        mListDelegate.refreshData();
    }

    /**
     * Maps a user id to the admin type from the last load; users without a record are absent and
     * get no label.
     */
    private HashMap<Long, Integer> mAdminMap = new HashMap<>();

    /**
     * The owner check comes first and uses the group cached locally by the EMClient SDK, with its
     * owner id compared as the string form of userId. If the group is not cached, only mAdminMap
     * decides. Types map as follows: 1 gives "管理员", 2 gives "主持人", 3 gives "讲师", and any other
     * value gives null.
     */
    protected String getGroupMemberRole(Long userId) {
        if (EMClient.getInstance().groupManager().getGroup(getGroupId()) != null &&
                EMClient.getInstance().groupManager().getGroup(getGroupId()).getOwner().equals(String.valueOf(userId))) {
            return "群主";
        }
        Integer type = mAdminMap.get(userId);
        if (type == null) {
            return null;
        }
        if (1 == type) {
            return "管理员";
        } else if (3 == type) {
            return "讲师";
        } else if (2 == type) {
            return "主持人";
        } else {
            return null;
        }
    }
}
