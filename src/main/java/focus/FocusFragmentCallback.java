/*
 * Defines the callback through which a FocusFragment instance is handed to its implementer.
 */
package focus;

import com.fensalin.singlite.function.squre.focus.FocusFragment;

public interface FocusFragmentCallback {
    void bindFragment(FocusFragment bindingFragment);
}
