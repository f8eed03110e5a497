/*
 * Displays one gallery picture and closes the host activity on tap. The item comes lazily from the
 * "data" argument set by the pager adapter. Still images that ImageGuard places outside its size
 * limits are fetched by Glide as a file and shown in the subsampling view. GIFs and all other
 * images load into the zoomable PictureView, with their thumbnail as a preview.
 */
package com.fensalin.singlite.function.squre.comm.ui;

import com.bumptech.glide.request.transition.Transition;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FrPicturePreviewBinding;
import app.ext.CommonExtensionsKt;
import app.media2.ImageGuard;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.request.target.CustomTarget;

public final class PicturePreviewFragment extends BasicFragment {
   private FrPicturePreviewBinding binding;
   /**
    * Read on the first getItem call, which must come after the arguments are set; later calls
    * reuse the same item.
    */
   private final Lazy item$delegate = LazyKt.lazy(new PicturePreviewFragment.ItemArgumentProvider(this));

   private final PictureItem getItem() {
      return (PictureItem)this.item$delegate.getValue();
   }

   private final void bindImage() {
      PicturePreviewFragment fragment = this;
      this.binding.imageContainer.setOnClickListener(view -> onContainerClick(fragment, view));
      // Still images beyond the size limits go to the subsampling view, the rest to the photo view
      if (!this.getItem().isGif() && !ImageGuard.instance.isWithinLimits(this.getItem().getWidth(), this.getItem().getHeight())) {
         // Both viewers start hidden; the subsampling view becomes visible only once the file
         // arrives, so nothing shows while loading.
         SubsamplingScaleImageView bigImage = this.binding.bigImage;
         CommonExtensionsKt.gone(bigImage);
         PictureView photoView = this.binding.photoView;
         CommonExtensionsKt.gone(photoView);
         // asFile yields a local file rather than a decoded image, and that file is what the
         // subsampling view loads from.
         Glide.with(this).asFile().load(this.getItem().getImage()).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
               // The download can finish after the view is torn down, so the binding is left alone
               // in that case.
               if (!PicturePreviewFragment.this.isViewDestroyed) {
                  SubsamplingScaleImageView loadedImage = PicturePreviewFragment.this.binding.bigImage;
                  CommonExtensionsKt.visible(loadedImage);
                  PicturePreviewFragment.this.binding.bigImage.setImage(ImageSource.uri(Uri.fromFile(resource)));
               }

            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
         });
      } else {
         PictureView photoView = this.binding.photoView;
         CommonExtensionsKt.visible(photoView);
         SubsamplingScaleImageView bigImage = this.binding.bigImage;
         CommonExtensionsKt.gone(bigImage);
         // The photo view gets its own tap handler as well, with the same effect as the container
         // click.
         this.binding.photoView.setOnViewTapListener((view, x, y) -> onPhotoTap(fragment, view, x, y));
         // Glide shows the thumbnail request until the full image has loaded.
         RequestBuilder<Drawable> request = Glide.with(this).load(this.getItem().getImage()).thumbnail(Glide.with(this).load(this.getItem().getThumbnail()));
         request.into(this.binding.photoView);
      }

   }

   @SensorsDataInstrumented
   private static final void onContainerClick(PicturePreviewFragment fragment, View view) {
      // getActivity is null once the fragment is detached, so the finish is skipped then.
      Activity activity = fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }
      // Reports the click to the analytics SDK after handling it.
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   private static final void onPhotoTap(PicturePreviewFragment fragment, View view, float x, float y) {
      Activity activity = fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Keeps the fragment's view in the pager page instead of showing it in a dialog.
      this.setShowsDialog(false);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToParent is false because the pager's fragment manager adds the view itself.
      this.binding = FrPicturePreviewBinding.inflate(inflater, container, false);
      View root = this.binding.getRoot();
      return root;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Runs here because bindImage reaches into the binding made in onCreateView.
      this.bindImage();
   }

   // Reads the picture passed in the fragment arguments
   static final class ItemArgumentProvider extends Lambda<PictureItem> implements Function0<PictureItem> {
      final PicturePreviewFragment fragment;

      ItemArgumentProvider(PicturePreviewFragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final PictureItem invoke() {
         // requireArguments throws when there are no arguments, and requireNonNull throws if
         // "data" is missing.
         Parcelable parcelable = this.fragment.requireArguments().getParcelable("data");
         Objects.requireNonNull(parcelable);
         return (PictureItem)parcelable;
      }
   }
}
