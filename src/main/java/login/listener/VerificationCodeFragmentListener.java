/*
 * Callback interface whose single method receives a VerificationCodeFragment instance.
 */
package login.listener;

import com.fensalin.singlite.function.login.ui.fragment.VerificationCodeFragment;

public interface VerificationCodeFragmentListener {

    void visit(VerificationCodeFragment verificationCodeFragment);

}
