package com.jalsalio.baselibrary.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalsalio.baselibrary.net.callback.IError;
import com.jalsalio.baselibrary.net.callback.IFailure;
import com.jalsalio.baselibrary.net.callback.IProgress;
import com.jalsalio.baselibrary.net.callback.IRequest;
import com.jalsalio.baselibrary.net.callback.ISuccess;
import com.jalsalio.protocol.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import kl.enjoy.com.klapp.ScreenTestBase;

/**
 * The download client as UpgradeWgtService uses it for the mini-program package.
 */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest extends ScreenTestBase {

    @Before
    public void setUp() {
        new AppContext().onCreate(context);
    }

    @Test
    public void wgtDownloadWritesThePackageThenReportsSuccess() throws Exception {
        File dir = new File(context.getFilesDir(), "wgt");
        List<String> events = new ArrayList<>();
        download(backend.baseUrl() + "/files/bundle.wgt", dir, events);

        File wgt = new File(dir, "bundle.wgt");
        assertTrue(events.toString(), events.contains("success " + wgt.getPath()));
        assertEquals("start", events.get(0));
        try (ZipFile zip = new ZipFile(wgt)) {
            assertTrue(zip.getEntry("manifest.json") != null);
        }
    }

    @Test
    public void missingPackageReportsFailure() throws Exception {
        List<String> events = new ArrayList<>();
        download(backend.baseUrl() + "/files/none.wgt", new File(context.getFilesDir(), "wgt"), events);
        assertTrue(events.toString(), events.contains("failure"));
        assertTrue(events.toString(), events.stream().noneMatch(e -> e.startsWith("success")));
    }

    private void download(String url, File dir, final List<String> events) {
        RestClient.builder()
                .url(url)
                .dir(dir.getPath())
                .extension(".wgt")
                .name(url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.')))
                .context(context)
                .onRequest(new IRequest() {
                    @Override
                    public void onRequestStart() {
                        events.add("start");
                    }

                    @Override
                    public void onRequestEnd() {
                        events.add("end");
                    }
                })
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        events.add("success " + response);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        events.add("error");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        events.add("failure");
                    }
                })
                .progress(new IProgress() {
                    @Override
                    public void onProgress(int progress) {
                    }
                })
                .build()
                .rxDownloadWgt();
        waitFor("the download's end", () -> events.contains("end") || events.contains("failure"));
    }
}
