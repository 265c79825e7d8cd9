/*
 * One cell in an image upload list, holding a type, an image string and an upload flag.
 * Constructors that take only a string force TYPE_NORMAL. Those that take an int store the type
 * without checking it against TYPE_NORMAL or TYPE_ADD.
 */
package com.dradetix.android.entity;

public class UploadImageBean {

    public final static int TYPE_NORMAL = 1;
    public final static int TYPE_ADD = 2;

    public UploadImageBean(int type) {
        this.type = type;
    }

    public UploadImageBean(String img) {
        this.type = TYPE_NORMAL;
        this.img = img;
    }

    public UploadImageBean(String img, boolean isUpload) {
        this.type = TYPE_NORMAL;
        this.img = img;
        this.isUpload = isUpload;
    }
    public UploadImageBean(int type, String img) {
        this.type = type;
        this.img = img;
    }


    /**
     * Field initializers run before each constructor body, so every constructor that sets type
     * overwrites this default.
     */
    private int type = TYPE_NORMAL;
    /**
     * Only the (String, boolean) constructor and setUpload change this from false.
     */
    private boolean isUpload = false;

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
