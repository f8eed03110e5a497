/*
 * Callback type through which a FocusFragment is handed to an implementer.
 */
package discover.focus;

import com.fensalin.singlite.function.squre.focus.FocusFragment;

public interface FocusFragmentListener {
    void onFocusFragment(FocusFragment fragment);
}
