package com.kl.klapp.home.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars for a rating. A tap on the n-th star sets the rating to n; the stars up to
 * the rating are filled.
 */
public class StarView extends View {

    private static final int COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mStarSize;
    private float mStar;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStarSize = 28 * getResources().getDisplayMetrics().density;
    }

    public void setStar(float star) {
        mStar = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    public float getStar() {
        return mStar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (mStarSize * COUNT), widthMeasureSpec),
                resolveSize((int) mStarSize, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setStar((float) Math.ceil(event.getX() / (getWidth() / (float) COUNT)));
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getWidth() / (float) COUNT;
        for (int i = 0; i < COUNT; i++) {
            starPath(size * i + size / 2, getHeight() / 2f, size * 0.45f);
            boolean filled = i < mStar;
            mPaint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setStrokeWidth(2);
            mPaint.setColor(filled ? Color.rgb(0xFB, 0xC0, 0x2D) : Color.GRAY);
            canvas.drawPath(mPath, mPaint);
        }
    }

    private void starPath(float cx, float cy, float r) {
        mPath.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }
}
