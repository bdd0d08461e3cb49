// Stand-in for the crop library (com.kevin.crop): the picture under the crop frame; drag moves it,
// pinch scales it and a two-finger turn rotates it; cropImage cuts out what lies inside the frame.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class GestureCropImageView extends TransformImageView {
    private boolean mScaleEnabled = true;
    private boolean mRotateEnabled = true;
    private float mTargetAspectRatio;
    private int mMaxResultImageSizeX;
    private int mMaxResultImageSizeY;
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX;
    private float mLastY;
    private float mLastAngle = Float.NaN;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (mScaleEnabled) {
                    mCurrentMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                    if (mTransformImageListener != null) {
                        mTransformImageListener.onScale(getCurrentScale());
                    }
                }
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        mScaleEnabled = scaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        mRotateEnabled = rotateEnabled;
    }

    /** Width over height of the frame; 0 takes the picture's own ratio. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        invalidate();
    }

    public float getTargetAspectRatio() {
        return mTargetAspectRatio > 0 ? mTargetAspectRatio
                : mBitmap != null ? (float) mBitmap.getWidth() / mBitmap.getHeight() : 1f;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        mMaxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        mMaxResultImageSizeY = maxResultImageSizeY;
    }

    /** The frame: the largest rectangle of the target ratio inside the view, less a margin. */
    RectF getCropRect() {
        float width = getWidth();
        float height = getHeight();
        if ((width <= 0 || height <= 0) && mBitmap != null) {
            width = mBitmap.getWidth();
            height = mBitmap.getHeight();
        }
        float margin = Math.min(width, height) * 0.05f;
        float availW = width - 2 * margin;
        float availH = height - 2 * margin;
        float ratio = getTargetAspectRatio();
        float cropW = availW / availH > ratio ? availH * ratio : availW;
        float cropH = cropW / ratio;
        return new RectF((width - cropW) / 2, (height - cropH) / 2, (width + cropW) / 2, (height + cropH) / 2);
    }

    /** Scales and centres the picture, unrotated, so that it just covers the frame. */
    public void setImageToWrapCropBounds() {
        if (mBitmap == null) {
            return;
        }
        RectF crop = getCropRect();
        float scale = Math.max(crop.width() / mBitmap.getWidth(), crop.height() / mBitmap.getHeight());
        mCurrentMatrix.setScale(scale, scale);
        mCurrentMatrix.postTranslate(crop.centerX() - mBitmap.getWidth() * scale / 2, crop.centerY() - mBitmap.getHeight() * scale / 2);
        applyMatrix();
    }

    /** What lies inside the frame, at the picture's own scale, shrunk to the maximum result size. */
    public Bitmap cropImage() {
        if (mBitmap == null) {
            return null;
        }
        if (getWidth() <= 0 || getHeight() <= 0) {
            setImageToWrapCropBounds();
        }
        RectF crop = getCropRect();
        float scale = getCurrentScale();
        float outW = crop.width() / scale;
        float outH = crop.height() / scale;
        if (mMaxResultImageSizeX > 0 && mMaxResultImageSizeY > 0) {
            float shrink = Math.min(1f, Math.min(mMaxResultImageSizeX / outW, mMaxResultImageSizeY / outH));
            outW *= shrink;
            outH *= shrink;
        }
        int w = Math.max(1, Math.round(outW));
        int h = Math.max(1, Math.round(outH));
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix(mCurrentMatrix);
        matrix.postTranslate(-crop.left, -crop.top);
        matrix.postScale(w / crop.width(), h / crop.height());
        new Canvas(result).drawBitmap(mBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mLastAngle = angle(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    mCurrentMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    mLastX = event.getX();
                    mLastY = event.getY();
                    applyMatrix();
                } else if (mRotateEnabled && !Float.isNaN(mLastAngle)) {
                    float now = angle(event);
                    mCurrentMatrix.postRotate(now - mLastAngle, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mLastAngle = now;
                    applyMatrix();
                    if (mTransformImageListener != null) {
                        mTransformImageListener.onRotate(getCurrentAngle());
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mLastAngle = Float.NaN;
                int left = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(left);
                mLastY = event.getY(left);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                RectF shown = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
                mCurrentMatrix.mapRect(shown);
                if (!shown.contains(getCropRect())) {
                    setImageToWrapCropBounds();
                }
                break;
        }
        return true;
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
