/*
 * Immutable value object for a gift banner: four strings read from snake_case JSON keys, mapped
 * for both Gson and Moshi. Equality, hashing and the string form cover all four fields, with nulls
 * allowed throughout.
 */
package app.gift2;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class GiftBannerAd {
    @SerializedName("award_rate")
    @Json(name = "award_rate")
    private String awardRate;
    @SerializedName("anchor_income")
    @Json(name = "anchor_income")
    private String anchorIncome;
    @SerializedName("hot")
    @Json(name = "hot")
    private String hot;
    @SerializedName("gift_img")
    @Json(name = "gift_img")
    private String giftImg;

    public final String getAnchorIncome() {
        return this.anchorIncome;
    }

    public final String getAwardRate() {
        return this.awardRate;
    }

    public final String getHot() {
        return this.hot;
    }

    public final String getGiftImg() {
        return this.giftImg;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance falls through to true. Otherwise every one of the four fields must
        // match under Intrinsics.areEqual.
        if (this != other) {
            if (!(other instanceof GiftBannerAd)) {
                return false;
            }

            GiftBannerAd ad = (GiftBannerAd) other;
            if (!Intrinsics.areEqual(this.awardRate, ad.awardRate)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.anchorIncome, ad.anchorIncome)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.hot, ad.hot)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.giftImg, ad.giftImg)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes as ((a * 31 + b) * 31 + c) * 31 + d, with a null field
        // counting as 0; all fields null gives 0, and only giftImg "a" gives 97.
        String value = this.awardRate;
        int result;
        if (value == null) {
            result = 0;
        } else {
            result = value.hashCode();
        }

        result *= 31;
        value = this.anchorIncome;
        int combined;
        if (value == null) {
            combined = 0;
        } else {
            combined = value.hashCode();
        }

        combined = (combined + result) * 31;
        value = this.hot;
        int hotHash;
        if (value == null) {
            hotHash = 0;
        } else {
            hotHash = value.hashCode();
        }

        result = (hotHash + combined) * 31;
        value = this.giftImg;
        if (value != null) {
            combined = value.hashCode();
        } else {
            combined = 0;
        }

        return result + combined;
    }

    @Override
    public java.lang.String toString() {
        // giftImg is printed under the label "img", not its field name.
        return "GiftBannerAd(awardRate=" + this.awardRate + ", anchorIncome=" + this.anchorIncome + ", hot=" + this.hot + ", img=" + this.giftImg + ")";
    }
}
