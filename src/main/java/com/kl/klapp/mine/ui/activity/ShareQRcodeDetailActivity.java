/*
 * Shows a newly generated QR code with the app brightness set, and opens a share sheet whose rows
 * share a help-page URL carrying that code. onCreate reads the system brightness, draws the code
 * into ivQRcode and only then shows the sheet, with this activity as its click handler. onClick
 * builds the URL from the stored ticket and passes this activity again as the share listener. The
 * result, error and cancel callbacks all close the screen, and onActivityResult hands results to
 * UMShareAPI so those callbacks can fire.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.kl.klapp.mine.utils.share.ShareUtil;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.qrcode.LocalQRCodeUtil;
import com.jalsalio.tool.brightness.BrightnessUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareQRcodeDetailActivity extends BaseActivity implements UMShareListener , View.OnClickListener {
    @BindView(R2.id.ivQRcode)
    ImageView ivQRcode;

    /**
     * Set in getData and read by onClick to build the share URL; null until getData has run.
     */
    private String ticket;
    /**
     * System brightness read at creation.
     */
    private int light;

    @Override
    public Object setLayout() {
        return R.layout.fragment_share_qrcode_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        light = BrightnessUtils.getSystemBrightness(this);
        // Runs before showDialog, so ticket is already set by the time a share row can be tapped.
        getData();
        // The share sheet's rows come back to onClick.
        ShareUtil.showDialog(this, this);
    }

    @Override
    public void onResume() {
        // Applied on every resume, so the app brightness is set to 200 again each time the screen
        // comes back, e.g. after a share app closes.
        BrightnessUtils.changeAppBrightness(this, 200);
        super.onResume();
    }

    public void getData() {
        // Called on the same singleton before createQRCode runs.
        LocalQRCodeUtil.getInstance().setHeadCode("31");
        ticket = LocalQRCodeUtil.getInstance().createQRCode();
        // The same string is drawn into ivQRcode and later placed in the share URL, so the shown
        // code and the shared link refer to one value.
        LocalQRCodeUtil.getInstance().generateQRcode(ticket, ivQRcode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The platform app's answer to a share reaches the UMShareListener callbacks through here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        back();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        back();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        back();
    }

    /**
     * Common exit for the three terminal share callbacks: hides the keyboard, then finishes the
     * activity.
     */
    private void back() {
        hideKeyboard();
        finish();
    }

    public void onClick(View v){
        // Ids are compared with if/else rather than switch because R.id values in a library module
        // are not compile-time constants.
        int id = v.getId();
        // Built on each tap from the current ticket; e.g. ticket "t1" gives a URL ending
        // "/qrCodeApi/helpIndex?ticket=t1".
        String url = AppConstants.Variable.BASE_URL + "/qrCodeApi/helpIndex?ticket="+ticket;
        if (id == R.id.llQQ) {
            ShareUtil.shareQQ(this,url,this);
        } else if (id == R.id.llQZone) {
            ShareUtil.shareQZone(this,url,this);
        } else if (id == R.id.llWechat) {
            ShareUtil.shareWechat(this,url,this);
        } else if (id == R.id.llWechatMoments) {
            ShareUtil.shareWechatMoments(this,url,this);
        }
    }
}
