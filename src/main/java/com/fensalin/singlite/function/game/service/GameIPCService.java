/*
 * Loads an image by URL when another process asks through the bound IPC interface, and keeps the
 * latest result in one static slot. A client calls openUrl through the stub returned by onBind.
 * That starts a Glide bitmap load sized to the screen, with the fetched source data cached on
 * disk. On success, the listener replaces the stored (url, bitmap) pair through the companion
 * setter. A failed load leaves the earlier pair untouched. Readers get the pair through the static
 * getter; until a load succeeds it is an empty url with no bitmap.
 */
package com.fensalin.singlite.function.game.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import kotlin.Pair;
import kotlin.TuplesKt;

import com.bumptech.glide.Glide;
import com.fensalin.singlite.IGameIpcService;

import app.util.ScreenUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GameIPCService extends Service {

    public static final Companion Companion = new Companion();

    private final IGameIpcService.Stub binder = new IGameIpcService.Stub() {
        @Override
        public void openUrl(String command) {
            // A null URL is ignored, so no request is made and the cache keeps its old pair.
            if (command != null) {
                // DiskCacheStrategy.DATA caches the original downloaded bytes rather than the
                // decoded, resized bitmap. The submit size is the full screen in pixels.
                Glide.with(GameIPCService.this).asBitmap().load(command).diskCacheStrategy(DiskCacheStrategy.DATA).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        GameIPCService.Companion.setBitmapCache(TuplesKt.to(command, resource));
                        // Returning true tells Glide the listener has handled the result, so the
                        // bitmap is not passed on to the request's target; the static pair is the
                        // only place it lands.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning true marks the failure as handled; nothing is stored and no
                        // error is surfaced.
                        return true;
                    }
                }).submit(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight());
            }
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public final Pair<String, Bitmap> getBitmapCache() {
            return GameIPCService.bitmapCache;
        }

        public final void setBitmapCache(Pair<String, Bitmap> pair2) {
            GameIPCService.bitmapCache = pair2;
        }
    }

    /** The last loaded image, by its url (the room activity reuses it as its background). */
    public static Pair<String, Bitmap> getBitmapCache() {
        return bitmapCache;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    /**
     * Starting value: an empty url paired with a null bitmap, so a reader gets a non-null Pair
     * before any load finishes.
     */
    private static Pair<String, Bitmap> bitmapCache = TuplesKt.to("", null);
}
