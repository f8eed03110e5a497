/*
 * Turns ImageRequest settings into Glide bitmap requests and runs them four ways: into an
 * ImageView, as a blocking fetch, into a callback-driven CustomTarget, and as a cache-only lookup
 * by URL. buildRequest is the shared step that picks the source, caching, placeholders, size,
 * scaling, a chained transformation list and an optional thumbnail, and it also writes
 * fromResource back into the request. Loads bind to the view's live Activity when there is one and
 * to the application context otherwise.
 */
package app.image2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fensalin.singlite.App;

import java.util.ArrayList;
import java.util.List;

import app.glide.transform.CircleBorderTransformation;
import app.glide.transform.ColorOverlayTransformation;
import app.glide.transform.ScaleAlphaTransformation;
import app.util.LogUtil;

/**
 * 基于 Glide 的图片加载策略实现类。
 * <p>
 * 此类实现了 {@link ImageLoaderStrategy} 接口，
 * 使用 Glide 库提供了显示图片、加载位图、加载到自定义目标、检查缓存和清除请求等功能。
 * </p>
 */
public class GlideImageStrategy implements ImageLoaderStrategy {

    /**
     * Unwraps getBaseContext recursively until an Activity appears, and returns null when the
     * chain ends in any other Context.
     */
    private Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    private Context getAppContext() {
        return App.getInstance();
    }

    private RequestBuilder<Bitmap> buildRequest(Context ctx, ImageRequest req) {
        // A null context falls back to the application.
        if(ctx == null) ctx = getAppContext();

        RequestBuilder<Bitmap> reqBuilder = Glide.with(ctx)
                .asBitmap();
        RequestBuilder<Bitmap> requestBuilder = null;
        // Exactly one source is loaded, tried in the order uri, file, positive resourceId,
        // non-empty url, bitmap, drawable, so a request with url set and resourceId 3 loads
        // resource 3. With none set, an empty string is loaded.
        if (req.uri != null) {
            requestBuilder = reqBuilder.load(req.uri);
        } else if (req.file != null) {
            requestBuilder = reqBuilder.load(req.file);
            // Written into req and not cleared here, so a reused request keeps it even after its
            // source becomes a url or uri.
            req.fromResource = true;
        } else if (req.resourceId > 0) {
            requestBuilder = reqBuilder.load((Integer) req.resourceId);
            req.fromResource = true;
        } else if (!TextUtils.isEmpty(req.url)) {
            requestBuilder = reqBuilder.load(req.url);
        } else if (req.bitmap != null) {
            requestBuilder = reqBuilder.load(req.bitmap);
            req.fromResource = true;
        } else if (req.drawable != null) {
            requestBuilder = reqBuilder.load(req.drawable);
            req.fromResource = true;
        } else {
            requestBuilder = reqBuilder.load("");
        }

        // A true diskCacheEnabled skips the memory cache, while local sources get
        // DiskCacheStrategy.NONE and remote ones AUTOMATIC.
        RequestBuilder<Bitmap> requestOptions = requestBuilder
                .skipMemoryCache(req.diskCacheEnabled)
                .diskCacheStrategy(req.fromResource
                        ? DiskCacheStrategy.NONE
                        : DiskCacheStrategy.AUTOMATIC);

        // With thumbnails on, the fallback is kept out of this slot and loaded as the thumbnail
        // further down.
        if (req.fallbackId > 0 && !req.thumbnailEnabled) {
            requestOptions = requestOptions.fallback(req.fallbackId);
        }
        if (req.fallbackDrawable != null && !req.thumbnailEnabled) {
            requestOptions = requestOptions.fallback(req.fallbackDrawable);
        }
        if (req.placeholderId > 0) {
            requestOptions = requestOptions.placeholder(req.placeholderId);
        }
        if (req.errorId > 0) {
            requestOptions = requestOptions.error(req.errorId);
        }
        // Both must be positive, so override(200, 0) is never requested.
        if (req.overrideWidth > 0 && req.overrideHeight > 0) {
            requestOptions = requestOptions.override(req.overrideWidth, req.overrideHeight);
        }

        // A positive tintColor serves as the cross-fade duration in milliseconds.
        if (req.tintColor > 0) {
            requestOptions = requestOptions.transition(BitmapTransitionOptions.withCrossFade(req.tintColor));
        }

        // Other scale types add no scale option here, and the Builder default is FIT_CENTER.
        if (req.scaleType == ImageView.ScaleType.FIT_CENTER) {
            requestOptions = requestOptions.fitCenter();
        } else if (req.scaleType == ImageView.ScaleType.CENTER_CROP) {
            requestOptions = requestOptions.centerCrop();
        } else if (req.scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            requestOptions = requestOptions.centerInside();
        }

        if (req.listener != null) {
            requestOptions = requestOptions.priority(req.listener);
        }

        if (req.transformation != null) {
            requestOptions = requestOptions.transform(req.transformation);
        }

        // Effects run in list order inside one MultiTransformation: corners, blur, border,
        // overlay, grayscale, so with rounded corners and grayscale the rounded bitmap is what
        // gets grayed. An empty list applies an empty RequestOptions, which changes nothing.
        List txlist = new ArrayList<>();
        RequestOptions builder = new RequestOptions();

        if (req.roundedCornersEnabled) {
            // Only CENTER_CROP passes scale along with radius and margin, and other scale types
            // give zq.b_2 radius and margin alone.
            if (req.scaleType == ImageView.ScaleType.CENTER_CROP) {
                txlist.add(new ScaleAlphaTransformation(getAppContext(), req.cornerRadius, req.cornerMargin, req.scale));
            } else {
                txlist.add(new zq.b_2(req.cornerRadius, req.cornerMargin));
            }
        }
        if (req.blurRadius > 0) {
            // Blur always center-crops first, and without a border width it passes 0 and
            // nd.d_2.b_2.ALL in place of the width and color.
            if (req.borderWidth > 0) {
                txlist.add(new CenterCrop());
                txlist.add(new nd.d_2(req.blurRadius, req.borderWidth, req.borderColor));
            } else {
                txlist.add(new CenterCrop());
                txlist.add(new nd.d_2(req.blurRadius, 0, nd.d_2.b_2.ALL));
            }
        }
        if (req.borderEnabled) {
            // A positive width gives CircleBorderTransformation, and otherwise, as after
            // enableBorder, a plain CircleCrop.
            if (req.borderWidth > 0) {
                txlist.add(new CircleBorderTransformation(req.borderWidth, req.borderColor));
            } else {
                txlist.add(new CircleCrop());
            }
        }
        if (req.circleCrop) {
            txlist.add(new ColorOverlayTransformation(req.circleBorderColor, req.scale));
        }
        if(req.grayscale) {
            txlist.add(new NoCacheTransformation());
        }
        requestOptions = requestOptions.apply(txlist.size() > 0
                ? builder.transform(new MultiTransformation<>(txlist))
                : builder);

        // The thumbnail loads fallbackId, else fallbackDrawable, with the same options as the main
        // request and shows until the main image arrives; with neither set, no thumbnail is added.
        if(req.thumbnailEnabled) {
            RequestBuilder<Bitmap> thumbbuilder = null;
            if(req.fallbackId > 0) {
                thumbbuilder = Glide.with(getAppContext())
                        .asBitmap()
                        .load((Integer) req.fallbackId)
                        .apply(requestOptions);
            } else if(req.fallbackDrawable != null) {
                thumbbuilder = Glide.with(getAppContext())
                        .asBitmap()
                        .load(req.fallbackDrawable)
                        .apply(requestOptions);
            }
            if(thumbbuilder != null) {
                requestOptions = requestOptions.thumbnail(thumbbuilder);
            }
        }

        return requestOptions;
    }

