/*
 * Writes a small zlib-compressed SVGA movie to a temp file, gives its path to an
 * EmoticonMessageView as an AnimMessage url, and counts finish callbacks. The loop sleeps 10 ms of
 * real time and then advances the paused main looper by 100 ms, for up to 200 × AppStart.BUSY
 * rounds, and stops as soon as the callback has fired.
 */
package com.fensalin.singlite.function.party.widgt;

import android.os.Looper;

import com.fensalin.singlite.function.party.models.AnimMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.DeflaterOutputStream;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A message that carries only a url plays that animation and then reports it finished. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
@LazyApplication(LazyLoad.OFF)
public class EmoticonMessageViewTest {

    @Test
    public void aUrlMessagePlaysAndFinishes() throws Exception {
        // An SVGA 2.x movie of 2 frames at 20 fps: params {fps 20, frames 2}, zlib-compressed.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the deflater through try-with-resources writes the final compressed block;
        // taking the bytes before the close would give a truncated stream.
        try (DeflaterOutputStream out = new DeflaterOutputStream(bytes)) {
            out.write(new byte[]{0x12, 0x04, 0x18, 0x14, 0x20, 0x02});
        }
        File svga = File.createTempFile("emoticon", ".svga");
        Files.write(svga.toPath(), bytes.toByteArray());

        EmoticonMessageView view = new EmoticonMessageView(RuntimeEnvironment.getApplication(), null);
        int[] finished = {0};
        // The lambda returns Unit.INSTANCE because the callback is a Kotlin function type
        // returning Unit.
        view.setFinishCallback(() -> {
            finished[0]++;
            return Unit.INSTANCE;
        });
        AnimMessage message = new AnimMessage();
        message.setUrl(svga.getPath());
        view.setMessageData(message);
        for (int i = 0; i < 200 * start.AppStart.BUSY && finished[0] == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // Exactly one call is required, so a finish reported twice also fails.
        assertEquals(1, finished[0]);
    }
}
