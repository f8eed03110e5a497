package app.control;

import com.fensalin.singlite.deprecate.bean.user.UserModel;

/**
 * Per-session operations; SessionControls exposes the same set as static methods.
 */
public interface SessionControl {

    void setMuted(boolean muted);

    void setLocked(boolean locked);

    void setIndex(int index);

    void bindUser(UserModel user, String source);

    void reset();

}
