/*
 * A Glide target that shows the loaded bitmap in the binding's avatarImage view and does nothing
 * else with it.
 */
package com.fensalin.singlite.function.share.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.SharePicDialogBinding;

public final class ImageTarget extends SimpleTarget<Bitmap> {
    ImageTarget(SharePicDialogBinding sharePicDialogBinding) {
        binding = sharePicDialogBinding;
    }

    final SharePicDialogBinding binding;

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Glide delivers a non-null bitmap here; a null one would be rejected.
        Intrinsics.checkNotNullParameter(resource, "resource");
        binding.avatarImage.setImageBitmap(resource);
    }
}
