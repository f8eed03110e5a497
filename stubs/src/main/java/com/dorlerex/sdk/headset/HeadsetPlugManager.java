// Stand-in for the DorleRex voice SDK's HeadsetPlugManager: the listeners that the headset receivers notify.
package com.dorlerex.sdk.headset;

import java.util.concurrent.CopyOnWriteArrayList;

public final class HeadsetPlugManager {
    private static final HeadsetPlugManager INSTANCE = new HeadsetPlugManager();
    private final CopyOnWriteArrayList<IHeadsetPlugListener> listeners = new CopyOnWriteArrayList<>();

    private HeadsetPlugManager() {
    }

    public static HeadsetPlugManager getInstance() {
        return INSTANCE;
    }

    public void registerHeadsetPlugListener(IHeadsetPlugListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregisterHeadsetPlugListener(IHeadsetPlugListener listener) {
        listeners.remove(listener);
    }

    void notifyWired(boolean connected) {
        for (IHeadsetPlugListener listener : listeners) listener.notifyWiredHeadsetPlugged(connected);
    }

    void notifyBluetooth(boolean connected) {
        for (IHeadsetPlugListener listener : listeners) listener.notifyBluetoothHeadsetPlugged(connected);
    }
}
