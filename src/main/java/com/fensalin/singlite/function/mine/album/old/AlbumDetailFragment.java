/*
 * Shows one album image in a zoomable PhotoView and loads it in stages. It first asks the image
 * cache for the full image URL; on a hit it shows that bitmap and stops. On a miss it asks the
 * cache for the thumbnail, shows it or the placeholder, then loads the full image with a
 * FullImageLoadListener or a PlaceholderLoadListener. The views are package-visible fields so
 * those listener classes can change them. newInstance stores both URLs as arguments, onCreate
 * reads them, and onActivityCreated finds the views and starts loading.
 */
package com.fensalin.singlite.function.mine.album.old;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.CircleProgressView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image2.ImageLoader;
import app.image2.ImageLoaderStrategy;
import app.image2.ImageRequest;

import uk.co.senab.photoview.PhotoView;

public class AlbumDetailFragment extends Fragment {
    private ImageRequest imageOptions;
    private String imageData;
    CircleProgressView progressView;
    PhotoView photoView;
    ImageView loadFailView;
    ImageView placeholderView;
    private FrameLayout albumContainer;
    private String thumbUrl;

    private void loadThumbnail(String thumbUrl, ImageLoaderStrategy.ExistCallback listener) {
        // Only queries the cache; callers treat a null bitmap in the callback as a miss.
        ImageLoader.getInstance().checkExistInCache(thumbUrl, Integer.MIN_VALUE, Integer.MIN_VALUE, listener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        progressView = getView().findViewById(R.id.album_detail_fragment_progress_bar);
        photoView = getView().findViewById(R.id.imageView);
        loadFailView = getView().findViewById(R.id.ivLoadFail);
        placeholderView = getView().findViewById(R.id.ivPlaceholder);
        albumContainer = getView().findViewById(R.id.flAlbum);
        albumContainer.setOnClickListener(v-> onBackgroundClick(v));
        // imageOptions is set only under AlbumDetailActivity, so under any other host no image is
        // loaded.
        if (getActivity() instanceof AlbumDetailActivity) {
            imageOptions = new ImageRequest.Builder()
                .setDiskCacheEnabled(true)
                .setTintColor(300)
                .build();
            photoView.setImageDrawable(null);
            //先查缓存里的原图；没有则显示缓存的缩略图或占位图，同时加载原图
            loadThumbnail(imageData, bitmap -> onThumbnailLoaded(bitmap));
        }

        // onPhotoTap casts the host activity, so the tap listener is attached only when the host
        // implements View.OnClickListener.
        if (getActivity() instanceof View.OnClickListener) {
            photoView.setOnViewTapListener((view, x, y) -> onPhotoTap(view, x, y));
        }
    }
    @SensorsDataInstrumented
    private void onBackgroundClick(View v) {
        // Tapping the area around the photo closes the whole screen, not just this page.
        requireActivity().finishAfterTransition();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onThumbnailLoaded(Bitmap bitmap) {
        // A cache hit on the full image ends loading here, with no network request.
        if (bitmap != null) {
            progressView.setVisibility(View.GONE);
            loadFailView.setVisibility(View.GONE);
            placeholderView.setVisibility(View.GONE);
            photoView.setImageBitmap(bitmap);
        } else {
            // Full image not cached: try the cached thumbnail next.
            loadThumbnail(thumbUrl, bm -> showFullImage(bm));
        }
    }

    private void showFullImage(Bitmap bitmap) {
        // Thumbnail on screen: the full image replaces it when it arrives.
        if (bitmap != null) {
            photoView.setImageBitmap(bitmap);
            loadFullImage(imageData, new FullImageLoadListener(this));
        } else {
            // No thumbnail either: show the placeholder while the full image loads.
            placeholderView.setVisibility(View.VISIBLE);
            loadFullImage(imageData,new PlaceholderLoadListener(this));
        }
    }

    private void onPhotoTap(View view, float x, float y) {
        ((View.OnClickListener) getActivity()).onClick(view);
    }

    private void loadFullImage(String imageData, ImageLoaderStrategy.LoadCallback loadListener) {
        ImageLoader.getInstance().loadUrlWithRequest(imageData, imageOptions, loadListener);
    }

    public static AlbumDetailFragment newInstance(String url, String thumbUrl) {
        AlbumDetailFragment f = new AlbumDetailFragment();
        Bundle args = new Bundle();
        args.putString("extra_image_data", url);
        args.putString("extra_image_thumb", thumbUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both URLs stay null.
        imageData = getArguments() != null ? getArguments().getString("extra_image_data") : null;
        thumbUrl = getArguments() != null ? getArguments().getString("extra_image_thumb") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.image_detail_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the view was never set up, since the views are only found in
        // onActivityCreated.
        if (photoView != null) {
            photoView.setImageDrawable(null);
        }
    }

    final void startProgress() {
        animateProgress(0);
    }

    /**
     * Raises the bar by 10 every 100ms: 0, 10, ... 90, then stops once the value passes 90, so
     * this path never shows 100.
     */
    private void animateProgress(int progress) {
        if (progress > 90) {
            return;
        }
        progressView.setProgress(progress);
        final int finalProgress = progress;
        progressView.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateProgress(finalProgress + 10);
            }
        }, 100);
    }

    /**
     * Each lifecycle override below calls super first and then reports the event to
     * FragmentTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
