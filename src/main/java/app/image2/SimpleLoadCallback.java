/*
 * Lets callers override only the LoadCallback events they need, and each default ignores its
 * event.
 */
package app.image2;

import android.graphics.Bitmap;

/**
 * 简单的加载回调类，实现了加载图片时的回调接口。
 * <p>
 * 此类是一个抽象类，提供了默认的实现，子类可以选择性地重写其方法以响应加载状态。
 */
public abstract class SimpleLoadCallback implements ImageLoaderStrategy.LoadCallback {

    @Override
    public void onFailed(String url) {

    }

    @Override
    public void onStarted(String url) {

    }

    @Override
    public void onLoaded(Bitmap bitmap, String url) {

    }
}
