package com.dradetix.android.utils;

import android.text.TextUtils;

import com.dradetix.android.R;
import com.dradetix.android.entity.notification.NotificationBean;
import com.dradetix.android.entity.notification.UnReadNotificaitonBean;
import com.dradetix.android.entity.notification.UnreadCountBean;
import com.dradetix.android.entity.notification.UserFollowerCountBean;
import com.dradetix.baseproject.base.AppManager;

import java.util.List;

/**
 * Builds the fixed rows of the notification list. Each builder sets its own type code and uses
 * time 0 when there is nothing to preview. Resource strings are resolved through the current top
 * activity.
 */
public class NotificationMsgUtil {

    /**
     * Most distinct user names shown in a comment or like tip. A repeated name does not use up one
     * of these slots.
     */
    private static final int MAX_USER_NUMS_COMMENT=2;
    private static final int MAX_USER_NUMS_DIGG=3;



    //新粉丝
    public static NotificationBean getNewFansNotification(UnReadNotificaitonBean msg, UserFollowerCountBean data){
        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setTitle("新的粉丝");
        notificationBean.setHeadResId(R.mipmap.icon_notification_new_fan);
        // The new-fan count comes from the follower counters in data, not from msg.
        notificationBean.setUnreadCount(data.getUser().getFollowing());
        notificationBean.setNotification("暂无转发");
        notificationBean.setTime(0);
        notificationBean.setType(10);
        return notificationBean;
    }
    //收到的转发
    public static NotificationBean getForwardedNotification(UnReadNotificaitonBean msg, UserFollowerCountBean data){
        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setTitle("收到的转发");
        notificationBean.setHeadResId(R.mipmap.icon_notification_forwarded);
        notificationBean.setUnreadCount(msg.getCounts().getUnread_forwarded());
        notificationBean.setNotification("暂无转发");
        notificationBean.setTime(0);
        notificationBean.setType(9);
        return notificationBean;
    }
    //收到的打赏
    public static NotificationBean getRewardedNotification(UnReadNotificaitonBean msg, UserFollowerCountBean data){
        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setTitle("收到的打赏");
        notificationBean.setHeadResId(R.mipmap.icon_notification_rewarded);
        notificationBean.setUnreadCount(msg.getCounts().getUnread_rewarded());
        notificationBean.setNotification("暂无打赏");
        notificationBean.setTime(0);
        notificationBean.setType(8);
        return notificationBean;
    }
    //新朋友申请
    public static NotificationBean getFriendReviewNotification(UnReadNotificaitonBean msg, UserFollowerCountBean data){
        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setTitle("新朋友申请");
        notificationBean.setHeadResId(R.mipmap.icon_notification_friend_review);
        notificationBean.setUnreadCount(msg.getCounts().getUnread_friend());
        // Only the first pending request is previewed. It needs a user, otherwise the placeholder
        // text and time 0 are used.
        if (msg.getFriendChecks()!=null&&msg.getFriendChecks().size()>0&&msg.getFriendChecks().get(0).getUser()!=null){
            notificationBean.setNotification(String.format("%s申请加你为好友", msg.getFriendChecks().get(0).getUser().getName()));
            notificationBean.setTime(TimeUtils.string2MillisDefaultLocal(msg.getFriendChecks().get(0).getTime()));
        }else {
            notificationBean.setNotification("暂无审核申请");
            notificationBean.setTime(0);
        }

        notificationBean.setType(6);
        return notificationBean;
    }
    //群组审核
    public static NotificationBean getGroupReviewNotification(UnReadNotificaitonBean msg, UserFollowerCountBean data){
        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setTitle("群组审核");
        notificationBean.setHeadResId(R.mipmap.icon_notification_chat_group_review);
        notificationBean.setUnreadCount(msg.getCounts().getUnread_group());
        // The preview needs both the requester and the group. If either is missing, it falls back
        // to the placeholder.
        if (msg.getGroupChecks()!=null&&msg.getGroupChecks().size()>0
                &&msg.getGroupChecks().get(0).getUser()!=null
                &&msg.getGroupChecks().get(0).getGroup()!=null){
            notificationBean.setNotification(String.format("%s申请加入群聊[%s]"
                    , msg.getGroupChecks().get(0).getUser().getName()
                    , msg.getGroupChecks().get(0).getGroup().getName()
            ));
            notificationBean.setTime(TimeUtils.string2MillisDefaultLocal(msg.getGroupChecks().get(0).getCreated_at()));
        }else {
            notificationBean.setNotification("暂无审核申请");
            notificationBean.setTime(0);
        }
        notificationBean.setType(5);
        return notificationBean;
    }
    //审核通知
    public static NotificationBean getReviewNotification(UnReadNotificaitonBean msg, UserFollowerCountBean data){
        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setTitle("审核通知");
        notificationBean.setHeadResId(R.mipmap.icon_notification_review);
        // The unread total adds five pinned counters from data. The time below comes from only
        // four pinned times in msg.
        notificationBean.setUnreadCount(
                data.getUser().getFeedCommentPinned()
                + data.getUser().getNewsCommentPinned()
                + data.getUser().getGroupJoinPinned()
                + data.getUser().getPostCommentPinned()
                + data.getUser().getPostPinned()
        );
        String feedTime = msg.getPinneds()!=null&&msg.getPinneds().getFeeds()!=null?msg.getPinneds().getFeeds().getTime():null;
        String newsTime = msg.getPinneds()!=null&&msg.getPinneds().getNews()!=null?msg.getPinneds().getNews().getTime():null;
        String postTime = msg.getPinneds()!=null&&msg.getPinneds().getGroupPosts()!=null?msg.getPinneds().getGroupPosts().getTime():null;
        String groupTime = msg.getPinneds()!=null&&msg.getPinneds().getGroupComments()!=null?msg.getPinneds().getGroupComments().getTime():null;
        // Folds the four times into the latest one, starting from 0 and skipping nulls. For
        // example, if the feed time parses later than the news time, the feed's millis win.
        notificationBean.setTime(getLastTime(groupTime,getLastTime(postTime,getLastTime(newsTime,getLastTime(feedTime,0L)))));
        String nofitication;
        if(notificationBean.getUnreadCount() > 0) {
            nofitication = AppManager.getAppManager().getTopActivity().getString(R.string.new_apply_data);
        }
        else{
            nofitication = AppManager.getAppManager().getTopActivity().getString(R.string.no_apply_data);
            // With nothing unread, the time is cleared even when pinned times exist.
            notificationBean.setTime(0);
        }

        notificationBean.setNotification(nofitication);
        notificationBean.setType(3);
        return notificationBean;
    }
    /**
     * Joins up to maxUserNums distinct strings, separated by the dot resource string. A null list
     * gives null and an empty list gives "".
     */
    private static String getAtItemTipStr(List<String> list,int maxUserNums){
        if (list == null){
            return null;
        }
        StringBuilder builder = new StringBuilder();
        String s = AppManager.getAppManager().getTopActivity().getString(R.string.str_pingyin_dot);
        for (int i = 0; i < list.size()&&i<maxUserNums; i++) {
           // A null entry throws inside the try and is skipped. It still uses a slot, because
           // maxUserNums is not raised for it.
           try {
               // The duplicate test is a substring search on the text built so far. A string
               // contained in an earlier one is therefore also treated as already listed.
               if (builder.toString().contains(list.get(i))){
                   // Raising the bound lets one more entry be read, so duplicates don't shrink the
                   // tip. With [A, A, B] and a limit of 2, the result is "A·B".
                   maxUserNums++;
               }else {
                   builder.append(list.get(i));
                   builder.append(s);
               }
           }catch (NullPointerException e) {
        }
    }
        String str = builder.toString();
        // Drops only one trailing character, so the separator must be a single character: "A·B·"
        // becomes "A·B".
        if(str.endsWith(s))
            str = str.substring(0,str.length() -1);
        return str;
    }

