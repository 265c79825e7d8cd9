/*
 * Binds one feed entry to a row of a multi-type RecyclerView adapter through the ItemViewDelegate
 * contract. Subclasses pick the entries they claim in isForViewType and may swap the layout, then
 * call convert here first to fill the shared header, counters and action buttons before binding
 * their own views. Button clicks go to an optional OnDynamicItemClickListener that is read at
 * click time. The comment listeners are instead passed to the comment view during binding, so they
 * must be set before rows are bound. A long press flips the content pane to one of two alternate
 * panes when the entry has whisper text.
 */
package com.dradetix.android.ui.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.dialog.SendGiftDialog;
import com.dradetix.android.ui.widget.dynamic.DynamicListCommentView;
import com.dradetix.android.ui2.utils.UserGradeUtils;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.TimeUtils;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.richeditext.RichParserManager;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public abstract class DynamicListBaseItem implements ItemViewDelegate<DynamicListBean> {

    protected DynamicListCommentView.OnCommentClickListener mOnCommentClickListener;
    protected DynamicListCommentView.OnMoreCommentClickListener mOnMoreCommentClickListener;

    private OnDynamicItemClickListener dynamicListener;
    /**
     * When false, the comment strip is hidden on every row, whatever comments the entry carries.
     */
    private boolean showCommentList = true;
    /**
     * Used to parse rich text and to vibrate on long press.
     */
    protected Context mContext;

    public DynamicListBaseItem(Context context) {
        this.mContext = context;
    }

    public void setShowCommentList(boolean showCommentList) {
        this.showCommentList = showCommentList;
    }

    public void setDynamicListener(OnDynamicItemClickListener dynamicListener) {
        this.dynamicListener = dynamicListener;
    }

    public void setOnMoreCommentClickListener(DynamicListCommentView.OnMoreCommentClickListener onMoreCommentClickListener) {
        mOnMoreCommentClickListener = onMoreCommentClickListener;
    }

    public void setOnCommentClickListener(DynamicListCommentView.OnCommentClickListener onCommentClickListener) {
        mOnCommentClickListener = onCommentClickListener;
    }

    @Override
    public int getItemViewLayoutId() {
        // Default layout used by the plain text delegate; the media and share delegates return
        // their own layouts.
        return R.layout.item_dynamic_list_text;
    }

    @Override
    public void convert(ViewHolder holder, final DynamicListBean dynamicListBean, final int position) {

        // With no user attached, the avatar, name and level views are left untouched.
        UserInfoBean userInfoBean = dynamicListBean.getUser();
        if (userInfoBean != null) {
            ImageLoader.loadUserHead((ImageView) holder.getView(R.id.iv_avatar), dynamicListBean.getUser().getAvatar());
            holder.setText(R.id.tv_name, userInfoBean.getName());
            holder.setText(R.id.tv_level, UserGradeUtils.getGradeText(userInfoBean.getGrade()));
        }
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(dynamicListBean.getCreated_at()));

        // A null or empty body hides the content view; otherwise the rich parser turns the stored
        // string into a Spannable.
        if (!TextUtils.isEmpty(dynamicListBean.getFeed_content())) {
            holder.setVisible(R.id.tv_content, true);
            ((TextView) holder.getView(R.id.tv_content)).setText(RichParserManager.getManager().parseStr2Spannable(mContext, dynamicListBean.getFeed_content()));
        } else {
            holder.setVisible(R.id.tv_content, false);
        }
        // The delete area shows only on the current user's own posts; INVISIBLE keeps its space so
        // the row layout does not shift.
        holder.getView(R.id.fl_delete).setVisibility(AppUtils.getCurrentUserId() == dynamicListBean.getUser_id() ? View.VISIBLE : View.INVISIBLE);

        holder.setText(R.id.tv_reward, dynamicListBean.getFeedRewardCount());
        holder.setText(R.id.tv_like, dynamicListBean.getFeedLikeCount());
        holder.setText(R.id.tv_comment, dynamicListBean.getFeedCommentCount());
        holder.setText(R.id.tv_collect, dynamicListBean.getFeedCollectCount());
        holder.setText(R.id.tv_forward, dynamicListBean.getForwardCount());
        // The selected state marks whether the current user has already liked or collected this
        // entry.
        holder.getView(R.id.tv_like).setSelected(dynamicListBean.isHas_digg());
        holder.getView(R.id.tv_collect).setSelected(dynamicListBean.hasCollect());
        holder.getView(R.id.fl_gift).setOnClickListener(v -> {

            // Gifting one's own post is refused with a toast and no dialog opens.
            if (AppUtils.getCurrentUserId() == dynamicListBean.getUser_id()) {
                DradetixUtils.toast("不能赠送给自己");
                return;
            }
            // The dialog is attached to the top activity rather than mContext, and the recipient
            // id is passed as a string.
            SendGiftDialog sendGiftDialog = new SendGiftDialog(AppManager.getAppManager().getTopActivity(), String.valueOf(dynamicListBean.getUser_id()), false);
            sendGiftDialog.showDialog();
        });


        DynamicListCommentView commentView = holder.getView(R.id.v_comment);
        // The strip is hidden when it is switched off or when the comment list is null or empty;
        // otherwise data and listeners are handed over at bind time.
        if(!showCommentList||dynamicListBean.getComments()==null||dynamicListBean.getComments().size()==0){
            commentView.setVisibility(View.GONE);
        }else{
            commentView.setVisibility(View.VISIBLE);
            commentView.setData(dynamicListBean);
            commentView.setOnCommentClickListener(mOnCommentClickListener);
            commentView.setOnMoreCommentClickListener(mOnMoreCommentClickListener);
        }


        // Each lambda captures this bind's position and entry, and the listeners are reassigned on
        // every bind, so a recycled row never reports its old entry.
        holder.getView(R.id.iv_avatar).setOnClickListener(v -> {
            if (dynamicListener != null) {
                dynamicListener.onItemUserAvatarClick(position, dynamicListBean);
            }
        });


        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if (dynamicListener != null) {
                dynamicListener.onItemMore(position, dynamicListBean, v);
            }
        });
        holder.getView(R.id.fl_like).setOnClickListener(v -> {
            if (dynamicListener != null) {
                // Passes the tv_like counter inside the clicked frame, not the frame itself;
                // collect and reward do the same with their own counters.
                dynamicListener.onItemLike(position, dynamicListBean, v.findViewById(R.id.tv_like));
            }
        });
        holder.getView(R.id.fl_comment).setOnClickListener(v -> {
            if (dynamicListener != null) {
                dynamicListener.onItemComment(position, dynamicListBean);
            }
        });
        holder.getView(R.id.fl_collect).setOnClickListener(v -> {
            if (dynamicListener != null) {
                dynamicListener.onItemCollect(position, dynamicListBean, v.findViewById(R.id.tv_collect));
            }
        });
        // fl_rewad is the reward frame's id as declared in the layout.
        holder.getView(R.id.fl_rewad).setOnClickListener(v -> {
            if (dynamicListener != null) {
                dynamicListener.onItemReward(position, dynamicListBean, v.findViewById(R.id.tv_reward));
            }
        });
        // flws   非理性时刻
        View flws = holder.getView(R.id.v_feiliwushi);
        View whisper = holder.getView(R.id.v_whisper);
        View content = holder.getView(R.id.v_content);

        // Layouts that lack any of the three panes stop here, so they get no whisper text and no
        // long-press switching.
        if (flws == null || whisper == null || content == null) { //防止个别地方使用为没有改变过的原始item
            return;
        }

        // Rows are recycled, so every bind resets to the content pane before restoring the
        // unflipped state for both alternates.
        flws.setVisibility(View.INVISIBLE);
        whisper.setVisibility(View.INVISIBLE);
        content.setVisibility(View.VISIBLE);
        // flws   非理性时刻
        AppUtils.unReverseViewWithoutAnim(content, flws);
        // whisper
        AppUtils.unReverseViewWithoutAnim(content, whisper);
        // Whisper text is set only when the layout has tv_whisper and the entry has a non-empty
        // whisper; six leading spaces are prepended.
        if (holder.getView(R.id.tv_whisper) != null && !TextUtils.isEmpty(dynamicListBean.getWhisper())) {//防止非理性出现在普通的点赞上
            String text = "      " + dynamicListBean.getWhisper();
            holder.setText(R.id.tv_whisper, text);
        }

        // 长按切换到耳语
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The vibration runs even when there is no whisper, and the press is consumed
                // (true) in both cases.
                DradetixUtils.shortVibrator(mContext);
                if (TextUtils.isEmpty(dynamicListBean.getWhisper())) {
                    return true;
                }
                //判断显示 whisper 还是 flws
                boolean _whisperVisible = dynamicListBean.whisperVisible();
                boolean _flwsVisible = !_whisperVisible;
                // 如果显示着 显示内容 就转耳语  否则都转显示内容
                View _reverseView = _flwsVisible ? flws : whisper;
                // A visible content pane flips to the chosen alternate; otherwise the alternate
                // flips back to the content.
                if (content.getVisibility() == View.VISIBLE) {
                    AppUtils.reverseView(content, _reverseView);
                } else {
                    AppUtils.unReverseView(content, _reverseView);
                }

                return true;
            }
        });


    }


    public interface OnDynamicItemClickListener {
        void onItemUserAvatarClick(int position, DynamicListBean data);

        void onItemCollect(int position, DynamicListBean data, View view);

        void onItemReward(int position, DynamicListBean data, View view);

        void onItemMore(int position, DynamicListBean data, View view);

        void onItemLike(int position, DynamicListBean data, View view);

        void onItemComment(int position, DynamicListBean data);

        void onItemForward(int position, DynamicListBean data);

        void onItemDelete(int position, DynamicListBean data);
    }
}
