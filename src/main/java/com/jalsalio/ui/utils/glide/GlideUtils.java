/*
 * Provides static helpers that load images into an ImageView through Glide. Network URLs and
 * resource ids can be loaded with a placeholder and an error image, and GIFs can be loaded from a
 * resource id or a Uri. Each shorter overload passes defaultResId as both the placeholder and the
 * error image.
 */
package com.jalsalio.ui.utils.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    /**
     * 加载网络图片，占位图与错误图相同
     *
     * @param context
     * @param url
     * @param imageView
     * @param defaultResId
     */
    public static void loadUrlImage(Context context, String url, ImageView imageView, int defaultResId) {
        // The same drawable is shown while loading and when the load fails.
        loadUrlImage(context, url, imageView, defaultResId, defaultResId);
    }

    /**
     * 加载网络图片
     *
     * @param context
     * @param url
     * @param imageView
     * @param defaultResId
     * @param errorResId
     */
    public static void loadUrlImage(Context context, String url, ImageView imageView, int defaultResId, int errorResId) {
        // Glide.with binds the request to the lifecycle of the given context.
        Glide.with(context)
                .load(url)
                .placeholder(defaultResId)
                .error(errorResId)
                .into(imageView);
    }

    public static void loadIdImage(Context context, Integer id, ImageView imageView, int defaultResId) {
        loadIdImage(context, id, imageView, defaultResId, defaultResId);
    }

    public static void loadIdImage(Context context, Integer id, ImageView imageView, int defaultResId, int errorResId) {
        // Glide treats an Integer passed to load as a drawable resource id.
        Glide.with(context)
                .load(id)
                .placeholder(defaultResId)
                .error(errorResId)
                .into(imageView);
    }

    public static void loaGifImage(Context context, Integer resId, ImageView imageView) {
        // asGif must come before load to decode the source as a GIF; neither GIF helper sets a
        // placeholder or an error image.
        Glide.with(context)
                .asGif()
                .load(resId)
                .into(imageView);
    }

    public static void loaGifUriImage(Context context, Uri uri, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(uri)
                .into(imageView);
    }
}
