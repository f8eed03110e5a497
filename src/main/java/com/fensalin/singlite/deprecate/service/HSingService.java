package com.fensalin.singlite.deprecate.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.concurrent.CopyOnWriteArrayList;

import app.util.LogUtil;

/**
 * The app's own long-running service: App starts and binds it while in the foreground; media
 * players register with it while they play, and it is told when the app comes to the foreground.
 */
public class HSingService extends Service {

    private static final String TAG = "HSingService";

    private final LocalBinder binder = new LocalBinder();
    private final CopyOnWriteArrayList<MediaService> clients = new CopyOnWriteArrayList<>();

    public class LocalBinder extends Binder {
        public HSingService getService() {
            return HSingService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    /** Registering the same player twice keeps one entry. */
    public void registerClient(MediaService client) {
        clients.addIfAbsent(client);
    }

    public void unregisterClient(MediaService client) {
        clients.remove(client);
    }

    /** The activity that brought the app to the foreground. */
    public void notifyActivityStarted(Activity activity) {
        LogUtil.debug(TAG, "foreground with " + activity + ", " + clients.size() + " players");
    }

    @Override
    public void onDestroy() {
        clients.clear();
        super.onDestroy();
    }
}
