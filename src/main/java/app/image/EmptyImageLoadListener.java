/*
 * An ImageLoadListener whose four callbacks all do nothing, so a caller can pass it where a
 * listener is required, or subclass it and override only the stages it needs.
 */
package app.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class EmptyImageLoadListener implements ImageLoadListener {

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason reason) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
