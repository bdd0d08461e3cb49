/*
 * Shares a link to one of four social platforms through the Umeng ShareAction API, and shows a
 * bottom dialog for picking the platform. Every share method wraps the given URL in a UMWeb card
 * with the same constant title, description and logo thumbnail. The methods differ only in their
 * SHARE_MEDIA target, and the outcome goes to the supplied UMShareListener. showDialog only
 * attaches one caller listener to the four options, so the caller decides which share method a
 * click runs.
 */
package com.kl.klapp.mine.utils.share;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.utils.bitmap.BitmapUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {

    /**
     * 分享到QQ
     */
    public static void shareQQ(final Activity act, final String shareUrl, UMShareListener umShareListener){
        // The URL becomes the link the card opens; the title and description below are constant
        // strings, not derived from the URL.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("邦客惠");//标题
        web.setDescription("让出行更简单");//描述

        // The logo drawable is turned into a Bitmap on every call so that UMImage can carry it as
        // the card thumbnail.
        UMImage mImage = new UMImage(act, BitmapUtil.drawableToBitmap(act, R.mipmap.icon_logo_bangkehui));

        web.setThumb(mImage);  //缩略图
        // share() only starts the flow; start, success, failure or cancel reach the caller through
        // umShareListener rather than a return value.
        new ShareAction(act).withMedia(web)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener).share();
    }

    /**
     * 分享到Qzone
     */
    public static void shareQZone(Activity act, final String shareUrl, UMShareListener umShareListener) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("邦客惠");//标题
        web.setDescription("让出行更简单");//描述

        UMImage mImage = new UMImage(act, BitmapUtil.drawableToBitmap(act, R.mipmap.icon_logo_bangkehui));

        web.setThumb(mImage);  //缩略图
        new ShareAction(act).withMedia(web)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(umShareListener).share();
    }


    /**
     * 分享到微信
     */
    public static void shareWechat(Activity act, final String shareUrl, UMShareListener umShareListener){

        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("邦客惠");//标题
        web.setDescription("让出行更简单");//描述

        UMImage mImage = new UMImage(act, BitmapUtil.drawableToBitmap(act, R.mipmap.icon_logo_bangkehui));

        web.setThumb(mImage);  //缩略图
        new ShareAction(act).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener).share();
    }

    /**
     * 分享到微信朋友圈
     */
    public static void shareWechatMoments(Activity act, final String shareUrl, UMShareListener umShareListener){

        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("邦客惠");//标题
        web.setDescription("让出行更简单");//描述

        UMImage mImage = new UMImage(act, BitmapUtil.drawableToBitmap(act, R.mipmap.icon_logo_bangkehui));

        web.setThumb(mImage);  //缩略图
        // WEIXIN_CIRCLE posts the same card to the moments feed rather than to a single chat.
        new ShareAction(act).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).share();
    }

    /**
     * 显示分享dialog
     */
    public static Dialog showDialog(Activity act, View.OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(act);
        View contentView = inflater.inflate(R.layout.dialog_share, null);
        // R.style.dialog supplies the dialog theme; the content view is forced to full width and
        // wrapped height.
        final Dialog dialog = new Dialog(act, R.style.dialog);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogStyle);
        // MATCH_PARENT width together with BOTTOM gravity makes the sheet span the screen and sit
        // at its bottom edge; these edits reach the window through onWindowAttributesChanged
        // below.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = act.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // All four items share one listener, so it has to tell them apart by view id (llQQ,
        // llQZone, llWechat, llWechatMoments).
        LinearLayout llQQ, llQZone, llWechatMonents, llWechat;
        llQQ = contentView.findViewById(R.id.llQQ);
        llQZone = contentView.findViewById(R.id.llQZone);
        llWechatMonents = contentView.findViewById(R.id.llWechatMoments);
        llWechat = contentView.findViewById(R.id.llWechat);

        llQQ.setOnClickListener(listener);
        llQZone.setOnClickListener(listener);
        llWechat.setOnClickListener(listener);
        llWechatMonents.setOnClickListener(listener);

        return dialog;
    }

}
