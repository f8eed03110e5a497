package app.invite;

import lq.DatabaseHelper;
import yq.Provider;

public final class LoginViewModelNameProvider implements Provider {

    // 获取登录 ViewModel 的完整类名
    public static String getLoginViewModelName() {
        String originalName = LoginViewModelNames.getLoginViewModelClassName();
        // Only the value from DatabaseHelper.resolve is returned, never the literal name itself.
        String resolvedName = DatabaseHelper.keyFor(originalName);
        return resolvedName;
    }
}
