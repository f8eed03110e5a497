/*
 * Pixel-level bitmap effects: masking alpha with a second bitmap, copying a mask byte into each
 * alpha byte, turning a scaled mask's red channel into alpha, inverting colours, and a half-size
 * blur. The pool-based effects read pixels into arrays, rewrite each pixel with bit operations,
 * and write the array into a bitmap taken from BitmapPool.factory, returning null when the pool
 * yields none. Exceptions and out-of-memory errors become a null result rather than being thrown.
 * A shared matrix, fixed at half scale in the static block, drives the blur.
 */
package app.media2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import java.nio.ByteBuffer;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import ar.BitmapBlur;

import app.util.LogUtil;

import kotlin.ranges.RangesKt;

public final class BitmapEffectsKt {
    /**
     * Returns null unless both bitmaps have identical width and height; the timestamps split the
     * logged time into reading each bitmap, masking and writing.
     */
    public static final Bitmap reserveWhite(Bitmap bitmap, Bitmap bmAlpha) {
        int rgbMask = 16777215;
        try {
            if (bitmap.getWidth() == bmAlpha.getWidth() && bitmap.getHeight() == bmAlpha.getHeight()) {
                Bitmap result = BitmapPool.factory.obtain(bitmap.getWidth(), bitmap.getHeight());
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                int[] alphaPixels = new int[bmAlpha.getWidth() * bmAlpha.getHeight()];
                long currentTimeMillis = System.currentTimeMillis();
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                long currentTimeMillis2 = System.currentTimeMillis();
                bmAlpha.getPixels(alphaPixels, 0, bmAlpha.getWidth(), 0, 0, bmAlpha.getWidth(), bmAlpha.getHeight());
                long currentTimeMillis3 = System.currentTimeMillis();
                int index = 0;
                // keeps the RGB channels and combines the alpha of both bitmaps
                for (int length = pixels.length; index < length; index++) {
                    // The mask sets only the low 24 bits, so the AND leaves the colour bits
                    // untouched and the alpha becomes the bitwise AND of both alpha bytes, e.g.
                    // 0xFF with 0x80 gives 0x80.
                    pixels[index] = pixels[index] & (alphaPixels[index] | rgbMask);
                }
                long currentTimeMillis4 = System.currentTimeMillis();
                if (result != null) {
                    result.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
                long currentTimeMillis5 = System.currentTimeMillis();
                LogUtil.debug("ddddd", "reserveWhite used " + (currentTimeMillis5 - currentTimeMillis) + "ms: " + (currentTimeMillis2 - currentTimeMillis) + ", " + (currentTimeMillis3 - currentTimeMillis2) + ", " + (currentTimeMillis4 - currentTimeMillis3) + ", " + (currentTimeMillis5 - currentTimeMillis4));
                return result;
            }
            return null;
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Scales to half size with filtering, e.g. 1000x800 becomes 500x400, and converts to ARGB_8888
     * before blurring so the blur always gets that config; if the first BitmapBlur.blur call
     * throws anything, it is retried with its last argument false.
     */
    public static final Bitmap blurHalfScale(Bitmap bitmap) {
        try {
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, true);
            if (createBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                Bitmap copy = createBitmap.copy(Bitmap.Config.ARGB_8888, true);
                createBitmap = copy;
            }
            try {
                Bitmap blurred = BitmapBlur.blur(createBitmap, 25, true);
                return blurred;
            } catch (Throwable e) {
                Bitmap blurred = BitmapBlur.blur(createBitmap, 25, false);
                return blurred;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }


    public static final <T> StateFlowDelegate<T> wrapStateFlow(MutableStateFlow<T> stateFlow) {
        return new StateFlowDelegate<>(stateFlow);
    }

    /**
     * Both byte buffers are sized at four bytes per pixel from the bitmap's dimensions, which
     * equal the mask's after the size check.
     */
    public static final Bitmap addAlphaChannel(Bitmap bitmap, Bitmap mask) {
        try {
            int maskIndex = 0;
            if (bitmap.getWidth() == mask.getWidth() && bitmap.getHeight() == mask.getHeight()) {
                Bitmap result = BitmapPool.factory.obtain(bitmap.getWidth(), bitmap.getHeight());
                if (result != null) {
                    result.setHasAlpha(true);
                }
                long currentTimeMillis = System.currentTimeMillis();
                byte[] bytes = new byte[bitmap.getWidth() * bitmap.getHeight() * 4];
                bitmap.copyPixelsToBuffer(ByteBuffer.wrap(bytes));
                byte[] maskBytes = new byte[bitmap.getWidth() * bitmap.getHeight() * 4];
                mask.copyPixelsToBuffer(ByteBuffer.wrap(maskBytes));
                int alphaIndex = 3;
                // the first byte of each mask pixel becomes the alpha byte of the pixel
                if (3 < bytes.length) {
                    // Walks alpha positions 3, 7, 11... while reading mask bytes 0, 4, 8...; the
                    // length is a multiple of four, so alphaIndex reaches length-1 exactly and the
                    // loop ends, e.g. a 2x1 bitmap writes indices 3 and 7.
                    while (true) {
                        bytes[alphaIndex] = maskBytes[maskIndex];
                        if (alphaIndex == bytes.length - 1) {
                            break;
                        }
                        maskIndex += 4;
                        alphaIndex += 4;
                    }
                }
                if (result != null) {
                    result.copyPixelsFromBuffer(ByteBuffer.wrap(bytes));
                }
                Log.d("ddddd", "add alpha spend time " + (System.currentTimeMillis() - currentTimeMillis));
                return result;
            }
            return null;
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    public static final void doNothing() {
    }

    private static final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private static final Matrix scaleMatrix = new Matrix();

    static {
        // Half scale on both axes for blurHalfScale; set once during class initialisation, before
        // any method can use it.
        scaleMatrix.setScale(0.5f, 0.5f);
    }

    /**
     * Unlike the other effects, the mask may differ in size: each output pixel samples the mask by
     * nearest-neighbour scaling of its coordinates, and there is no size check.
     */
    public static final Bitmap applyMaskColors(Bitmap bitmap, Bitmap bmBlackWhite) {
        try {
            Bitmap result = BitmapPool.factory.obtain(bitmap.getWidth(), bitmap.getHeight());
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            int[] maskPixels = new int[bmBlackWhite.getWidth() * bmBlackWhite.getHeight()];
            bmBlackWhite.getPixels(maskPixels, 0, bmBlackWhite.getWidth(), 0, 0, bmBlackWhite.getWidth(), bmBlackWhite.getHeight());
            int height = bitmap.getHeight();
            int y = 0;
            // the red channel of the scaled mask becomes the alpha channel
            while (y < height) {
                // Scales y into mask rows by integer division and clamps to the last row, e.g.
                // bitmap height 100 with mask height 50 maps y=99 to row 49.
                int maskY = RangesKt.coerceAtMost((bmBlackWhite.getHeight() * y) / bitmap.getHeight(), bmBlackWhite.getHeight() - 1);
                int width = bitmap.getWidth();
                for (int x = 0; x < width; x++) {
                    int maskX = RangesKt.coerceAtMost((bmBlackWhite.getWidth() * x) / bitmap.getWidth(), bmBlackWhite.getWidth() - 1);
                    // The mask's red byte is shifted into the alpha byte below; the masks and
                    // shifts on pixel keep its red, green and blue bits unchanged and drop its old
                    // alpha.
                    int bitmapMask = (maskPixels[maskX + (bmBlackWhite.getWidth() * maskY)] & 16711680) >> 16;
                    int pixel = pixels[(bitmap.getWidth() * y) + x];
                    pixels[(bitmap.getWidth() * y) + x] = (bitmapMask << 24) | ((pixel & 16711680) >> 16 << 16) | ((pixel & 65280) >> 8 << 8) | (pixel & 255);
                }
                y++;
            }
            if (result != null) {
                result.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
            return result;
        } catch (Throwable e) {
            return null;
        }
    }

    public static final Bitmap invertColors(Bitmap bitmap) {
        try {
            Bitmap result = BitmapPool.factory.obtain(bitmap.getWidth(), bitmap.getHeight());
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            int length = pixels.length;
            for (int index = 0; index < length; index++) {
                int pixel = pixels[index];
                // Each colour channel becomes 255 minus itself and alpha is forced fully opaque,
                // e.g. 0x80102030 becomes 0xFFEFDFCF.
                pixels[index] = -16777216 | (255 - (pixel & 255)) | ((255 - ((pixel & 16711680) >> 16)) << 16) | ((255 - ((pixel & 65280) >> 8)) << 8);
            }
            if (result != null) {
                result.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
            return result;
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }
}
