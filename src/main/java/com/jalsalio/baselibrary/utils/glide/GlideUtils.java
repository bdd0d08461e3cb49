/*
 * Static helpers that load an image into an ImageView with Glide, from a URL string or a resource
 * id, or as a GIF from an id or a Uri. The four-argument overloads delegate to the five-argument
 * ones and reuse the placeholder as the error image.
 */
package com.jalsalio.baselibrary.utils.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * glide  加载图片工具类
 */
public class GlideUtils {
    public GlideUtils()  {
    }

    public static void loadUrlImage(Context mContext, String imageUrl, ImageView imageView, int placeHolderId) {
        loadUrlImage(mContext, imageUrl, imageView, placeHolderId, placeHolderId);
    }

    /**
     * The placeholder shows while the request is in flight, and errorHolderId replaces it if the
     * load fails. Glide.with ties the request to mContext.
     */
    public static void loadUrlImage(Context mContext, String imageUrl, ImageView imageView, int placeHolderId, int errorHolderId) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(mContext).load(imageUrl).placeholder(placeHolderId)).error(errorHolderId)).into(imageView);
    }

    public static void loadIdImage(Context mContext, final Integer imageId, ImageView imageView, int placeHolderId) {
        loadIdImage(mContext, imageId, imageView, placeHolderId, placeHolderId);
    }

    public static void loadIdImage(Context mContext, Integer imageId, ImageView imageView, int placeHolderId, int errorHolderId) {

        ((RequestBuilder) ((RequestBuilder) Glide.with(mContext).load(imageId).placeholder(placeHolderId)).error(errorHolderId)).into(imageView);

    }

    /**
     * asGif asks Glide to decode the resource as an animated GIF rather than a still drawable.
     */
    public static void loaGifImage(Context mContext, Integer id, ImageView imageView) {
        Glide.with(mContext).asGif().load(id).into(imageView);
    }

    public static void loaGifUriImage(Context mContext, Uri uri, ImageView imageView) {
        Glide.with(mContext).asGif().load(uri).into(imageView);
    }
}
