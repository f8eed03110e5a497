/*
 * Loads one image Uri through Glide into a fixed-size target and hands out the last delivered
 * bitmap, or the caller's fallback when there is none. Loading starts in the constructor. The
 * failure and clear callbacks post restarts of startLoad to the main looper until the shared retry
 * count passes three or cancel is called. getBitmap either returns at once or polls for the
 * result, depending on waitForResult.
 */
package app.media2;

import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fensalin.singlite.App;

import app.util.ScreenUtil;

import com.bumptech.glide.request.target.CustomTarget;

public final class ImageResource {

    public static final Companion Companion = new Companion();

    public static final int RETRY_LIMIT = 8;

    private final Uri imageUri;
    private final Bitmap fallbackBitmap;
    private final boolean waitForResult;

    private volatile int retryCount;

    private volatile boolean cancelled;

    private CustomTarget<Bitmap> target;

    private volatile Bitmap resultBitmap;

    public ImageResource(Uri imageRes, Bitmap fallback){
        this(imageRes, fallback, true);
    }

    public ImageResource(Uri imageRes, Bitmap fallback, boolean wait){
        this.imageUri = imageRes;
        fallbackBitmap = fallback;
        this.waitForResult = wait;

        // The request size is 360 by 640 dp converted to pixels, fixed on the target for every
        // attempt.
        int maxTextureWidth = ScreenUtil.dipToPxCeil(360.0F);
        int maxTextureHeight = ScreenUtil.dipToPxCeil(640.0F);

        target = new CustomTarget<Bitmap>(maxTextureWidth, maxTextureHeight) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                new Handler(Looper.getMainLooper()).post(() -> {
                    // 加载失败，执行重试
                    retryCount++;
                    // retryCount counts failures and clears together, so at most three restarts
                    // follow in all, and none after cancel.
                    if(retryCount <= 3 && !cancelled) {
                        startLoad();
                    }
                });
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Only the success callback stores a bitmap in resultBitmap.
                resultBitmap = resource;
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // A cleared target drops the stored bitmap, so getBitmap returns the fallback
                // until a restart delivers again.
                resultBitmap = null;
                new Handler(Looper.getMainLooper()).post(() -> {
                    // 重置操作，执行重试
                    retryCount++;
                    if(retryCount <= 3 && !cancelled) {
                        startLoad();
                    }
                });
            }
        };
        startLoad();
    }

    /**
     * ImageResource 专用 cancel 接口
     * 当不再需要图片时，调用此方法可取消等待
     */
    public void cancel() {
        this.cancelled = true;
        Glide.with(App.getInstance()).clear(target);  // 关键：取消 Glide 请求
    }

    /**
     * 从 Glide 获取图片
     * @return 图片或者默认图片
     */
    public Bitmap getBitmap() {
        try {
            if (!waitForResult) {
                // 循环等待图片加载完成
                while (resultBitmap == null && retryCount < 3 && !cancelled) {
                    Thread.sleep(10);  // 等待10ms避免忙等
                }
                Bitmap loaded = resultBitmap;
                return loaded != null ? loaded : fallbackBitmap;
            } else {
                // 如果resultBitmap未返回，则返回保底位图
                return resultBitmap != null ? resultBitmap : fallbackBitmap;
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public Bitmap getFallbackBitmap() {
        return fallbackBitmap;
    }

    /**
     * 发起加载，失败或被清除时也由此重试
     */
    private void startLoad() {
        // A fresh request for the same Uri is bound to the single shared target, so every attempt
        // reports into the same callbacks.
        RequestBuilder<Bitmap> request = Glide.with(App.getInstance())
                .asBitmap()
                .load(imageUri)
                .clone();

        request.into(target);
    }

    public static final class Companion {
        private Companion() {}
    }
}
