package kl.enjoy.com.klapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.jalsalio.baselibrary.widgets.dialog.UpdateRemindDialog;
import com.kl.klapp.trip.service.LocationService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kl.enjoy.com.klapp.AppTestBase;
import kl.enjoy.com.klapp.R;

public class MainActivityTest extends AppTestBase {

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        MainActivity main = launch(MainActivity.class, null).get();
        allowPermissions(main);
        UpdateRemindDialog offer = dialog(UpdateRemindDialog.class);
        assertEquals("1.0.1", ((TextView) offer.findViewById(R.id.tv_version_title)).getText().toString());
        click(offer.findViewById(R.id.btn_version));

        Intent install = waitFor("the installer", () -> {
            Intent i = shadowOf(context).getNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction()) ? i : null;
        });
        File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "bangkehui_v1.0.1.apk");
        assertTrue(apk.length() > 0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("kl.enjoy.com.klapp.fileprovider", install.getData().getAuthority());
        try (InputStream in = context.getContentResolver().openInputStream(install.getData())) {
            assertEquals(apk.length(), in.available());
        }
    }

    @Test
    public void withThePermissionsGrantedTheLocationServiceStartsAndAnUnchangedVersionShowsNothing() throws Exception {
        backend.newestVersion("1.0.0", 1);
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);
        launch(MainActivity.class, null);

        List<String> services = new ArrayList<>();
        for (Intent i; (i = shadowOf(context).getNextStartedService()) != null; ) {
            services.add(i.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(LocationService.class.getName()));
        long end = System.currentTimeMillis() + 2000;
        waitFor("the version check", () -> System.currentTimeMillis() > end);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateRemindDialog);
    }
}
