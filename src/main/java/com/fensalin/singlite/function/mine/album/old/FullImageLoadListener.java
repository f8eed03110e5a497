/*
 * Load callback used when a cached thumbnail is already shown. It starts and shows the progress
 * bar on start and swaps in the full bitmap on success. On failure it shows a toast and hides the
 * progress bar, leaving the thumbnail on screen.
 */
package com.fensalin.singlite.function.mine.album.old;

import android.graphics.Bitmap;
import android.view.View;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.TipToast;

import app.image2.ImageLoaderStrategy;

class FullImageLoadListener implements ImageLoaderStrategy.LoadCallback {
    private final AlbumDetailFragment fragment;

    public FullImageLoadListener(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(String uri) {
        TipToast.showText(App.getInstance(), R.string.img_load_fail_toast);
        fragment.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onStarted(String uri) {
        // Starts the stepped progress from 0 before the bar is made visible.
        fragment.startProgress();
        fragment.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoaded(Bitmap bm, String uri) {
        fragment.progressView.setVisibility(View.GONE);
        fragment.photoView.setImageBitmap(bm);
    }
}
