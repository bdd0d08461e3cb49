package com.kl.klapp.trip.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalsalio.tool.sp.AppPrefsUtils;
import com.kl.klapp.trip.TripTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Background location as MainActivity starts it: the fix is kept in the preferences the trip
 * screens read, and later fixes replace it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest extends TripTestBase {

    @Test
    public void keepsTheCurrentCityAndPlace() {
        Robolectric.buildService(LocationService.class, new Intent(context, LocationService.class)).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("威海市", AppPrefsUtils.getString("current_city"));
        assertEquals("175", AppPrefsUtils.getString("current_cityCode"));
        assertEquals(36.9195, Double.parseDouble(AppPrefsUtils.getString("current_latitude")), 1e-6);
        assertEquals(121.536, Double.parseDouble(AppPrefsUtils.getString("current_longitude")), 1e-6);
        assertTrue(AppPrefsUtils.getString("current_addres"), AppPrefsUtils.getString("current_addres").startsWith("中国山东省威海市乳山市"));

        System.setProperty("baidu.stub.location", "36.94,121.538");
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(36.94, Double.parseDouble(AppPrefsUtils.getString("current_latitude")), 1e-6);
    }
}
