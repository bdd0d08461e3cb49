package com.jalsalio.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The update check's version rules.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void updateOnlyWhenServerVersionIsNewer() {
        assertTrue(AppUtils.isUpdateSoftVersion("1.0.1", "1.0.0"));
        assertTrue(AppUtils.isUpdateSoftVersion("1.10.0", "1.9.0"));
        assertFalse(AppUtils.isUpdateSoftVersion("1.0.0", "1.0.1"));
        assertFalse(AppUtils.isUpdateSoftVersion("1.2.3", "1.2.3"));
    }

    @Test
    public void missingOrOtherFormsCountAsUpdate() {
        assertTrue(AppUtils.isUpdateSoftVersion("", "1.0.0"));
        assertTrue(AppUtils.isUpdateSoftVersion("1.1", "1.0.0"));
    }

    @Test
    public void comparisonIsNumericPerPartAndIgnoresTrailingZeros() {
        assertEquals(-1, AppUtils.comparisonVersion("1.2", "1.10"));
        assertEquals(1, AppUtils.comparisonVersion("2.0.1", "2.0"));
        assertEquals(0, AppUtils.comparisonVersion("1.0", "1.0.0"));
    }
}