    private RequestBuilder<Bitmap> buildDefaultRequest(ImageRequest req) {
        return buildRequest(getAppContext(), req);
    }

    @Override
    public void display(ImageView imageView, ImageRequest request) {
        Context ctx = imageView.getContext();
        if(ctx != null) {
            Activity activity = findActivity(ctx);
            // A missing, finishing or destroyed Activity moves the load to the application
            // context, so it is not started against a dying Activity.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                ctx = getAppContext();
            }
        }
        RequestBuilder<Bitmap> builder = buildRequest(ctx, request);
        if(builder == null) {
            imageView.setImageDrawable(null);
        } else {
            builder.into(imageView);
        }
    }

    @Override
    public Bitmap loadBitmap(ImageRequest request) {
        RequestBuilder<Bitmap> builder = buildDefaultRequest(request);
        if(builder == null) return null;
        try {
            // Blocks the calling thread until Glide delivers the bitmap or fails, and any failure
            // ends in null.
            return builder.submit().get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the wait cleared, so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
            LogUtil.error("loadBitmap", "interrupted:" + e);
        } catch (Exception e) {
            LogUtil.error("loadBitmap", "failed:" + e);
        }

        return null;
    }

    @Override
    public CustomTarget loadInto(ImageRequest request, LoadCallback callback) {
        RequestBuilder<Bitmap> builder = buildDefaultRequest(request);
        if(builder == null) {
            if(callback != null) {
                callback.onFailed(request.url);
            }
            return null;
        }

        // Callbacks get request.url, which is null for uri, file or resource requests, and the
        // returned target is what clearRequest cancels.
        return builder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                if(callback != null) {
                    callback.onStarted(request.url);
                }
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if(callback != null) {
                    callback.onLoaded(resource, request.url);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if(callback != null) {
                    callback.onFailed(request.url);
                }
            }
        });
    }

    @Override
    public void checkExistInCache(final String url, int w, int h, final ExistCallback callback) {
        if(TextUtils.isEmpty(url)) {
            if(callback != null) {
                callback.onResult(null);
            }
            return;
        }
        LogUtil.error("checkExistCache", "url:" + url);
        // Uses none of the ImageRequest options, and onlyRetrieveFromCache stops any fetch, so a
        // miss arrives as onLoadFailed.
        RequestBuilder<Bitmap> builder = Glide.with(getAppContext())
                .asBitmap()
                .load(url);
        builder = builder.onlyRetrieveFromCache(true);
        // w and h size the target directly instead of measuring a view.
        builder.into(new CustomTarget<Bitmap>(w, h) {

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                LogUtil.error("checkExistCache", "exist:" + true);
                if (callback != null) {
                    callback.onResult(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if(callback != null) {
                    LogUtil.error("checkExistCache", "exist:" + false);
                    callback.onResult(null);
                }
            }
        });
    }

    @Override
    public void clearRequest(CustomTarget customTarget) {
        // Clears through the application's request manager, whatever context started the load.
        Glide.with(getAppContext())
            .clear(customTarget);
    }
}
