/*
 * Share screen that shows a QR code for the app's download address and offers four share targets.
 * Each row first checks that the matching client is installed by scanning the installed package
 * list. It then calls the ShareUtil method for that target, with this activity as the
 * UMShareListener. The share SDK reports back through onStart, onResult, onError and onCancel,
 * which open and close one shared ProgressDialog and toast the outcome. onActivityResult forwards
 * results to UMShareAPI so those callbacks can arrive.
 */
package com.kl.klapp.mine.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.kl.klapp.mine.utils.share.ShareUtil;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.log.AppLogger;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

public class ShareActivity extends BaseActivity implements UMShareListener {

    /**
     * Created once in onCreate and reused across shares; the SocializeUtils helpers open and close
     * it.
     */
    private ProgressDialog dialog;

    @BindView(R2.id.mQQLl)
    LinearLayout mQQLl;
    @BindView(R2.id.mQQZoneLl)
    LinearLayout mQQZoneLl;
    @BindView(R2.id.mWeChatFriendsLl)
    LinearLayout mWeChatFriendsLl;
    @BindView(R2.id.mWeChatMomentLl)
    LinearLayout mWeChatMomentLl;
    @BindView(R2.id.mShareQrCodeIv)
    ImageView mShareQrCodeIv;
    /**
     * The same address is encoded in the QR code and passed to every share call.
     */
    private String mUrl;

    @Override
    public Object setLayout() {
        return R.layout.fragment_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 生成二维码
         */
        mUrl = "https://apps.example/appdownload";
        // Encodes the address as a 400 by 400 pixel bitmap with the app logo added.
        Bitmap bitmap = CodeUtils.createImage(mUrl, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo_bangkehui));
        mShareQrCodeIv.setImageBitmap(bitmap);

        mShareQrCodeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Must exist before any share starts, since onStart shows it without a null check.
        dialog = new ProgressDialog(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG", "onActivityResult: requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        // Hands the result to the share SDK so that a share returning through another app can
        // finish and report to this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R2.id.mQQLl, R2.id.mQQZoneLl, R2.id.mWeChatFriendsLl, R2.id.mWeChatMomentLl})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mQQLl) {//分享给QQ好友
            // The installed package list is checked again on every tap; the QQ friend and QZone
            // rows share the same check and message.
            if (isQQClientAvailable(this))
                ShareUtil.shareQQ(this, mUrl, this);
            else
                toast("请先安装QQ客户端");
        } else if (id == R.id.mQQZoneLl) {//分享到QQ空间
            if (isQQClientAvailable(this))
                ShareUtil.shareQZone(this, mUrl, this);
            else
                toast("请先安装QQ客户端");
        } else if (id == R.id.mWeChatFriendsLl) {//分享给微信好友
            if (isWeixinAvilible(this)) {
                ShareUtil.shareWechat(this, mUrl, this);
            } else {
                toast("请先安装微信客户端");
            }
        } else if (id == R.id.mWeChatMomentLl) {//分享到微信朋友圈
            if (isWeixinAvilible(this)) {
                ShareUtil.shareWechatMoments(this, mUrl, this);
            } else {
                toast("请先安装微信客户端");
            }
        }
    }


    /**
     * This is the share listener's start callback, not the activity lifecycle onStart, which takes
     * no arguments.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        SocializeUtils.safeShowDialog(dialog);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        AppLogger.d("onComplete: 分享成功的回调");
        Toast.makeText(mActivity, "成功了", Toast.LENGTH_LONG).show();
        SocializeUtils.safeCloseDialog(dialog);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        AppLogger.d("onError: 失败的回调");
        SocializeUtils.safeCloseDialog(dialog);
        Toast.makeText(mActivity, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        AppLogger.d("onCancel: 取消分享的回调");
        SocializeUtils.safeCloseDialog(dialog);
        Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show();
    }


    /**
     * 检测微信是否安装
     **/
    public static boolean isWeixinAvilible(Context context) {
        // Walks every installed package comparing names exactly, so the cost grows with the number
        // of installed apps; a null list yields false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The same scan as isWeixinAvilible, matching a different package name.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

}
