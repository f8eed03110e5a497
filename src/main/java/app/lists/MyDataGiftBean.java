/*
 * Immutable value holding a gift's id, image URL and count, with equals, hashCode and toString
 * built from all three fields, so two gifts match only when every field matches.
 */
package app.lists;

import kotlin.jvm.internal.Intrinsics;

public final class MyDataGiftBean {
    private final int id;
    private final String imgUrl;
    private final int num;

    public MyDataGiftBean(int id, String imgUrl, int num) {
        // imgUrl must be non-null and is checked before any field is set, so a null argument
        // throws before an instance exists; this is what lets hashCode call imgUrl.hashCode
        // without a guard.
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        this.id = id;
        this.imgUrl = imgUrl;
        this.num = num;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final int getNum() {
        return this.num;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyDataGiftBean)) {
            return false;
        }
        MyDataGiftBean myDataGiftBean = (MyDataGiftBean) other;
        if (this.id != myDataGiftBean.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgUrl, myDataGiftBean.imgUrl)) {
            return false;
        }
        return this.num == myDataGiftBean.num;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31: for id 2, an imgUrl hash of 5
        // and num 3 this gives ((2*31)+5)*31+3 = 2080.
        return (((this.id * 31) + this.imgUrl.hashCode()) * 31) + this.num;
    }

    @Override
    public String toString() {
        return "MyDataGiftBean(id=" + this.id + ", imgUrl=" + this.imgUrl + ", num=" + this.num + ")";
    }
}
