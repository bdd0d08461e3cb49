/*
 * Spinner view that draws a rotating 300-degree arc and an app icon centered in the view. The
 * constructors pick the icon bitmap and build the paints, the arc bounds and an endlessly
 * repeating 0-to-1 animator; onSizeChanged computes where the icon is drawn. The animator starts
 * on attach, and each update turns its fraction into a rotation angle and redraws. Detaching
 * cancels and drops the animator and bitmap, and the next attach rebuilds them.
 */
package com.jalsalio.baselibrary.widgets;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.jalsalio.baselibrary.R;
import com.jalsalio.tool.AppUtils;

/**
 * 等待控件 旋转效果
 */
public class WaitingView extends View implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    /**
     * Set to 70 in the static block; it is in dp, and half of it is the arc center.
     */
    protected static final float DEFAULT_SIZE;
    /**
     * One full turn of the arc takes 1333 ms.
     */
    protected static final long ANIMATION_DURATION = 1333;
    protected static final long ANIMATION_START_DELAY = 0;
    /**
     * Replaced by initAnimators in each constructor and set to null on detach.
     */
    private ValueAnimator mFloatValueAnimator = new ValueAnimator();

    private Bitmap mBitmap;
    private Paint mStrokePaint;
    private Paint mBitmapPaint;
    private Rect mTopSrcRect;
    private Rect mTopDestRect;
    private int mBitmapWidth;
    private int mBitmapHeight;
    private float mViewWidth;
    private float mViewHeight;
    private int mTotalWidth;
    private int mTotalHeight;

    /**
     * Sweep of the arc; the remaining 60 degrees form the gap that makes the rotation visible.
     */
    private static final int OUTER_CIRCLE_ANGLE = 300;
    private int mRotateAngle;
    private RectF mOuterCircleRectF;


    public WaitingView(Context context) {
        super(context, null);
        initParams(context);
        initAnimators();
    }

    public WaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context);
        initAnimators();
    }

    protected void initParams(Context context) {
        String appName = AppUtils.getAppName(context);
        String bangkehuiName = context.getResources().getString(R.string.app_bangkehui);
        String yichangName = context.getResources().getString(R.string.app_yihchangjiaoyun);
        String rushanName = context.getResources().getString(R.string.app_rushanchuxing);

        // Picks the icon by comparing the app name with string resources; only the yichang name
        // selects a different drawable, and every other case uses the bangkehui icon.
        if (TextUtils.equals(appName, bangkehuiName)) {
            mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_bangkehui_waitview);
        } else if (TextUtils.equals(appName, yichangName)) {
            mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_yichang_waitview);
        } else if (TextUtils.equals(appName, rushanName)) {
            mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_bangkehui_waitview);
        } else {
            mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_bangkehui_waitview);
        }

        mBitmapWidth = mBitmap.getWidth();
        mBitmapHeight = mBitmap.getHeight();

        // Example at density 2: the 25 dp radius is 50 px, the stroke is 0.14 of that, 7 px, and
        // the arc center is 70 dp * 0.5 = 70 px on both axes, so the arc bounds run from 20 to 120
        // px.
        float outterRadius = dip2px(context, 25);
        mViewWidth = dip2px(context, DEFAULT_SIZE) * 0.5f;
        mViewHeight = dip2px(context, DEFAULT_SIZE) * 0.5f;

        float strokeWidth = 0.14f * outterRadius;
        initPaint(strokeWidth);

        mRotateAngle = 0;
        mOuterCircleRectF = new RectF();
        mOuterCircleRectF.set(
                mViewWidth - outterRadius,
                mViewHeight - outterRadius,
                mViewWidth + outterRadius,
                mViewHeight + outterRadius
        );

    }

    /**
     * Multiplies by the display density, with no rounding.
     */
    protected static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    private void initPaint(float strokeWidth) {
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(strokeWidth);
        mStrokePaint.setColor(getResources().getColor(R.color.navigation_bg));
        mStrokePaint.setDither(true);
        mStrokePaint.setFilterBitmap(true);
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        mStrokePaint.setStrokeJoin(Paint.Join.ROUND);

        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitmapPaint.setStyle(Paint.Style.STROKE);
        mBitmapPaint.setColor(Color.BLACK);
        mBitmapPaint.setDither(true);
        mBitmapPaint.setFilterBitmap(true);
        mBitmapPaint.setStrokeCap(Paint.Cap.ROUND);
        mBitmapPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    private void initAnimators() {
        mFloatValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the animation only stops through
        // cancel.
        mFloatValueAnimator.setRepeatCount(-1);
        mFloatValueAnimator.setDuration(ANIMATION_DURATION);
        mFloatValueAnimator.setStartDelay(ANIMATION_START_DELAY);
        mFloatValueAnimator.setInterpolator(new LinearInterpolator());
        mFloatValueAnimator.addUpdateListener(this);
        mFloatValueAnimator.addListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn after detach nulls the bitmap until the next attach rebuilds it.
        if (mBitmap == null) {
            return;
        } else {
            canvas.save();
            // The arc's start angle follows mRotateAngle while its sweep stays 300, so the gap
            // appears to spin; the bitmap is drawn after the arc, on top of it.
            canvas.drawArc(mOuterCircleRectF, mRotateAngle % 360, OUTER_CIRCLE_ANGLE, false, mStrokePaint);
            canvas.drawBitmap(mBitmap, mTopSrcRect, mTopDestRect, mBitmapPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w;
        mTotalHeight = h;
        int srcWidth = (mTotalWidth - mBitmapWidth) / 2;
        int srcHeight = (mTotalHeight - mBitmapHeight) / 2;
        mTopSrcRect = new Rect(0, 0, mBitmapWidth, mBitmapHeight);
        // Example: a 200 px wide view and an 80 px bitmap give srcWidth 60, so the destination
        // runs from 75 to 125 px and the icon is scaled to 50 px, still centered at 100 px. The
        // height uses the same formula.
        mTopDestRect = new Rect(srcWidth + srcWidth / 4, srcHeight + srcHeight / 4, srcWidth - srcWidth / 4 + mBitmapWidth, srcHeight - srcHeight / 4 + mBitmapHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds what onDetachedFromWindow released, so a view attached again draws and
        // animates.
        if (mBitmap == null) {
            initParams(getContext());
        }
        if (mFloatValueAnimator == null) {
            initAnimators();
        }
        if (mFloatValueAnimator != null) {
            mFloatValueAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mFloatValueAnimator != null) {
            mFloatValueAnimator.cancel();
            mFloatValueAnimator = null;
        }

        if (mBitmap != null) {
            mBitmap = null;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The 0-to-1 fraction becomes 0 to 360 degrees; a fraction of 0.5 gives 180.
        mRotateAngle = (int) ((Float) valueAnimator.getAnimatedValue() * 360);
        invalidate();
    }

    /**
     * The remaining Animator.AnimatorListener callbacks do nothing here.
     */
    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    static {
        DEFAULT_SIZE = 70;
    }
}
