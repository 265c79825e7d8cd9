/*
 * Lets the user pick one user and returns it to the caller as the "data" extra with RESULT_OK.
 * Without a group id the rows come from the inherited friend list; with one they come from
 * getAllUserInfoListInGroup minus the current user. Either way the full list is kept in
 * mChatUserList, and the search box filters it locally by nickname after a delay, rebuilding the
 * delegate's list. curPos holds the selected row's position in the list currently shown, and each
 * rebuild resets it.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.interfaces.SimpleTextWatcher;
import com.dradetix.android.ui.activity.search.SearchTypeActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ChooseFriendListActivity extends FriendListActivity {

    //选择" 群成员 "时要传groupId
    protected static final String KEY_GROUP_ID = "groupId";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;

    public static void start(Activity activity, int requestCode, String groupId){
        Intent intent = new Intent(activity, ChooseFriendListActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, int requestCode, String groupId){
        Intent intent = new Intent(fragment.getActivity(), ChooseFriendListActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public String setCenterTitle() {
        return "选择用户";
    }

    @Override
    public String setRightText() {
        return "完成";
    }

    @Override
    protected void initView() {
        super.initView();
        etSearch.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke cancels the pending search and schedules a new one, so only the
                // text present DELAY_SEARCH after the last change is searched.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, SearchTypeActivity.DELAY_SEARCH);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId){
                    case EditorInfo.IME_ACTION_SEARCH:
                        String searchkey = etSearch.getText().toString();
                        // Cancelling first keeps a pending typed search from running in addition
                        // to this one. With an empty box nothing is scheduled, so the list stays
                        // as it is and only the toast appears.
                        mHandler.removeCallbacks(mRunnable);

                        if(TextUtils.isEmpty(searchkey)){
                            DradetixUtils.toast("请输入用户昵称");
                        } else {
                            mHandler.postDelayed(mRunnable, 200);
                        }
                        break;
                }
                // Returning false lets the default editor action handling go on as well.
                return false;
            }
        });
    }

    private String getGroupId(){
        return getIntent().getStringExtra(KEY_GROUP_ID);
    }

    @Override
    public void setRightClick() {
        super.setRightClick();

        if(curPos < 0){
            DradetixUtils.toast("请选择用户");
            return;
        }

        ChatUserBean chatUserBean =  mListDelegate.getListData().get(curPos);

        Intent intent = new Intent();
        intent.putExtra("data", chatUserBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Index into the delegate's current list, with -1 for no selection. searchUserList resets it
     * whenever the list is rebuilt, because positions in the old list no longer match.
     */
    private int curPos = -1;
    /**
     * Full unfiltered list from the last request; searches filter it and an empty query restores
     * it. It starts empty, so a search before the request returns shows no rows.
     */
    private List<ChatUserBean> mChatUserList = new ArrayList<>();
    private Handler mHandler = new Handler();
    /**
     * Reads the box when it runs rather than when posted, so it always uses the latest text.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            String searchkey = etSearch.getText().toString();
            searchUserList(searchkey);
        }
    };

    private void searchUserList(String searchkey) {
        //重置当前选中位置
        if(curPos >= 0){
            if(mListDelegate.getListData().size() > curPos){
                mListDelegate.getListData().get(curPos).setSelect(0);
            }
            curPos = -1;
        }

        //空的时候，显示所有群成员
        if(TextUtils.isEmpty(searchkey)){
           mListDelegate.getListData().clear();
           mListDelegate.getListData().addAll(mChatUserList);
           mListDelegate.refreshData();

            return;
        }

        //查出匹配数据
        List<ChatUserBean> searchList = new ArrayList<>();
        if(mChatUserList.size() > 0){
            for(ChatUserBean bean : mChatUserList){
                //直接用contains去匹配
                if(bean.getNickname().contains(searchkey)){
                    searchList.add(bean);
                }
            }
        }

        //显示匹配后的数据
        mListDelegate.getListData().clear();
        mListDelegate.getListData().addAll(searchList);
        mListDelegate.refreshData();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending search from reading the search box after the activity is destroyed.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member_list;
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_chat_user_list_with_select;
    }

    @Override
    protected void onChatUserItemSelect(int pos, ChatUserBean chatUserBean) {
        // Clears the mark on the previous row first. When the same row is tapped again, it is
        // cleared here and set again below, so a second tap keeps it selected.
        if(curPos >= 0 && mListDelegate.getListData().size() > curPos){
            mListDelegate.getListData().get(curPos).setSelect(0);
            mListDelegate.refreshData(curPos) ;
        }

        // A select value of -1 marks a row that cannot be chosen and 1 marks one already chosen;
        // only other values are switched to 1.
        if(chatUserBean.getSelect() != -1 && chatUserBean.getSelect() != 1){
            chatUserBean.setSelect(1);
            mListDelegate.refreshData(pos);
        }

        // For example, tapping row 3 with value 0 sets it to 1 and curPos to 3. Tapping a row with
        // -1 only clears the old mark and leaves curPos at -1.
        curPos = chatUserBean.getSelect() == 1 ? pos : -1;

    }

    @Override
    protected void convertAdapter(ViewHolder holder, ChatUserBean chatUserBean, int position) {
        // The icon is disabled for -1 and shown selected for 1, matching the values set in
        // onChatUserItemSelect.
        holder.getView(R.id.iv_select).setEnabled(chatUserBean.getSelect() != -1);
        holder.getView(R.id.iv_select).setSelected(chatUserBean.getSelect() == 1);
    }

    @Override
    protected Observable<List<ChatUserBean>> getRequestObservable() {
        if(TextUtils.isEmpty(getGroupId())){
            return super.getRequestObservable()
                    .map(new Function<List<ChatUserBean>, List<ChatUserBean>>() {
                        @Override
                        public List<ChatUserBean> apply(List<ChatUserBean> chatUserList) throws Exception {
                            // The full list is cached for later searches. An empty query restores it.
                            mChatUserList = chatUserList;
                            return mChatUserList;
                        }
                    });
        } else {
            return RepositoryManager.getInstance(IMRepository.class)
                    .getAllUserInfoListInGroup(getGroupId())
                    .map(new Function<List<ChatUserBean>, List<ChatUserBean>>() {
                        @Override
                        public List<ChatUserBean> apply(List<ChatUserBean> chatUserList) throws Exception {
                            UserInfoBean userInfo = AppUtils.getCurrentUser();

                            // Removes only the first row whose id equals the current user's id,
                            // and breaks right away so the for-each loop does not continue over
                            // the list it just changed.
                            for(ChatUserBean bean : chatUserList){
                                //去掉自己
                                if(bean.getId() == userInfo.getUser_id()){
                                    chatUserList.remove(bean);
                                    break;
                                }
                            }

                            mChatUserList = chatUserList;
                            return mChatUserList;
                        }
                    });
        }
    }
}
