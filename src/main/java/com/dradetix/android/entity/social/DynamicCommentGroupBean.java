package com.dradetix.android.entity.social;

import java.io.Serializable;
import java.util.List;

/**
 * 动态评论：置顶评论与普通评论
 */
public class DynamicCommentGroupBean implements Serializable {
    private List<DynamicCommentBean> pinneds;
    private List<DynamicCommentBean> comments;

    public List<DynamicCommentBean> getPinneds() {
        return pinneds;
    }

    public void setPinneds(List<DynamicCommentBean> pinneds) {
        this.pinneds = pinneds;
    }

    public List<DynamicCommentBean> getComments() {
        return comments;
    }

    public void setComments(List<DynamicCommentBean> comments) {
        this.comments = comments;
    }
}
