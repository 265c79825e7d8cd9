/*
 * Extends the base draft with the chosen circle and three image collections recording which images
 * were uploaded, which were inserted with their ids, and which failed. The class is Serializable
 * through its base, so Java serialization of a draft fails unless CircleInfo is serializable too.
 */
package com.dradetix.android.entity.markdown;

import com.dradetix.android.entity.circle.CircleInfo;

import java.util.HashMap;
import java.util.List;

/**
 * 圈子帖子草稿：在基础草稿之外保存所选圈子和图片上传状态
 */
public class PostDraftBean extends BaseDraftBean {
    private CircleInfo circleInfo;
    //已上传图片的文件 id
    private List<Integer> images;
    //已插入的图片：本地路径 -> 文件 id
    private HashMap<String, Integer> insertedImages;
    //上传失败的图片本地路径
    private List<String> failedImages;

    public CircleInfo getCircleInfo() {
        return circleInfo;
    }

    public void setCircleInfo(CircleInfo circleInfo) {
        this.circleInfo = circleInfo;
    }

    public List<Integer> getImages() {
        return images;
    }

    /**
     * Stores the given list reference as is. Nothing here keeps images, insertedImages and
     * failedImages in step.
     */
    public void setImages(List<Integer> images) {
        this.images = images;
    }

    /**
     * Returns the map itself, so changes made by the caller alter the draft. The declared type is
     * HashMap, not Map, so the setter needs that class.
     */
    public HashMap<String, Integer> getInsertedImages() {
        return insertedImages;
    }

    public void setInsertedImages(HashMap<String, Integer> insertedImages) {
        this.insertedImages = insertedImages;
    }

    public List<String> getFailedImages() {
        return failedImages;
    }

    public void setFailedImages(List<String> failedImages) {
        this.failedImages = failedImages;
    }
}
