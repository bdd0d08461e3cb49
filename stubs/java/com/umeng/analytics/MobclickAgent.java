// Stand-in for Umeng analytics' MobclickAgent: the served SDK's classes fail bytecode verification in
// Robolectric, and no analytics service answers here, so page resumes and pauses are reported nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
