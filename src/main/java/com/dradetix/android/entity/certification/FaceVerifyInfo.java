/*
 * Serializable face-check record with public mutable fields: a certify id and token, and a nested
 * MaterialBean with the face image URL and ID-card name and number. downloadFilePath holds a local
 * copy of the image.
 */
package com.dradetix.android.entity.certification;

import java.io.Serializable;

/**
 * 人脸核验信息
 */
public class FaceVerifyInfo implements Serializable {
    public String CertifyId;
    public String VerifyToken;
    public MaterialBean Material;
    //人像图片下载到本地的路径
    public String downloadFilePath;

    public static class MaterialBean implements Serializable {
        public String FaceImageUrl;
        public String IdCardName;
        public String IdCardNumber;
    }
}
