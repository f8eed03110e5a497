// Stand-in for the DorleRex voice SDK's IHeadsetPlugListener: told when a wired or Bluetooth headset comes or goes.
package com.dorlerex.sdk.headset;

public interface IHeadsetPlugListener {
    void notifyWiredHeadsetPlugged(boolean connected);

    void notifyBluetoothHeadsetPlugged(boolean connected);
}
