// Stand-in for the uni-app mini-program SDK (io.dcloud): releasing a mini program's .wgt package
// unpacks it (a zip) into the app's files, under apps/<appid>/www, where the host would run it.
package io.dcloud.feature.sdk;

import android.app.Application;

import io.dcloud.common.DHInterface.ICallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    /** The folder a released mini program runs from. */
    private File getAppRunPath(String appid) {
        return new File(app().getFilesDir(), "apps/" + appid + "/www");
    }

    /** Unpacks the .wgt at wgtPath for appid (replacing an earlier release); the callback gets 1 or -1. */
    public void releaseWgtToRunPathFromePath(String appid, String wgtPath, ICallBack callBack) {
        File runPath = getAppRunPath(appid);
        try {
            deleteTree(runPath);
            unzip(new File(wgtPath), runPath);
        } catch (IOException e) {
            deleteTree(runPath);
            if (callBack != null) {
                callBack.onCallBack(-1, e.getMessage());
            }
            return;
        }
        if (callBack != null) {
            callBack.onCallBack(1, runPath.getAbsolutePath());
        }
    }

    /** The running application (the SDK is given no Context). */
    private static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void unzip(File wgt, File dir) throws IOException {
        String root = dir.getCanonicalPath() + File.separator;
        int entries = 0;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(wgt))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Entry outside the package: " + entry.getName());
                }
                entries++;
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
        if (entries == 0) {
            throw new IOException("Not a .wgt package: " + wgt);
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
