/*
 * Lists the comments of one dynamic and lets the user comment on the dynamic or reply to a
 * comment. The dynamic is passed in the arguments as a Serializable and read back through
 * getDynamicData. The list delegate pages by the id of the last loaded comment. A tap on a
 * comment, or a call to commentDynamic, records the target in mCurrentPosition and opens one
 * shared input dialog, whose OK handler turns that position back into a comment and calls
 * sendComment. When the fragment is destroyed, the first six comments are copied into the dynamic
 * and the dynamic is posted under "event_dynamic_update", which DynamicListFragment subscribes to.
 */
package com.dradetix.android.ui.fragment.dynamic;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.social.DynamicCommentBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.repository.SocialRepository;
import com.dradetix.android.ui.activity.social.DynamicCommentDetailsActivity;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.activity.social.DynamicDetailsForVideoActivity;
import com.dradetix.android.ui.adapter.comment.DynamicCommentItem;
import com.dradetix.android.ui.dialog.VideoCommentDialog;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.TimeUtils;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 动态评论列表
 *
 */
public class DynamicCommentFragment extends ListFragment<DynamicCommentBean> {

    /**
     * Index in the list of the comment being replied to, or -1 for a comment on the dynamic
     * itself. It is read only when the dialog's OK fires, not when the dialog opens.
     */
    protected int mCurrentPosition;
    /**
     * Author of the comment being replied to, or 0 for a top-level comment.
     */
    protected long mReplyToUserId;
    /**
     * Built on first use and then reused for every later comment or reply.
     */
    private EditTextDialog mEditTextDialog;

    /**
     * Use this factory so that getDynamicData finds the "data" argument.
     */
    public static DynamicCommentFragment newInstance(DynamicListBean dynamicListBean) {
        DynamicCommentFragment fragment = new DynamicCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dynamicListBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    public DynamicListBean getDynamicData() {
        return (DynamicListBean) getArguments().getSerializable("data");
    }

    @Override
    protected boolean isUseEventBus() {
        // Returns false; this fragment only posts the update event in onDestroy and does not
        // receive it.
        return false;
    }

    @Override
    protected ListDelegate<DynamicCommentBean> getListDelegate() {
        return new ListDelegate<DynamicCommentBean>() {

            @Override
            public void requestNetData(boolean isRefresh) {
                // Same cursor rule as the other comment list: 0 on a refresh or an empty list,
                // otherwise the last comment's id.
                long after = 0;
                if (!isRefresh && mListData.size() != 0) {
                    after = mListData.get(mListData.size() - 1).getId();
                }
                RepositoryManager.getInstance(SocialRepository.class).getDynamicCommentList(getDynamicData().getId(),
                        after,
                        getPageSize()).subscribe(new BaseHandleSubscriber<List<DynamicCommentBean>>(mDisposable) {
                    @Override
                    protected void onSuccess(List<DynamicCommentBean> data) {
                        // isRefresh is passed through so the delegate knows which kind of load
                        // finished.
                        onNetResponseSuccess(data, isRefresh);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the error first, then the delegate is told
                        // the load failed.
                        super.onError(t);
                        onNetResponseError(t, isRefresh);
                    }
                });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<>(mContext, mListData);
                adapter.addItemViewDelegate(new DynamicCommentItem(mActivity, new DynamicCommentItem.OnCheckMoreReplyListener() {
                    @Override
                    public void onCheckMoreReply(int position, DynamicCommentBean data) {
                        // Opens the comment's reply thread in its own screen.
                        DynamicCommentDetailsActivity.start(mActivity,data);
                    }
                }));

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        DynamicCommentBean data = mListData.get(position);
                        if (data == null) {
                            return;
                        }

                        mCurrentPosition = position;
                        // Replying to one's own comment is blocked with a toast, and no dialog
                        // opens.
                        if (data.getUser_id() == AppUtils.getCurrentUserId()){
                            DradetixUtils.toast("不能评论自己");
                            return ;
                        }
                        mReplyToUserId = data.getUser_id();
                        String hint = "";
                        if (data.getUser_id() != AppUtils.getCurrentUserId()) {// 评论的不是自己
                            // The hint is the R.string.reply text formatted with the comment
                            // author's name.
                            hint = getString(R.string.reply, data.getUser().getName());
                        } else {
                            hint = "随便说说";
                        }
                        showEditTextDialog(hint);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            public boolean isLazyLoad() {
                return false;
            }

            @Override
            public boolean isEnableRefresh() {
                return false;
            }
        };
    }

    public void commentDynamic() {
        // Resetting the target to -1 makes the OK handler pass null data, so sendComment sends a
        // top-level comment.
        mCurrentPosition = -1;
        mReplyToUserId = 0;
        showEditTextDialog("随便说说~");
    }

    protected void showEditTextDialog(String hint) {

        // One listener serves every target because it reads mCurrentPosition when OK is pressed,
        // not when the listener is created.
        if (mEditTextDialog == null) {
            mEditTextDialog = new EditTextDialog(mActivity, true);
            mEditTextDialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
                @Override
                public void onInputOk(String content) {
                    // A position of -1, or one at or past the list's end, resolves to null and so
                    // to a top-level comment. For example, position 5 with 3 items gives null.
                    DynamicCommentBean data = (mCurrentPosition == -1 || mCurrentPosition >= mListDelegate.getListData().size()) ? null : mListDelegate.getListData().get(mCurrentPosition);
                    sendComment(data, content);
                }
            });
        }
        mEditTextDialog.setHintText(hint);
        mEditTextDialog.showDialog();
    }

