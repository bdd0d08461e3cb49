/*
 * Finds the activity's three notice TextViews by id, stores them in its fields, and clears them
 * again on unbind.
 */
package kl.enjoy.com.klapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kl.enjoy.com.klapp.R;

public class WarmTipsActivity_ViewBinding implements Unbinder {

    private WarmTipsActivity target;

    /**
     * Binds against the window's decor view, so ids are searched through the whole activity
     * layout.
     */
    public WarmTipsActivity_ViewBinding(WarmTipsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WarmTipsActivity_ViewBinding(WarmTipsActivity target, View source) {
        this.target = target;

        // Each lookup casts to TextView; a missing view or one of another type raises an error
        // naming the quoted field.
        target.tips_privacy = Utils.findRequiredViewAsType(source, R.id.tips_privacy, "field 'tips_privacy'", TextView.class);
        target.tips_agree = Utils.findRequiredViewAsType(source, R.id.tips_agree, "field 'tips_agree'", TextView.class);
        target.tips_disAgree = Utils.findRequiredViewAsType(source, R.id.tips_disAgree, "field 'tips_disAgree'", TextView.class);
    }

    @Override
    public void unbind() {
        WarmTipsActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Both the binder's reference and the activity's fields are cleared, so neither keeps the
        // views after unbind.
        this.target = null;

        target.tips_privacy = null;
        target.tips_agree = null;
        target.tips_disAgree = null;
    }


}
