/*
 * Classifies user id strings through one shared Checker: numeric range membership for
 * isOfficialUid, and equality with "10001" for isTestUser.
 */
package app.user;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserIdGate {
    public static final Checker checker = new Checker(null);

    public static final class Checker {
        private Checker() {
        }

        public /* synthetic */ Checker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean isUserIdInRange(String userId) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            try {
                int userIdInt = Integer.parseInt(userId);
                // A null id throws at the check above, outside the try. Non-numeric or overflowing
                // text makes parseInt throw, which returns false. 10000 is included and 11000
                // excluded, so "10999" passes.
                return 10000 <= userIdInt && userIdInt < 11000;
            } catch (Exception e) {
                return false;
            }
        }

        public final boolean isTestUserId(String userId) {
            // A null id compares unequal here instead of throwing.
            return Intrinsics.areEqual("10001", userId);
        }
    }

    public static final boolean isTestUser(String userId) {
        return checker.isTestUserId(userId);
    }

    public static final boolean isOfficialUid(String userId) {
        return checker.isUserIdInRange(userId);
    }
}
