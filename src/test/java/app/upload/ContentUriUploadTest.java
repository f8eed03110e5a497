/*
 * Builds a multipart body from a file Uri with ContentUriPartBuilder and writes it into an okio
 * Buffer. The test then checks the single part's field name and filename, the file's bytes in the
 * encoded text, and that the progress callback was called.
 */
package app.upload;

import android.app.Application;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import okhttp3.MultipartBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A file picked for upload goes out as one form part under its name, reporting its progress. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ContentUriUploadTest {

    @Test
    public void fileIsSentAsOnePart() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.pointAtServer();
        File file = new File(app.getCacheDir(), "song.m4a");
        Files.write(file.toPath(), "la la la".getBytes(StandardCharsets.UTF_8));
        AtomicInteger reports = new AtomicInteger();

        // The progress callback is a Kotlin function returning Unit, so from Java it must return
        // Unit.INSTANCE. It only counts calls; the reported values are not checked.
        MultipartBody body = new ContentUriPartBuilder(Uri.fromFile(file), "file", progress -> {
            reports.incrementAndGet();
            return Unit.INSTANCE;
        }).buildBody(app.getContentResolver());
        Buffer sent = new Buffer();
        // The body is written to memory so the test can read the encoded form as UTF-8 text.
        body.writeTo(sent);

        assertEquals(1, body.parts().size());
        String text = sent.readUtf8();
        // The whole encoded body is the failure message, so a mismatch shows exactly what was
        // sent.
        assertTrue(text, text.contains("name=\"file\"; filename=\"song.m4a\"") && text.contains("la la la"));
        assertTrue(reports.get() > 0);
    }
}