    private void dismissEditTextDialog() {
        if (mEditTextDialog != null) {
            mEditTextDialog.dismissDialog();
        }
    }

    private void sendComment(DynamicCommentBean data, String content) {
        // The local comment is built before the request. For a reply, it is put at the head of the
        // parent's follow list and the reply count goes up before the server answers, and these
        // changes are undone if the request fails.
        final DynamicCommentBean creatComment = new DynamicCommentBean();
        creatComment.setBody(content);
        creatComment.setUser_id(AppUtils.getCurrentUserId());
        creatComment.setUser(AppUtils.getCurrentUser());
        // Reply fields are set only when there is a comment being replied to.
        if (data != null){
            creatComment.setReply_user(data.getUser_id());
            creatComment.setReply(data.getUser());
            creatComment.setComments_follow_id(data.getId());
        }
        creatComment.setCreated_at(TimeUtils.getCurrenZeroTimeStr());
        if (data != null){
            if (data.getFollow() == null){
                data.setFollow(new ArrayList<>());
            }
            data.getFollow().add(0,creatComment);
            data.setReply_num(data.getReply_num() + 1);
        }

        // The pw value joins the user id with the current time in whole seconds, as decimal text:
        // user 42 at 1000 s gives "421000".
        String pw = "" + AppUtils.getCurrentUserId() + System.currentTimeMillis() / 1000;
        RepositoryManager.getInstance(SocialRepository.class).sendComment(content
                , getDynamicData().getId(), creatComment.getReply_to_user_id(), pw,
                creatComment.getComments_follow_id())
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object result) {
                        DradetixUtils.toast("发送成功");
                        //解析新评论id并更新列表
                        try {
                            // The result is turned back into JSON through Gson to read comment.id.
                            // A parse failure skips the count increase, the top-level insert and
                            // the list refresh, but the host refresh below still runs.
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(result));
                            JSONObject object = jsonObject.getJSONObject("comment");

                            creatComment.setId(object.getLong("id"));
                            getDynamicData().setFeed_comment_count(getDynamicData().getFeedCommentCountInt() + 1);
                            // A top-level comment is added at the head only after the server
                            // succeeds, unlike a reply, which was added before the request.
                            if (data == null){
                                mListDelegate.getListData().add(0,creatComment);
                            }
                            mListDelegate.refreshData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The host is told to refresh its comment view: DynamicDetailsActivity
                        // directly, or a VideoCommentDialog parent in the video activity.
                        if (mActivity instanceof DynamicDetailsActivity) {
                            ((DynamicDetailsActivity) mActivity).refreshDynamicComment();
                        } else if (mActivity instanceof DynamicDetailsForVideoActivity) {
                            if (getParentFragment() instanceof VideoCommentDialog) {
                                ((VideoCommentDialog) getParentFragment()).refreshDynamicComment(getDynamicData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // remove returns true only if the local reply is still in the follow list,
                        // so the reply count is lowered only when that insertion is actually
                        // undone.
                        if (data != null && data.getFollow() != null && data.getFollow().remove(creatComment)) {
                            data.setReply_num(data.getReply_num() - 1);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        //列表关闭时，把前面六条评论保存到动态数据中
        if (mListDelegate.getListData().size() > 0){
            ArrayList<DynamicCommentBean> list = new ArrayList<>();
            // count is the smaller of the list size and 6: 4 comments copy all 4, and 10 comments
            // copy the first 6. An empty list leaves the dynamic's comments unchanged.
            int count = Math.min(mListDelegate.getListData().size(), 6);
            for (int i = 0; i < count; i++){
                list.add(mListDelegate.getListData().get(i));
            }
            getDynamicData().setComments(list);
        }
        super.onDestroy();
        //通知动态列表更新该条动态
        EventBus.getDefault().post(getDynamicData(), "event_dynamic_update");
    }
}
