/*
 * Contract for a step that takes a bitmap and a processing context and delivers its result through
 * a BitmapTarget.
 */
package bitmap.render;

import android.graphics.Bitmap;

import processing.ProcessContext;

import target.BitmapTarget;

public interface BitmapProcessor {
    public abstract void process(Bitmap bitmap, BitmapTarget callback, ProcessContext context);
}
