/*
 * Covers failed animation loads. The first test gives a WrapSVGAImageView an empty url and then a
 * temporary three-byte .svga file, recording each ViewCallback event. The second calls
 * DynamicSVGAView's SvgaLoadCallback directly, with an error for a url that is no longer the
 * view's current one.
 */
package com.fensalin.singlite.deprecate.views;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.dynamicsvga.DynamicSVGAView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * A load that cannot be read leaves the view empty and tells the callback once; the failure of an
 * earlier request leaves the newer one shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
@LazyApplication(LazyLoad.OFF)
public class WrapSVGAImageViewTest {

    @Test
    public void unreadableSourcesFailAndLeaveTheViewEmpty() throws Exception {
        WrapSVGAImageView view = new WrapSVGAImageView(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        view.setLoadCallback(new WrapSVGAImageView.ViewCallback() {
            @Override
            public void onLoadStarted() {
                events.add("started");
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                events.add("failed");
            }

            @Override
            public void onLoadCompleted() {
                events.add("completed");
            }
        });

        // The empty url must fail at once, with no looper idling. Only "failed" is recorded, and
        // no "started" comes before it.
        view.loadUrl("");
        assertEquals(List.of("failed"), events);

        File notSvga = File.createTempFile("broken", ".svga");
        Files.write(notSvga.toPath(), new byte[]{1, 2, 3});
        events.clear();
        view.startPlay(notSvga.getPath());
        // The file load's events are not all there right after startPlay. The loop alternates 10
        // ms sleeps with idling until two events arrive or 200 times AppStart.BUSY rounds pass.
        for (int i = 0; i < 200 * start.AppStart.BUSY && events.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("started", "failed"), events);
        // After the failure, the view must hold no drawable and must not be animating.
        assertNull(view.getDrawable());
        assertFalse(view.isAnimating());
    }

    @Test
    public void aStaleFailureLeavesTheNewerAnimationShown() {
        DynamicSVGAView view = new DynamicSVGAView(RuntimeEnvironment.getApplication());
        // A placeholder resource is set so the check means something: had the stale error been
        // applied, the view could have swapped the shown drawable for it.
        view.placeholderRes = R.drawable.emoji_default;
        // "new.svga" was asked for after "old.svga" and is the one now shown.
        view.mLoadUrl = "new.svga";
        Drawable shown = new ColorDrawable(0xff00ff00);
        view.setImageDrawable(shown);

        // The callback carries "old.svga", which differs from the view's mLoadUrl, so its error
        // must leave the drawable untouched.
        new DynamicSVGAView.SvgaLoadCallback("old.svga", view, new JSONArray()).onError();

        assertSame(shown, view.getDrawable());
    }
}
