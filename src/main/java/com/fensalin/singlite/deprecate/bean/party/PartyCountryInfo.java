/*
 * Moshi-mapped country entry with a numeric code and two flags. Only the setters here touch the
 * flags, and no member of this class reads them back.
 */
package com.fensalin.singlite.deprecate.bean.party;

import app.data.CountryInfo;
import com.squareup.moshi.Json;

public class PartyCountryInfo {

    @Json(name="mCountry")
    public CountryInfo country;
    @Json(name="mCode")
    public int code;
    @Json(name = "mIsHot")
    private boolean hot;
    @Json(name = "mIsMyCountry")
    private boolean myCountry;


    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setMyCountry(boolean myCountry) {
        this.myCountry = myCountry;
    }

}
