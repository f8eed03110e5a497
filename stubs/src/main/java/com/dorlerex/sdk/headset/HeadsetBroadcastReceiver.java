// Stand-in for the DorleRex voice SDK's HeadsetBroadcastReceiver: ACTION_HEADSET_PLUG's state (1 plugged) goes to HeadsetPlugManager's listeners.
package com.dorlerex.sdk.headset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HeadsetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()) && intent.hasExtra("state")) {
            HeadsetPlugManager.getInstance().notifyWired(intent.getIntExtra("state", 0) == 1);
        }
    }
}
