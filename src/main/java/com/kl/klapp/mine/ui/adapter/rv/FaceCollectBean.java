package com.kl.klapp.mine.ui.adapter.rv;

import android.graphics.Bitmap;

/**
 * One cell of the face photo grid: an uploaded photo (url), a local one (bitmap) or, with
 * neither, the camera cell; clear marks the delete mode.
 */
public class FaceCollectBean {

    private String url;
    private Bitmap bitmap;
    private boolean clear;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isClear() {
        return clear;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }
}
