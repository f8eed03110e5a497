/*
 * Helper routines for prop and background display: they resolve png URLs, check for or start
 * downloads of mp4 assets, build stretchable drawables from local png files, and choose between an
 * animation, a png and a preview image for a prop view. The static methods on PropViews forward to
 * the single Companion instance, which holds no fields. A background goes from a URL through a
 * local-path lookup to loadDrawable and then createPngDrawable, and falls back to a drawable
 * resource when any step yields nothing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.props.model.MallProp;

import java.io.File;

import download.ImageUrlResolver;

import app.util.LogUtil;
import app.util.PropImageLoader;

import app.image2.ImageLoader;

import app.diagnostics.ReportUtil;

import app.bitmap.PatchStretchBean;
import app.bitmap.PngDrawableBuilder;

import car.cache.CarAssetManager;

public final class PropViews {

    /**
     * The only instance, since the Companion constructor is private.
     */
    public static final Companion Companion = new Companion();

    // Static forms for Kotlin callers (a Java Companion field is not reachable from Kotlin).
    public static boolean ensureSvgaCached(String url) {
        // Only URLs ending in .mp4 are looked up or downloaded; any other URL returns false and
        // does nothing.
        return Companion.checkMp4Cached(url);
    }

    public static boolean applyBackground(Context context, View targetView, String url) {
        return Companion.setViewBackground(context, targetView, url);
    }

    public static boolean showPropPreview(MallProp prop, WrapSVGAImageView svgaView) {
        return Companion.showProp(prop, svgaView);
    }

    public static Drawable buildPngDrawable(Context context, File pngFile) {
        return Companion.createPngDrawable(context, pngFile);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Returns the full URL of a png resource, or null when the path is empty or not a png.
         */
        public final String getPngUrl(String path) {
            if (path == null || path.length() == 0) {
                return null;
            }
            if (!path.endsWith(".png")) {
                return null;
            }
            // Any path starting with http, https included, is taken as absolute; other paths are
            // joined to the configured host with no separator added.
            if (path.startsWith("http")) {
                return path;
            }
            return ReportUtil.getConfig().imResourceHost + path;
        }

        /**
         * Returns true when the mp4 is already stored locally; otherwise starts its download.
         */
        public final boolean checkMp4Cached(String url) {
            if (url != null && url.length() != 0 && url.endsWith(".mp4")) {
                // The name keeps its leading slash, so ".../x.mp4" gives "/x.mp4", which File
                // still resolves inside the common directory.
                String fileName = url.substring(url.lastIndexOf("/"));
                File file = new File(FileUtil.commonSvgaPath(), fileName);
                if (file.exists()) {
                    return true;
                }
                // A missing file starts a download to that same location, and the method still
                // returns false.
                CarAssetManager.getInstance().downloadCar(url, file, fileName);
            }
            return false;
        }

        /**
         * Maps 1 to 1, 3 to 0, 11 to 2, 12 to 3 and anything else to -1.
         */
        public final int convertType(int type) {
            // Starts at 1, so an input of 1 skips every test; 11 passes the first two tests, sets
            // 3, then takes the else branch of type != 11 and ends as 2.
            int result = 1;
            if (type != 1) {
                result = 3;
                if (type != 3) {
                    if (type != 11) {
                        if (type != 12) {
                            result = -1;
                        }
                    } else {
                        result = 2;
                    }
                } else {
                    result = 0;
                }
            }
            return result;
        }

        /**
         * Builds a stretchable drawable from a png file.
         */
        public final Drawable createPngDrawable(Context context, File pngFile) {
            // Every png gets the same fixed stretch ranges, origin size, padding and density, so
            // callers cannot vary the layout per file.
            return new PngDrawableBuilder(context).setFile(pngFile)
                    .setHorizontalStretch(new PatchStretchBean(52, 53))
                    .setVerticalStretch(new PatchStretchBean(28, 29))
                    .setOriginSize(120, 58)
                    .setPadding(new Rect(22, 10, 92, 42))
                    .setDensity(3)
                    .build();
        }

        /**
         * Loads the png at the given path, falling back to the given drawable resource.
         */
        public final Drawable loadDrawable(Context context, String path, int defaultRes) {
            if (path == null || path.length() == 0) {
                return context.getResources().getDrawable(defaultRes);
            }
            // The path is a local file path, not a URL; a path with no file behind it falls back
            // just as an empty one does.
            File file = new File(path);
            if (!file.exists()) {
                return context.getResources().getDrawable(defaultRes);
            }
            return createPngDrawable(context, file);
        }

        public final boolean setViewBackground(Context context, View targetView, String url) {
            return setViewBackground(context, targetView, url, R.drawable.bg_room_msg);
        }

        public final boolean setViewBackground(Context context, View targetView, String url, int defaultRes) {
            boolean usedDefault = true;
            if (url == null || url.length() == 0) {
                targetView.setBackground(context.getResources().getDrawable(defaultRes));
                // An empty URL shows the fallback and returns false, while an unresolved URL below
                // shows it and returns true.
                return false;
            }
            String localPath = ImageUrlResolver.Companion.getLocalPath(url);
            if (localPath == null || localPath.length() == 0) {
                targetView.setBackground(context.getResources().getDrawable(defaultRes));
            } else {
                targetView.setBackground(loadDrawable(context, localPath, defaultRes));
                // True means loadDrawable found no file and used the fallback; false means the png
                // was shown.
                usedDefault = !new File(localPath).exists();
            }
            return usedDefault;
        }

        /**
         * Shows the prop's resource in the view; returns true when an animation was started.
         */
        public final boolean showProp(MallProp prop, WrapSVGAImageView svgaView) {
            String resourceUrl;
            if (prop != null) {
                resourceUrl = prop.getResource_url();
            } else {
                resourceUrl = null;
            }
            String animationUrl;
            if (prop != null) {
                animationUrl = prop.getAnimation_url();
            } else {
                animationUrl = null;
            }
            String previewImg;
            if (prop != null) {
                previewImg = prop.getPreview_img();
            } else {
                previewImg = null;
            }
            // Returns before any use of prop: a null prop leaves both URLs null, so the later
            // calls on prop only run with a non-null prop.
            if ((resourceUrl == null || resourceUrl.length() == 0)
                    && (animationUrl == null || animationUrl.length() == 0)) {
                return false;
            }
            if (resourceUrl == null || resourceUrl.length() == 0) {
                if (animationUrl != null && animationUrl.length() != 0) {
                    // A zip animation is only queued for download by item id, no image is shown,
                    // and true is still returned.
                    if (animationUrl.endsWith(".zip")) {
                        CarAssetManager.getInstance().downloadAnimation(prop.getItem_id(), prop.getAnimation_url());
                        return true;
                    }
                    ImageLoader.getInstance().displayUrl(svgaView, previewImg);
                    LogUtil.d("PropsConstant", "\u4e0d\u662f\u9aa8\u9abc\u52a8\u753b");
                }
            } else {
                if (resourceUrl.endsWith(".svga")) {
                    // Item type 4 draws with an identity matrix, so its content is not scaled to
                    // the view; other types keep their current scale type.
                    if (prop.getItem_type() == 4) {
                        svgaView.setScaleType(ImageView.ScaleType.MATRIX);
                        Matrix matrix = new Matrix();
                        matrix.setScale(1.0F, 1.0F);
                        svgaView.setImageMatrix(matrix);
                    }
                    // Among the resource-URL branches, only this one returns true; png and preview
                    // display fall through to false.
                    WrapSVGAImageView.startAnimation$default(svgaView, resourceUrl, 0, false, null, 14, null);
                    return true;
                }
                if (resourceUrl.endsWith(".png")) {
                    if (prop.getItem_type() == 4) {
                        PropImageLoader.loadImageWhenLaidOut(svgaView, resourceUrl);
                    } else {
                        ImageLoader.getInstance().displayUrl(svgaView, resourceUrl);
                    }
                } else if (previewImg != null && previewImg.length() != 0) {
                    // A resource that is neither svga nor png shows the preview image if there is
                    // one; otherwise the view is left unchanged.
                    ImageLoader.getInstance().displayUrl(svgaView, previewImg);
                }
            }
            return false;
        }
    }
}
