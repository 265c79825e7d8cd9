/*
 * Collects the parameters for publishing a post: circle id, title, body, summary, two int flags
 * and a list of uploaded image ids, each with a getter and a setter.
 */
package com.dradetix.android.entity.markdown;

import java.io.Serializable;
import java.util.List;

/**
 * 发布帖子的参数
 */
public class PostPublishBean implements Serializable {
    /**
     * Defaults to 0 when never set, which cannot be told apart from an id of 0.
     */
    private long circle_id;
    private String title;
    private String body;
    private String summary;
    /**
     * sync_feed and feed_from are ints that default to 0 when never set.
     */
    private int sync_feed;
    private int feed_from;
    private List<Integer> images;

    public long getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(long circle_id) {
        this.circle_id = circle_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getSync_feed() {
        return sync_feed;
    }

    public void setSync_feed(int sync_feed) {
        this.sync_feed = sync_feed;
    }

    public int getFeed_from() {
        return feed_from;
    }

    public void setFeed_from(int feed_from) {
        this.feed_from = feed_from;
    }

    public List<Integer> getImages() {
        return images;
    }

    /**
     * Stores the list by reference without copying it, so later changes to the caller's list show
     * here, and images stays null until this is called.
     */
    public void setImages(List<Integer> images) {
        this.images = images;
    }
}
