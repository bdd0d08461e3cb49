package com.kl.klapp.trip;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.jalsalio.baselibrary.common.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import kl.enjoy.com.klapp.ScreenTestBase;

/**
 * The trip screens' tests: the shared backend stand-in and helpers, no start or end address
 * picked, and location allowed.
 */
public abstract class TripTestBase extends ScreenTestBase {

    @Before
    public void allowLocation() {
        AppConstants.Variable.START_ADD = "";
        AppConstants.Variable.END_ADD = "";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void clearLocation() {
        System.clearProperty("baidu.stub.location");
    }
}
