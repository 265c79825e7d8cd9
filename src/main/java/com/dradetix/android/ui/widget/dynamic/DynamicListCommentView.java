/*
 * Renders a dynamic's comment preview as a vertical stack of TextViews, rebuilt from scratch on
 * each setData call. Each row is a SpannableStringBuilder in which user names are ClickableSpans,
 * so a tap on a name, a tap on the rest of the row and a long press reach different callbacks of
 * OnCommentClickListener. The trailing "more" row goes to OnMoreCommentClickListener. Listeners
 * can be set before or after setData, because the click handlers read the listener fields at the
 * time of the click.
 */
package com.dradetix.android.ui.widget.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicCommentBean;
import com.dradetix.android.entity.social.DynamicListBean;

import java.util.List;

/**
 * 动态列表中的评论预览：最多显示 MAX_SHOW_COUNT 条 "昵称: 内容" 或 "昵称 回复 昵称: 内容"，
 * 评论总数超过显示条数时在底部显示 "查看全部N条评论"
 */
public class DynamicListCommentView extends LinearLayout {

    private static final int MAX_SHOW_COUNT = 3;
    private static final int NAME_COLOR = Color.parseColor("#4A6A9A");
    private static final int CONTENT_COLOR = Color.parseColor("#333333");

    /**
     * The most recently bound item. Every click handler reads this field at click time instead of
     * capturing the setData argument.
     */
    private DynamicListBean mDynamic;
    private OnCommentClickListener mOnCommentClickListener;
    private OnMoreCommentClickListener mOnMoreCommentClickListener;

    public DynamicListCommentView(Context context) {
        this(context, null);
    }

    public DynamicListCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicListCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        mOnCommentClickListener = onCommentClickListener;
    }

    public void setOnMoreCommentClickListener(OnMoreCommentClickListener onMoreCommentClickListener) {
        mOnMoreCommentClickListener = onMoreCommentClickListener;
    }

    public void setData(DynamicListBean dynamic) {
        mDynamic = dynamic;
        // Existing rows are removed first so that rebinding a recycled view does not stack old
        // comments; with no dynamic, or no comment list, the view ends up empty.
        removeAllViews();
        if (dynamic == null || dynamic.getComments() == null) {
            return;
        }
        List<DynamicCommentBean> comments = dynamic.getComments();
        int showCount = Math.min(comments.size(), MAX_SHOW_COUNT);
        for (int i = 0; i < showCount; i++) {
            addView(createCommentView(comments.get(i), i));
        }
        // 总评论数多于显示条数时，显示查看更多
        int total = Math.max(dynamic.getFeedCommentCountInt(), comments.size());
        if (total > showCount) {
            TextView tvMore = createTextView();
            tvMore.setTextColor(NAME_COLOR);
            tvMore.setText("查看全部" + total + "条评论");
            tvMore.setOnClickListener(v -> {
                if (mOnMoreCommentClickListener != null) {
                    mOnMoreCommentClickListener.onMoreCommentClick(v, mDynamic);
                }
            });
            addView(tvMore);
        }
    }

    private TextView createTextView() {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(CONTENT_COLOR);
        int padding = (int) (2 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, padding, 0, padding);
        return tv;
    }

    /**
     * section is the comment's index in the dynamic's comments list; it is passed back so the
     * listener can find the comment that was clicked.
     */
    private View createCommentView(DynamicCommentBean comment, int section) {
        TextView tv = createTextView();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendUser(builder, comment.getCommentUser());
        // 回复了某条评论
        if (comment.getReply_to_user_id() > 0) {
            UserInfoBean replyUser = comment.getReplyUser();
            if (replyUser != null) {
                builder.append(" 回复 ");
                appendUser(builder, replyUser);
            }
        }
        builder.append(": ");
        builder.append(comment.getBody() == null ? "" : comment.getBody());
        tv.setText(builder);
        // LinkMovementMethod lets the name spans receive taps, while the view-level listeners
        // handle the rest of the row.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setOnClickListener(v -> {
            if (mOnCommentClickListener != null) {
                mOnCommentClickListener.onCommentContentClick(mDynamic, section);
            }
        });
        tv.setOnLongClickListener(v -> {
            if (mOnCommentClickListener != null) {
                mOnCommentClickListener.onCommentContentLongClick(mDynamic, section);
            }
            // Returning true consumes the long press so that no click follows it.
            return true;
        });
        return tv;
    }

    private void appendUser(SpannableStringBuilder builder, UserInfoBean user) {
        String name = user == null ? "" : user.getName();
        // The span covers exactly the characters just appended for this name.
        int start = builder.length();
        builder.append(name);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The callback receives the user captured when the row was built.
                if (mOnCommentClickListener != null && user != null) {
                    mOnCommentClickListener.onCommentUserInfoClick(user);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default link styling: the name color is used and there is no
                // underline.
                ds.setColor(NAME_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnCommentClickListener {
        /**
         * 长按评论内容
         */
        void onCommentContentLongClick(DynamicListBean dynamic, int section);

        /**
         * 点击评论人/被回复人昵称
         */
        void onCommentUserInfoClick(UserInfoBean userInfo);

        /**
         * 点击评论内容
         */
        void onCommentContentClick(DynamicListBean dynamic, int section);
    }

    public interface OnMoreCommentClickListener {
        void onMoreCommentClick(View view, DynamicListBean dynamic);
    }
}
