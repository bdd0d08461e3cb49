// Stand-in for CameraView (com.cjt2325.cameralibrary): there is no camera, so the view shows a plain
// preview area with a back button and a shutter button; the shutter reports a picture the view draws
// itself (a grey frame stamped with the time). It records no video.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class JCameraView extends FrameLayout {
    private JCameraListener mJCameraListener;
    private ClickListener mLeftClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        Button back = new Button(context);
        back.setText("返回");
        Button shutter = new Button(context);
        shutter.setText("拍照");
        buttons.addView(back);
        buttons.addView(shutter);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) {
                    mLeftClickListener.onClick();
                }
            }
        });
        shutter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mJCameraListener != null) {
                    mJCameraListener.captureSuccess(makePicture());
                }
            }
        });
    }

    /** Where recorded videos would be kept; the stand-in records none. */
    public void setSaveVideoPath(String path) {
    }

    public void setJCameraLisenter(JCameraListener listener) {
        mJCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        mLeftClickListener = listener;
    }

    /** A real view opens the camera here; the stand-in's preview is always shown. */
    public void onResume() {
    }

    /** A real view releases the camera here; the stand-in holds none. */
    public void onPause() {
    }

    private Bitmap makePicture() {
        int width = getWidth() > 0 ? getWidth() : 480;
        int height = getHeight() > 0 ? getHeight() : 640;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.GRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(width / 12f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()), width / 2f, height / 2f, paint);
        return bitmap;
    }
}
