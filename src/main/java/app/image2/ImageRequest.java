/*
 * Parameter bag for one image load whose package-private fields are read, and partly rewritten, by
 * the loading code in app.image2. Builder collects settings through chained setters, and build
 * copies every Builder field into a new request through the private constructor. Ids, sizes, blur
 * radius and tintColor take effect only when positive, and null sources are skipped.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

import java.io.File;

/**
 * 图片请求类，用于构建图片加载请求的参数。
 * <p>
 * 此类提供了一系列方法来设置图片的加载方式、缓存策略、大小调整和效果等。
 * 通过 Builder 模式构造请求对象，便于链式调用和参数设置。
 */
public class ImageRequest {

    boolean borderEnabled;
    /**
     * Not a color to the loader: a positive value becomes the cross-fade duration.
     */
    int tintColor;
    boolean roundedCornersEnabled;
    int cornerRadius;
    int cornerMargin;
    float scale;

    /**
     * Glide Priority for this load, and null leaves Glide's default.
     */
    Priority listener;

    ImageView.ScaleType scaleType;

    /**
     * Passed to skipMemoryCache, so true skips the memory cache.
     */
    boolean diskCacheEnabled;

    /**
     * True disables Glide's disk cache for this load, and the loader forces it true for file,
     * resource, bitmap and drawable sources.
     */
    boolean fromResource;

    int blurRadius = 0;

    int placeholderId = 0;

    int errorId = 0;

    /**
     * With thumbnailEnabled, these act as the thumbnail source rather than the fallback.
     */
    int fallbackId = 0;
    Drawable fallbackDrawable;

    int overrideWidth = 0;

    int overrideHeight = 0;

    /**
     * The source fields here are tried in the order uri, file, resourceId, url, bitmap, drawable,
     * and the first present one wins.
     */
    int resourceId = 0;

    String url;

    File file;

    Uri uri;

    /**
     * Used both for the circular border and as the blur call's width argument.
     */
    int borderWidth;

    int borderColor;

    Bitmap bitmap;

    Drawable drawable;

    com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation;

    boolean thumbnailEnabled;

    boolean grayscale;

    boolean circleCrop;

    int circleBorderColor;

    public static final class Builder {

        private String url;
        private int resourceId;
        Bitmap bitmap;
        Drawable drawable;
        private int placeholderId;
        private int errorId;
        private int fallbackId;
        private Drawable fallbackDrawable;
        private int blurRadius;
        private int overrideWidth;
        private int overrideHeight;
        private int tintColor;
        /**
         * Default FIT_CENTER, so a fresh request is fit-centered.
         */
        private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
        private boolean fromResource;
        private boolean diskCacheEnabled;
        /**
         * Defaults to 1, the same value setRoundedCorners passes.
         */
        private float scale = 1;
        private boolean roundedCornersEnabled;
        private int cornerRadius;
        private int cornerMargin;

        private boolean borderEnabled;
        private int borderWidth;
        private int borderColor;

        private File file;

        private Uri uri;

        boolean circleCrop;

        int circleBorderColor;

        boolean grayscale;

        com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation;

        boolean thumbnailEnabled;

        private Priority listener;

        public Builder() {

        }

        /**
         * Border without width, for which the loader applies a plain CircleCrop.
         */
        public Builder enableBorder() {
            this.borderEnabled = true;
            return this;
        }

        /**
         * A positive width selects the bordered circle, and 0 behaves like enableBorder.
         */
        public Builder setBorder(int width, int color) {
            this.borderEnabled = true;
            this.borderWidth = width;
            this.borderColor = color;
            return this;
        }

        public Builder setResourceId(int resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder setPlaceholder(int placeholderId) {
            this.placeholderId = placeholderId;
            return this;
        }

        public Builder setTintColor(int color) {
            this.tintColor = color;
            return this;
        }

        public Builder setErrorId(int errorId) {
            this.errorId = errorId;
            return this;
        }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        public Builder setGrayscale(boolean grayscale) {
            this.grayscale = grayscale;
            return this;
        }

        public Builder setFallbackId(int fallbackId) {
            this.fallbackId = fallbackId;
            return this;
        }

        public Builder setFallbackDrawable(Drawable drawable) {
            this.fallbackDrawable = drawable;
            return this;
        }

        /**
         * Ignored unless both are positive.
         */
        public Builder setOverrideSize(int w, int h) {
            this.overrideWidth = w;
            this.overrideHeight = h;
            return this;
        }

        public Builder setBlurRadius(int radius) {
            this.blurRadius = radius;
            return this;
        }

        public Builder setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        /**
         * Only matters for uri and url sources, since the loader forces it true for the rest.
         */
        public Builder setFromResource(boolean isRes) {
            this.fromResource = isRes;
            return this;
        }

        public Builder setDiskCacheEnabled(boolean enabled) {
            this.diskCacheEnabled = enabled;
            return this;
        }

        /**
         * Turns fallbackId or fallbackDrawable into a thumbnail shown while the main image loads.
         */
        public Builder setThumbnailEnabled(boolean enabled) {
            this.thumbnailEnabled = enabled;
            return this;
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setRoundedCorners(int radius, int margin) {
            return setRoundedCornersWithMargin(radius, margin, 1f);
        }

        /**
         * scale reaches the corner transformation only for CENTER_CROP requests, and is otherwise
         * used only by the circleCrop overlay.
         */
        public Builder setRoundedCornersWithMargin(int radius, int margin, float scale) {
            this.roundedCornersEnabled = true;
            this.cornerRadius = radius;
            this.cornerMargin = margin;
            this.scale = scale;
            return this;
        }

        public ImageRequest build() {
            return new ImageRequest(this);
        }

    }

    /**
     * Copies field by field, so a Builder changed after build leaves earlier requests alone,
     * though bitmap, file and uri objects are shared references.
     */
    private ImageRequest(Builder builder) {
        this.bitmap = builder.bitmap;
        this.uri = builder.uri;
        this.file = builder.file;
        this.url = builder.url;
        this.drawable = builder.drawable;
        this.resourceId = builder.resourceId;
        this.overrideWidth = builder.overrideWidth;
        this.overrideHeight = builder.overrideHeight;
        this.placeholderId = builder.placeholderId;
        this.errorId = builder.errorId;
        this.fallbackId = builder.fallbackId;
        this.fallbackDrawable = builder.fallbackDrawable;
        this.blurRadius = builder.blurRadius;
        this.diskCacheEnabled = builder.diskCacheEnabled;
        this.fromResource = builder.fromResource;

        this.borderEnabled = builder.borderEnabled;
        this.roundedCornersEnabled = builder.roundedCornersEnabled;
        this.cornerRadius = builder.cornerRadius;
        this.scale = builder.scale;
        this.cornerMargin = builder.cornerMargin;
        this.tintColor = builder.tintColor;
        this.scaleType = builder.scaleType;
        this.listener = builder.listener;

        this.borderWidth = builder.borderWidth;
        this.borderColor = builder.borderColor;

        this.transformation = builder.transformation;
        this.thumbnailEnabled = builder.thumbnailEnabled;
        this.grayscale = builder.grayscale;
        this.circleCrop = builder.circleCrop;
        this.circleBorderColor = builder.circleBorderColor;
    }

}
