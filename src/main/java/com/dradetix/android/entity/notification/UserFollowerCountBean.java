/*
 * Wraps a set of message counters under a single user object: follows, likes, comments, system
 * notices and five pinned-review categories, plus a name string. All counters are ints with
 * getters only, so any counter missing from the data stays 0 and a total badge can be summed
 * without null checks.
 */
package com.dradetix.android.entity.notification;

import java.io.Serializable;

/**
 * 各类消息计数
 */
public class UserFollowerCountBean implements Serializable {
    /**
     * Stays null unless filled, so check it before reading any counter.
     */
    private UserCountBean user;

    public UserCountBean getUser() {
        return user;
    }

    public static class UserCountBean implements Serializable {
        private int following;
        private int liked;
        private int commented;
        private int system;
        private int feedCommentPinned;
        private int newsCommentPinned;
        private int groupJoinPinned;
        private int postCommentPinned;
        private int postPinned;
        private String name;

        public int getFollowing() {
            return following;
        }

        public int getLiked() {
            return liked;
        }

        public int getCommented() {
            return commented;
        }

        public int getSystem() {
            return system;
        }

        public int getFeedCommentPinned() {
            return feedCommentPinned;
        }

        public int getNewsCommentPinned() {
            return newsCommentPinned;
        }

        public int getGroupJoinPinned() {
            return groupJoinPinned;
        }

        public int getPostCommentPinned() {
            return postCommentPinned;
        }

        public int getPostPinned() {
            return postPinned;
        }

        public String getName() {
            return name;
        }
    }
}
