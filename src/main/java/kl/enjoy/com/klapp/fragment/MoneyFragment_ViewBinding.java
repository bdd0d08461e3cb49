/*
 * Binds MoneyFragment's mWaitingView from the given root view and nulls it on unbind; a second
 * unbind throws IllegalStateException because the first one cleared the target.
 */
package kl.enjoy.com.klapp.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalio.baselibrary.widgets.WaitingView;

import kl.enjoy.com.klapp.R;

public class MoneyFragment_ViewBinding implements Unbinder {
    private MoneyFragment target;

    public MoneyFragment_ViewBinding(MoneyFragment target, View source) {
        this.target = target;

        target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", WaitingView.class);
    }

    @Override
    public void unbind() {
        MoneyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWaitingView = null;
    }
}
