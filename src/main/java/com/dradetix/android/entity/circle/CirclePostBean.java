/*
 * Serializable pair of post lists, pinned and regular. Each getter returns the stored list, which
 * is null if the source had none.
 */
package com.dradetix.android.entity.circle;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子帖子列表：置顶帖与普通帖
 */
public class CirclePostBean implements Serializable {
    private List<CirclePostListBean> pinneds;
    private List<CirclePostListBean> posts;

    public List<CirclePostListBean> getPinneds() {
        return pinneds;
    }

    public List<CirclePostListBean> getPosts() {
        return posts;
    }
}
