/*
 * Checks that inflating the share-picture dialog layout through data binding wires the start and
 * end guideline fields to the views with the matching ids. The local server is started and the app
 * pointed at it before inflating.
 */
package app.databinding;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.fensalin.joyparty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;

/**
 * The share-picture binding: inflated from its layout, each guideline field holds the guide of its own side.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ShareScreenshotBindingTest {

    @Test
    public void guidelinesHoldTheirOwnGuides() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        start.StartApp.pointAtServer();
        // With a null parent and attachToParent false, the binding is returned without its root
        // joining any view hierarchy, and only the generated field-to-view mapping is checked.
        SharePicDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.dialog_share_web_pic, null, false);

        // Ids are compared, so fields bound to swapped or other guides fail these lines.
        assertEquals(R.id.guideStart, binding.startGuideline.getId());
        assertEquals(R.id.guideEnd, binding.endGuideline.getId());
    }
}
