/*
 * Single-method callback that receives a SetPasswordDialog instance when notified.
 */
package app.password;

import com.fensalin.singlite.function.login.ui.dialog.SetPasswordDialog;

/**
 * 设置密码回调
 */
public interface PasswordSetListener {
    void onPasswordSet(SetPasswordDialog dialog);
}
