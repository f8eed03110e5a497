/*
 * Converts between PhoneCache and CountryInfo in both directions. Zone name maps to country, zone
 * code to codeAlt, and the fs code and fs name fields map straight across.
 */
package com.fensalin.singlite.datacenter.bean;

import app.data.CountryInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneCacheKt {
    public static final CountryInfo toCountry(PhoneCache phoneCache) {
        Intrinsics.checkNotNullParameter(phoneCache, "<this>");
        CountryInfo countryInfo = new CountryInfo();
        countryInfo.country = phoneCache.getZoneName();
        countryInfo.fsCode = phoneCache.getFsCode();
        countryInfo.fsName = phoneCache.getFs_name();
        countryInfo.codeAlt = phoneCache.getZoneCode();
        return countryInfo;
    }

    public static final PhoneCache toPhoneCache(CountryInfo countryInfo) {
        Intrinsics.checkNotNullParameter(countryInfo, "<this>");
        // The reverse direction requires country, fsCode and fsName to be non-null and throws
        // otherwise. It passes 0 and an empty string as the first two PhoneCache constructor
        // arguments, since this conversion does not read them from CountryInfo.
        int zoneCode = countryInfo.codeAlt;
        String name = countryInfo.country;
        Intrinsics.checkNotNullExpressionValue(name, "name");
        String fsCode = countryInfo.fsCode;
        Intrinsics.checkNotNullExpressionValue(fsCode, "fs_code");
        String fsName = countryInfo.fsName;
        Intrinsics.checkNotNullExpressionValue(fsName, "fs_name");
        return new PhoneCache(0, "", zoneCode, name, fsCode, fsName);
    }
}
