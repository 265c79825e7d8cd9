/*
 * Carries the fields of a new feed post under the server's snake_case names. Each constructor
 * picks one kind of post (title only, images or video) and stamps a sys_mark built from the
 * current user and the clock. The other fields start at Java defaults (0 or null) and are filled
 * by setters before the object is sent.
 */
package com.dradetix.android.entity.request;

import com.dradetix.android.entity.social.ForwardData;
import com.dradetix.android.entity.social.ForwardFrom;
import com.dradetix.android.utils.AppUtils;

import java.util.List;

public class SendDynamicBean {

    /**
     * Comma-joined image paths, built only by the image constructor; the other two constructors
     * leave it null.
     */
    private String img_paths;

    /**
     * Field initializers run before any constructor body, so this id is already set when
     * createSysMark reads it.
     */
    private long user_id = AppUtils.getCurrentUserId();
    private int state;
    private String title;

    private String video_path;
    private String video_cover_path;
    //作品id
    private String work_uuid;
    //发帖类型（0：微社区；1：定向；2：私密）
    private int feed_type;
    //私聊信息
    private int whisper_type;//0:所有人可见，1:自己可见私聊对象可见，2：谁不可见
    private String whisper;//私聊信息，eg:1371,1347
    //对谁私聊
    private String sendto;
    //传提醒的人id
    private String remind;
    //处于浮动窗口下的群主ID
    private String talk_id;
    //转发
    private Long forward_id;//转发文章id
    private String forward_type;//默认feed并传original=1
    private String forward_tag;//如果是转发其他来源的帖子，必须加这个参数
    private ForwardFrom forward_from;
    private ForwardData forward_data;
    private String location;
    //原图信息
    private String ori_img_paths;
    private String sys_mark;
    private long id;

    //系统作品
    public SendDynamicBean(String title) {
        this.title = title;
        createSysMark();
    }

    /**
     * Joins each list by putting a comma before every item and then deleting the first character,
     * so ["a","b"] becomes ",a,b" and then "a,b". Both lists must be non-null.
     */
    public SendDynamicBean(String title, List<String> imgPaths,List<String> oriImgPaths) {
        this.title = title;
        //采用字符串拼接UUID，以半角","逗号分割

        StringBuilder sb = new StringBuilder();
        for (String imgPath : imgPaths) {
            sb.append(",");
            sb.append(imgPath);
        }
        // An empty imgPaths leaves the builder empty, and deleteCharAt(0) then throws
        // StringIndexOutOfBoundsException, so each list needs at least one entry.
        sb.deleteCharAt(0);
        img_paths = sb.toString();

        StringBuilder oriSb = new StringBuilder();
        for (String imgPath : oriImgPaths) {
            oriSb.append(",");
            oriSb.append(imgPath);
        }
        // The original-image list goes through the same join on its own builder, so the two lists
        // are not matched by length or order.
        oriSb.deleteCharAt(0);
        ori_img_paths = oriSb.toString();

        createSysMark();
    }

    /**
     * Video post: only the video path and cover path are set, so img_paths and ori_img_paths stay
     * null.
     */
    public SendDynamicBean(String title, String video_path, String video_cover_path) {
        this.title = title;
        this.video_path = video_path;
        this.video_cover_path = video_cover_path;
        createSysMark();
    }

    /**
     * Builds user_id, an underscore and the current epoch milliseconds; for example, user 42 at
     * 1000 ms gives "42_1000". Two beans made by one user in the same millisecond get the same
     * mark.
     */
    private void createSysMark() {
        sys_mark = user_id + "_" + System.currentTimeMillis();
    }

    public String getSys_mark() {
        return sys_mark;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    /**
     * Changes only user_id; sys_mark keeps the id that was read when the object was built.
     */
    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_paths() {
        return img_paths;
    }

    public void setImg_paths(String img_paths) {
        this.img_paths = img_paths;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getVideo_cover_path() {
        return video_cover_path;
    }

    public void setVideo_cover_path(String video_cover_path) {
        this.video_cover_path = video_cover_path;
    }

    public String getWork_uuid() {
        return work_uuid;
    }

    public void setWork_uuid(String work_uuid) {
        this.work_uuid = work_uuid;
    }

    public int getFeed_type() {
        return feed_type;
    }

    public void setFeed_type(int feed_type) {
        this.feed_type = feed_type;
    }

    public int getWhisper_type() {
        return whisper_type;
    }

    public void setWhisper_type(int whisper_type) {
        this.whisper_type = whisper_type;
    }

    public String getWhisper() {
        return whisper;
    }

    public void setWhisper(String whisper) {
        this.whisper = whisper;
    }

    public String getSendto() {
        return sendto;
    }

    public void setSendto(String sendto) {
        this.sendto = sendto;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getTalk_id() {
        return talk_id;
    }

    public void setTalk_id(String talk_id) {
        this.talk_id = talk_id;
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

    public String getForward_tag() {
        return forward_tag;
    }

    public void setForward_tag(String forward_tag) {
        this.forward_tag = forward_tag;
    }

    public ForwardFrom getForward_from() {
        return forward_from;
    }

    public void setForward_from(ForwardFrom forward_from) {
        this.forward_from = forward_from;
    }

    public ForwardData getForward_data() {
        return forward_data;
    }

    public void setForward_data(ForwardData forward_data) {
        this.forward_data = forward_data;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOri_img_paths() {
        return ori_img_paths;
    }

    public void setOri_img_paths(String ori_img_paths) {
        this.ori_img_paths = ori_img_paths;
    }
}
