/*
 * Builds a 100 by 100 photo in an image view of the same size, attaches the photo view attacher,
 * feeds it one confirmed single tap at 25, 75 and expects exactly one listener call.
 */
package uk.co.senab.photoview;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A single tap on the photo reaches the photo tap listener, as fractions of the photo. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class DoubleTapListenerTest {

    @Test
    public void aSingleTapOnThePhotoReachesThePhotoTapListener() {
        ImageView imageView = new ImageView(RuntimeEnvironment.getApplication());
        imageView.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // Laying the view out at the bitmap's own size makes one view pixel one photo pixel, so 25
        // and 75 give the fractions 0.25 and 0.75.
        imageView.layout(0, 0, 100, 100);
        PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
        List<String> taps = new ArrayList<>();
        attacher.setOnPhotoTapListener((view, x, y) -> taps.add(x + "," + y));

        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 25, 75, 0);
        // The listener is driven directly, with no gesture detector, so this one event stands for
        // a tap already confirmed as single.
        new DoubleTapListener(attacher).onSingleTapConfirmed(tap);

        assertEquals(List.of("0.25,0.75"), taps);
    }
}
