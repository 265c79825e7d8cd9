/*
 * Builds the compose screen for publishing a post, which is either a new post with up to nine
 * images or one video, or a forward of an existing post. Selected media are kept as lists in
 * RecyclerView tags: media_result holds the paths shown and sent, and media_ori holds the matching
 * originals of cropped images. notifyImageChange copies media_result into mListData, the adapter's
 * list, and adds an empty-string add button while fewer than nine items are present. The picker,
 * crop, friend and topic screens report back through onActivityResult, which updates these tags or
 * the at-user and topic maps. publishClickListener builds a SendDynamicBean from the text, the
 * media or forward target, the audience toggles, mentions, topics, whisper and location, passes it
 * to SendDynamicManager and finishes the activity.
 */
package com.dradetix.android.ui.fragment.dynamic.send;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.request.SendDynamicBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.ForwardData;
import com.dradetix.android.entity.social.ForwardFrom;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.interfaces.OnUserLocationChangedListener;
import com.dradetix.android.ui.activity.chat.group.InviteFriendListActivity;
import com.dradetix.android.ui.activity.crop.CropImagesActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.dradetix.android.ui.activity.social.TalkListActivity;
import com.dradetix.android.ui.activity.social.TrimVideoActivity;
import com.dradetix.android.ui.dialog.EmojiDialog;
import com.dradetix.android.ui.widget.popupwindow.TipPopWindow;
import com.dradetix.android.ui.widget.view.DynamicForwardView;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.android.utils.manager.UserLocationManager;
import com.dradetix.android.work.SendDynamicManager;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.widget.TitleBar;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.dradetix.emoji.Emojicon;
import com.dradetix.richeditext.RichEditText;
import com.dradetix.richeditext.RichEditTextManager;
import com.dradetix.richeditext.RichParserManager;
import com.marvhong.videoeditor.ExtractVideoInfoUtil;
import com.yalantis.ucrop.model.AspectRatio;
import com.zhihu.matisse.MimeType;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SendDynamicFragment extends BaseFragment implements OnUserLocationChangedListener {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.et_dynamic_content)
    RichEditText mEtContent;
    @BindView(R.id.tv_at)
    TextView mTvAt;
    @BindView(R.id.tv_talk)
    TextView mTvTalk;
    @BindView(R.id.iv_circle)
    ImageView mIvCircle;
    @BindView(R.id.iv_square)
    ImageView mIvSquare;
    @BindView(R.id.sc_location)
    SwitchCompat mScLocation;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.v_forward)
    DynamicForwardView mVForward;

    /**
     * Number of grid columns, used by both the layout manager and the inset decoration so the
     * spacing matches the columns.
     */
    private static final int ITEM_COLUMN = 4;
    /**
     * Request codes passed to started activities; onActivityResult branches on them, so each must
     * stay distinct.
     */
    private static final int REQ_CODE_FOR_SELECT_TAG = 1001;
    private static final int REQ_CODE_FOR_WHISPER = 1002;
    private static final int REQ_CODE_FOR_SELECT_FRIEND = 1003;
    private static final int REQ_CODE_FOR_CROP_IMAGES = 1004;
    //至多选择的图片/视频数量
    public static final int MAX_SELECT_PHOTOS = 9;
    /**
     * Longest video accepted without trimming, in seconds; onActivityResult multiplies it by 1000
     * before comparing it with the extracted length.
     */
    public static final int MAX_VIDEO_DURATION_SECOND = 20;
    //key为id，value为昵称 或者 key为id，value为话题名字
    private Map<String, String> atUserMap = new LinkedHashMap<>();
    private Map<String, String> talkMap = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_dynamic;
    }

    @Override
    protected void initView(View view) {
        // Back navigation goes through the activity's onBackPressed rather than finishing
        // directly, so any back handling in the activity still runs.
        mTitleBar.setLeftDrawable(R.mipmap.topbar_back_black);
        mTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        mTitleBar.setTitleText("发布动态");
        // The right-side text button triggers publishClickListener, which does all validation and
        // sending.
        mTitleBar.setRightImageAndClick(0, "完成", publishClickListener);
        // Focus is requested in a posted runnable so it runs after the view is attached and laid
        // out.
        mEtContent.post(() -> mEtContent.requestFocus());
        // Disabling horizontal scrolling makes long lines wrap inside the editor.
        mEtContent.setHorizontallyScrolling(false);
        mEtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parent views from intercepting the gesture so the editor can scroll its
                // own text. Returning false still lets the editor handle the touch normally.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        //是否显示删除按钮
        mRvList.setTag(R.id.rv_show_delete, false);
        mRvList.setLayoutManager(new GridLayoutManager(mActivity, ITEM_COLUMN));
        mRvList.addItemDecoration(new GridInsetDecoration(ITEM_COLUMN, DradetixUtils.dip2px(mActivity, 10), false));
        mRvList.setAdapter(getPicVideoAdapter());

        //默认选中圈子
        mIvCircle.setSelected(true);
    }

    @Override
    protected void initData() {
        //先做转发的处理
        DynamicListBean dynamicListBean = ((SendDynamicActivity)mActivity).getForwardData();
        if(dynamicListBean != null){//显示转发面板，隐藏图片布局面板
            mRvList.setVisibility(View.GONE);
            mVForward.setVisibility(View.VISIBLE);
            Long forwardId;
            ForwardData forwardData;
            ForwardFrom forwardFrom;
            // When the bean has no forward_data of its own, it is an original post, so its own id,
            // media, text and author become the forward target. Otherwise the bean's existing
            // forward_id, data and source are reused. publishClickListener repeats the same choice
            // when it builds the request.
            if(dynamicListBean.getForward_data() == null){//原帖转发
                forwardId = dynamicListBean.getId();
                forwardData = new ForwardData();
                forwardData.setId(dynamicListBean.getId());
                forwardData.setImg(dynamicListBean.getImages());
                forwardData.setVideo(dynamicListBean.getVideo());
                forwardData.setContent(dynamicListBean.getFeed_content());
                forwardFrom = new ForwardFrom();
                forwardFrom.setId(dynamicListBean.getUser_id());
                if(dynamicListBean.getUser() != null){
                    forwardFrom.setName(dynamicListBean.getUser().getName());
                }
            }else{//转发的帖子
                forwardId = dynamicListBean.getForward_id();
                forwardData = dynamicListBean.getForward_data();
                forwardFrom = dynamicListBean.getForward_from();
            }
            mVForward.setupData(forwardId, forwardData, forwardFrom);

        }else{
            // In normal mode, the first call fills the grid with just the add placeholder, because
            // media_result is still unset.
            notifyImageChange();
        }
    }

    /**
     * 发布视频动态
     * @param videoPath
     */
    public void publishVideoDynamic(String videoPath){
        if(!TextUtils.isEmpty(videoPath)){
            List data = new ArrayList<String>();
            data.add(videoPath);
            mRvList.setTag(R.id.media_result,data);
            mRvList.setTag(R.id.media_ori,null);
            notifyImageChange();
        }
    }

    /**
     * Rebuilds mListData from the media_result tag, then adds an empty-string entry that the
     * adapter draws as the add button. For example, three images give four rows, while nine images
     * give nine rows and no add button.
     */
    private void notifyImageChange(){
        List data = (List) mRvList.getTag(R.id.media_result );
        mListData.clear();
        if(data != null && data.size() > 0){
            mListData.addAll(data);
        }
        if(mListData.size() < MAX_SELECT_PHOTOS){
            mListData.add("");
        }
        mRvList.getAdapter().notifyDataSetChanged();
    }


    /**
     * Records the topic id and title for the talk_id field and inserts a topic span into the
     * editor at the cursor.
     */
    private void notifyTalkAdd(TalkListBean talkListBean){
        talkMap.put(talkListBean.getId(), talkListBean.getTitle());
        RichEditTextManager.insertTopic(mEtContent, talkListBean.getId(), talkListBean.getTitle());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQ_CODE_FOR_SELECT_TAG) {
            // The topic picker returns a serialized TalkListBean under the key "data". This branch
            // returns early, so the media handling below never sees this result.
            TalkListBean talkListBean = (TalkListBean) data.getSerializableExtra("data");
            notifyTalkAdd(talkListBean);
            return;
        }else if(requestCode == REQ_CODE_FOR_SELECT_FRIEND){
            // The friend picker returns integer user ids. Each one is looked up in the local
            // object cache, and an id with no cached user is skipped, so it is neither inserted as
            // a mention nor sent as a remind id.
            ArrayList<Integer> userIdList = data.getIntegerArrayListExtra("data");
            for(Integer userId : userIdList){
                UserInfoBean userInfoBean = ObCacheManager.getInstance().getUserInfoBeanById(userId);
                if(userInfoBean != null){
                    String id = String.valueOf(userId);
                    String name = userInfoBean.getName();
                    RichEditTextManager.insertAt(mEtContent, id, name);
                    atUserMap.put(id, name);
                }
            }

        }else if(requestCode == REQ_CODE_FOR_CROP_IMAGES){
            // The crop screen returns the cropped paths under "data" and their source paths under
            // "history". Both are appended to the existing tag lists in the same order so that
            // position i in media_result matches position i in media_ori; the delete handler
            // relies on this alignment.
            ArrayList imageSelectResult = data.getStringArrayListExtra("data");
            ArrayList originalImageList = data.getStringArrayListExtra("history");
            List resultData = (List) mRvList.getTag(R.id.media_result);
            List orignalData = (List) mRvList.getTag(R.id.media_ori);
            if(resultData == null){
                resultData = new ArrayList<String>();
            }
            resultData.addAll(imageSelectResult);
            if(orignalData == null){
                orignalData = new ArrayList<String>();
            }
            orignalData.addAll(originalImageList);
            mRvList.setTag(R.id.media_result ,resultData);
            mRvList.setTag(R.id.media_ori, orignalData);
            notifyImageChange();
        }


        /**
         * 选择图片/视频
         */
        List<String> mediaList = ImageLoader.onImageSelectActivityResult(requestCode, resultCode, data);
        if(mediaList != null && mediaList.size() > 0){
            //选择的是图片，去裁剪，然后展示
            if(MimeType.isImage(FileUtils.getMimeType(mediaList.get(0)))){

                // Selected images are not shown directly. They go to the crop screen, limited to
                // 1:1, 3:4 and 4:3 ratios, and reach the grid later through the
                // REQ_CODE_FOR_CROP_IMAGES branch.
                CropImagesActivity.start(this, (ArrayList<String>)mediaList,
                        new ArrayList<AspectRatio>(Arrays.asList(
                        new AspectRatio("1:1",1,1),
                        new AspectRatio("3:4",3,4),
                        new AspectRatio("4:3",4,3))), REQ_CODE_FOR_CROP_IMAGES);
            }else {//选的是视频，超过时长则去裁剪，否则直接展示
                String videoPath = mediaList.get(0);
                ExtractVideoInfoUtil util = new ExtractVideoInfoUtil(videoPath);
                long duration = 0;
                // If the length cannot be read or parsed, duration stays 0, which the check below
                // treats as a failure and stops with a toast.
                try{
                    duration = Long.parseLong(util.getVideoLength());
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The extractor is released whether or not parsing succeeded.
                util.release();
                if(0 == duration){
                    DradetixUtils.toast("获取视频时长失败");
                    return;
                }
                // The limit is 20 × 1000 = 20000, so a value of 25000 opens the trim screen and
                // 15000 is shown directly. A video at exactly 20000 is accepted.
                if(duration > MAX_VIDEO_DURATION_SECOND * 1000){
                    TrimVideoActivity.start(mActivity , videoPath);
                }else{
                    // A short video replaces any earlier selection and clears the originals, just
                    // as publishVideoDynamic does.
                    mRvList.setTag(R.id.media_result ,mediaList);
                    mRvList.setTag(R.id.media_ori, null);
                    notifyImageChange();
                }
            }
        }
    }

    @OnClick({R.id.iv_emoji, R.id.tv_at, R.id.tv_talk, R.id.iv_circle, R.id.iv_square})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_emoji:
                showEmojiDialog();
                break;
            case R.id.iv_circle://圈子
                // Each audience icon works as an independent toggle. A tip popup appears only when
                // the icon is switched on, with offsets in dp that place it just above the icon.
                mIvCircle.setSelected(!mIvCircle.isSelected());
                if(mIvCircle.isSelected()){
                    TipPopWindow popWindow = new TipPopWindow(mActivity, "发布到朋友圈");
                    popWindow.showAsDropDown(view, DradetixUtils.dip2px(mActivity, 12),
                            -DradetixUtils.dip2px(mActivity, 54));
                }
                break;
            case R.id.iv_square://广场
                mIvSquare.setSelected(!mIvSquare.isSelected());
                if(mIvSquare.isSelected()){
                    TipPopWindow popWindow = new TipPopWindow(mActivity, "发布到广场");
                    popWindow.showAsDropDown(view, -DradetixUtils.dip2px(mActivity, 28),
                            -DradetixUtils.dip2px(mActivity, 54));
                }
                break;
            case R.id.tv_at:
                // The friend picker is opened with an empty list, and its ids come back in the
                // REQ_CODE_FOR_SELECT_FRIEND branch.
                InviteFriendListActivity.start(this, new ArrayList<>(),
                        REQ_CODE_FOR_SELECT_FRIEND);
                break;
            case R.id.tv_talk:
                TalkListActivity.start(this,
                        REQ_CODE_FOR_SELECT_TAG);
            default:
                break;
        }
    }

    private View.OnClickListener publishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The editor text is turned into the server string by the rich-text parser, which
            // serializes the mention, topic and emoji spans.
            SpannableStringBuilder spanBuilder = (SpannableStringBuilder) mEtContent.getText();
            String contentStr = RichParserManager.getManager().parseSpannable2Str(spanBuilder);
            //转换结果为空时使用原文
            if(spanBuilder.length() > 0 &&
                    TextUtils.isEmpty(contentStr)){
                contentStr = spanBuilder.toString();
            }
            if(spanBuilder.length() == 0){
                DradetixUtils.toast("请输入内容");
                return;
            }
            DynamicListBean forwardData  = ((SendDynamicActivity)mActivity).getForwardData();
            SendDynamicBean sendDynamicBean;
            //如果是转发
            if(forwardData != null){
                sendDynamicBean = new SendDynamicBean(contentStr);
                Long forwardId;
                String forwardType;
                ForwardFrom forwardFrom;
                ForwardData childForwardData;
                // For an original post the forward type is the fixed value "feeds", and the target
                // is built from the post itself. For a post that is already a forward, its stored
                // type, source and data are reused unchanged.
                if(forwardData.getForward_data() == null){//原帖转发，现在将有些值的字段组装进要转发的数据对象中
                    forwardId = forwardData.getId();
                    forwardType = "feeds";
                    forwardFrom = new ForwardFrom();
                    forwardFrom.setId(forwardData.getUser_id());
                    if(forwardData.getUser() != null){
                        forwardFrom.setName(forwardData.getUser().getName());
                    }
                    childForwardData = new ForwardData();
                    childForwardData.setId(forwardData.getId());
                    childForwardData.setContent(forwardData.getFeed_content());
                    childForwardData.setImg(forwardData.getImages());
                    childForwardData.setVideo(forwardData.getVideo());
                }else{//转发的帖子，相关字段已处理好，直接从里面取就行
                    forwardId = forwardData.getForward_id();
                    forwardType = forwardData.getForward_type();
                    forwardFrom = forwardData.getForward_from();
                    childForwardData = forwardData.getForward_data();
                }
                sendDynamicBean.setForward_id(forwardId);
                sendDynamicBean.setForward_type(forwardType);
                sendDynamicBean.setForward_from(forwardFrom);
                sendDynamicBean.setForward_data(childForwardData);
            }else{
                List imageList = (List) mRvList.getTag(R.id.media_result);
                List originalImageList = (List) mRvList.getTag(R.id.media_ori);
                // The media list and the add placeholder are separate here: the tag holds only
                // real paths, so a non-empty list always means there is media to send.
                if(imageList != null && imageList.size() > 0){
                    File file = new File((String) imageList.get(0));
                    //选的不是视频，直接设置图片
                    if(!MimeType.isVideo(FileUtils.getMimeType(file.getAbsolutePath()))){
                        sendDynamicBean = new SendDynamicBean(contentStr, imageList , originalImageList);
                    }else{//发送视频，截取第一帧作为封面
                        ExtractVideoInfoUtil videoInfoUtil = new ExtractVideoInfoUtil(file.getAbsolutePath());
                        // The first frame is saved under a fixed file name as the cover. The
                        // bitmap is recycled only after it has been written, and the extractor is
                        // then released.
                        Bitmap bitmap = videoInfoUtil.extractFrame();
                        String firstFrameImgPath = FileUtils.saveBitmapToFile(mActivity, bitmap ,
                                "small_video_first_frame.jpg");
                        if(bitmap != null && !bitmap.isRecycled()){
                            bitmap.recycle();
                        }
                        videoInfoUtil.release();
                        sendDynamicBean = new SendDynamicBean(contentStr, file.getAbsolutePath(), firstFrameImgPath);
                    }
                }else{//没有图片
                    // A post with no media is refused when the square target is on, while a
                    // circle-only text post is allowed.
                    if(mIvSquare.isSelected()){
                        DradetixUtils.toast("请至少选择一张图片或者视频");
                        return;
                    }else {
                        sendDynamicBean = new SendDynamicBean(contentStr);
                    }
                }
            }
            // The toggles map to feed_type as follows: both selected gives 3, square only gives 2,
            // and circle only gives 1. With neither selected, sending stops with a toast.
            if(mIvSquare.isSelected() && mIvCircle.isSelected()){
                sendDynamicBean.setFeed_type(3);
            }else if(mIvSquare.isSelected()){
                sendDynamicBean.setFeed_type(2);
            }else if(mIvCircle.isSelected()){
                sendDynamicBean.setFeed_type(1);
            }else{
                DradetixUtils.toast("请至少选择一个发布位置");
                return;
            }
            // Mentioned ids are joined with commas, and the trailing comma is removed. For
            // example, ids 12 and 34 give "12,34". The map is not cleared when mentions are
            // deleted from the text, so every id added in this session is sent.
            if(atUserMap.size() > 0){
                StringBuilder stringBuilder = new StringBuilder();
                for(String id : atUserMap.keySet()){
                    stringBuilder.append(id);
                    stringBuilder.append(",");
                }
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                sendDynamicBean.setRemind(stringBuilder.toString());
            }
            // The whisper settings are read from the activity's whisper fragment, if it exists.
            // They are attached only when the whisper text is non-empty, and the type and
            // recipients are ignored otherwise.
            if(mActivity instanceof SendDynamicActivity && 
                    ((SendDynamicActivity)mActivity).getSendWhisperFragment() != null){
                String whisperContent = ((SendDynamicActivity)mActivity).getSendWhisperFragment().getWhisperContent();
                String whisperUsers = ((SendDynamicActivity)mActivity).getSendWhisperFragment().getWhisperUsers();
                int whisperType = ((SendDynamicActivity)mActivity).getSendWhisperFragment().getWhisperType();
                //如果有留言内容
                if(!TextUtils.isEmpty(whisperContent)){
                    sendDynamicBean.setWhisper(whisperContent);
                    sendDynamicBean.setWhisper_type(whisperType);
                    sendDynamicBean.setSendto(whisperUsers);
                }
            }
            // Topic ids are joined in the same comma-separated form as the remind ids, in the
            // order the topics were added.
            if(talkMap.size() > 0){
                StringBuilder stringBuilder = new StringBuilder();
                for(String id : talkMap.keySet()){
                    stringBuilder.append(id);
                    stringBuilder.append(",");
                }
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                sendDynamicBean.setTalk_id(stringBuilder.toString());
            }

            //位置信息单独拿出来
            if(mScLocation.isChecked()){
                sendDynamicBean.setLocation(UserLocationManager.getInstance().getCurrentLocation());
            }
            // Sending is handed off to SendDynamicManager, and the activity is then closed without
            // waiting for any outcome.
            SendDynamicManager.sendDynamic(sendDynamicBean);
            mActivity.finish();

        }
    };

    /**
     * Created on first use and reused afterwards, so the dialog keeps its listener bound to this
     * fragment's editor.
     */
    EmojiDialog emojiDialog;

    private void showEmojiDialog() {
        if (emojiDialog == null) {

            // 创建表情面板
            emojiDialog = new EmojiDialog(mActivity, new EmojiDialog.OnEmojiClickListener() {
                @Override
                public void onEmojiClick(Emojicon emojicon) {
                    // The emoji id is passed both as the span id and, as a string, as its text.
                    RichEditTextManager.insertEmoji(mEtContent, emojicon.getId(), String.valueOf(emojicon.getId()));
                }
            });
        }
        emojiDialog.showDialog();
    }



    /**
     * The adapter's backing list. It mirrors media_result plus an optional trailing empty string
     * for the add button, and it is only rebuilt by notifyImageChange or edited in place by the
     * delete handler.
     */
    private List<String> mListData = new ArrayList<>();

    private CommonAdapter<String> getPicVideoAdapter(){
        CommonAdapter<String> adapter = new CommonAdapter<String>(mActivity, R.layout.item_send_dynamic_pic_video, mListData) {

            @Override
            protected void convert(ViewHolder holder, String path, int pos) {
                ImageView ivDelete = holder.getView(R.id.iv_delete);
                // Delete icons appear only on real media items and only while delete mode is on.
                // The placeholder always shows the add image and never shows a delete icon.
                boolean needShowDelete = (boolean) mRvList.getTag(R.id.rv_show_delete);
                if(!TextUtils.isEmpty(path)){
                    ImageLoader.loadImage((ImageView) holder.getView(R.id.iv), path);
                    if(needShowDelete){
                        ivDelete.setVisibility(View.VISIBLE);
                    }else{
                        ivDelete.setVisibility(View.GONE);
                    }
                }else{
                    ivDelete.setVisibility(View.GONE);
                    ((ImageView)holder.getView(R.id.iv)).setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.mipmap.ic_fabu));
                }
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion removes the path from media_result and removes the original at
                        // the same index from media_ori. indexOf finds the first match, so with
                        // duplicate paths the first copy and its original are removed.
                        List data = (List) mRvList.getTag(R.id.media_result );
                        int index = data.indexOf(path);
                        data.remove(path);
                        List oriData = (List) mRvList.getTag(R.id.media_ori);
                        if(oriData != null && index >= 0 && index < oriData.size()){
                            oriData.remove(index);
                        }
                        mListData.remove(path);
                        // After removal, an add placeholder is appended only if one is not already
                        // last. For example, deleting from a full grid of nine leaves eight real
                        // items, so an add button is added, while deleting from three items plus
                        // the add button leaves two items plus the add button.
                        if(mListData.size() < MAX_SELECT_PHOTOS && !TextUtils.isEmpty(mListData.get(mListData.size() - 1))){
                            mListData.add("");
                        }
                        notifyDataSetChanged();
                    }
                });
                // The video badge is shown when the path's MIME type is a video. The placeholder's
                // empty path is passed through the same check.
                holder.setVisible(R.id.iv_video, MimeType.isVideo(FileUtils.getMimeType(path)));

            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //点添加按钮
                if(TextUtils.isEmpty(mListData.get(position))){
                    // The add button is counted in the list size, so one is added back. For
                    // example, three images plus the add button gives a size of 4 and 9 − 4 + 1 =
                    // 6 more picks.
                    int count = MAX_SELECT_PHOTOS - mListData.size() + 1;//对于加号图片要加1

                    // With only the add button present, the user may pick images or a video. With
                    // one existing item, a video leads to a video-only picker and an image to an
                    // image-only picker. With more items, only images can be added.
                    if(mListData.size() == 1){
                        ImageLoader.startSelectPictureAndVideo(mActivity, SendDynamicFragment.this, count, 1);//列表里只有一个“+”
                    }else if(mListData.size() == 2){//列表里有一项并且剩一个“+”
                        if(MimeType.isVideo(FileUtils.getMimeType(mListData.get(0)))){
                            ImageLoader.startSelectVideo(mActivity, SendDynamicFragment.this);
                        }else{
                            ImageLoader.startSelectPictureWithMax(mActivity, SendDynamicFragment.this, count);
                        }
                    }else{
                        ImageLoader.startSelectPictureWithMax(mActivity, SendDynamicFragment.this, count);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A long press on the add button opens a two-option sheet, where the first option
                // opens the whisper screen and the second only shows a toast. A long press on a
                // media item switches delete mode on or off, and the grid is then rebuilt.
                if(TextUtils.isEmpty(mListData.get(position))){
                    BottomActionDialog<String> dialog = new BottomActionDialog<>(mActivity);
                    dialog.setupData(Arrays.asList("悄悄话", "塞红包"), new BottomActionDialog.OnItemSelectListener<String>() {
                        @Override
                        public void onItemSelect(int position, String bean) {
                            if(position == 0){
                                ((SendDynamicActivity)mActivity).goWhisper();
                            }else{
                                DradetixUtils.toast(R.string.zanweikaifang);
                            }
                        }
                    });
                    dialog.showDialog();
                }else{
                    boolean needShowDelete = (boolean) mRvList.getTag(R.id.rv_show_delete);
                    if(!needShowDelete){
                        mRvList.setTag(R.id.rv_show_delete, true);
                    }else{
                        mRvList.setTag(R.id.rv_show_delete, false);
                    }
                    notifyImageChange();
                }

                return true;
            }
        });
        return adapter;
    }

    /**
     * Scans the displayed list for a video path and skips the empty add placeholder.
     */
    private boolean hasVideo(){
        for(String path : mListData){
            if(!TextUtils.isEmpty(path) && MimeType.isVideo(FileUtils.getMimeType(path))){
                return true;
            }
        }
        return false;
    }


    @Override
    public void onDestroyView() {
        // Location updates are unregistered before the view goes away, because onLocationChanged
        // writes to mTvLocation.
        UserLocationManager.getInstance().unRegisterUserLocationListener(this);
        super.onDestroyView();
    }

    @Override
    public void onLocationChanged(String nation, String province, String city, String district) {
        // Only the province is shown. The nation, city and district arguments are ignored.
        mTvLocation.setText(province);
    }
}
