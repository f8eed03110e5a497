/*
 * A no-op sink that accepts a user-info callback and does nothing.
 */
package app.billing;

public final class EmptyUserCallbacks {
    public static void ignore(UserInfoManager.UserInfoCallback callback) {}
}
