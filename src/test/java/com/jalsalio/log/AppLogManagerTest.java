package com.jalsalio.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalsalio.log.command.AbsLogManager;
import com.jalsalio.protocol.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;

/**
 * Logging to files as the start-up lifecycles set it up: the app log and the crash file.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLogManagerTest {

    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void setUp() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Context context = RuntimeEnvironment.getApplication();
        new AppContext().onCreate(context);
        new AppLogManager().onCreate(context);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
    }

    @Test
    public void appLogLinesReachTheLogFolder() throws Exception {
        AppLogger.d("written-to-disk 42");
        File folder = new File(LogPath.getLogPath());
        String text = "";
        for (int i = 0; i < 100 && !text.contains("written-to-disk 42"); i++) {
            Thread.sleep(20);
            text = readAll(folder, "app_log");
        }
        assertTrue(text, text.contains("written-to-disk 42"));
    }

    @Test
    public void crashIsWrittenToTheCrashFolderAndLogRecordersAreStopped() throws Exception {
        final boolean[] destroyed = {false};
        new AbsLogManager("recorder") {
            @Override
            public void destroy() {
                destroyed[0] = true;
            }
        };
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(noExit);
        SecurityException exit = null;
        try {
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), new IllegalStateException("boom-in-test"));
        } catch (SecurityException e) {
            exit = e;
        } finally {
            System.setSecurityManager(null);
        }
        assertNotNull("the handler ends the process", exit);
        assertEquals("exit 0", exit.getMessage());
        assertTrue(destroyed[0]);
        String crash = readAll(new File(LogPath.getLogPath(), "crash"), ".log");
        assertTrue(crash, crash.contains("系统崩溃") && crash.contains("boom-in-test"));
    }

    private static String readAll(File folder, String nameContains) throws Exception {
        StringBuilder sb = new StringBuilder();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && f.getName().contains(nameContains)) {
                    sb.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                }
            }
        }
        return sb.toString();
    }
}
