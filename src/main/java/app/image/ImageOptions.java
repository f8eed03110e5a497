package app.image;

import android.widget.ImageView;

import com.fensalin.joyparty.R;

import app.image2.ImageRequest;
import app.util.ScreenUtil;

/**
 * The shared image requests the screens pass to ImageLoader.displayUrlWithRequest. ImageLoader
 * builds them once through init() when it is first created.
 */
public final class ImageOptions {

    /** Any picture: the picture placeholder while loading and on failure. */
    public static ImageRequest DEFAULT;
    /** A user's head image. */
    public static ImageRequest AVATAR;
    /** A room's picture. */
    public static ImageRequest ROOM_AVATAR;
    /** A cover cropped to the view with rounded corners. */
    public static ImageRequest ROUND_COVER;
    /** A cover cropped to the view with square corners. */
    public static ImageRequest SQUARE_COVER;
    /** A gift picture, shown whole. */
    public static ImageRequest GIFT;
    /** An emoticon, shown whole without placeholder. */
    public static ImageRequest EMOJI;
    /** A medal the user holds. */
    public static ImageRequest ACTIVE;
    /** A medal the user does not hold: drawn in grey. */
    public static ImageRequest INACTIVE;
    /** A picture shown whole at its own size. */
    public static ImageRequest FULL_SIZE;

    private ImageOptions() {
    }

    public static void init() {
        DEFAULT = new ImageRequest.Builder()
                .setPlaceholder(R.drawable.comm_default_img_picture)
                .setErrorId(R.drawable.comm_default_img_picture)
                .build();
        AVATAR = new ImageRequest.Builder()
                .setPlaceholder(R.drawable.comm_default_img_user)
                .setErrorId(R.drawable.comm_default_img_user)
                .setFallbackId(R.drawable.comm_default_img_user)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
        ROOM_AVATAR = new ImageRequest.Builder()
                .setPlaceholder(R.drawable.comm_default_img_room)
                .setErrorId(R.drawable.comm_default_img_room)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
        ROUND_COVER = new ImageRequest.Builder()
                .setPlaceholder(R.drawable.comm_default_img_cover)
                .setErrorId(R.drawable.comm_default_img_cover)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setRoundedCorners(ScreenUtil.dipToPx(6), 0)
                .build();
        SQUARE_COVER = new ImageRequest.Builder()
                .setPlaceholder(R.drawable.comm_default_img_cover)
                .setErrorId(R.drawable.comm_default_img_cover)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
        GIFT = new ImageRequest.Builder()
                .setPlaceholder(R.drawable.comm_default_img_picture)
                .setErrorId(R.drawable.comm_default_img_picture)
                .setDiskCacheEnabled(true)
                .build();
        EMOJI = new ImageRequest.Builder()
                .setDiskCacheEnabled(true)
                .build();
        ACTIVE = new ImageRequest.Builder()
                .setDiskCacheEnabled(true)
                .build();
        INACTIVE = new ImageRequest.Builder()
                .setDiskCacheEnabled(true)
                .setGrayscale(true)
                .build();
        FULL_SIZE = new ImageRequest.Builder()
                .setPlaceholder(R.drawable.comm_default_img_picture)
                .setErrorId(R.drawable.comm_default_img_picture)
                .build();
    }
}