    //赞
    public static NotificationBean getDiggNotification(UnReadNotificaitonBean msg, UserFollowerCountBean data){
        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setTitle("收到的赞");
        notificationBean.setHeadResId(R.mipmap.icon_notification_liked);
        notificationBean.setUnreadCount(data.getUser().getLiked());
        // The time is taken from the first like, or 0 when there are none.
        notificationBean.setTime(msg.getLikes() != null && !msg.getLikes().isEmpty()?
                TimeUtils.string2MillisDefaultLocal(msg.getLikes().get(0).getTime()):
                0);
        String tipN = getItemTipStr(msg.getLikes(),MAX_USER_NUMS_DIGG);
        String notification;
        if (!TextUtils.isEmpty(tipN)){
            // Compares the raw list size, so duplicates still count toward the "more" suffix. Four
            // likes from two users give "A·B" plus like_me_more.
            if (msg.getLikes() != null &&msg.getLikes().size() > MAX_USER_NUMS_DIGG) {
                notification = tipN + AppManager.getAppManager().getTopActivity().getString(R.string.like_me_more);
            } else {
                notification = tipN + AppManager.getAppManager().getTopActivity().getString(R.string.like_me);
            }
        }else{
            // Reached for a null or empty list, or when every entry lacked a user name.
            notification = AppManager.getAppManager().getTopActivity().getString(R.string.has_no_body) + AppManager.getAppManager().getTopActivity().getString(R.string.like_me);
        }
        notificationBean.setNotification(notification);
        notificationBean.setType(2);
        return notificationBean;
    }

