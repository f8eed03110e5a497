/*
 * Immutable reward entry holding an image URL, an integer price, a name and an optional
 * count-with-unit text, compared, hashed and printed by all four fields.
 */
package evlavia.result;

import kotlin.jvm.internal.Intrinsics;

public final class KillBossRewardSingleState {
    private final String imgUrl;
    private final int price;
    private final String name;
    private final String numWithUnit;

    /**
     * imgUrl and name are null-checked; numWithUnit is not and may be null. price accepts any int,
     * including zero or negative values.
     */
    public KillBossRewardSingleState(String imgUrl, int price, String name, String numWithUnit) {
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        Intrinsics.checkNotNullParameter(name, "name");

        this.imgUrl = imgUrl;
        this.price = price;
        this.name = name;
        this.numWithUnit = numWithUnit;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNumWithUnit() {
        return this.numWithUnit;
    }

    public final int getPrice() {
        return this.price;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KillBossRewardSingleState)) {
            return false;
        } else {
            KillBossRewardSingleState that = (KillBossRewardSingleState) other;
            if (!Intrinsics.areEqual(this.imgUrl, that.imgUrl)) {
                return false;
            } else if (this.price != that.price) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.numWithUnit, that.numWithUnit)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Computes ((imgUrl·31 + price)·31 + name)·31 + numHash with int wraparound. For example,
        // all string hashes 0 and price 1 give 961.
        int result = this.imgUrl.hashCode() * 31 + this.price;
        result = (result * 31 + this.name.hashCode()) * 31;
        // A null numWithUnit adds 0, which keeps the hash consistent with how equals treats null.
        int numHash = this.numWithUnit == null ? 0 : this.numWithUnit.hashCode();
        return result + numHash;
    }

    @Override
    public String toString() {
        return "KillBossRewardSingleState(imgUrl=" + this.imgUrl + ", price=" + this.price + ", name=" + this.name + ", numWithUnit=" + this.numWithUnit + ')';
    }
}
