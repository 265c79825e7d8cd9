/*
 * Holds a feed item's pinned comments and its ordinary comments as two separate lists.
 */
package com.dradetix.android.entity.social;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态评论：置顶评论与普通评论
 */
public class DynamicCommentGroupBean implements Serializable {
    private List<DynamicCommentBean> pinneds;
    private List<DynamicCommentBean> comments;

    /**
     * 空数组在响应里会被替换成 null（GlobalHttpHandlerImpl），这里补回空列表
     */
    public List<DynamicCommentBean> getPinneds() {
        // The new list is stored in the field, so items a caller adds to the returned list stay in
        // this object; getComments works the same way.
        if (pinneds == null) {
            pinneds = new ArrayList<>();
        }
        return pinneds;
    }

    /**
     * Passing null is allowed; the next getPinneds call replaces it with an empty list.
     */
    public void setPinneds(List<DynamicCommentBean> pinneds) {
        this.pinneds = pinneds;
    }

    public List<DynamicCommentBean> getComments() {
        if (comments == null) {
            comments = new ArrayList<>();
        }
        return comments;
    }

    public void setComments(List<DynamicCommentBean> comments) {
        this.comments = comments;
    }
}
