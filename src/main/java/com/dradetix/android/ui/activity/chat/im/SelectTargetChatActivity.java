/*
 * Lets the user pick an existing chat, either one-to-one or group, to forward a dynamic post into.
 * The list is built from the IM SDK's local conversations. Each conversation is matched against
 * cached user or group info on an io thread, and the result is delivered on the main thread
 * through ListDelegate2. The adapter shows each row's avatar and name. Tapping a row that has both
 * opens a confirmation dialog, and confirming sends the dynamic to that chat with its group flag.
 * The dynamic travels in the "dynamic" extra set by startForwardDynamic.
 */
package com.dradetix.android.ui.activity.chat.im;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.im.SearchChatBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.dialog.ConfirmShareDialog;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * describe：选择转发聊天
 */
public class SelectTargetChatActivity extends ListActivity<SearchChatBean> {

    /**
     * Starts from AppManager's top activity with the dynamic attached; if no activity is on top,
     * nothing happens.
     */
    public static void startForwardDynamic(DynamicListBean dynamicListBean) {
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SelectTargetChatActivity.class);
            intent.putExtra("dynamic", dynamicListBean);
            activity.startActivity(intent);
        }
    }

    @Override
    public String setCenterTitle() {
        return "转发";
    }

    private DynamicListBean getForwardDynamic() {
        // Re-reads the extra on each call and returns null if the screen was started without it.
        return (DynamicListBean) getIntent().getSerializableExtra("dynamic");
    }

    @Override
    protected ListDelegate<SearchChatBean> getListDelegate() {
        return new ListDelegate2<SearchChatBean>() {
            @Override
            protected Observable<List<SearchChatBean>> getRequestObservable(boolean isRefresh) {
                // The lookups below touch the SDK and the local cache, so subscribeOn moves them
                // to an io thread, and observeOn brings the list back to the main thread for the
                // adapter.
                return Observable.create(new ObservableOnSubscribe<List<SearchChatBean>>() {
                    @Override
                    public void subscribe(final ObservableEmitter<List<SearchChatBean>> emitter) throws Exception {
                        List<SearchChatBean> beanList = new ArrayList<>();
                        // The map key is the conversation id, a user id for one-to-one chats or a
                        // group id for group chats.
                        Map<String, EMConversation> conversationMap = EMClient.getInstance().chatManager().getAllConversations();
                        for (Map.Entry<String, EMConversation> entry : conversationMap.entrySet()) {
                            Long id;
                            try {
                                // Only keys that parse as a long are kept. A key such as "abc"
                                // throws, and that conversation is skipped.
                                id = Long.parseLong(entry.getKey());
                            } catch (Exception e) {
                                continue;
                            }
                            SearchChatBean searchChatBean = null;
                            // A one-to-one chat becomes a row only if its user is in the local
                            // cache under the numeric id.
                            if (entry.getValue().getType() == EMConversation.EMConversationType.Chat) {
                                UserInfoBean userInfoBean = ObCacheManager.getInstance().getUserInfoBeanById(id);
                                if (userInfoBean != null) {
                                    searchChatBean = new SearchChatBean(userInfoBean);
                                }
                            } else if (entry.getValue().getType() == EMConversation.EMConversationType.GroupChat) {
                                // A group lookup uses the original string key rather than the
                                // parsed number, though the key still had to be numeric to reach
                                // this point.
                                ChatGroupBean chatGroupBean = ObCacheManager.getInstance().getChatGroupBeanById(entry.getKey());
                                if (chatGroupBean != null) {
                                    searchChatBean = new SearchChatBean(chatGroupBean);
                                }
                            }
                            // Conversations of any other type, or with no cached entry, leave this
                            // null and are dropped.
                            if (searchChatBean != null) {
                                beanList.add(searchChatBean);
                            }
                        }
                        // The full list is emitted once and then completed, so each request yields
                        // exactly one result.
                        emitter.onNext(beanList);
                        emitter.onComplete();
                    }
                })
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                CommonAdapter<SearchChatBean> adapter = new CommonAdapter<SearchChatBean>(mContext,
                        R.layout.item_select_target_chat, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, SearchChatBean item, int position) {
                        String avatar = item.getAvatar();
                        String name = item.getName();
                        // An empty avatar or name clears that view, so a recycled row does not
                        // keep the previous item's content.
                        if (!TextUtils.isEmpty(avatar)) {
                            ImageLoader.loadImage((ImageView) holder.getView(R.id.iv), avatar);
                        } else {
                            ((ImageView) holder.getView(R.id.iv)).setImageDrawable(null);
                        }
                        holder.setText(R.id.tv_name, TextUtils.isEmpty(name) ? "" : name);
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Held as final so the dialog listener can still reach the row after the
                        // click returns.
                        final SearchChatBean data = mListData.get(position);
                        String avatar = data.getAvatar();
                        String name = data.getName();
                        // Rows missing an avatar or a name do nothing when tapped.
                        if (!TextUtils.isEmpty(avatar) && !TextUtils.isEmpty(name)) {
                            ConfirmShareDialog dialog = new ConfirmShareDialog<DynamicListBean>(SelectTargetChatActivity.this,
                                    getForwardDynamic(), avatar, name);
                            dialog.setShareListener(new ConfirmShareDialog.OnConfirmShareListener() {
                                @Override
                                public void onConfirmShare(String hasSendReason) {
                                    // The chat id and isGroupChat route the message to the right
                                    // conversation type. The dynamic is read again from the intent
                                    // when the user confirms.
                                    IMHelper.getInstance().sendDynamicMessage(data.getChatId(),
                                            data.isGroupChat(), getForwardDynamic(), hasSendReason);
                                }
                            });
                            dialog.showDialog();
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }
}
