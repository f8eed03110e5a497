/*
 * Static helpers that classify an AccountRecord by its stored integer login type and turn that
 * type into a separate report code. Each helper throws through Intrinsics when handed a null
 * record rather than returning false.
 */
package com.fensalin.singlite.datacenter.bean;

import kotlin.jvm.internal.Intrinsics;

public final class AccountRecordKt {
    // Login type code used in reports; 1 when none of the known logins matches.
    public static final int getReportLoginType(AccountRecord accountRecord) {
        Intrinsics.checkNotNullParameter(accountRecord, "<this>");
        // Tests run in order and the first match wins. Stored and report codes differ, so stored 3
        // becomes report 2, and stored 13 becomes 4. An unlisted type such as 7 falls through to
        // 1.
        return isFacebookLogin(accountRecord) ? 2 : isGoogleLogin(accountRecord) ? 3 : isLineLogin(accountRecord) ? 6 : isZaloLogin(accountRecord) ? 4 : isUidLogin(accountRecord) ? 5 : 1;
    }

    public static final boolean isFacebookLogin(AccountRecord accountRecord) {
        Intrinsics.checkNotNullParameter(accountRecord, "<this>");
        return accountRecord.getLoginType() == 3;
    }

    public static final boolean isGoogleLogin(AccountRecord accountRecord) {
        Intrinsics.checkNotNullParameter(accountRecord, "<this>");
        return accountRecord.getLoginType() == 5;
    }

    public static final boolean isLineLogin(AccountRecord accountRecord) {
        Intrinsics.checkNotNullParameter(accountRecord, "<this>");
        return accountRecord.getLoginType() == 6;
    }

    public static final boolean isUidLogin(AccountRecord accountRecord) {
        Intrinsics.checkNotNullParameter(accountRecord, "<this>");
        return accountRecord.getLoginType() == 14;
    }

    public static final boolean isZaloLogin(AccountRecord accountRecord) {
        Intrinsics.checkNotNullParameter(accountRecord, "<this>");
        return accountRecord.getLoginType() == 13;
    }
}
