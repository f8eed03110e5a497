/*
 * Draws one still image, loaded from a Uri through ImageResource, with the clip's layout,
 * animations, alpha and transform. The loader is built in the constructor, cancelled and dropped
 * by reset, and built again by the next update, so update has to run before draw after a reset.
 * draw keeps the last non-null bitmap in currentFrame and reuses it on later draws. release only
 * drops that bitmap reference and leaves the loader as it is.
 */
package effect.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;

import app.media2.ImageResource;
import app.render2.ClipLayer;

import com.fensalin.singlite.media.ve.model.Animation;
import com.fensalin.singlite.media.ve.model.Clip;

import kotlin.jvm.internal.Intrinsics;

import media.editor.RenderContext;

import org.jetbrains.annotations.NotNull;

public final class ImageEffect extends ClipLayer {
    private final Uri imageUri;
    /**
     * Kept so that update can rebuild the loader with the same settings the constructor used.
     */
    private final boolean highLevelRender;
    private Bitmap currentFrame;
    private ImageResource imageDecoder;

    public ImageEffect(@NotNull Clip clip, @NotNull RenderContext param, @NotNull Uri imageUri, boolean highLevelRender) {
        super(clip, param, false, highLevelRender, false, 16, null);

        Intrinsics.checkNotNullParameter(clip, "clip");
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        this.imageUri = imageUri;
        this.highLevelRender = highLevelRender;
        // The field starts null, so this check passes during construction.
        if (imageDecoder == null) {
            imageDecoder = new ImageResource(imageUri, null, highLevelRender);
        }
    }

    @Override
    public void reset() {
        super.reset();
        ImageResource decoder = imageDecoder;
        if (decoder != null) {
            decoder.cancel();
        }
        // Clearing the field is how update knows it must create a new loader.
        imageDecoder = null;
    }

    @Override
    public void release() {
        currentFrame = null;
    }

    @Override
    public void update(long time) {
        // A loader is created only when none exists, so repeated updates do not restart loading.
        if (imageDecoder == null) {
            imageDecoder = new ImageResource(imageUri, null, highLevelRender);
        }
    }

    @Override
    public void draw(@NotNull Canvas canvas, long time) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        getTileRect().set(0, 0, canvas.getWidth(), canvas.getHeight());

        // The image itself does not change over time; position only drives the layout and the
        // animations.
        long position = time - getParam().getStartTime();
        Bitmap bitmap = imageDecoder.getBitmap();
        // A null bitmap, for example while loading, leaves the previous frame in place.
        if (bitmap != null) {
            currentFrame = bitmap;
        }
        if (currentFrame == null) {
            return;
        }

        saveState(canvas, getPaint());
        layoutBitmap(getTileRect(), position, currentFrame);
        // Animation steps run only when the clip has animations and they are not disabled.
        if (getClip().getAnimations() != null && !getClip().getAnimations().isEmpty() && !getParam().isAnimationDisabled()) {
            for (int i = 0, size = getClip().getAnimations().size(); i < size; i++) {
                Animation animation = getClip().getAnimations().get(i);
                updateAnimation(animation, position, currentFrame);
            }
            applyAlpha(canvas, getPaint(), position, currentFrame);
            applyTransform(canvas, getPaint(), position, currentFrame);
        }
        // The blend mode is set only for this draw and cleared before the state is restored.
        getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        canvas.drawBitmap(currentFrame, null, getBoundsRect(), getPaint());

        getPaint().setXfermode(null);
        restoreState(canvas, getPaint());
    }
}
