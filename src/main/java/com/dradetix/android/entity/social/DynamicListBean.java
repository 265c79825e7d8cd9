/*
 * Models one feed post, built on VideoListBean so a post can also be handled as a video item. Each
 * post holds counters, flags, images, an optional VideoBean, forward data and comments, and Gson
 * maps like_count onto the like count. When a VideoBean is present, the overridden cover, download
 * URL, width and height come from it. Otherwise the cover and URL come from the superclass, and
 * width and height are zero. Counter methods update likes and collects in place, and
 * whisperVisible decides from whisper_type, friendship and sendto whether the current user may see
 * the post.
 */
package com.dradetix.android.entity.social;

import android.text.TextUtils;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.video.bean.VideoListBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 动态实体类
 * 命名参考的是接口字段
 * 图文镜像、仅文字镜像、视频镜像
 */
public class DynamicListBean extends VideoListBean implements Serializable {

    /**
     * Values for top. Its field initializer starts a new instance at TOP_NONE.
     */
    public static final int TOP_NONE = 0;//普通动态
    public static final int TOP_SUCCESS = 1;//推荐
    public static final int TOP_REVIEW = 2;//待审核

    /**
     * Values for state. Its field initializer starts a new instance at SEND_SUCCESS.
     */
    public static final int SEND_ERROR = 0;//发送失败
    public static final int SEND_ING = 1;//上传中、发送中
    public static final int SEND_SUCCESS = 2;//发送成功

    private long id;
    /**
     * Boxed Long, so unlike the primitive id it can be null.
     */
    private Long user_id//标准格式
        , forward_id;
    public String title;//标准格式
    /**
     * Gson reads the JSON key like_count into this field.
     */
    @SerializedName("like_count")
    private int feed_digg_count;// 点赞数量
    private int feed_view_count;//阅读数
    private int feed_comment_count;// comment count
    private int forward_counts;
    private String deleted_at;
    private String updated_at;
    private String feed_content;
    private int feed_from;
    private int state = SEND_SUCCESS;//上传状态（发送中、上传中，失败，成功）
    /**
     * Pin state, one of the TOP_ constants.
     */
    private int top = TOP_NONE; //置顶状态
    //关注
    private boolean isFollowed;
    //用户信息
    private UserInfoBean user;
    //自己是否关注或点赞
    @SerializedName("has_like")
    private boolean has_digg;//是否点赞
    private boolean has_collect;//是否收藏
    private boolean deleted;//发布者是否删除了该动弹
    /**
     * Holds the collect count. When it is null, the collect counters do nothing and
     * getFeedCollectCount reports "0".
     */
    private DynamicCollectBean feedCollections;
    private RewardsCountBean reward;
    //图片列表
    private List<ImageBean> images;
    //视频列表
    private VideoBean video;
    //转发
    private ForwardData forward_data;
    private ForwardFrom forward_from;
    private Long feed_mark;//原动弹数据-收藏、打赏时需要
    //置顶评论
    private List<DynamicCommentBean> comments;
    private DynamicCommentBean single_comment;//单条评论

    private String created_at;//显示在feed底部的日期
    private String sendFailMessage;//上传失败原因
    private int whisper_type;//私密配置
    private String sendto;//需要显示给指定的好友的用户id（多个好友用，隔开）
    private String whisper;
    private String big_image;

    public DynamicListBean() {
    }

    /**
     * The cover, the download URL and the title are kept in the superclass.
     */
    public DynamicListBean(String videoCover, String videoDownloadUrl, String videoTitle) {
        super(videoDownloadUrl, videoTitle);
        // Stores the cover in the superclass, but getCoverImgUrl still prefers a VideoBean's cover
        // once setVideo has been called.
        setCoverImgUrl(videoCover);
    }

    @Override
    public String getCoverImgUrl() {
        // A set VideoBean takes priority over the superclass cover.
        if (video != null) {
            return video.getCoverUrl();
        }
        return super.getCoverImgUrl();
    }

    /**
     * A present VideoBean's URL wins. Otherwise the superclass value, such as a URL passed to
     * the constructor, is used.
     */
    @Override
    public String getVideoDownloadUrl() {
        if (video != null) {
            return video.getVideoUrl();
        }
        return super.getVideoDownloadUrl();
    }

