/*
 * Callback interface whose single method receives a LoginFragment instance.
 */
package login.listener;

import com.fensalin.singlite.function.login.ui.fragment.LoginFragment;

public interface LoginFragmentListener {

    void visit(LoginFragment loginFragment);
}
