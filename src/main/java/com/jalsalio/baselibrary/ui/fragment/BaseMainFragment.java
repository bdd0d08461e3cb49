/*
 * Double-press back handling for top-level fragments: the first press shows a toast, and a second
 * within two seconds finishes the host activity.
 */
package com.jalsalio.baselibrary.ui.fragment;

import android.widget.Toast;

public abstract class BaseMainFragment extends BaseFragment {

    private long TOUCH_TIME = 0;
    private static final long WAIT_TIME = 2000L; // 两次点击按钮之间的点击间隔不能少于2000毫秒

    @Override
    public boolean onBackPressedSupport() {
        // TOUCH_TIME starts at 0, so the first press always toasts. A second press 1500 ms later
        // finishes; one 2500 ms later toasts again and restarts the window.
        if (System.currentTimeMillis() - TOUCH_TIME > WAIT_TIME) {
            Toast.makeText(_mActivity, "再按一次退出", Toast.LENGTH_SHORT).show();
            TOUCH_TIME = System.currentTimeMillis();
        } else {
            _mActivity.finish();
        }

        // Back is consumed in both branches.
        return true;
    }
}
