package kl.enjoy.com.klapp.service;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import kl.enjoy.com.klapp.AppTestBase;

public class UpgradeWgtServiceTest extends AppTestBase {

    @Test
    public void theMiniProgramIsDownloadedFromTheServerAndReleasedToTheHost() {
        Robolectric.buildService(UpgradeWgtService.class, new Intent(context, UpgradeWgtService.class)).create().startCommand(0, 1);

        File released = new File(context.getFilesDir(), "apps/__UNI__PLACEHOLDER/www");
        waitFor("the released mini program", () -> released.isDirectory() && released.list().length > 0);
        assertTrue(new File(context.getExternalCacheDir(), "wgt/__UNI__PLACEHOLDER.wgt").length() > 0);
    }
}
