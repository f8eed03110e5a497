package app.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.fensalin.singlite.App;

/**
 * 耳返
 */
public class InEarMonitorSupport {

    /**
     * Checks the cheap flags first, then falls back to scanning current output devices for a wired
     * or Bluetooth headset type.
     */
    public static boolean isHeadsetConnected() {
        AudioManager audioManager =
                (AudioManager) App.getInstance().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.isWiredHeadsetOn()) {
            return true;
        }
        if (isBluetoothConnected()) {
            return true;
        }
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo device : devices) {
            final int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                    || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                    || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false with no adapter or with Bluetooth off. Otherwise returns true if A2DP, HEADSET
     * or HEALTH reports STATE_CONNECTED.
     */
    public static boolean isBluetoothConnected() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        if (!bluetoothAdapter.isEnabled()) {
            return false;
        }
        int a2dp = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP); // 蓝牙音频设备
        int headset = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET); // 蓝牙头戴式耳机，支持语音输入输出
        int health = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEALTH); // 蓝牙健康设备

        // 查看是否蓝牙是否连接到三种设备的一种，以此来判断是否处于连接状态还是打开并没有连接的状态
        int flag = -1;
        // flag only records which profile matched. Only the comparison with -1 matters, and a
        // connected state is never -1.
        if (a2dp == BluetoothProfile.STATE_CONNECTED) {
            flag = a2dp;
        } else if (headset == BluetoothProfile.STATE_CONNECTED) {
            flag = headset;
        } else if (health == BluetoothProfile.STATE_CONNECTED) {
            flag = health;
        }

        // 说明连接上了三种设备的一种
        return flag != -1;
    }
}
