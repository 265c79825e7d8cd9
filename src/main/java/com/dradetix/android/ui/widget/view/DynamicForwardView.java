/*
 * Renders the forwarded-post section of a dynamic. The list-bean overload unpacks the bean's
 * forward id, data and source and passes them to the main setupData. That method hides the whole
 * view when there is no forward id. Otherwise, with forward data present it shows a thumbnail, the
 * source author and the parsed rich content and opens the details screen on click. Without forward
 * data it shows only the delete notice.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.ForwardData;
import com.dradetix.android.entity.social.ForwardFrom;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.richeditext.RichParserManager;

import java.util.Locale;

/**
 * <p>
 * 动态中转发部分视图。
 * 分两种情况：
 * <p>
 * 1.该动态为转发动态，则显示转发信息。
 * 2.被转发的动态删除后，则显示删除提示。
 */
public class DynamicForwardView extends RelativeLayout {
    ImageView mIvForward;
    ImageView mIvForwardVideoTag;
    TextView mTvForwardUser;
    TextView mTvForwardContent;
    TextView mTvDelete;

    public DynamicForwardView(Context context) {
        super(context);
        initView();
    }

    public DynamicForwardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DynamicForwardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // 78 dp is converted to pixels, so the section keeps the same physical height on any
        // screen density.
        setMinimumHeight(DradetixUtils.dip2px(getContext(), 78.0f));
        LayoutInflater.from(getContext()).inflate(R.layout.view_dynamic_forward, this);
        mIvForward = findViewById(R.id.iv_forward);
        mIvForwardVideoTag = findViewById(R.id.iv_forward_video_tag);
        mTvForwardUser = findViewById(R.id.tv_forward_user);
        mTvForwardContent = findViewById(R.id.tv_forward_content);
        mTvDelete = findViewById(R.id.tv_delete);
        setBackgroundColor(Color.parseColor("#F6F7F8"));
    }

    public void setupData(DynamicListBean dynamicListBean) {
        // The bean itself must be non-null, since its getters are called directly.
        setupData(dynamicListBean.getForward_id(), dynamicListBean.getForward_data(), dynamicListBean.getForward_from());
    }

    public void setupData(Long forwardId,
                          ForwardData forwardData,
                          ForwardFrom forwardFrom) {
        // A null forward id only hides the view; no child is updated, so children keep whatever an
        // earlier call set.
        setVisibility(forwardId == null ? View.GONE : View.VISIBLE);
        // The listener is replaced on every call, so a reused view whose forwarded dynamic was
        // deleted loses any earlier click target.
        setOnClickListener(forwardData == null ? null : v ->
                DynamicDetailsActivity.start(forwardData));

        if (getVisibility() == View.VISIBLE) {
            boolean showImage = false;
            boolean isVideo = false;
            boolean showForward = false;
            String imgUrl = null;
            String forwardUserName = null;
            String forwardContent = null;
            if (forwardData != null) {
                showForward = true;
                // Images win over video: with both present, the first image is shown and the video
                // tag stays hidden.
                if (forwardData.getImg() != null && forwardData.getImg().size() > 0) {
                    showImage = true;
                    imgUrl = forwardData.getImg().get(0).getImgUrl();
                } else if (forwardData.getVideo() != null) {
                    showImage = true;
                    isVideo = true;
                    imgUrl = forwardData.getVideo().getCoverUrl();
                }
                // A missing source leaves the name null, which later shows as "-".
                if (forwardFrom != null) {
                    forwardUserName = forwardFrom.getName();
                }
                forwardContent = forwardData.getContent();
            }
            mIvForward.setVisibility(showImage ? VISIBLE : GONE);
            mIvForwardVideoTag.setVisibility(isVideo ? VISIBLE : GONE);
            // A null or empty URL clears the image instead, so a reused view keeps no old picture.
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoader.loadImage(mIvForward, imgUrl);
            } else {
                mIvForward.setImageDrawable(null);
            }

            // showForward is true exactly when forward data exists, so the else branch is the case
            // of a forward id with no data, the deleted dynamic.
            if (showForward) {
                mTvForwardUser.setVisibility(VISIBLE);
                mTvForwardContent.setVisibility(VISIBLE);
                mTvDelete.setVisibility(GONE);

                // For example, the name "Ann" gives "@Ann", while a null or empty name gives "@-".
                mTvForwardUser.setText(String.format(Locale.getDefault(), "@%s",
                        TextUtils.isEmpty(forwardUserName) ? "-" : forwardUserName));
                // The content is passed to the rich-text parser unchanged, even when null.
                mTvForwardContent.setText(RichParserManager.getManager().parseStr2Spannable(getContext(), forwardContent));
            } else {
                mTvForwardUser.setVisibility(GONE);
                mTvForwardContent.setVisibility(GONE);
                mTvDelete.setVisibility(VISIBLE);
            }
        }
    }
}
