package com.jalsalio.baselibrary.bean;

/**
 * 已采集的人脸照片
 */
public class GetFaceBean {
    private String facePhoto;//照片地址

    public String getFacePhoto() {
        return facePhoto;
    }
}
