package com.fensalin.singlite.deprecate.bean.party;

import app.data.CountryInfo;
import json.FieldKey;

/**
 * hot and myCountry can be set, but this class has no getter for them. country and code are
 * public.
 */
public class PartyCountryInfo {

    @FieldKey(name="mCountry")
    public CountryInfo country;
    @FieldKey(name="mCode")
    public int code;
    @FieldKey(name = "mIsHot")
    private boolean hot;
    @FieldKey(name = "mIsMyCountry")
    private boolean myCountry;


    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setMyCountry(boolean myCountry) {
        this.myCountry = myCountry;
    }

}
