package app.invite;

import dagger.internal.Preconditions;

public final class LoginViewModelNameProvider {

    // 获取登录 ViewModel 的完整类名
    public static String getLoginViewModelName() {
        String originalName = LoginViewModelNames.getLoginViewModelClassName();
        // Only the value from Preconditions.checkNotNullFromProvides is returned, never the literal name itself.
        String resolvedName = Preconditions.checkNotNullFromProvides(originalName);
        return resolvedName;
    }
}
