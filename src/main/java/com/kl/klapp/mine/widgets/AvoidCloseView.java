package com.kl.klapp.mine.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A tab drawn as an icon over a label. setProgress(0..1) fades from the gray look (0, not
 * selected) to the yellow look (1, selected).
 */
public class AvoidCloseView extends View {

    private static final int GRAY = Color.parseColor("#FF888888");
    private static final int YELLOW = Color.parseColor("#FFFFB300");

    private final Paint mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mGrayIcon;
    private Bitmap mYellowIcon;
    private String mText = "";
    private float mProgress;
    private final int mPadding;

    public AvoidCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPadding = (int) (6 * density);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public void setIconAndText(int grayRes, int yellowRes, String text) {
        mGrayIcon = BitmapFactory.decodeResource(getResources(), grayRes);
        mYellowIcon = BitmapFactory.decodeResource(getResources(), yellowRes);
        mText = text;
        requestLayout();
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int iconHeight = mGrayIcon == null ? 0 : mGrayIcon.getHeight();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int height = (int) (iconHeight + (fm.descent - fm.ascent)) + 3 * mPadding;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int alpha = (int) (255 * mProgress);
        float top = mPadding;
        if (mGrayIcon != null && mYellowIcon != null) {
            float left = (getWidth() - mGrayIcon.getWidth()) / 2f;
            mIconPaint.setAlpha(255 - alpha);
            canvas.drawBitmap(mGrayIcon, left, top, mIconPaint);
            mIconPaint.setAlpha(alpha);
            canvas.drawBitmap(mYellowIcon, left, top, mIconPaint);
            top += mGrayIcon.getHeight() + mPadding;
        }
        mTextPaint.setColor(mProgress >= 0.5f ? YELLOW : GRAY);
        canvas.drawText(mText, getWidth() / 2f, top - mTextPaint.getFontMetrics().ascent, mTextPaint);
    }
}
