/*
 * Reports the device's connection state from ConnectivityManager and keeps the last network
 * description as a GridCell, passing it to the native JNILiveKitUse layer when it is set.
 */
package download2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.jniuse.JNILiveKitUse;

import app.util.ResourceProvider;

import analytics.GridCell;

public class NetworkUtils {

    /**
     * Last value given to setNetworkInfo; queryActiveNetwork does not update it.
     */
    private static GridCell networkInfo = null;

    /**
     * doRequest switches to GET for URLs starting with this prefix.
     */
    public static final String updateUrl = ResourceProvider.getInstance().getString(R.string.update_url);

    public static GridCell getNetworkInfo() {
        return networkInfo;
    }

    /**
     * Returns the first connected mobile or Wi-Fi network. Wi-Fi gives row 1 labelled by type
     * name, and mobile gives row 2 labelled by subtype name, with the subtype as column. The
     * result is null when nothing matches or on any exception.
     */
    public static GridCell queryActiveNetwork() {
        GridCell result = null;

        try {
            ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] infos = cm.getAllNetworkInfo();
                if (infos != null) {
                    for (int i = 0; i < infos.length; i++) {
                        NetworkInfo info = infos[i];
                        if (info == null) {
                            continue;
                        }
                        int type = info.getType();
                        if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_WIFI) {
                            NetworkInfo.State state = info.getState();
                            if (state == NetworkInfo.State.CONNECTED) {
                                int row = 1, col = info.getSubtype();
                                if (type == ConnectivityManager.TYPE_MOBILE) {
                                    row = 2;
                                }
                                result = new GridCell();
                                result.selected = true;
                                result.row = row;
                                result.column = col;
                                result.label = type == ConnectivityManager.TYPE_WIFI ? info.getTypeName() : info.getSubtypeName();
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * True when a network of any type reports CONNECTED; false with no ConnectivityManager or no
     * networks.
     */
    public static boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos == null) {
                return false;
            }
            for (int i = 0; i < infos.length; i++) {
                if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Stores the info and passes its row and column to setNetEnable, or 0 and 0 for null.
     */
    public static void setNetworkInfo(GridCell info) {
        networkInfo = info;

        JNILiveKitUse libcw = JNILiveKitUse.getInstance();
        if (libcw != null) {
            if (info == null) {
                libcw.setNetEnable(0, 0);
            } else {
                libcw.setNetEnable(info.row, info.column);
            }
        }
    }
}
