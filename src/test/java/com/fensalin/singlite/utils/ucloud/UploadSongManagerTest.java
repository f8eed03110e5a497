package com.fensalin.singlite.utils.ucloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import app.build.UrlConfig;
import server.AppServer;
import start.StartApp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A song upload's finish request carries the user's id and token in its URL: on the plain-HTTP test hosts it reaches
 * the server over http, on the real hosts it goes over https and never as plain HTTP.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class UploadSongManagerTest {

    @Test
    public void finishRequestGoesOverHttpsOutsideTheTestHosts() throws Exception {
        AppServer.start();
        RuntimeEnvironment.getApplication();
        StartApp.pointAtServer();
        String host = "rfile." + AppServer.DOMAIN;

        UploadSongManager.getInstance().finishMultiUpload("sign", host, "1", "a.m4a", "tag", 1, "1");
        assertTrue(sentWithin(1, 10_000));

        UrlConfig.isTestEnv = false;
        UrlConfig.initUrls();
        UploadSongManager.getInstance().finishMultiUpload("sign", host, "2", "a.m4a", "tag", 1, "1");
        assertFalse(sentWithin(2, 3_000));
    }

    /** Whether the server stand-in has had the given number of plain-HTTP MultiUploadFin requests within timeoutMs. */
    private static boolean sentWithin(long count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            if (AppServer.log().stream().filter(line -> line.contains("MultiUploadFin")).count() >= count) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
