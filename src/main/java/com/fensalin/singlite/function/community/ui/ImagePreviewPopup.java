/*
 * Shows a full-window, zoomable preview of one image in a PopupWindow. setImage must be called
 * before show. show inflates the layout, hides the download button, loads the image with Glide and
 * sets the activity window alpha to 0 while the popup is up. Tapping the photo dismisses the
 * popup, and the dismiss listener sets the window alpha back to 1.
 */
package com.fensalin.singlite.function.community.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fensalin.joyparty.R;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片预览弹窗
 *
 */
public class ImagePreviewPopup {
    private Context context;
    private Activity activity;
    private View anchorView;

    private String imageUrl;
    private Uri imageUri;

    private PopupWindow popupWindow;
    private View contentView;
    private PhotoView    photoView;

    public ImagePreviewPopup(
            Context context,
            Activity activity,
            View anchorView
    ) {
        this.context = context;
        this.activity = activity;
        this.anchorView = anchorView;
    }

    public void show() {
        contentView = View.inflate(context, R.layout.pop_im_picture_preview, null);
        setupPhotoView(contentView);
        // The popup fills the window.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the back key dismiss the popup, which also runs the alpha restore.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> {
            this.restoreAlpha();

        });
        this.setWindowAlpha(0.0f);
        popupWindow.setAnimationStyle(R.style.FadeAnimation);
        // Gravity 0 with offsets 0,0 places the popup at the top-left, and anchorView only
        // supplies the window token.
        popupWindow.showAtLocation(anchorView, 0, 0, 0);
    }

    private void setupPhotoView(
            View view
    ) {
        photoView = view.findViewById(R.id.mPhotoView);
        view.findViewById(R.id.iv_download).setVisibility(View.GONE);

        // A non-null imageUri wins over imageUrl. Otherwise the URL path runs even when the URL is
        // null, and Glide then shows the fallback drawable.
        if (imageUri != null) {
            this.loadUriImage();
        } else {
            this.loadUrlImage();
        }
        // The listener reads popupWindow only when tapped, and by then show has assigned it.
        photoView.setOnViewTapListener((tappedView, x, y) -> this.onPhotoTap(tappedView, x, y));
    }

    private void onPhotoTap(
            View view,
            float x,
            float y
    ) {
        popupWindow.dismiss();
    }

    private void restoreAlpha() {
        this.setWindowAlpha(1.0f);
    }

    private void loadUrlImage() {
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.hsing_list_bg))
                .error(R.drawable.hsing_list_bg))
                .fallback(R.drawable.hsing_list_bg);

        requestBuilder
                .into(photoView);

    }

    private void loadUriImage() {

        Glide.with(context)
                .load(imageUri)
                .into(photoView);

    }

    public void setWindowAlpha(
            float alpha
    ) {
        // The alpha affects the hosting activity's whole window and takes effect only once written
        // back through setAttributes.
        Window window = ImagePreviewPopup.this.activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        ImagePreviewPopup.this.activity.getWindow().setAttributes(layoutParams);
    }

    public void setImage(String url, Uri uri) {
        this.imageUrl = url;
        this.imageUri = uri;
    }
}
