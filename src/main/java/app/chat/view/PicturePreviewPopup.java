/*
 * Shows a full-screen popup that previews one MediaBean image with pinch-zoom, and restores the
 * host activity's window when it closes. setMedia must be called before show, because show
 * inflates the layout and bindViews reads the media to choose a source. A non-empty md5 string is
 * parsed as a Uri, or else a non-empty uploadToken is used as a local file path; both are loaded
 * with Glide. Otherwise the format string is loaded through ImageLoader. While the popup is up,
 * the activity window's alpha is 0, and the dismiss listener sets it back to 1.
 */
package app.chat.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.fensalin.joyparty.R;

import java.io.File;

import app.data2.MediaBean;
import app.image2.ImageLoader;
import app.image2.ImageRequest;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PicturePreviewPopup {
    private Context context;
    private Activity activity;
    private View anchorView, contentView;
    private PopupWindow popupWindow;
    private PhotoView photoView;
    private ImageView downloadButton;
    private Uri imageUri;
    private MediaBean media;

    public PicturePreviewPopup(Context context, Activity activity, View anchorView) {
        this.context = context;
        this.activity = activity;
        this.anchorView = anchorView;
    }

    private void bindViews(View contentView) {
        photoView = contentView.findViewById(R.id.mPhotoView);
        downloadButton = contentView.findViewById(R.id.iv_download);
        // Any exception thrown while parsing the source or starting the Glide load falls back to
        // loadRemoteImage, so a bad md5 or path still leads to a load of the format URL.
        try {
            if (!TextUtils.isEmpty(media.md5)) {
                this.imageUri = Uri.parse(media.md5);
                loadWithGlide();

            } else if (!TextUtils.isEmpty(media.uploadToken)) {
                this.imageUri = Uri.fromFile(new File(media.uploadToken));
                loadWithGlide();
            } else {
                loadRemoteImage();
            }
        } catch (Exception e) {
            loadRemoteImage();
        }
        // A single tap on the image closes the popup, which also runs the alpha restore set up in
        // show.
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

            @Override
            public void onViewTap(View view, float x, float y) {
                dismissPopup();
            }
        });
    }

    private void loadRemoteImage() {
        ImageRequest request = new ImageRequest.Builder().setDiskCacheEnabled(true)
                .setTintColor(0x012C)
                .build();
        // The download button is hidden on both load paths, so it never appears in this preview.
        downloadButton.setVisibility(View.GONE);
        ImageLoader.getInstance().displayUrlWithRequest(photoView, media.format, request);
    }

    private void loadWithGlide() {
        downloadButton.setVisibility(View.GONE);
        Glide.with(context).load(imageUri).into(photoView);
    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Requires show to have run first; before that popupWindow is null and this throws a
     * NullPointerException.
     */
    public void dismissPopup() {
        popupWindow.dismiss();
    }

    public void setMedia(MediaBean div) {
        media = div;
    }

    public void show() {
        contentView = View.inflate(context, R.layout.pop_im_picture_preview, null);
        bindViews(contentView);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // Alpha is lowered before showing, and only the dismiss listener raises it again, so any
        // path that closes the popup must go through PopupWindow.dismiss.
        setWindowAlpha(0f);
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
    }
}
