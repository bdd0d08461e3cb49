/*
 * Shows two tappable images; tapping either opens a full-screen dialog holding a larger copy of
 * the matching drawable, and tapping that copy closes it. The generated binding wires both images
 * to onClick, which maps the left image to type 0 and the right to type 1. showFullWindow builds
 * and sizes the dialog, getImageView picks the drawable for the type, and decodeRawDrawable reads
 * the drawable's resource bytes as a stream and decodes them into a Drawable.
 */
package com.kl.klapp.home.ui.activity;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.home.R;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BannerInfoActivity extends BaseActivity {

    private boolean isOpen = false;

    @BindView(R.id.mLeftIv)
    ImageView mLeftIv;

    @BindView(R.id.mRightIv)
    ImageView mRightIv;

    private List<Integer> mIntegerList;


    @Override
    public Object setLayout() {
        return R.layout.activity_banner_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIntegerList = new ArrayList<>();
        mIntegerList.add(R.drawable.icon_erweima1);
        mIntegerList.add(R.drawable.icon_erweima2);
    }

    @OnClick({R.id.mLeftIv, R.id.mRightIv})
    public void onClick(View view) {
        // Only the two bound image ids lead anywhere; a click from any other view falls through
        // both branches and does nothing.
        int id = view.getId();
        if(id == R.id.mLeftIv){
            showFullWindow(0);
        }else if(id ==  R.id.mRightIv){
            showFullWindow(1);
        }
    }

    private void showFullWindow(int type){
        // A new dialog is built on every tap, so each tap shows one fresh full-screen window with
        // its own ImageView.
        final Dialog dialog = new Dialog(this, R.style.FullActivity);
        // The window attributes are widened to MATCH_PARENT in both directions before the content
        // is set, so the dialog covers the whole screen rather than wrapping the image.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        ImageView imageView = getImageView(type);
        dialog.setContentView(imageView);
        // The dialog is final so this listener can capture it; tapping anywhere on the image
        // dismisses the dialog.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds a fresh ImageView with wrap-content size and loads the drawable that matches the
     * requested type.
     */
    private ImageView getImageView(int type){
        ImageView img1 = new ImageView(this);
        img1.setLayoutParams(
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only type 0 selects the first image; type 1, and any other value, falls to the else
        // branch and shows the second image.
        if(type == 0){
            Drawable drawable = decodeRawDrawable(R.drawable.icon_erweima1);
            img1.setImageDrawable(drawable);
        }else{
            Drawable drawable = decodeRawDrawable(R.drawable.icon_erweima2);
            img1.setImageDrawable(drawable);
        }
        return img1;
    }

    /**
     * Opens the drawable resource as a raw byte stream and decodes it directly into a
     * BitmapDrawable.
     */
    private Drawable decodeRawDrawable(int resId){
        InputStream in = getResources().openRawResource(resId);
        try {
            return BitmapDrawable.createFromStream(in, null);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
