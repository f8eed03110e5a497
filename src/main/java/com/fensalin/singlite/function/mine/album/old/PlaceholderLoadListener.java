/*
 * Load callback used when neither the full image nor a thumbnail was cached and the placeholder is
 * showing. On success it fades the placeholder out and shows the loaded bitmap. On failure it
 * hides the photo and the placeholder, shows the failure icon and a toast.
 */
package com.fensalin.singlite.function.mine.album.old;

import android.graphics.Bitmap;
import android.view.View;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.TipToast;

import app.image2.ImageLoaderStrategy;

import analytics.ViewFader;

class PlaceholderLoadListener implements ImageLoaderStrategy.LoadCallback {
    private final AlbumDetailFragment fragment;

    public PlaceholderLoadListener(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(String uri) {
        TipToast.showText(App.getInstance(), R.string.img_load_fail_toast);
        fragment.progressView.setVisibility(View.GONE);
        // Only this path shows the failure icon, since no image is on screen to fall back on.
        fragment.loadFailView.setVisibility(View.VISIBLE);
        fragment.photoView.setVisibility(View.GONE);
        fragment.placeholderView.setVisibility(View.GONE);
    }

    @Override
    public void onStarted(String uri) {
        fragment.startProgress();
        fragment.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoaded(Bitmap bm, String uri) {
        fragment.progressView.setVisibility(View.GONE);
        // The placeholder is faded rather than hidden at once, while the bitmap set next goes into
        // the photo view beneath it.
        ViewFader.fadeOut(fragment.placeholderView, 200L, 0L, null);
        fragment.photoView.setImageBitmap(bm);
    }
}
