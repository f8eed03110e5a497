/*
 * Callback interface through which a caller is handed a ToBeFishmanGuideDialog to show.
 */
package app.launch.guide;

import com.fensalin.singlite.function.launch.dialog.ToBeFishmanGuideDialog;

public interface ToBeFishmanGuideListener {
    void showToBeFishmanGuide(ToBeFishmanGuideDialog dialog);
}
