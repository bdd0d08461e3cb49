/*
 * ViewPager page transformer that shrinks and fades pages by their distance from the centre,
 * linearly from full size and opacity at position 0 to 0.75 scale and 0.5 alpha at ±1.
 */
package kl.enjoy.com.klapp.widgets.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        // Pages more than one width away keep the minimum scale, and their alpha is not set here.
        if (position < -1) {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            // For position -0.4, scaleFactor is 0.6, so scale is 0.75+0.25*0.6=0.9 and alpha is
            // 0.5+0.5*0.6=0.8.
            if (position < 0) {
                float scaleFactor = (1 + position);
                view.setScaleX(MIN_SCALE + (1 - MIN_SCALE) * scaleFactor);
                view.setScaleY(MIN_SCALE + (1 - MIN_SCALE) * scaleFactor);
                view.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * scaleFactor);
            } else {
                float scaleFactor = (1 - position);
                view.setScaleX(MIN_SCALE + (1 - MIN_SCALE) * scaleFactor);
                view.setScaleY(MIN_SCALE + (1 - MIN_SCALE) * scaleFactor);
                view.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * scaleFactor);
            }
        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
