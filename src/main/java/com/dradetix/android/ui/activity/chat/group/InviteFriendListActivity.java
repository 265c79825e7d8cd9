/*
 * Lets the user pick friends and returns their ids to the screen that opened it, without changing
 * any group. The caller passes the ids already chosen, and getRequestObservable ticks those
 * friends when the list loads. Taps toggle the ticks, and the right title-bar action returns the
 * id of every ticked friend as the result. In both directions the ids travel as an Integer list
 * under the data extra.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendListActivity extends FriendListActivity {

    public static void start(Activity activity, List<UserInfoBean> selectedUserList, int requestCode) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (UserInfoBean user : selectedUserList) {
            // Ids are narrowed to int to fit an Integer list. The returned list has the same form,
            // so the caller can pass it back in on the next start.
            ids.add((int) user.getUser_id());
        }
        Intent intent = new Intent(activity, InviteFriendListActivity.class);
        intent.putIntegerArrayListExtra("data", ids);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the Activity version, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void start(Fragment fragment, List<UserInfoBean> selectedUserList, int requestCode) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (UserInfoBean user : selectedUserList) {
            ids.add((int) user.getUser_id());
        }
        Intent intent = new Intent(fragment.getActivity(), InviteFriendListActivity.class);
        intent.putIntegerArrayListExtra("data", ids);
        fragment.startActivityForResult(intent, requestCode);
    }

    private ArrayList<Integer> getSelectedUserList() {
        // Read afresh from the intent on each call.
        return getIntent().getIntegerArrayListExtra("data");
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        List<ChatUserBean> selectedUsers = new ArrayList<>();
        for (ChatUserBean chatUserBean : mListDelegate.getListData()) {
            if (chatUserBean.getSelect() == 1) {
                selectedUsers.add(chatUserBean);
            }
        }

        // With nothing ticked, the screen stays open and no result is set.
        if (selectedUsers.size() == 0) {
            DradetixUtils.toast("请选择好友");
            return;
        }

        ArrayList<Integer> ids = new ArrayList<>();
        for (ChatUserBean user : selectedUsers) {
            ids.add((int) user.getUser_id());
        }
        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("data", ids);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String setCenterTitle() {
        return "选择好友";
    }

    @Override
    public String setRightText() {
        return "完成";
    }

    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean chatUserBean) {
        // Rows marked -1 cannot be toggled; the others flip between 0 and 1, and only that row is
        // redrawn.
        if (chatUserBean.getSelect() != -1) {
            chatUserBean.setSelect(chatUserBean.getSelect() == 0 ? 1 : 0);
            mListDelegate.refreshData(position);
        }
    }

    @Override
    protected void convertAdapter(ViewHolder holder, ChatUserBean chatUserBean, int position) {
        // Only the tick box is bound here. A -1 row shows it disabled, and the selected state
        // follows select == 1.
        holder.getView(R.id.iv_select).setEnabled(chatUserBean.getSelect() != -1);
        holder.getView(R.id.iv_select).setSelected(chatUserBean.getSelect() == 1);
    }

    @Override
    protected Observable<List<ChatUserBean>> getRequestObservable() {
        return super.getRequestObservable()
                .map(new Function<List<ChatUserBean>, List<ChatUserBean>>() {
                    @Override
                    public List<ChatUserBean> apply(List<ChatUserBean> chatUserBeans) throws Exception {
                        for (ChatUserBean chatUserBean : chatUserBeans) {
                            // Every row gets a fresh value, so earlier state is cleared. For
                            // example, a start list of [7, 12] ticks the friends whose getId is 7
                            // or 12 and sets every other row to 0.
                            chatUserBean.setSelect(getSelectedUserList().contains((int) chatUserBean.getId()) ? 1 : 0);
                        }
                        return chatUserBeans;
                    }
                });
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_chat_user_list_with_select;
    }
}
