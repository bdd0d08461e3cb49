/*
 * Connects MainFragment's annotated view fields to the views in its layout and clears them again.
 * The constructor looks each id up in the source view and checks its type, failing at once if a
 * view is absent. unbind nulls the same five fields and refuses to run a second time.
 */
package kl.enjoy.com.klapp.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalio.baselibrary.widgets.viewpager.ViewPagerScroll;

import kl.enjoy.com.klapp.R;
import kl.enjoy.com.klapp.widgets.view.TabView;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // absent or the view has the wrong type.
        target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", ViewPagerScroll.class);
        target.mHomeTab = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'mHomeTab'", TabView.class);
        target.mTravelTab = Utils.findRequiredViewAsType(source, R.id.tab_trip, "field 'mTravelTab'", TabView.class);
        target.mMoneyTab = Utils.findRequiredViewAsType(source, R.id.tab_money, "field 'mMoneyTab'", TabView.class);
        target.mMeTab = Utils.findRequiredViewAsType(source, R.id.tab_me, "field 'mMeTab'", TabView.class);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        // Clearing target before nulling the fields makes a second unbind call fail with this
        // exception instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpMain = null;
        target.mHomeTab = null;
        target.mTravelTab = null;
        target.mMoneyTab = null;
        target.mMeTab = null;
    }
}
