package com.kl.klapp.mine.bean;

import android.graphics.Bitmap;

/**
 * One attachment of a bus complaint: its thumbnail, its kind (0 photo, 1 video) and the local
 * path that is uploaded. The add cell has neither bitmap nor path.
 */
public class ComplainModel {

    private Bitmap bitmap;
    private int type;
    private String videoUrl;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
