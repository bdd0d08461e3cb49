/*
 * Hosts an image crop screen. The input and output Uris, plus optional aspect-ratio and max-size
 * settings, are read from the launching intent's extras. The crop view is configured and the image
 * loaded, and the image fades in once loading completes. Tapping the save button crops the image,
 * writes it as JPEG to the output Uri, and returns that Uri with the aspect ratio as the activity
 * result. Any failure is returned instead as result code 96, with the Throwable in an extra.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kevin.crop.util.BitmapLoadUtils;
import com.kevin.crop.view.GestureCropImageView;
import com.kevin.crop.view.OverlayView;
import com.kevin.crop.view.TransformImageView;
import com.kevin.crop.view.UCropView;
import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

import java.io.OutputStream;

public  class CropActivity extends BaseActivity {

    private static final String TAG = "CropActivity";

    @BindView(R2.id.mUCropView)
    UCropView mUCropView;
    @BindView(R2.id.crop_act_save_fab)
    FloatingActionButton mCropActSaveFab;

    /**
     * These three fields are taken from mUCropView in initCropView; everything else in the class
     * assumes they are set.
     */
    private GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;
    /**
     * This field is kept for cropAndSaveImage, which writes to it and returns it in the result.
     */
    private Uri mOutputUri;

    @Override
    public Object setLayout() {
        return R.layout.activity_crop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCropView();
        initEvents();
    }

    private void initCropView() {
        mGestureCropImageView = mUCropView.getCropImageView();
        mOverlayView = mUCropView.getOverlayView();

        mGestureCropImageView.setScaleEnabled(true);//缩放
        mGestureCropImageView.setRotateEnabled(true);//旋转

        // #AARRGGBB format: partially transparent black over the area outside the crop frame.
        mOverlayView.setDimmedColor(Color.parseColor("#AA000000"));//阴影部分
        mOverlayView.setOvalDimmedLayer(false);
        mOverlayView.setShowCropFrame(true);
        mOverlayView.setShowCropGrid(true);

        setImageData(getIntent());
    }

    /**
     * This method extracts all data from the incoming intent and setups views properly.
     */
    public void setImageData(Intent intent) {
        Uri inputUri = intent.getParcelableExtra("com.kevin.crop.InputUri");
        mOutputUri = intent.getParcelableExtra("com.kevin.crop.OutputUri");

        // finish() only schedules the close, so when either Uri is missing the aspect-ratio and
        // size settings below still run.
        if (inputUri != null && mOutputUri != null) {
            try {
                mGestureCropImageView.setImageUri(inputUri);
            } catch (Exception e) {
                setResultException(e);
                finish();
            }
        } else {
            setResultException(new NullPointerException("Both input and output Uri must be specified"));
            finish();
        }

        if (intent.getBooleanExtra("com.kevin.crop.AspectRatioSet", false)) {
            float aspectRatioX = intent.getFloatExtra("com.kevin.crop.AspectRatioX", 0);
            float aspectRatioY = intent.getFloatExtra("com.kevin.crop.AspectRatioY", 0);

            // Both parts must be positive. For example, X=16 and Y=9 gives a target ratio of about
            // 1.78, while a zero or negative part passes 0.
            if (aspectRatioX > 0 && aspectRatioY > 0) {
                mGestureCropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
            } else {
                mGestureCropImageView.setTargetAspectRatio(0.0F);
            }
        }

        if (intent.getBooleanExtra("com.kevin.crop.MaxSizeSet", false)) {
            int maxSizeX = intent.getIntExtra("com.kevin.crop.MaxSizeX", 0);
            int maxSizeY = intent.getIntExtra("com.kevin.crop.MaxSizeY", 0);

            // Both limits must be positive to take effect; otherwise only a warning is logged and
            // no maximum is applied.
            if (maxSizeX > 0 && maxSizeY > 0) {
                mGestureCropImageView.setMaxResultImageSizeX(maxSizeX);
                mGestureCropImageView.setMaxResultImageSizeY(maxSizeY);
            } else {
                Log.w(TAG, "EXTRA_MAX_SIZE_X and EXTRA_MAX_SIZE_Y must be greater than 0");
            }
        }
    }

    /**
     * This listener is registered in initEvents. Load success fades the crop view in, and load
     * failure reports the error as the result and closes.
     */
    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }

        @Override
        public void onLoadComplete() {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.crop_fade_in);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // At animation start the view is made visible and the image is fitted to wrap
                    // the crop bounds, so it appears already fitted.
                    mUCropView.setVisibility(View.VISIBLE);
                    mGestureCropImageView.setImageToWrapCropBounds();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mUCropView.startAnimation(animation);
        }

        @Override
        public void onLoadFailure(Exception e) {
            setResultException(e);
            finish();
        }
    };

    private void initEvents() {
        mGestureCropImageView.setTransformImageListener(mImageListener);
        // The save button is the only path to a successful result.
        mCropActSaveFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSaveImage();
            }
        });
    }

    /**
     * Crops the image, writes it as JPEG at quality 50 to mOutputUri, and frees the bitmap. A null
     * crop sets an error result but leaves the screen open. Any exception, including from opening
     * the stream, sets the error result and finishes. The stream is closed in the finally block on
     * every path.
     */
    private void cropAndSaveImage() {
        OutputStream outputStream = null;
        try {
            Bitmap croppedBitmap = mGestureCropImageView.cropImage();
            if (croppedBitmap != null) {
                outputStream = getContentResolver().openOutputStream(mOutputUri);
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                croppedBitmap.recycle();
            }

            // This check uses the local reference only, so it still holds after recycle() freed
            // the pixels.
            if (croppedBitmap != null) {
                setResultUri(mOutputUri, mGestureCropImageView.getTargetAspectRatio());
                finish();
            } else {
                setResultException(new NullPointerException("CropImageView.cropImage() returned null."));
            }
        } catch (Exception e) {
            setResultException(e);
            finish();
        } finally {
            BitmapLoadUtils.close(outputStream);
        }
    }

    /**
     * Sets RESULT_OK with the output {@link Uri} and the crop aspect ratio as extras.
     */
    private void setResultUri(Uri uri, float resultAspectRatio) {
        // The output Uri goes back under the same key it arrived with, together with the target
        // aspect ratio from the crop view.
        setResult(RESULT_OK, new Intent()
                .putExtra("com.kevin.crop.OutputUri", uri)
                .putExtra("com.kevin.crop.CropAspectRatio", resultAspectRatio));
    }

    /**
     * Sets the error result code with the {@link Throwable} that caused the error as an extra.
     */
    private void setResultException(Throwable throwable) {
        // The Throwable travels as a Serializable extra under the error key, together with result
        // code 96.
        setResult(96, new Intent().putExtra("com.kevin.crop.Error", throwable));
    }
}
