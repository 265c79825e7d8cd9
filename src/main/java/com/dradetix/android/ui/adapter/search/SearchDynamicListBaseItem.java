/*
 * Shared base for the search result delegates that show a feed post. convert fills the author,
 * time, rich-text body, counters, an optional comment preview and the click handlers from the
 * item's DynamicListBean. Subclasses choose their items through isForViewType, may swap the
 * layout, and call super.convert before binding their own views. Taps on the action areas go to an
 * OnDynamicItemClickListener, which is read at click time; the comment listeners are handed to
 * each comment view at bind time. A long press flips the body to a back view when the post has
 * whisper text.
 */
package com.dradetix.android.ui.adapter.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.widget.dynamic.DynamicListCommentView;
import com.dradetix.android.ui2.utils.UserGradeUtils;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.TimeUtils;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.richeditext.RichParserManager;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public abstract class SearchDynamicListBaseItem implements ItemViewDelegate<SearchItemBean> {

    /**
     * Defaults to true; when false, convert hides the comment preview even for posts that have
     * comments.
     */
    private boolean showCommentList = true;
    /**
     * Used to parse rich text in the post body and to vibrate on long press.
     */
    protected Context mContext;

    public SearchDynamicListBaseItem(Context context) {
        this.mContext = context;
    }

    /**
     * 是否显示评论列表
     * @param showCommentList
     */
    public void setShowCommentList(boolean showCommentList) {
        this.showCommentList = showCommentList;
    }

    /**
     * Read when a click happens rather than at bind time, so it can be set or replaced after rows
     * are shown; while it is null the click handlers do nothing.
     */
    private OnDynamicItemClickListener dynamicListener;

    public void setDynamicListener(OnDynamicItemClickListener dynamicListener) {
        this.dynamicListener = dynamicListener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_list_text_search;
    }


    /**
     * Passed to the comment view during convert, so a listener set later reaches only rows bound
     * after that.
     */
    protected DynamicListCommentView.OnCommentClickListener mOnCommentClickListener;
    protected DynamicListCommentView.OnMoreCommentClickListener mOnMoreCommentClickListener;

    public void setOnMoreCommentClickListener(DynamicListCommentView.OnMoreCommentClickListener onMoreCommentClickListener){
        this.mOnMoreCommentClickListener = onMoreCommentClickListener;
    }

    public void setOnCommentClickListener(DynamicListCommentView.OnCommentClickListener onCommentClickListener){
        this.mOnCommentClickListener = onCommentClickListener;
    }

    @Override
    public void convert(ViewHolder holder, SearchItemBean searchItemBean, final int position) {

        // Both the more button and the item menu stay hidden in search results.
        holder.getView(R.id.iv_more).setVisibility(View.GONE);
        holder.getView(R.id.dynamic_item_menu).setVisibility(View.GONE);

        UserInfoBean user = searchItemBean.getDynamicListBean().getUser();
        //头像
        if(user != null){
            ImageLoader.loadUserHead((ImageView) holder.getView(R.id.iv_avatar),searchItemBean.getDynamicListBean().getUser().getAvatar());
            //昵称
            holder.setText(R.id.tv_name,user.getName());
            //等级
            holder.setText(R.id.tv_level, UserGradeUtils.getGradeText(user.getGrade()));
        }
        //发帖时间
        holder.setText(R.id.tv_time,
                TimeUtils.getTimeFriendlyNormal(searchItemBean.getDynamicListBean().getCreated_at()));
        //帖子内容
        if(!TextUtils.isEmpty(searchItemBean.getDynamicListBean().getFeed_content())){
            // The body is parsed into a Spannable by RichParserManager; a null or empty body hides
            // the view instead.
            holder.setVisible(R.id.tv_content,true);
            ((TextView)holder.getView(R.id.tv_content)).setText(
                    RichParserManager.getManager().parseStr2Spannable(mContext,searchItemBean.getDynamicListBean().getFeed_content()));
        }else{
            holder.setVisible(R.id.tv_content,false);
        }

        //打赏数目
        holder.setText(R.id.tv_reward,searchItemBean.getDynamicListBean().getFeedRewardCount());
        //喜欢数量、评论数目、收藏数目
        holder.setText(R.id.tv_like, searchItemBean.getDynamicListBean().getFeedLikeCount());
        holder.setText(R.id.tv_comment, searchItemBean.getDynamicListBean().getFeedCommentCount());
        holder.setText(R.id.tv_collect, searchItemBean.getDynamicListBean().getFeedCollectCount());
        holder.getView(R.id.tv_like).setSelected(searchItemBean.getDynamicListBean().isHas_digg());
        holder.getView(R.id.tv_collect).setSelected(searchItemBean.getDynamicListBean().hasCollect());

        //评论列表
        DynamicListCommentView commentView = holder.getView(R.id.v_comment);
        // The preview needs the flag on and a non-empty comment list; otherwise it is hidden so a
        // recycled row does not keep showing another post's comments.
        if(showCommentList && searchItemBean.getDynamicListBean().getComments() != null
                && searchItemBean.getDynamicListBean().getComments().size() != 0){
            commentView.setVisibility(View.VISIBLE);
            commentView.setData(searchItemBean.getDynamicListBean());
            commentView.setOnCommentClickListener(mOnCommentClickListener);
            commentView.setOnMoreCommentClickListener(mOnMoreCommentClickListener);
        }else{
            commentView.setVisibility(View.GONE);
        }

        //点击头像
        holder.getView(R.id.iv_avatar).setOnClickListener(v->{
            // Each handler captures the position and search item from this bind, so it reports the
            // row as it was when bound.
            if(dynamicListener != null){
                dynamicListener.onItemUserAvatarClick(position,searchItemBean.getDynamicListBean());
            }
        });
        //更多
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if(dynamicListener != null){
                dynamicListener.onItemMore(position,searchItemBean.getDynamicListBean(), v);
            }
        });
        //点赞
        holder.getView(R.id.fl_like).setOnClickListener(v -> {
            if(dynamicListener != null){
                // The like, collect and reward callbacks also receive the counter TextView found
                // inside the tapped frame.
                dynamicListener.onItemLike(position,searchItemBean.getDynamicListBean(), v.findViewById(R.id.tv_like));
            }
        });
        //评论
        holder.getView(R.id.fl_comment).setOnClickListener(v -> {
            if(dynamicListener != null){
                dynamicListener.onItemComment(position,searchItemBean.getDynamicListBean());
            }
        });
        //收藏
        holder.getView(R.id.fl_collect).setOnClickListener(v -> {
            if(dynamicListener != null){
                dynamicListener.onItemCollect(position,searchItemBean.getDynamicListBean(),v.findViewById(R.id.tv_collect));
            }
        });
        //打赏
        holder.getView(R.id.fl_rewad).setOnClickListener(v -> {
            if(dynamicListener != null){
                dynamicListener.onItemReward(position,searchItemBean.getDynamicListBean(),v.findViewById(R.id.tv_reward));
            }
        });

        View flws = holder.getView(R.id.v_feiliwushi);
        View whisper = holder.getView(R.id.v_whisper);
        View content = holder.getView(R.id.v_content);
        // The flip views are used only when the layout has all three; each bind resets to the body
        // side with both back views invisible, undoing a flip left on a recycled row.
        if(flws != null && whisper != null  && content != null ){
            flws.setVisibility(View.INVISIBLE);
            whisper.setVisibility(View.INVISIBLE);
            content.setVisibility(View.VISIBLE);
            AppUtils.unReverseViewWithoutAnim(content,flws);
            AppUtils.unReverseViewWithoutAnim(content,whisper);

            if(holder.getView(R.id.tv_whisper) != null && !TextUtils.isEmpty(searchItemBean.getDynamicListBean().getWhisper())){
                holder.setText(R.id.tv_whisper,"      "+searchItemBean.getDynamicListBean().getWhisper());
            }
            holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //震动
                    DradetixUtils.shortVibrator(mContext);
                    // Posts without whisper text still vibrate and consume the press but do not
                    // flip.
                    if(!TextUtils.isEmpty(searchItemBean.getDynamicListBean().getWhisper())){
                        View reverseView = searchItemBean.getDynamicListBean().whisperVisible() ? whisper : flws;
                        // When the body is showing it flips to the back view, otherwise it flips
                        // back, so repeated long presses toggle between the two.
                        if (content.getVisibility() == View.VISIBLE) {
                            //反转动画
                            AppUtils.reverseView(content,reverseView);
                        } else {
                            AppUtils.unReverseView(content,reverseView);
                        }
                    }
                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });
        }
    }



    /**
     * Callbacks for the action areas of a post row; each receives the bound position and post, and
     * the like, collect, reward and more callbacks also receive a view.
     */
    public interface OnDynamicItemClickListener {
        void onItemUserAvatarClick(int pos, DynamicListBean item);
        void onItemLike(int pos, DynamicListBean item,View view);
        void onItemComment(int pos, DynamicListBean item);
        void onItemCollect(int pos, DynamicListBean item, View view);
        void onItemReward(int pos, DynamicListBean item, View view);
        void onItemMore(int pos, DynamicListBean item, View view);
    }
}
