/*
 * Declares the hook through which an implementer is given an AnonymousModeFragment.
 */
package app.party.state;

import com.fensalin.singlite.function.party.room.anonymous.AnonymousModeFragment;

public interface AnonymousModeInjector {
    void bindFragment(AnonymousModeFragment fragment);
}
