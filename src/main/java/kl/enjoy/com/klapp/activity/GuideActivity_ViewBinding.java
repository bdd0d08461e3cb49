/*
 * Looks up the activity's four annotated views by id, assigns them to its fields, and clears those
 * fields again on unbind.
 */
package kl.enjoy.com.klapp.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kl.enjoy.com.klapp.R;
import kl.enjoy.com.klapp.widgets.view.DotView;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    /**
     * Uses the window's decor view as the root, so lookups search the whole activity layout.
     */
    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class; the quoted field text
        // names the field in the error raised when the view is absent or of another type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mFirstDotView = Utils.findRequiredViewAsType(source, R.id.mFirstDotView, "field 'mFirstDotView'", DotView.class);
        target.mSecondDotView = Utils.findRequiredViewAsType(source, R.id.mSecondDotView, "field 'mSecondDotView'", DotView.class);
        target.mThirdDotView = Utils.findRequiredViewAsType(source, R.id.mThirdDotView, "field 'mThirdDotView'", DotView.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Both the binder's reference and the activity's view fields are cleared, so neither keeps
        // the views after unbind.
        this.target = null;

        target.mViewPager = null;
        target.mFirstDotView = null;
        target.mSecondDotView = null;
        target.mThirdDotView = null;
    }
}
