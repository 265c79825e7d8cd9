/*
 * Serializable group post that, besides its parsed fields, derives display values in handleData.
 * These are a friendly time, plain text with image markers and some markdown symbols removed, and
 * the list of image ids embedded in the body. The three derived fields are null until handleData
 * runs, and each call rebuilds them from the current fields.
 */
package com.dradetix.android.entity.circle;

import android.text.TextUtils;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 圈子帖子
 */
public class CirclePostListBean implements Serializable {
    /**
     * 正文中的图片标记 "@![描述](文件id)"
     */
    private static final Pattern IMAGE_PATTERN = Pattern.compile("@!\\[.*?]\\((\\d+)\\)");

    private Long id;
    private long group_id;
    private long user_id;
    private String title;
    //markdown 正文
    private String body;
    //纯文本摘要
    private String summary;
    private int likes_count;
    private int comments_count;
    private int views_count;
    private boolean liked;
    private boolean collected;
    private String created_at;
    private UserInfoBean user;
    //是否置顶
    private boolean pinned;

    //以下由 handleData() 生成
    private String friendlyTime;
    private String friendlyContent;
    private List<ImageBean> images;

    /**
     * 整理列表展示用的数据：友好时间、去掉图片标记的内容、正文中的图片
     */
    public void handleData() {
        // Empty string for a null or empty created_at; otherwise the text comes from
        // TimeUtils.getTimeFriendlyNormal.
        friendlyTime = TextUtils.isEmpty(created_at) ? "" : TimeUtils.getTimeFriendlyNormal(created_at);
        images = new ArrayList<>();
        // Images are always taken from body, but the display text prefers summary when it is
        // non-empty.
        String content = TextUtils.isEmpty(summary) ? body : summary;
        if (!TextUtils.isEmpty(body)) {
            Matcher matcher = IMAGE_PATTERN.matcher(body);
            while (matcher.find()) {
                // \d+ can match more digits than an int holds, e.g. 99999999999. parseInt then
                // throws, and that image is skipped.
                try {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setId(Integer.parseInt(matcher.group(1)));
                    images.add(imageBean);
                } catch (NumberFormatException e) {
                    // 超出范围的 id 不显示
                }
            }
        }
        // When summary is empty and body is null, content is null here, and Pattern.matcher would
        // throw on it.
        if (content == null) {
            content = "";
        }
        // Example: "Hi @![a](12) **there**" becomes "Hi  there" after the marker and stars are
        // removed and the ends trimmed; the inner double space stays.
        friendlyContent = IMAGE_PATTERN.matcher(content).replaceAll("")
                .replaceAll("[#>*`~]", "")
                .trim();
    }

    public boolean hasLiked() {
        return liked;
    }

    public boolean hasCollected() {
        return collected;
    }

    public Long getId() {
        return id;
    }

    public long getGroup_id() {
        return group_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public boolean getPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getFriendlyTime() {
        return friendlyTime;
    }

    public String getFriendlyContent() {
        return friendlyContent;
    }

    public List<ImageBean> getImages() {
        return images;
    }
}
