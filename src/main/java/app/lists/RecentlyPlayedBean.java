/*
 * Immutable recently played entry tagged with a RecentPlayType, plus an id, image URL, name and
 * jump URL. Equality and hashing cover all five fields, and the three strings may be null.
 */
package app.lists;

import kotlin.jvm.internal.Intrinsics;

public final class RecentlyPlayedBean {
    private final RecentPlayType type;
    private final int id;
    private final String imgUrl;
    private final String jumpUrl;
    private final String name;

    public RecentlyPlayedBean(RecentPlayType type, int id, String imgUrl, String name, String jumpUrl) {
        // Only type is null-checked; imgUrl, name and jumpUrl may be null, and the getters return
        // them exactly as given.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.id = id;
        this.imgUrl = imgUrl;
        this.name = name;
        this.jumpUrl = jumpUrl;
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

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecentlyPlayedBean)) {
            return false;
        }
        RecentlyPlayedBean recentlyPlayedBean = (RecentlyPlayedBean) other;
        // Enum constants are singletons, so comparing type by reference is enough.
        if (this.type != recentlyPlayedBean.type) {
            return false;
        }
        if (this.id != recentlyPlayedBean.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgUrl, recentlyPlayedBean.imgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, recentlyPlayedBean.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.jumpUrl, recentlyPlayedBean.jumpUrl);
    }

    @Override
    public int hashCode() {
        int fieldHash;
        // Starts the multiplier-31 chain with type and id; for a type hash h and id 4 this is
        // (h*31+4)*31, before imgUrl is added.
        int result = ((this.type.hashCode() * 31) + this.id) * 31;
        String imgUrl = this.imgUrl;
        // jumpUrlHash stays 0 unless jumpUrl is non-null, while fieldHash is reused in turn for
        // imgUrl and then name.
        int jumpUrlHash = 0;
        // A null string adds 0 to the hash, which lines up with areEqual treating two nulls as
        // equal in equals.
        if (imgUrl == null) {
            fieldHash = 0;
        } else {
            fieldHash = imgUrl.hashCode();
        }
        int withImgUrl = (result + fieldHash) * 31;
        String name = this.name;
        if (name == null) {
            fieldHash = 0;
        } else {
            fieldHash = name.hashCode();
        }
        int withName = (withImgUrl + fieldHash) * 31;
        String jumpUrl = this.jumpUrl;
        if (jumpUrl != null) {
            jumpUrlHash = jumpUrl.hashCode();
        }
        return withName + jumpUrlHash;
    }

    @Override
    public String toString() {
        return "RecentlyPlayedBean(type=" + this.type + ", id=" + this.id + ", imgUrl=" + this.imgUrl + ", name=" + this.name + ", jumpUrl=" + this.jumpUrl + ")";
    }
}
