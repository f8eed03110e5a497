/*
 * Callback interface through which a caller is handed a HomeRoomGuideDialog to show.
 */
package app.launch.guide;

import com.fensalin.singlite.function.launch.dialog.HomeRoomGuideDialog;

public interface HomeRoomGuideListener {
    void showHomeRoomGuide(HomeRoomGuideDialog dialog);
}
