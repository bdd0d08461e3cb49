package com.jalsalio.log.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.jalsalio.log.LogPath;
import com.jalsalio.protocol.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kl.enjoy.com.klapp.ScreenTestBase;

/**
 * The log upload of the feedback screen: the log folder packed into a zip and sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadZipTest extends ScreenTestBase {

    private Activity activity;
    private File logDir;

    @Before
    public void setUp() throws Exception {
        new AppContext().onCreate(context);
        login("13900000004");
        activity = Robolectric.buildActivity(Activity.class).get();
        logDir = new File(LogPath.getLogPath());
        File recorder = new File(logDir, "main_log");
        recorder.mkdirs();
        try (FileWriter w = new FileWriter(new File(recorder, "20260101-logfile.log"))) {
            w.write("line of the day\n");
        }
    }

    @Test
    public void acceptedUploadLeavesNoZip() {
        UploadZip.UploadLogFiles(activity, "13900000004");
        assertEquals(0, zips().size());
    }

    @Test
    public void zipHoldsTheLogFilesAndStaysWhenTheServerIsGone() throws Exception {
        backend.stop();
        UploadZip.UploadLogFiles(activity, "13900000004");
        List<File> zips = zips();
        assertEquals(1, zips.size());
        assertEquals(true, zips.get(0).getName().startsWith("logcat_13900000004_"));
        try (ZipFile zip = new ZipFile(zips.get(0))) {
            ZipEntry entry = zip.getEntry("main_log/20260101-logfile.log");
            assertNotNull(entry);
            assertEquals("line of the day\n", new String(zip.getInputStream(entry).readAllBytes(), "UTF-8"));
        }
    }

    private List<File> zips() {
        List<File> zips = new ArrayList<>();
        for (File f : logDir.listFiles()) {
            if (f.getName().endsWith(".zip")) {
                zips.add(f);
            }
        }
        return zips;
    }
}
