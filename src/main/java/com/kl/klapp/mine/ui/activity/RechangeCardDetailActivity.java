/*
 * Shows a screen with a balance field and a QR code image. At creation the image is generated from
 * a fixed literal string.
 */
package com.kl.klapp.mine.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kl.klapp.mine.R;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class RechangeCardDetailActivity extends BaseActivity {
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.ivQRcode)
    ImageView ivQRcode;

    @Override
    public Object setLayout() {
        return R.layout.fragment_rechange_card_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = "测试生成二维码图片";
        if (TextUtils.isEmpty(content)) {
            toast("您输入的内容为空");
            return;
        }
        //根据字符串生成二维码图片并显示在界面上，第二个参数为图片的大小（600*600）
        Bitmap qrCodeBitmap = CodeUtils.createImage(content, 600, 600, null);
        // The bitmap is made at a fixed size, whatever the size of the image view; how it fits is
        // left to the view's layout settings.
        ivQRcode.setImageBitmap(qrCodeBitmap);
    }
}
