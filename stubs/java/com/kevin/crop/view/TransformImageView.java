// Stand-in for the crop library (com.kevin.crop): an ImageView that shows a picture through a
// matrix it scales, rotates and moves, and tells a listener when the picture has loaded.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.kevin.crop.util.BitmapLoadUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TransformImageView extends ImageView {
    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    private static final int MAX_SIDE = 2048;
    protected final Matrix mCurrentMatrix = new Matrix();
    protected Bitmap mBitmap;
    protected TransformImageListener mTransformImageListener;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        mTransformImageListener = listener;
    }

    /**
     * Decodes the picture (sampled down to at most 2048 px a side) and shows it; the listener
     * hears of the outcome once this call has returned.
     */
    public void setImageUri(Uri uri) {
        Exception failure = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(uri, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(uri, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            mBitmap = bitmap;
            setImageBitmap(bitmap);
            mCurrentMatrix.reset();
            setImageMatrix(mCurrentMatrix);
        } catch (Exception e) {
            failure = e;
        }
        final Exception result = failure;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mTransformImageListener == null) {
                    return;
                }
                if (result == null) {
                    mTransformImageListener.onLoadComplete();
                } else {
                    mTransformImageListener.onLoadFailure(result);
                }
            }
        });
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : getContext().getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            BitmapLoadUtils.close(in);
        }
    }

    protected float getCurrentScale() {
        float[] v = new float[9];
        mCurrentMatrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    protected float getCurrentAngle() {
        float[] v = new float[9];
        mCurrentMatrix.getValues(v);
        return (float) -Math.toDegrees(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]));
    }

    protected void applyMatrix() {
        setImageMatrix(mCurrentMatrix);
        invalidate();
    }
}
