/*
 * Video metadata for a post: Gson reads and writes the id field under the JSON name video_id, and
 * width and height are ints.
 */
package com.dradetix.android.entity.request;

import com.google.gson.annotations.SerializedName;

public class SendDynamicVideoBean {
    @SerializedName("video_id")
    public String id;
    public int width;
    public int height;
    public String cover_id;
}
