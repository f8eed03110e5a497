/*
 * Small view helpers: a null-or-empty list check, rendering a view into a bitmap no larger than
 * the screen, and loading an avatar from one of three sources.
 */
package app.image3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;

import java.util.List;

import app.image2.ImageLoader;
import app.image.ImageOptions;
import app.util.ScreenUtil;

public class ViewUtils {

    public static boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * 截取屏幕
     */
    public static Bitmap captureView(View v) {
        // The view is measured AT_MOST the screen size and laid out at the origin, so the bitmap
        // matches its measured size. A view measuring zero wide or high makes createBitmap throw.
        int width = ScreenUtil.getScreenWidth();
        int height = ScreenUtil.getScreenHeight();
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    /**
     * Plays the SVGA source if given, else loads the image url as a bitmap, else falls back to the image loader.
     */
    public static void loadAvatar(WrapSVGAImageView imageView, String url, String lastUrl, String avatar) {
        // Sources are tried in the order lastUrl, url, avatar, and the first non-empty one wins;
        // when lastUrl and url are both empty, the image loader is used.
        if (!TextUtils.isEmpty(lastUrl)) {
            imageView.setStepToFirst(true);
            imageView.placeholderRes = R.drawable.emoji_gray_big;
            imageView.loadUrl(lastUrl);
        } else if (!TextUtils.isEmpty(url)) {
            // Disk caching is off, so this load is not served from Glide's disk cache;
            // placeholder, fallback and error all show the same drawable.
            Glide.with(imageView).asGif().load(url).placeholder(R.drawable.emoji_gray_big).fallback(R.drawable.emoji_gray_big).error(R.drawable.emoji_gray_big).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        } else {
            ImageLoader.getInstance().displayUrlWithRequest(imageView, avatar, ImageOptions.DEFAULT);
        }
    }

}
