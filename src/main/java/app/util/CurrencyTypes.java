/*
 * Decides whether a currency type code is the coin code or the diamond code; the static methods
 * forward to one shared matcher instance.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * 货币类型判断
 */
public final class CurrencyTypes {

    public static final CurrencyMatcher matcher = new CurrencyMatcher();

    public static final class CurrencyMatcher {
        private CurrencyMatcher() {
        }

        public final boolean isCoin(String currencyTypeCode) {
            // The comparison is exact and case-sensitive. A null code returns false instead of
            // throwing, because areEqual checks for null before it calls equals.
            return Intrinsics.areEqual("coin", currencyTypeCode);
        }

        public final boolean isDiamond(String currencyTypeCode) {
            return Intrinsics.areEqual("diamond", currencyTypeCode);
        }
    }

    public static final boolean isCoin(String currencyTypeCode) {
        return matcher.isCoin(currencyTypeCode);
    }

    public static final boolean isDiamond(String currencyTypeCode) {
        return matcher.isDiamond(currencyTypeCode);
    }
}
