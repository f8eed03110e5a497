package app.util;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class PropImageLoader {

    /**
     * 当imageView布局完成的时候，才加载图片
     */
    public static void loadImageWhenLaidOut(ImageView imageView, final String url) {
        // 使用WeakReference 避免内存泄露
        final WeakReference<ImageView> imageViewReference = new WeakReference<>(imageView);
        // The listener removes itself after its first layout pass, so the image is loaded once.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (imageViewReference.get() == null) {
                    return;
                }
                ImageView targetImageView = imageViewReference.get();
                Glide.with(targetImageView.getContext()).asBitmap().load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (imageViewReference.get() == null) {
                                    return;
                                }
                                ImageView targetImageView = imageViewReference.get();
                                // A zero size here would make the BigDecimal divide below throw.
                                if (resource.getWidth() == 0 || resource.getHeight() == 0 ||
                                        targetImageView.getWidth() == 0 || targetImageView.getHeight() == 0) {
                                    return;
                                }

                                BigDecimal hBig = new BigDecimal(resource.getHeight());
                                BigDecimal wBig = new BigDecimal(resource.getWidth());
                                BigDecimal fW = new BigDecimal(targetImageView.getWidth());
                                BigDecimal fH = new BigDecimal(targetImageView.getHeight());
                                // The fraction of the bitmap's height that fits once its width is
                                // scaled to the view's width. Example: image 1000x2000 and view
                                // 500x400 give 0.5 * 2000 = 1000, then 400 / 1000 = 0.400.
                                // Divisions round half-up to 3 decimals.
                                BigDecimal newfH = fH.divide(fW.divide(wBig,3, BigDecimal.ROUND_HALF_UP).multiply(hBig),3,BigDecimal.ROUND_HALF_UP);
                                BigDecimal dH;
                                // Above 1 the whole bitmap fits, so its full height is kept.
                                if(newfH.floatValue() > 1F)
                                    dH = hBig;
                                else
                                    dH = newfH.multiply(hBig);

                                // Crops from the top, keeping the full width, e.g. 1000x800 in the
                                // example above.
                                Bitmap bitmap = Bitmap.createBitmap(resource,0,0, resource.getWidth(), dH.intValue());
                                Glide.with(targetImageView.getContext()).asBitmap().load(bitmap).into(targetImageView);

                            }
                        });
                ViewTreeObserver obs = targetImageView.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(this);
            }
        });
    }
}
