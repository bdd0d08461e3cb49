/*
 * Back presses within 2000 ms of the last recorded press finish the host activity. Otherwise the
 * time is recorded and a toast asks for another press.
 */
package com.jalsalio.base.ui.fragment;

import android.widget.Toast;

public abstract class BaseMainFragment extends BaseFragment {
  /**
   * 再点一次退出程序时间设置
   */
  private static final long WAIT_TIME = 2000L;
  private long TOUCH_TIME = 0;

  @Override
  public boolean onBackPressedSupport() {
    // Example: a first press at 10000 ms compares against 0, so it only records the time; a second
    // press at 11500 ms is 1500 ms later and finishes the activity.
    if (System.currentTimeMillis() - TOUCH_TIME <= WAIT_TIME) {
      _mActivity.finish();
    } else {
      TOUCH_TIME = System.currentTimeMillis();
      Toast.makeText(_mActivity, "再按一次退出", Toast.LENGTH_SHORT).show();
    }
    // Returns true in both branches, so the back press is always consumed here.
    return true;
  }
}
