/*
 * Chat row for a shared social post, built from the share_data JSON attribute. onSetUpView parses
 * it into a DynamicListBean and picks a preview from the first picture, or else from the video
 * cover, showing a video badge only in the video case. It then writes an "@name" line whose name
 * part is coloured and opens the poster's personal page when tapped. Last, it renders the post
 * text through the rich-text parser. Any failure is caught and printed, so a bad payload can leave
 * the row partly filled.
 */
package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.utils.span.SpannableTextUtils;
import com.dradetix.baseproject.utils.span.TextClickableSpan;
import com.dradetix.richeditext.RichParserManager;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * --------------------
 * 社交动态
 */
public class ChatRowDynamic extends ChatBaseRow {

    ImageView mIvForward;
    ImageView mIvForwardVideoTag;
    TextView mTvForwardUser;
    TextView mTvForwardContent;

    /**
     * One Gson per row instance, used only to parse share_data.
     */
    private Gson gson = new Gson();

    public ChatRowDynamic(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.SEND ?
                R.layout.item_chat_row_send_dynamic : R.layout.item_chat_row_receive_dynamic, this);
    }

    @Override
    protected void onFindViewById() {
        mIvForward = findViewById(R.id.iv_forward);
        mIvForwardVideoTag = findViewById(R.id.iv_forward_video_tag);
        mTvForwardUser = findViewById(R.id.tv_forward_user);
        mTvForwardContent = findViewById(R.id.tv_forward_content);
    }

    @Override
    protected void onSetUpView() {
        try {
            Timber.d("share_data:%s", message.getStringAttribute("share_data"));
            DynamicListBean dynamic =
                    gson.fromJson(message.getStringAttribute("share_data"), DynamicListBean.class);
            String img_url = null;
            boolean isShowTag = false;
            boolean isVideo = false;
            String user_name = null;
            String feedContent = null;
            List<ImageBean> imgs = dynamic.getImages();
            // Pictures win over video: a post with both shows its first picture and no video
            // badge.
            if (imgs != null && dynamic.getImages().size() > 0) {
                isShowTag = true;
                img_url = imgs.get(0).getImgUrl();
            } else if (dynamic.getVideo() != null) {
                isShowTag = true;
                isVideo = true;
                img_url = dynamic.getVideo().getCoverUrl();
            }
            if (dynamic.getUser() != null) {
                user_name = dynamic.getUser().getName();
            }
            feedContent = dynamic.getFeed_content();

            mIvForward.setVisibility(isShowTag ? View.VISIBLE : View.GONE);
            mIvForwardVideoTag.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            // When the chosen URL is empty nothing is loaded, though mIvForward stays visible if a
            // picture list or a video was present.
            if (!TextUtils.isEmpty(img_url)) {
                ImageLoader.loadImage(mIvForward, img_url);
            }

            // A missing name becomes "-", so the coloured part is at least "@-"; a name of Ann
            // gives a tip starting "@Ann", and only "@Ann" is coloured and clickable.
            if (TextUtils.isEmpty(user_name)) user_name = "-";
            String userSpanStr = String.format(Locale.getDefault(), "@%s", user_name);
            String tipStr = userSpanStr + "的动态";
            mTvForwardUser.setText(SpannableTextUtils.getColorfulString(
                    tipStr,
                    userSpanStr,
                    getResources().getColor(R.color.colorPrimary),
                    new TextClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            super.onClick(widget);
                            // The user is read at click time from the parsed post that the span
                            // captured.
                            PersonalCenterActivity.start(dynamic.getUser());
                        }
                    }
            ));
            mTvForwardContent.setText(
                    RichParserManager.getManager().parseStr2Spannable(getContext(), feedContent));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