    public boolean isHas_collect() {
        return has_collect;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public String getFeed_content() {
        return feed_content;
    }

    /**
     * Changes the like count locally by the given amount. For example, 5 becomes 7 after
     * feedLikeCountIncrease(2) and returns to 5 after a decrease by 2.
     */
    public void feedLikeCountDecrease(int count) {
        feed_digg_count = feed_digg_count - count;
    }

    public void feedLikeCountIncrease(int count) {
        feed_digg_count = feed_digg_count + count;
    }

    public void feedCollectDecrease(int count) {
        // Does nothing when feedCollections is null, so no collect count is created here.
        if (feedCollections != null) {
            feedCollections.setCounts(feedCollections.getCounts() - count);
        }
    }

    public void feedCollectIncrease(int count) {
        if (feedCollections != null) {
            feedCollections.setCounts(feedCollections.getCounts() + count);
        }
    }

    /**
     * Counters are returned as strings for direct display.
     */
    public String getFeedLikeCount() {
        return String.valueOf(feed_digg_count);
    }

    public int getFeed_view_count() {
        return feed_view_count;
    }

    public String getFeedRewardCount() {
        // Reports "0" when no reward data is present.
        return reward == null ? "0" : String.valueOf(reward.getCount());
    }

    public String getFeedCommentCount() {
        return String.valueOf(feed_comment_count);
    }

    public int getFeedCommentCountInt() {
        return feed_comment_count;
    }

    public String getForwardCount() {
        return String.valueOf(forward_counts);
    }

    public boolean isHas_digg() {
        return has_digg;
    }

    public boolean hasCollect() {
        return has_collect;
    }

    public void setHasDigg(boolean hasDigg) {
        has_digg = hasDigg;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public void setComments(List<DynamicCommentBean> comments) {
        this.comments = comments;
    }

    public List<DynamicCommentBean> getComments() {
        return comments;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public ImageBean getImageCover() {
        // Returns null for a null or empty image list, otherwise the first image.
        if (images == null || images.size() == 0) {
            return null;
        }
        return images.get(0);
    }

    public VideoBean getVideo() {
        return video;
    }

    public ForwardFrom getForward_from() {
        return forward_from;
    }

    public ForwardData getForward_data() {
        return forward_data;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public void setFeed_comment_count(int feed_comment_count) {
        this.feed_comment_count = feed_comment_count;
    }

    public String getFeedCollectCount() {
        return feedCollections != null ? String.valueOf(feedCollections.getCounts()) : "0";
    }

    public void setHas_collect(boolean hasCollect) {
        this.has_collect = hasCollect;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public int getVideoWidth() {
        // Width and height are 0 when no VideoBean is set.
        return video != null ? video.getWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return video != null ? video.getHeight() : 0;
    }

    public String getWhisper() {
        return whisper;
    }

    public Long getForward_id() {
        return forward_id;
    }

    public void setForward_id(Long forward_id) {
        this.forward_id = forward_id;
    }

    public String getForward_type() {
        return forward_type;
    }

    public void setForward_type(String forward_type) {
        this.forward_type = forward_type;
    }

    private String forward_type;

    public String getForward_tag() {
        return forward_tag;
    }

    public void setForward_tag(String forward_tag) {
        this.forward_tag = forward_tag;
    }

    public void setForward_from(ForwardFrom forward_from) {
        this.forward_from = forward_from;
    }

    public void setForward_data(ForwardData forward_data) {
        this.forward_data = forward_data;
    }

    private String forward_tag;

    public String[] getBigImages() {
        // Splits a comma-separated big_image value, so "a,b" gives two entries. A null or empty
        // value gives null rather than an empty array.
        return TextUtils.isEmpty(big_image) ? null : big_image.split(",");
    }

    /**
     * whisper_type 2 shows the post to everyone. Type 1 requires the publisher to be the current
     * user's friend according to isMyFriend. Type 3 also requires the current user's id to appear
     * in sendto. Any other value, including the default 0, hides the post.
     */
    public boolean whisperVisible() {
        if (whisper_type != 2) {
            if (whisper_type == 1) {//好友可见
                return ObCacheManager.getInstance().isMyFriend(user_id);
            } else if (whisper_type == 3) {//指定可见
                if (!TextUtils.isEmpty(sendto) && ObCacheManager.getInstance().isMyFriend(user_id)) {
                    // Ids are compared as exact strings. With sendto "12,34" a current user 34
                    // matches, but with "12, 34" the entry " 34" does not.
                    String currentUserId = String.valueOf(AppUtils.getCurrentUserId());
                    String[] ids = sendto.split(",");
                    for (int i = 0; i < ids.length; i++) {
                        if (currentUserId.equals(ids[i])) {//动弹对我可见
                            return true;
                        }
                    }
                }
            }
            // Reached when the type 3 checks fail and for any type other than 1, 2 or 3.
            return false;
        }
        return true;
    }

    public DynamicCommentBean getSingleComment() {
        return single_comment;
    }

    public void setSingleComment(DynamicCommentBean single_comment) {
        this.single_comment = single_comment;
    }
}
