package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Builds a stretchable (nine-patch) drawable from a plain png file. The stretch ranges and the
 * padding rect are given in the origin size the artwork was drawn at; they are scaled to the size
 * of the decoded bitmap. The density is the png's scale (3 for xxhdpi art).
 */
public final class PngDrawableBuilder {
    // Res_png_9patch marks a region that is not a single colour.
    private static final int NO_COLOR = 0x00000001;

    private final Context context;
    private File file;
    private PatchStretchBean horizontalStretch;
    private PatchStretchBean verticalStretch;
    private int originWidth;
    private int originHeight;
    private Rect padding;
    private int density = 1;

    public PngDrawableBuilder(Context context) {
        this.context = context;
    }

    public PngDrawableBuilder setFile(File file) {
        this.file = file;
        return this;
    }

    /** The columns that stretch, start and end inclusive. */
    public PngDrawableBuilder setHorizontalStretch(PatchStretchBean stretch) {
        this.horizontalStretch = stretch;
        return this;
    }

    /** The rows that stretch, start and end inclusive. */
    public PngDrawableBuilder setVerticalStretch(PatchStretchBean stretch) {
        this.verticalStretch = stretch;
        return this;
    }

    public PngDrawableBuilder setOriginSize(int width, int height) {
        this.originWidth = width;
        this.originHeight = height;
        return this;
    }

    /** The content area: its left and top are the left and top padding, its right and bottom the edges the content reaches. */
    public PngDrawableBuilder setPadding(Rect padding) {
        this.padding = padding;
        return this;
    }

    public PngDrawableBuilder setDensity(int density) {
        this.density = density;
        return this;
    }

    /**
     * The nine-patch drawable, or null when the file is missing or not an image.
     */
    public Drawable build() {
        if (file == null || !file.exists()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT * Math.max(density, 1));
        float scaleX = originWidth > 0 ? bitmap.getWidth() / (float) originWidth : 1f;
        float scaleY = originHeight > 0 ? bitmap.getHeight() / (float) originHeight : 1f;
        int[] xDivs = divs(horizontalStretch, scaleX, bitmap.getWidth());
        int[] yDivs = divs(verticalStretch, scaleY, bitmap.getHeight());
        Rect paddingPx = new Rect();
        if (padding != null) {
            int width = originWidth > 0 ? originWidth : bitmap.getWidth();
            int height = originHeight > 0 ? originHeight : bitmap.getHeight();
            paddingPx.set(Math.round(padding.left * scaleX), Math.round(padding.top * scaleY),
                    Math.round((width - padding.right) * scaleX), Math.round((height - padding.bottom) * scaleY));
        }
        byte[] chunk = chunk(xDivs, yDivs, paddingPx);
        return new NinePatchDrawable(context.getResources(), bitmap, chunk, paddingPx, null);
    }

    /** One stretch range in bitmap pixels: its start and its end (exclusive); the whole side when unset. */
    private static int[] divs(PatchStretchBean stretch, float scale, int size) {
        if (stretch == null) {
            return new int[]{0, size};
        }
        int start = Math.min(Math.max(Math.round(stretch.getStart() * scale), 0), size - 1);
        int end = Math.min(Math.max(Math.round((stretch.getEnd() + 1) * scale), start + 1), size);
        return new int[]{start, end};
    }

    /** The serialized Res_png_9patch that NinePatch reads. */
    private static byte[] chunk(int[] xDivs, int[] yDivs, Rect padding) {
        int colors = (xDivs.length + 1) * (yDivs.length + 1);
        ByteBuffer buffer = ByteBuffer.allocate(4 + 4 * 7 + 4 * xDivs.length + 4 * yDivs.length + 4 * colors)
                .order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) xDivs.length);
        buffer.put((byte) yDivs.length);
        buffer.put((byte) colors);
        // xDivs and yDivs offsets, filled in when deserialized
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(padding.left);
        buffer.putInt(padding.right);
        buffer.putInt(padding.top);
        buffer.putInt(padding.bottom);
        // colors offset, filled in when deserialized
        buffer.putInt(0);
        for (int x : xDivs) {
            buffer.putInt(x);
        }
        for (int y : yDivs) {
            buffer.putInt(y);
        }
        for (int i = 0; i < colors; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }
}
