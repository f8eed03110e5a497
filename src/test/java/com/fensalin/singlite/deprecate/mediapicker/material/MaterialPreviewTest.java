/*
 * Opens MaterialPreviewActivity on a temporary folder of three small PNG frames and tracks live
 * threads named decodeFrameRes. The thread set taken before opening is compared with the set while
 * the preview shows and after it is destroyed. The splash activity is set up first and its started
 * activities are cleared, so the app is running before the preview is built. decoders takes the
 * thread snapshots, and until pumps the main looper while it polls.
 */
package com.fensalin.singlite.deprecate.mediapicker.material;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.fensalin.singlite.function.launch.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The material preview of a folder of frames decodes them while it shows, and stops decoding once it is closed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MaterialPreviewTest {

    @Test
    public void closingAFramePreviewStopsItsDecoding() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        start.StartApp.pointAtServer();
        start.AppStart.host(app);
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Drops the activities the splash screen started, so the shadow application's started list
        // holds nothing from it.
        shadowOf(app).clearNextStartedActivities();
        File frames = Files.createTempDirectory("frames").toFile();
        for (int i = 0; i < 3; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(frames, "f" + i + ".png"))) {
                // Each frame is a blank 8x8 ARGB bitmap compressed to PNG at quality 100; the
                // frame contents are never checked.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Set<Thread> before = decoders();
        Intent open = new Intent(app, MaterialPreviewActivity.class)
                .putExtra("photo", new SelectedPhoto(2, 0L, null, null, frames.getPath(), null, null));
        ActivityController<MaterialPreviewActivity> preview = Robolectric.buildActivity(MaterialPreviewActivity.class, open).setup();
        // Decoding counts as started once some live decoder thread is missing from the before set.
        // Threads that were already running before the preview are ignored.
        until(() -> !before.containsAll(decoders()), 3000);
        assertFalse("the preview decodes its frames", before.containsAll(decoders()));

        preview.pause().stop().destroy();
        // After destroy, every remaining decoder thread must be one that existed before, meaning
        // the preview's own threads have ended.
        until(() -> before.containsAll(decoders()), 3000);
        assertTrue("frames are still decoded after the preview closed", before.containsAll(decoders()));
    }

    /**
     * Scans every live thread in the JVM by exact name, so decoder threads from elsewhere count
     * too. This is why the test compares against a before set rather than an empty one.
     */
    private static Set<Thread> decoders() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("decodeFrameRes") && t.isAlive()).collect(Collectors.toSet());
    }

    /**
     * Each round advances 100 ms of virtual main-looper time and sleeps 20 ms of real time, for up
     * to ms times AppStart.BUSY of real time. A timeout just returns, and the assertions that
     * follow report the failure.
     */
    private static void until(BooleanSupplier cond, int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms * start.AppStart.BUSY;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
