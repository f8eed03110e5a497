package app.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Receives each stage of an image load for a view; FailReason carries the failure reason.
 */
public interface ImageLoadListener {

    void onLoadingStarted(String s, View view);

    void onLoadingFailed(String s, View view, FailReason reason);

    void onLoadingComplete(String s, View view, Bitmap bitmap);

    void onLoadingCancelled(String s, View view);
}
