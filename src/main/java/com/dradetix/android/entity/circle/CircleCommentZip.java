/*
 * Serializable pair of comment lists, pinned and regular, each null when absent from the source;
 * no merging or ordering happens here.
 */
package com.dradetix.android.entity.circle;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子评论：置顶评论与普通评论
 */
public class CircleCommentZip implements Serializable {
    private List<CirclePostCommentBean> pinneds;
    private List<CirclePostCommentBean> comments;

    public List<CirclePostCommentBean> getPinneds() {
        return pinneds;
    }

    public List<CirclePostCommentBean> getComments() {
        return comments;
    }
}
