/*
 * Returns the login ViewModel's fully qualified class name as a constant string.
 */
package app.invite;

/**
 * 登录 ViewModel 的类名
 */
public final class LoginViewModelNames {

    // 完整类名
    public static String getLoginViewModelClassName() {
        return "com.fensalin.singlite.function.login.viewmodel.LoginViewModel";
    }

}
