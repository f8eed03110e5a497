// Stands for the shrunk rounded-corners Glide transformation (wasabeef's RoundedCornersTransformation form): (radius, margin, corner type), or (radius, border width, border color) for a rounded picture framed by a stroke; draws on Glide's pool.
package nd;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class d_2 extends BitmapTransformation {
    private static final String ID = "nd.d_2.RoundedCorners";

    /** Which corners are rounded; callers use ALL. */
    public enum b_2 {
        ALL
    }

    private final int radius;
    private final int margin;
    private final int borderWidth;
    private final int borderColor;

    /**
     * cornerType is ignored and all four corners are always rounded; the library's CornerType also
     * offers single corners, sides and diagonals, while this enum holds only ALL.
     */
    public d_2(int radius, int margin, b_2 cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.borderWidth = 0;
        this.borderColor = 0;
    }

    public d_2(int radius, int borderWidth, int borderColor) {
        this.radius = radius;
        this.margin = 0;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float inset = margin + borderWidth / 2f;
        RectF rect = new RectF(inset, inset, width - inset, height - inset);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            canvas.drawRoundRect(rect, radius, radius, border);
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "/" + margin + "/" + borderWidth + "/" + borderColor).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof d_2)) {
            return false;
        }
        d_2 other = (d_2) o;
        return other.radius == radius && other.margin == margin && other.borderWidth == borderWidth && other.borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 31 + margin * 17 + borderWidth * 7 + borderColor;
    }
}
