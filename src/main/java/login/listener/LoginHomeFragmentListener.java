/*
 * Callback interface whose single method receives a LoginHomeFragment instance.
 */
package login.listener;

import com.fensalin.singlite.function.login.ui.fragment.LoginHomeFragment;

public interface LoginHomeFragmentListener {

    void visit(LoginHomeFragment loginHomeFragment);

}
