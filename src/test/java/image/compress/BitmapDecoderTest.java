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
import java.nio.file.Files;

import static org.junit.Assert.assertNull;

/** A photo whose picture cannot be decoded gives no bitmap. */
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
}
