/*
 * Gathers the unread summary into one object: per-category counters, the latest like and comment
 * entries, the newest system notice, pending friend and group requests, and pinned-review
 * summaries. The nested types are read-only and reused across sections: CheckBean serves both
 * request lists, and TimeBean serves all four pinned categories.
 */
package com.dradetix.android.entity.notification;

import com.dradetix.android.entity.account.UserInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 未读通知详情
 */
public class UnReadNotificaitonBean implements Serializable {
    private CountsBean counts;
    /**
     * Likes and comments share UnreadCountBean, which holds only a user and a time, so one item
     * layout can show both lists.
     */
    private List<UnreadCountBean> likes;
    private List<UnreadCountBean> comments;
    private TSPNotificationBean system;
    /**
     * Both request lists share CheckBean, which carries a user, a group and two time strings.
     */
    private List<CheckBean> friendChecks;
    private List<CheckBean> groupChecks;
    private PinnedsBean pinneds;

    public CountsBean getCounts() {
        return counts;
    }

    public List<UnreadCountBean> getLikes() {
        return likes;
    }

    public List<UnreadCountBean> getComments() {
        return comments;
    }

    public TSPNotificationBean getSystem() {
        return system;
    }

    public List<CheckBean> getFriendChecks() {
        return friendChecks;
    }

    public List<CheckBean> getGroupChecks() {
        return groupChecks;
    }

    public PinnedsBean getPinneds() {
        return pinneds;
    }

    /**
     * 各类未读数
     */
    public static class CountsBean implements Serializable {
        /**
         * Plain int counters, so a counter that is never filled reads as 0 rather than null and
         * can be added up without null checks.
         */
        private int unread_forwarded;
        private int unread_rewarded;
        private int unread_friend;
        private int unread_group;

        public int getUnread_forwarded() {
            return unread_forwarded;
        }

        public int getUnread_rewarded() {
            return unread_rewarded;
        }

        public int getUnread_friend() {
            return unread_friend;
        }

        public int getUnread_group() {
            return unread_group;
        }
    }

    /**
     * 好友/入群申请
     */
    public static class CheckBean implements Serializable {
        private UserInfoBean user;
        private GroupBean group;
        private String time;
        private String created_at;

        public UserInfoBean getUser() {
            return user;
        }

        public GroupBean getGroup() {
            return group;
        }

        public String getTime() {
            return time;
        }

        public String getCreated_at() {
            return created_at;
        }
    }

    /**
     * Only a group's id and name travel with a request.
     */
    public static class GroupBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 各类置顶审核的最新时间
     */
    public static class PinnedsBean implements Serializable {
        private TimeBean feeds;
        private TimeBean news;
        private TimeBean groupPosts;
        private TimeBean groupComments;

        public TimeBean getFeeds() {
            return feeds;
        }

        public TimeBean getNews() {
            return news;
        }

        public TimeBean getGroupPosts() {
            return groupPosts;
        }

        public TimeBean getGroupComments() {
            return groupComments;
        }
    }

    /**
     * Pairs the latest time of a pinned category, as a string, with a count; count stays 0 when it
     * is not filled.
     */
    public static class TimeBean implements Serializable {
        private String time;
        private int count;

        public String getTime() {
            return time;
        }

        public int getCount() {
            return count;
        }
    }
}
