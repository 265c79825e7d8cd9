/*
 * Specialises the markdown editor for writing a post in a circle. It keeps a single draft under a
 * fixed preferences key. When the fragment is created it restores the draft's circle and image
 * lists. On publish it validates the input and sends the post to the circle repository. The circle
 * comes from the arguments first and is replaced by the draft's circle when the draft carries one.
 * Saving overwrites the one stored draft, and cancelling or publishing successfully removes it.
 * restoreImageData and loadDraft read mDraftBean, which initBundleDataWhenOnCreate sets.
 */
package com.dradetix.android.ui.fragment.markdown;

import android.os.Bundle;
import android.text.TextUtils;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.entity.markdown.PostDraftBean;
import com.dradetix.android.entity.markdown.PostPublishBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.circle.CirclePostDetailsActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.TimeUtils;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.SPUtils;

public class PublishPostFragment extends MarkdownFragment<PostDraftBean> {

    /**
     * Circle the post is sent to; while it is null, handlePublish refuses to send anything.
     */
    private CircleInfo mCircleInfo;

    public static PublishPostFragment newInstance(CircleInfo circleInfo) {
        PublishPostFragment fragment = new PublishPostFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable under "circle" and read back in initBundleDataWhenOnCreate.
        args.putSerializable("circle", circleInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Changes only the field, not the arguments, so a later initBundleDataWhenOnCreate reads the
     * argument's circle again.
     */
    public void setupCircleInfo(CircleInfo circleInfo){
        mCircleInfo = circleInfo;
    }

    @Override
    protected PostDraftBean getDraftData() {
        // Only one circle-post draft exists at a time, under this key; callers check the result
        // for null, which covers the case where no draft is saved.
        return SPUtils.getInstance().getObject("draft_for_circle_post", PostDraftBean.class);
    }

    @Override
    protected void initBundleDataWhenOnCreate() {
        super.initBundleDataWhenOnCreate();

        // The argument's circle is taken first so there is a circle even without a draft.
        mCircleInfo = (CircleInfo) getArguments().getSerializable("circle");

        mDraftBean = getDraftData();

        // A draft's circle wins over the one passed in, so reopening the editor keeps the circle
        // that was chosen when the draft was saved.
        if(mDraftBean != null && mDraftBean.getCircleInfo() != null){
            mCircleInfo = mDraftBean.getCircleInfo();
        }
    }

    @Override
    protected void cancleEdit() {
        super.cancleEdit();
        // Removes the stored draft so the next editor opens empty.
        SPUtils.getInstance().remove("draft_for_circle_post");
    }

    @Override
    protected void saveDraft(String title, String html, String content) {
        super.saveDraft(title, html, content);

        PostDraftBean draft = new PostDraftBean();

        String mark;

        // The mark identifies the draft. A new one is the user id followed by the current millis,
        // so user 42 at time 123456 gives "42123456". A loaded draft keeps its mark across saves.
        if(mDraftBean == null){
            mark = AppUtils.getCurrentUserId() + "" + System.currentTimeMillis();
        }else{
            mark = mDraftBean.getMark();
        }

        draft.setMark(mark);
        draft.setImages(mImages);
        draft.setInsertedImages(mInsertedImages);
        draft.setFailedImages(mFailedImages);
        draft.setTitle(title);
        draft.setCircleInfo(mCircleInfo);
        draft.setCreate_at(TimeUtils.getCurrenZeroTimeStr());
        draft.setContent(content);
        // The doctype is prepended so the stored html is a full document when loadDraft hands it
        // back to mRichTextView.
        draft.setHtml("<!DOCTYPE html>\n" + html);

        // Overwrites any earlier draft under the same key.
        SPUtils.getInstance().saveObject("draft_for_circle_post", draft);
    }

    @Override
    public void onAfterInitialLoad(boolean savedInstanceState) {
        super.onAfterInitialLoad(savedInstanceState);

        setDefalutTitlePlaceHolder(getString(R.string.post_editor_default_title));
        setDefalutContentPlaceHolder(getString(R.string.post_editor_default_content));
    }

    @Override
    protected void restoreImageData() {

        // Only the draft's non-null lists replace the current ones; a list missing from the draft
        // keeps its current value.
        if(mDraftBean != null){

            if(mDraftBean.getInsertedImages() != null){
                mInsertedImages = mDraftBean.getInsertedImages();
            }

            if(mDraftBean.getFailedImages() != null){
                mFailedImages = mDraftBean.getFailedImages();
            }

            if(mDraftBean.getImages() != null){
                mImages = mDraftBean.getImages();
            }
        }

        // Runs whether or not a draft existed, registering image click handling for the ids
        // returned by getImageIds.
        mRichTextView.addImageClickListener(getImageIds());
    }

    @Override
    protected void loadDraft(PostDraftBean draft) {
        // Takes the title and html from mDraftBean rather than from the draft parameter.
        mRichTextView.loadDraft(mDraftBean.getTitle(), mDraftBean.getHtml());
    }

    @Override
    protected void handlePublish(String title, String html, String content, String coverUrl) {
        super.handlePublish(title, html, content, coverUrl);
        // The checks run in order: circle, then title, then content. The first one that fails
        // shows a toast and returns, so no request is sent.
        if(mCircleInfo == null){
            DradetixUtils.toast("请选择社区");
            return;
        }
        if(TextUtils.isEmpty(title)){
            DradetixUtils.toast("请输入标题");
            return;
        }

        if(TextUtils.isEmpty(content)){
            DradetixUtils.toast("请输入内容");
            return;
        }

        PostPublishBean bean = new PostPublishBean();
        bean.setTitle(title);
        bean.setBody(html);
        // The plain content is sent as the summary while the html is the body.
        bean.setSummary(content);
        bean.setCircle_id(mCircleInfo.getId());
        bean.setSync_feed(0);
        bean.setFeed_from(0);
        bean.setImages(mImages);

        // On success it opens the new post's details, clears the stored draft through cancleEdit
        // and finishes the host activity; failures are left to BaseHandleProgressSubscriber.
        HttpRepository.getCircleRepository().sendCirclePost(bean)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse<CirclePostListBean>>(this, this ) {
                    @Override
                    protected void onSuccess(BaseResponse<CirclePostListBean> response) {
                        CirclePostDetailsActivity.start(response.getData());

                        cancleEdit();
                        mActivity.finish();
                    }
                });
    }
}
