/*
 * Serializable parameter holder for a verification submission, with a getter and setter for each
 * field and no checks on the values.
 */
package com.dradetix.android.entity.certification;

import java.io.Serializable;
import java.util.List;

/**
 * 提交实名认证的参数
 */
public class SendCertificationBean implements Serializable {
    //user：个人
    private String type;
    private String name;
    //证件号
    private String number;
    private String desc;
    //本地图片路径
    private List<String> picList;
    //上传后的文件 id
    private List<Integer> files;
    /**
     * A primitive boolean, so it is false until setUpdate(true) is called.
     */
    private boolean update;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns null until setPicList has been called.
     */
    public List<String> getPicList() {
        return picList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list appear here; the
     * same holds for setFiles.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public List<Integer> getFiles() {
        return files;
    }

    public void setFiles(List<Integer> files) {
        this.files = files;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
