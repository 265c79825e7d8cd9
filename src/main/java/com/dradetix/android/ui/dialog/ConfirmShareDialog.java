/*
 * Shows a share confirmation with the target's avatar and name, a preview of the item being
 * forwarded, and a box for an optional message. The constructor stores the item and target before
 * initView runs, because initView reads them to fill the views. The preview is built only for
 * DynamicListBean and TaskListBean items. For any other type the image and video tag are hidden,
 * the user line is set to null and the content keeps its layout default. Confirm hands the typed
 * message to the listener and closes the dialog, while cancel just closes it.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.richeditext.RichParserManager;

import java.util.Locale;

public class ConfirmShareDialog<T> extends BaseDialog implements View.OnClickListener {

    private OnConfirmShareListener shareListener;

    private ImageView ivAvatar;
    private TextView tvName;
    private EditText etMessage;
    private TextView tvCancel;
    private TextView tvConfirm;

    private ImageView ivForward;
    private ImageView ivForwardVideoTag;
    private TextView tvForwardUser;
    private TextView tvForwardContent;

    /**
     * The runtime type of this item, not T, decides which preview branch initView takes.
     */
    private T shareData;
    private String targetAvatar;
    private String targetName;

    public void setShareListener(OnConfirmShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public ConfirmShareDialog(Activity activity, T forwardData, String targetAvatar, String targetName) {
        super(activity, R.layout.dialog_confirm_share, false);
        this.shareData = forwardData;
        this.targetAvatar = targetAvatar;
        this.targetName = targetName;

        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_confirm:
                if (shareListener != null) {
                    // The text is passed exactly as typed, so an empty box gives an empty string
                    // rather than null.
                    String message = etMessage.getText().toString();
                    shareListener.onConfirmShare(message);
                }
                dismissDialog();
                break;
        }
    }

    protected void initView() {
        ivAvatar = (ImageView) getView(R.id.iv_avatar);
        tvName = (TextView) getView(R.id.tv_name);
        etMessage = (EditText) getView(R.id.et_message);
        tvCancel = (TextView) getView(R.id.tv_cancel);
        tvConfirm = (TextView) getView(R.id.tv_confirm);
        ivForward = (ImageView) getView(R.id.iv_forward);
        ivForwardVideoTag = (ImageView) getView(R.id.iv_forward_video_tag);
        tvForwardUser = (TextView) getView(R.id.tv_forward_user);
        tvForwardContent = (TextView) getView(R.id.tv_forward_content);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        ImageLoader.loadCircleImage(ivAvatar, targetAvatar);
        tvName.setText(targetName);

        String forwardImgUrl = null;
        boolean forwardImgVisible = false;
        boolean forwardImgVideoTagVisible = false;

        String forwardUser = null;

        // For a dynamic item the first image wins. The video cover, with its tag, shows only when
        // there are no images, and with neither the preview image stays hidden.
        if (shareData instanceof DynamicListBean) {
            if (((DynamicListBean) shareData).getImages() != null && ((DynamicListBean) shareData).getImages().size() > 0) {
                forwardImgUrl = ((DynamicListBean) shareData).getImages().get(0).getImgUrl();
                forwardImgVisible = true;
            } else if (((DynamicListBean) shareData).getVideo() != null) {
                forwardImgUrl = ((DynamicListBean) shareData).getVideo().getCoverUrl();
                forwardImgVisible = true;
                forwardImgVideoTagVisible = true;
            }

            if (((DynamicListBean) shareData).getUser() != null) {
                String userName = ((DynamicListBean) shareData).getUser().getName();
                // Prefixes the poster's name with @, so the name abc gives "@abc". An empty name
                // gives "@-".
                forwardUser = String.format(Locale.getDefault(), "@%s", TextUtils.isEmpty(userName) ? "-" : userName);
            }
            String content = ((DynamicListBean) shareData).getFeed_content();
            // The content goes through the rich-text parser, which returns spannable text instead
            // of the raw string.
            tvForwardContent.setText(RichParserManager.getManager().parseStr2Spannable(mContext, content));

        } else if (shareData instanceof TaskListBean) {
            // A task always marks the image visible, even when its URL is empty, and loading is
            // then skipped below. The task title fills the user line and its type name fills the
            // content.
            forwardImgUrl = ((TaskListBean) shareData).getImg();
            forwardImgVisible = true;
            forwardUser = ((TaskListBean) shareData).getTitle();
            String content = ((TaskListBean) shareData).getType_name();
            tvForwardContent.setText(content);
        }

        if (!TextUtils.isEmpty(forwardImgUrl)) {
            ImageLoader.loadImage(ivForward, forwardImgUrl);
        }

        ivForward.setVisibility(forwardImgVisible ? View.VISIBLE : View.GONE);
        ivForwardVideoTag.setVisibility(forwardImgVideoTagVisible ? View.VISIBLE : View.GONE);

        tvForwardUser.setText(forwardUser);
    }

    public interface OnConfirmShareListener {
        void onConfirmShare(String message);
    }

}
