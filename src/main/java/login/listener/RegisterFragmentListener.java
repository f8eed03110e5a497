/*
 * Callback interface whose single method receives a RegisterFragment instance.
 */
package login.listener;

import com.fensalin.singlite.function.login.ui.fragment.RegisterFragment;

public interface RegisterFragmentListener {

    void visit(RegisterFragment registerFragment);

}
