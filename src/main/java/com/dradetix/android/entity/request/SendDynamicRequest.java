/*
 * Request body for posting a feed item, filled through public fields. Content, mark, location,
 * cover, images and video are set directly. addExtraInfo copies the audience, topic and forward
 * settings from a SendDynamicBean and leaves the directly set fields alone, so it can be called
 * before or after they are set.
 */
package com.dradetix.android.entity.request;

import com.dradetix.android.entity.social.ForwardData;
import com.dradetix.android.entity.social.ForwardFrom;

import java.util.List;

/**
 * 发布动态的请求体（文字、图片、视频动态共用）
 */
public class SendDynamicRequest {
    public String feed_content;
    //当前用户 id + 秒级时间戳，防重复发布
    public String feed_mark;
    public String location;
    //封面图 id
    public String big_image;
    public List<SendDynamicImageBean> images;
    public SendDynamicVideoBean video;
    //发布位置：1朋友圈，2广场，3两者
    public int feed_type;

    //私密配置：0所有人可见，1自己可见私聊对象可见，2谁不可见
    public int whisper_type;
    public String whisper;
    public String sendto;
    public String talk_id;

    //转发
    public Long forward_id;
    public String forward_type;
    public String forward_tag;
    public ForwardFrom forward_from;
    public ForwardData forward_data;

    /**
     * 把发布页填写的附加信息（发布位置、可见范围、话题、转发来源）带入请求
     */
    public void addExtraInfo(SendDynamicBean extraInfo) {
        // A null argument leaves every field at its current value.
        if (extraInfo == null) {
            return;
        }
        // Otherwise all ten fields are overwritten, even with null or 0 where the source left them
        // unset.
        feed_type = extraInfo.getFeed_type();
        whisper_type = extraInfo.getWhisper_type();
        whisper = extraInfo.getWhisper();
        sendto = extraInfo.getSendto();
        talk_id = extraInfo.getTalk_id();
        forward_id = extraInfo.getForward_id();
        forward_type = extraInfo.getForward_type();
        forward_tag = extraInfo.getForward_tag();
        forward_from = extraInfo.getForward_from();
        forward_data = extraInfo.getForward_data();
    }
}
