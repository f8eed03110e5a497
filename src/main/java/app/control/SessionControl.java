/*
 * Gives implementers session operations as default methods; each forwards its arguments to the
 * same-named static method in SessionControls with this as the first argument, so the behaviour
 * sits there, not in implementers.
 */
package app.control;

import com.fensalin.singlite.deprecate.bean.user.UserModel;

public interface SessionControl {

    default void setMuted(boolean muted) {
        SessionControls.setMuted(this, muted);
    }

    default void setLocked(boolean locked) {
        SessionControls.setLocked(this, locked);
    }

    default void setIndex(int index) {
        SessionControls.setIndex(this, index);
    }

    default void bindUser(UserModel user, String source) {
        SessionControls.bindUser(this, user, source);
    }

    default void reset() {
        SessionControls.reset(this);
    }

}
