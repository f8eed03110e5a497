/*
 * Passes each bitmap unchanged to the target and ignores the context.
 */
package bitmap.render;

import android.graphics.Bitmap;

import processing.ProcessContext;

import target.BitmapTarget;

public final class BitmapConsumer implements BitmapProcessor {

    @Override
    public void process(final Bitmap bitmap, final BitmapTarget callback, final ProcessContext context) {
        callback.accept(bitmap);
    }
}
