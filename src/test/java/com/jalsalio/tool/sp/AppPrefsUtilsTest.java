package com.jalsalio.tool.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalsalio.tool.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The preferences as AppPrefsManager sets them up at start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPrefsUtilsTest {

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        new AppPrefsManager().onCreate(context);
    }

    @Test
    public void valuesComeBackAndLandInThePackageFile() {
        AppPrefsUtils.put("phone", "13800000000");
        AppPrefsUtils.put("is_login", true);
        AppPrefsUtils.put("start_latitude", 30.5f);
        assertEquals("13800000000", AppPrefsUtils.getString("phone"));
        assertTrue(AppPrefsUtils.getBoolean("is_login"));
        assertEquals(30.5f, AppPrefsUtils.getFloat("start_latitude"), 0f);

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("13800000000", context.getSharedPreferences(AppUtils.getPackageName(context), Context.MODE_PRIVATE)
                .getString("phone", null));

        AppPrefsUtils.remove("phone");
        assertEquals("", AppPrefsUtils.getString("phone"));
    }

    @Test
    public void coordinatesWrittenAsDoubleAreReadWithGetFloat() {
        double longitude = 114.305393;
        AppPrefsUtils.put("start_longitude", longitude);
        assertEquals(longitude, AppPrefsUtils.getFloat("start_longitude"), 1e-5);
    }

    @Test
    public void missingKeysGiveTheDefaults() {
        assertEquals("", AppPrefsUtils.getString("nothing"));
        assertFalse(AppPrefsUtils.getBoolean("nothing"));
        assertTrue(AppPrefsUtils.getBoolean("nothing", true));
        assertEquals(0f, AppPrefsUtils.getFloat("nothing"), 0f);
    }
}
