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

import h5.a_2;
import j5.q_2;
import y5.h_2;
import z5.j_2;

public final class GameIPCService extends Service {

    public static final Companion Companion = new Companion();

    private final IGameIpcService.Stub binder = new IGameIpcService.Stub() {
        @Override
        public void openUrl(String command) {
            if (command != null) {
                Glide.t(GameIPCService.this).e().V0(command).i(j5.j_2.c).O0(new h_2<Bitmap>() {
                    @Override
                    public boolean e(Bitmap resource, Object model, j_2<Bitmap> target, a_2 dataSource, boolean isFirstResource) {
                        GameIPCService.Companion.setBitmapCache(v_2.a(command, resource));
                        return true;
                    }

                    @Override
                    public boolean b(q_2 e, Object model, j_2<Bitmap> target, boolean isFirstResource) {
                        return true;
                    }
                }).c1(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight());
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
