/*
 * String keys for the instant-messaging layer, extending the EaseUI constants so callers reach
 * both sets through one class. They cover pseudo-usernames for fixed list entries, action names
 * for group and contact changes, and account-disconnect reasons. They also cover message extension
 * attribute names, TS_ special message event types, and conference extras and operations. Every
 * value is matched as an exact string, so changing one stops it matching messages or data produced
 * with the old string.
 */
package com.dradetix.android.constant;

import com.hyphenate.easeui.EaseConstant;

public class IMConstant extends EaseConstant{

    // 特殊账号ID
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";

    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";


    /**
     * The reason values do not share one pattern (conflict, user_forbidden, kicked_by_...), so
     * compare against the exact strings, not a prefix.
     */
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
    public static final String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "kicked_by_change_password";
    public static final String ACCOUNT_KICKED_BY_OTHER_DEVICE = "kicked_by_another_device";

    // 下面都是拓展消息属性
    public static final String MSG_ATTR_EXTENSION = "msg_extension";
    public static final String MSG_ATTR_CONF_ID = "conferenceId";
    public static final String MSG_ATTR_CONF_PASS = "password";

    // 以 TS_ 开头的为特殊消息事件类型
    //群昵称被改变
    public static final String TS_ATTR_USER_NICK = "ts_attr_user_nick";
    //群用户群头像被改变
    public static final String TS_ATTR_USER_AVATAR = "ts_attr_user_avatar";
    // 加入房间
    public static final String TS_ATTR_JOIN = "ts_user_join";
    // 离开房间
    public static final String TS_ATTR_EIXT = "ts_user_exit";
    // 分享动态
    public static final String TS_ATTR_SHARE_DYNAMIC = "ts_share_dynamic";
    // 分享任务
    public static final String TS_ATTR_SHARE_TASK = "ts_share_task";
    // 删除好友
    public static final String TS_ACTION_DEL_FRIEND = "ts_action_del_friend";
    // 新好友
    public static final String TS_ACTION_NEW_FRIEND = "ts_action_new_friend";
    // 任务消息定向消息
    public static final String TS_ACTION_TASK_MESSAGE = "ts_action_task_message";
    // 普通群红包
    public static final String TS_ATTR_RED_PACKET = "ts_attr_red_packet";
    // 领取红包成功后，告诉对方有人领取红包了。
    public static final String TS_ACTION_RED_PACKET = "ts_action_red_packet";
    // 领取普通群红包成功后
    public static final String TS_ATTR_GIFT_PACK_PACKET = "ts_attr_group_red_packet";
    // 普通群红包及红包任务钻石箱内部信息
    public static final String TS_ATTR_GIFT_PACK_INFO = "ts_message_info";
    // 红包任务
    public static final String TS_ATTR_RED_PACKET_INFO = "ts_red_packet_info";
    // 当任务完成时，如果发布者是消息客户端，则需要通知前面的人员
    public static final String TS_ACTION_RED_PACKET_TASK_MESSAGE = "ts_attr_win_message";
    // 阅后即焚
    public static final String TS_ATTR_FIRE_MESSAGE = "ts_attr_fire_message";
    // 群变更
    public static final String TS_ATTR_GROUP_CHANGE = "ts_group_change";

    // 更新群
    public static final String TS_ACTION_GROUP_ROOM_UPDATE = "ts_attr_room_detail";
    /**
     * This is a separate event string from ts_attr_room_detail, so a handler for one does not
     * receive the other. Throughout the TS_ group the ATTR or ACTION part of a name need not match
     * its value. For example, TS_ACTION_GROUP_ROOM_UPDATE holds ts_attr_room_detail and
     * TS_ATTR_JOIN holds ts_user_join, so match on values.
     */
    public static final String TS_ACTION_GROUP_ROOM_UPDATE_TWO = "ts_attr_room_detail_two";
    // 公告状态变更新-增加
    public static final String TS_ATTR_NEW_NOTICE = "ts_group_notice_add";
    // 公告状态变更新-置顶
    public static final String TS_ATTR_PUSHPIN = "ts_attr_pushpin";

    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

    // 环信扩展信息字段
    public static final String EXTRA_CONFERENCE_ID = "confId";
    /**
     * This has the same value as MSG_ATTR_CONF_PASS, so both constants read and write the same
     * attribute.
     */
    public static final String EXTRA_CONFERENCE_PASS = "password";
    public static final String EXTRA_CONFERENCE_GROUP_ID = "group_id";
    public static final String EXTRA_CONFERENCE_IS_CREATOR = "is_creator";
    public static final String EXTRA_CONFERENCE_INVITER = "inviter";

    public static final String OP_INVITE = "invite";
    public static final String OP_REQUEST_TOBE_SPEAKER = "request_tobe_speaker";
    public static final String OP_REQUEST_TOBE_AUDIENCE = "request_tobe_audience";

    /**
     * Three different conference-id keys exist here: conferenceId, confId and em_conference_id. A
     * value written under one is not found under another.
     */
    public static final String EM_CONFERENCE_ID = "em_conference_id"; // 当前会议的id
    public static final String EM_CONFERENCE_OP = "em_conference_op"; // 当前属于哪种操作，参考上面操作常量定义
    public static final String EM_CONFERENCE_TYPE = "em_conference_type"; // 会议类型
    public static final String EM_CONFERENCE_PASSWORD = "em_conference_password"; //会议密码

    // 用户昵称
    public static final String EM_MEMBER_NAME = "em_member_name";


}
