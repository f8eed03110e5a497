package com.fensalin.singlite.function.game.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import br.p_2;
import br.v_2;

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
            if (command != null) {
                Glide.with(GameIPCService.this).asBitmap().load(command).diskCacheStrategy(DiskCacheStrategy.DATA).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        GameIPCService.Companion.setBitmapCache(v_2.a(command, resource));
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return true;
                    }
                }).submit(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight());
            }
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public final p_2<String, Bitmap> getBitmapCache() {
            return GameIPCService.bitmapCache;
        }

        public final void setBitmapCache(p_2<String, Bitmap> pair2) {
            GameIPCService.bitmapCache = pair2;
        }
    }

    /** The last loaded image, by its url (the room activity reuses it as its background). */
    public static p_2<String, Bitmap> getBitmapCache() {
        return bitmapCache;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    private static p_2<String, Bitmap> bitmapCache = v_2.a("", null);
}
