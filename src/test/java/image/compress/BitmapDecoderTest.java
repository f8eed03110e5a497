/*
 * Exercises BitmapDecoder.decodeSampledBitmap with a 720x960 target, ARGB_8888 and false as its
 * last argument, with native graphics so decoding behaves as Android's does. The first case passes
 * a file URI whose JPEG has no picture data and expects null rather than a thrown error. The
 * second case serves a real PNG through Robolectric's content resolver shadow and counts the
 * streams opened against the streams closed. That count returns to zero only if each stream the
 * decoder opened has been closed, however many it opens.
 */
package image.compress;

import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A photo whose picture cannot be decoded gives no bitmap; a decoded one leaves no stream open. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded as Android decodes them
public class BitmapDecoderTest {

    @Test
    public void aJpegWithoutPictureDataGivesNoBitmap() throws Exception {
        // A JPEG holding only its EXIF block, which gives the size 64x48; the picture itself is missing.
        File damaged = File.createTempFile("photo", ".jpg");
        Files.write(damaged.toPath(), new byte[]{
                (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 46,
                'E', 'x', 'i', 'f', 0, 0,
                'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 2,
                1, 0, 0, 4, 0, 0, 0, 1, 0, 0, 0, 64,
                1, 1, 0, 4, 0, 0, 0, 1, 0, 0, 0, 48,
                0, 0, 0, 0,
                (byte) 0xFF, (byte) 0xD9});

        Bitmap bitmap = BitmapDecoder.decodeSampledBitmap(RuntimeEnvironment.getApplication(),
                Uri.fromFile(damaged), 720, 960, Bitmap.Config.ARGB_8888, false);

        assertNull(bitmap);
    }

    @Test
    public void aDecodedPhotoLeavesNoStreamOpen() throws Exception {
        // A genuine 64x48 PNG, encoded by the same native graphics, gives the decoder valid image
        // data, so a bitmap is expected.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // With the content scheme, the open goes through the content resolver, where the supplier
        // below is registered for this exact URI.
        Uri uri = Uri.parse("content://photos" + photo.getAbsolutePath());
        AtomicInteger open = new AtomicInteger();
        // Each call to the supplier counts one open, and the subclass's close counts it back down.
        // Any stream left unclosed leaves the counter above zero.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                open.incrementAndGet();
                return new FileInputStream(photo) {
                    @Override
                    public void close() throws IOException {
                        open.decrementAndGet();
                        super.close();
                    }
                };
            } catch (IOException e) {
                // The supplier is a plain Supplier that cannot throw a checked exception, so a
                // failure to open the file is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        });

        Bitmap bitmap = BitmapDecoder.decodeSampledBitmap(RuntimeEnvironment.getApplication(),
                uri, 720, 960, Bitmap.Config.ARGB_8888, false);

        assertNotNull(bitmap);
        // Zero means the streams were already closed when the call returned, and the bitmap is
        // non-null, so the close did not cost the result.
        assertEquals(0, open.get());
    }
}
