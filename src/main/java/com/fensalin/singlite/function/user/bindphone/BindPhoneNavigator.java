/*
 * Records an analytics event named gotoBindPhone whose scenes value is the caller's preCode. The
 * companion's constructor is private, so the static companion field is its only instance.
 */
package com.fensalin.singlite.function.user.bindphone;

import java.util.HashMap;
import java.util.Map;

import app.diagnostics.ReportUtil;

public final class BindPhoneNavigator {
    public static final BindPhoneNavigator.Companion companion = new BindPhoneNavigator.Companion();

    public final void openBindPhone(int preCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("scenes", preCode);
        ReportUtil.track2("gotoBindPhone", map);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