    //评论通知
    public static NotificationBean getCommentNotification(UnReadNotificaitonBean msg, UserFollowerCountBean data){
        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setHeadResId(R.mipmap.icon_notification_comment);
        notificationBean.setTitle("收到的评论");
        notificationBean.setUnreadCount(data.getUser().getCommented());
        // An empty or null comment list skips name building and shows the fixed text with time 0.
        if (msg.getComments()!=null&&msg.getComments().size()>0) {
            String tipN = getItemTipStr(msg.getComments(),MAX_USER_NUMS_COMMENT);
            String notification;
            if (tipN !=null && !TextUtils.isEmpty(tipN)) {
                // As with likes, this uses the raw list size rather than the number of names
                // shown.
                if (msg.getComments() != null && msg.getComments().size() > MAX_USER_NUMS_COMMENT) {
                    notification = tipN + AppManager.getAppManager().getTopActivity().getString(R.string.comment_me_more);
                } else {
                    notification = tipN + AppManager.getAppManager().getTopActivity().getString(R.string.comment_me);
                }
            } else {
                notification = AppManager.getAppManager().getTopActivity().getString(R.string.has_no_body) + AppManager.getAppManager().getTopActivity().getString(R.string.comment_me);
            }
            notificationBean.setNotification(notification);
            // The time comes from the first comment in the list.
            notificationBean.setTime(TimeUtils.string2MillisDefaultLocal(msg.getComments().get(0).getTime()));
        }
        else {
            notificationBean.setNotification("还没有人评论了我");
            notificationBean.setTime(0);
        }
        notificationBean.setType(1);
        return notificationBean;
    }

    //系统消息
    public static NotificationBean getSystemNotification(UnReadNotificaitonBean msg, UserFollowerCountBean data){
        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setHeadResId(R.mipmap.icon_notification_system);
        notificationBean.setTitle("系统消息");
        notificationBean.setUnreadCount(data.getUser().getSystem());

        // The message is shown only when its content is non-empty. Otherwise the placeholder with
        // time 0 is used.
        if (msg.getSystem()!=null && msg.getSystem().getData()!=null && !TextUtils.isEmpty(msg.getSystem().getData().getContent())) {
            notificationBean.setNotification(msg.getSystem().getData().getContent());
            notificationBean.setTime(TimeUtils.string2MillisDefaultLocal(msg.getSystem().getCreated_at()));
        } else {
            notificationBean.setNotification("暂无系统消息");
            notificationBean.setTime(0);
        }

        notificationBean.setType(0);
        return notificationBean;
    }

    /**
     * Returns the later of the parsed str and lastTime. A null str keeps lastTime, so chained
     * calls yield the newest time, or 0 if all are null.
     */
    private static long getLastTime(String str,long lastTime) {
       long tempTime = lastTime;
       if (str != null && TimeUtils.string2MillisDefaultLocal(str) > tempTime) {
           tempTime = TimeUtils.string2MillisDefaultLocal(str);
       }
       return tempTime;
   }

    /**
     * Same rules as getAtItemTipStr, but applied to user names. A null user or name throws NPE and
     * is skipped, still using a slot.
     */
    private static String getItemTipStr(List<UnreadCountBean> list,int maxUserNums){
         if (list == null){
             return null;
         }
        StringBuilder builder = new StringBuilder();
        String s = AppManager.getAppManager().getTopActivity().getString(R.string.str_pingyin_dot);
        for (int i = 0; i < list.size()&&i<maxUserNums; i++) {
          try {
              if (builder.toString().contains(list.get(i).getUser().getName())){
                  maxUserNums++;
              }else {
                  builder.append(list.get(i).getUser().getName());
                  builder.append(s);
              }
          }catch (NullPointerException e) {
          }
        }
        String str = builder.toString();
        if(str.endsWith(s))
           str = str.substring(0,str.length() -1);
        return str;
    }

}
