// Stand-in for Umeng share (com.umeng.socialize): a link shared as a card (title, description, thumbnail).
package com.umeng.socialize.media;

import android.content.Intent;

public class UMWeb {
    private final String mUrl;
    private String mTitle;
    private String mDescription;
    private UMImage mThumb;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    /** The card as a text share to hand to the platform's app. */
    public Intent toSendIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, mTitle)
                .putExtra(Intent.EXTRA_TEXT, mTitle + "\n" + mDescription + "\n" + mUrl);
        if (mThumb != null && mThumb.getBitmap() != null) {
            intent.putExtra("thumb", mThumb.getBitmap());
        }
        return intent;
    }
}
