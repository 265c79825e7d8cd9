/*
 * Reply to a file upload check: a file id, a flag for an existing file, and the bucket, target
 * file name and temporary credentials needed for a direct upload to object storage.
 */
package com.dradetix.android.entity.response;

import java.io.Serializable;

/**
 * 文件上传/查询返回：文件 id，或 oss 上传所需的 bucket、文件名与 StsToken
 */
public class FileResponse implements Serializable {

    private int id;

    /**
     * 1：服务器已存在该文件，无需上传
     */
    public int is_exist;
    public String bucket;
    public String file_name;
    public CredentialsBean Credentials;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static class CredentialsBean implements Serializable {
        public String AccessKeyId;
        public String AccessKeySecret;
        public String SecurityToken;
        public String Expiration;
    }
}
