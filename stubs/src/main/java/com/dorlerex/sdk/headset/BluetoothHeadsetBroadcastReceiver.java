// Stand-in for the DorleRex voice SDK's BluetoothHeadsetBroadcastReceiver: a Bluetooth headset's connection state goes to HeadsetPlugManager's listeners.
package com.dorlerex.sdk.headset;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BluetoothHeadsetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
            if (state == BluetoothProfile.STATE_CONNECTED || state == BluetoothProfile.STATE_DISCONNECTED) {
                HeadsetPlugManager.getInstance().notifyBluetooth(state == BluetoothProfile.STATE_CONNECTED);
            }
        }
    }
}
