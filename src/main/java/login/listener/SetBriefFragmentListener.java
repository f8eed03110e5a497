/*
 * Callback interface whose single method receives a SetBriefFragment instance.
 */
package login.listener;

import com.fensalin.singlite.function.login.ui.fragment.SetBriefFragment;

public interface SetBriefFragmentListener {

    void visit(SetBriefFragment setBriefFragment);

}
