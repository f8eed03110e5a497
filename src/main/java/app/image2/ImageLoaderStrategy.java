package app.image2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * 图片加载策略接口，定义了图片显示、加载位图、加载到自定义目标、检查缓存及清除请求等基本功能。
 */
public interface ImageLoaderStrategy {

    /**
     * 显示图片的方法。
     *
     * @param imageView    显示图片的 ImageView 对象
     * @param imageRequest 图片请求参数
     */
    void display(ImageView imageView, ImageRequest imageRequest);

    /**
     * 加载位图的方法。
     *
     * @param imageRequest 图片请求参数
     * @return 加载的位图
     */
    Bitmap loadBitmap(ImageRequest imageRequest);

    /**
     * 将图片加载到自定义目标的方法。
     *
     * @param imageRequest 图片请求参数
     * @param callback     加载回调接口
     * @return 加载的目标对象
     */
    CustomTarget loadInto(ImageRequest imageRequest, final LoadCallback callback);

    /**
     * 检查缓存中是否存在图片的方法。
     *
     * @param uri      图片 URI
     * @param w        图片的宽度
     * @param h        图片的高度
     * @param callback 检查缓存的回调接口
     */
    void checkExistInCache(String uri, int w, int h, ExistCallback callback);

    /**
     * 清除请求的方法。
     *
     * @param customTarget 自定义目标对象
     */
    void clearRequest(CustomTarget customTarget);

    /**
     * onResult receives null when the url is empty or the load fails.
     */
    interface ExistCallback {

        /**
         * 检查缓存结果的回调方法。
         *
         * @param bitmap 缓存中的位图（如果存在）
         */
        void onResult(Bitmap bitmap);
    }

    /**
     * In GlideImageStrategy every method receives the request's url, which is null when the image
     * came from a uri, file or resource id.
     */
    interface LoadCallback {

        /**
         * 加载失败时的回调方法。
         *
         * @param uri 加载失败的 URI
         */
        void onFailed(String uri);

        /**
         * 加载开始时的回调方法。
         *
         * @param uri 加载开始的 URI
         */
        void onStarted(String uri);

        /**
         * 加载成功时的回调方法。
         *
         * @param bitmap 成功加载的位图
         * @param uri    加载成功的 URI
         */
        void onLoaded(Bitmap bitmap, String uri);
    }
}
