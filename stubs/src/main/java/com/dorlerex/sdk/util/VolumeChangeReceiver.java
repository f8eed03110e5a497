// Stand-in for the DorleRex voice SDK's VolumeChangeReceiver: on VOLUME_CHANGED_ACTION it reports the call stream's volume.
package com.dorlerex.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class VolumeChangeReceiver extends BroadcastReceiver {
    public interface VolumeChangeListener {
        void change(int value);
    }

    private final AudioManager audioManager;
    private VolumeChangeListener listener;

    public VolumeChangeReceiver(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public void setVolumeChangeListener(VolumeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()) && listener != null) {
            listener.change(audioManager.getStreamVolume(AudioManager.MODE_NORMAL));
        }
    }
}
