/*
 * Wrapper read from the "banner_ext" JSON key holding one possibly null GiftBannerAd. Equality,
 * hashing and the string form all defer to that single field.
 */
package app.gift2;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class GiftBannerAdBean {
    @SerializedName("banner_ext")
    @Json(name = "banner_ext")
    private GiftBannerAd bannerExt;

    public final GiftBannerAd getBannerExt() {
        return this.bannerExt;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance falls through to true. Otherwise the result rests only on Intrinsics.areEqual over
        // bannerExt.
        if (this != other) {
            if (!(other instanceof GiftBannerAdBean)) {
                return false;
            }

            GiftBannerAdBean bean = (GiftBannerAdBean) other;
            if (!Intrinsics.areEqual(this.bannerExt, bean.bannerExt)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null bannerExt hashes to 0, so two empty beans are equal and share a hash.
        GiftBannerAd ad = this.bannerExt;
        int result;
        if (ad == null) {
            result = 0;
        } else {
            result = ad.hashCode();
        }

        return result;
    }

    @Override
    public java.lang.String toString() {
        return "GiftBannerAdBean(bannerExt=" + this.bannerExt + ")";
    }
}
