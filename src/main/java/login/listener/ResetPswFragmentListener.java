/*
 * Callback interface whose single method receives a ResetPswFragment instance.
 */
package login.listener;

import com.fensalin.singlite.function.login.ui.fragment.ResetPswFragment;

public interface ResetPswFragmentListener {

    void visit(ResetPswFragment resetPswFragment);

}
