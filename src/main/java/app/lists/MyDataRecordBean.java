/*
 * Immutable record entry with an image, name, best-rank text, a win percentage and an optional
 * jump URL. Equality and hashing cover all five fields in the same order, so equal entries always
 * hash alike.
 */
package app.lists;

import kotlin.jvm.internal.Intrinsics;

public final class MyDataRecordBean {
    private final String bestRank;
    private final String imgUrl;
    private final String jumpUrl;
    private final String name;
    private final float winningPercentage;

    public MyDataRecordBean(String imgUrl, String name, String bestRank, float winningPercentage, String jumpUrl) {
        // Only these three strings are checked; jumpUrl alone may be null, which is why equals and
        // hashCode handle it differently from the rest.
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(bestRank, "bestRank");
        this.imgUrl = imgUrl;
        this.name = name;
        this.bestRank = bestRank;
        this.winningPercentage = winningPercentage;
        this.jumpUrl = jumpUrl;
    }

    public final String getBestRank() {
        return this.bestRank;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final float getWinningPercentage() {
        return this.winningPercentage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyDataRecordBean)) {
            return false;
        }
        MyDataRecordBean myDataRecordBean = (MyDataRecordBean) other;
        if (!Intrinsics.areEqual(this.imgUrl, myDataRecordBean.imgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, myDataRecordBean.name)) {
            return false;
        }
        // Float.compare rather than == counts NaN as equal to NaN and 0.0f as different from
        // -0.0f, which matches the floatToIntBits value used in hashCode and keeps equal objects
        // hashing alike.
        if (!Intrinsics.areEqual(this.bestRank, myDataRecordBean.bestRank) || Float.compare(this.winningPercentage, myDataRecordBean.winningPercentage) != 0) {
            return false;
        }
        // Intrinsics.areEqual accepts null on either side, so two entries whose jumpUrl is null
        // compare equal here.
        return Intrinsics.areEqual(this.jumpUrl, myDataRecordBean.jumpUrl);
    }

    @Override
    public int hashCode() {
        // Folds imgUrl, name, bestRank and the float's bit pattern with multiplier 31, and
        // multiplies once more at the end to make room for jumpUrl.
        int result = ((((((this.imgUrl.hashCode() * 31) + this.name.hashCode()) * 31) + this.bestRank.hashCode()) * 31) + Float.floatToIntBits(this.winningPercentage)) * 31;
        String jumpUrl = this.jumpUrl;
        // A null jumpUrl contributes 0, in line with equals treating two nulls as equal.
        return result + (jumpUrl == null ? 0 : jumpUrl.hashCode());
    }

    @Override
    public String toString() {
        return "MyDataRecordBean(imgUrl=" + this.imgUrl + ", name=" + this.name + ", bestRank=" + this.bestRank + ", winningPercentage=" + this.winningPercentage + ", jumpUrl=" + this.jumpUrl + ")";
    }
}
