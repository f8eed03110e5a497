/*
 * Process-wide entry point that forwards every ImageLoaderStrategy call to a GlideImageStrategy
 * chosen once at construction, plus shortcuts that build an ImageRequest from a URL, Uri or
 * resource id. getInstance lazily creates the single instance under a class lock, and the
 * constructor installs the strategy and runs ImageOptions.init before any call can reach the
 * strategy.
 */
package app.image2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;

import app.image.ImageOptions;

/**
 * 图片加载器类，用于管理图片加载策略并提供显示、加载位图等方法。
 * <p>
 * 此类遵循单例模式，确保在应用程序中只有一个实例。
 * 它初始化一个图片加载策略，并提供各种方法来显示图片、加载位图、
 * 以及从指定 URI 检查缓存等。
 */
public class ImageLoader implements ImageLoaderStrategy {

    private ImageLoaderStrategy strategy;

    private static ImageLoader instance;

    private ImageLoader() {
        init();
    }

    /**
     * Synchronized on the class, so concurrent first callers share one instance.
     */
    public static synchronized ImageLoader getInstance() {
        if(instance == null) {
            if(instance == null) {
                instance = new ImageLoader();
            }
        }

        return instance;
    }

    private void init() {
        setStrategy(new GlideImageStrategy());
        ImageOptions.init();
    }

    private void setStrategy(ImageLoaderStrategy strategy) {
        // Rejecting null lets the delegating methods dereference strategy without checks.
        if(strategy == null) throw new IllegalStateException("ImageLoader Strategy cannot be null.");
        this.strategy = strategy;
    }

    @Override
    public void display(ImageView imageView, ImageRequest request) {
        // 图像加载策略
        strategy.display(imageView, request);
    }

    @Override
    public Bitmap loadBitmap(ImageRequest request) {
        return strategy.loadBitmap(request);
    }

    @Override
    public CustomTarget loadInto(ImageRequest request, final LoadCallback callback) {
        return strategy.loadInto(request, callback);
    }

    @Override
    public void checkExistInCache(String url, int w, int h, ExistCallback callback) {
        strategy.checkExistInCache(url, w, h, callback);
    }

    @Override
    public void clearRequest(CustomTarget customTarget) {
        if(strategy != null) {
            strategy.clearRequest(customTarget);
        }
    }

    public void displayResource(ImageView imageView, int resId) {
        displayResourceWithRequest(imageView, resId, null);
    }

    // display methods
    public void displayResourceWithRequest(ImageView imageView, int resId, ImageRequest request) {
        if (imageView == null) {
            throw new IllegalStateException("ImageView is required");
        }

        if(request == null) {
            request = new ImageRequest.Builder().setResourceId(resId).build();
        }

        // Writes resId into the caller's request, which stays changed afterwards. buildRequest
        // prefers uri and file over resourceId, so a request already carrying either shows that
        // source instead.
        request.resourceId = resId;
        display(imageView, request);
    }

    public void displayUrl(ImageView imageView, String url) {
        displayUrlWithRequest(imageView, url, null);
    }

    public void displayUrlWithRequest(ImageView imageView, String url, ImageRequest request) {
        if (imageView == null) {
            throw new IllegalStateException("ImageView is required");
        }

        if(request == null) {
            request = new ImageRequest.Builder().setUrl(url).build();
        }

        // url ranks after uri, file and a positive resourceId in buildRequest, so a request with
        // resourceId 5 keeps showing the resource and ignores url.
        request.url = url;
        display(imageView, request);
    }

    // loadInto

    public CustomTarget loadUrlWithRequest(String url, ImageRequest request, LoadCallback callback) {
        if(request == null) {
            request = new ImageRequest.Builder().setUrl(url).build();
        }
        // The same overwrite as displayUrlWithRequest applies here, and the returned target can be
        // handed to clearRequest to cancel the load.
        request.url = url;
        return loadInto(request, callback);
    }
    public CustomTarget loadUrl(String url, LoadCallback callback) {
        ImageRequest request = new ImageRequest.Builder().setUrl(url).build();
        return loadInto(request, callback);
    }
    public void loadUri(Uri uri, LoadCallback callback) {
        // Callbacks receive request.url, which is null here because only the Uri is set.
        ImageRequest request = new ImageRequest.Builder().setUri(uri).build();
        loadInto(request, callback);
    }

    // other methods
    public Bitmap getBitmapFromResource(int resId) {
        ImageRequest request = new ImageRequest.Builder().setResourceId(resId).build();
        return loadBitmap(request);
    }

}
