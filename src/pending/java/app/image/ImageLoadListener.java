package app.image;

import android.graphics.Bitmap;
import android.view.View;

import uo.b_2;

/**
 * Receives each stage of an image load for a view; b_2 carries the failure reason.
 */
public interface ImageLoadListener {

    void onLoadingStarted(String s, View view);

    void onLoadingFailed(String s, View view, b_2 reason);

    void onLoadingComplete(String s, View view, Bitmap bitmap);

    void onLoadingCancelled(String s, View view);
}
