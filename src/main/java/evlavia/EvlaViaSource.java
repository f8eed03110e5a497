/*
 * Immutable value holding a list of Weapon entries and eleven strings, most named as image or page
 * URLs, with equals, hashCode and toString over all twelve fields. The weapon list is required and
 * never null after construction, while any string may be null. The no-argument and mask
 * constructors give a default-argument path: mask bits pick which parameters fall back to their
 * default, an empty persistent list or null, before the main constructor runs.
 */
package evlavia;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import evlavia.ui.attackboss.Weapon;

public final class EvlaViaSource {

    /**
     * Never null, because the main constructor checks it; hashCode relies on this when it calls
     * weaponList.hashCode() without a null test.
     */
    private final ImmutableList<Weapon> weaponList;

    /**
     * Neither this nor the following string fields are checked, so null is a normal value for
     * each; equals, hashCode and toString all handle it.
     */
    private final String bossIconUrl;

    private final String bossBgCoverUrl;

    private final String killedBgCoverUrl;

    private final String entryCoverUrl;

    private final String floatingCoverUrl;

    private final String bossNormalUrl;

    private final String bossWeakUrl;

    private final String bloodBgUrl;

    private final String bloodBigBgUrl;

    private final String rankH5Url;

    private final String effectBg;

    public EvlaViaSource() {
        // 4095 is 2^12 - 1, which sets all twelve mask bits, so every field takes its default: an
        // empty persistent list and eleven nulls. The null arguments are ignored.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    public EvlaViaSource(ImmutableList<Weapon> weaponList, String bossIconUrl, String bossBgCoverUrl, String killedBgCoverUrl, String entryCoverUrl, String floatingCoverUrl, String bossNormalUrl, String bossWeakUrl, String bloodBgUrl, String bloodBigBgUrl, String rankH5Url, String effectBg) {
        // Throws for a null list; none of the strings is checked.
        Intrinsics.checkNotNullParameter(weaponList, "weaponList");
        this.weaponList = weaponList;
        this.bossIconUrl = bossIconUrl;
        this.bossBgCoverUrl = bossBgCoverUrl;
        this.killedBgCoverUrl = killedBgCoverUrl;
        this.entryCoverUrl = entryCoverUrl;
        this.floatingCoverUrl = floatingCoverUrl;
        this.bossNormalUrl = bossNormalUrl;
        this.bossWeakUrl = bossWeakUrl;
        this.bloodBgUrl = bloodBgUrl;
        this.bloodBigBgUrl = bloodBigBgUrl;
        this.rankH5Url = rankH5Url;
        this.effectBg = effectBg;
    }

    public EvlaViaSource(ImmutableList weaponList, String bossIconUrl, String bossBgCoverUrl, String killedBgCoverUrl, String entryCoverUrl, String floatingCoverUrl, String bossNormalUrl, String bossWeakUrl, String bloodBgUrl, String bloodBigBgUrl, String rankH5Url, String effectBg, int mask, DefaultConstructorMarker marker) {
        // Bit n, with value 2^n, selects the default for the parameter at index n counting from 0:
        // 1 for weaponList, 2 for bossIconUrl, 4 for bossBgCoverUrl, and so on up to 2048 for
        // effectBg. E.g. mask 3 gives an empty list and a null bossIconUrl, while the other ten
        // arguments pass through. The last test is written with == 0 but means the same. The
        // marker is ignored.
        this(
                ((mask & 1) != 0 ? ExtensionsKt.persistentListOf() : weaponList),
                ((mask & 2) != 0 ? null : bossIconUrl),
                ((mask & 4) != 0 ? null : bossBgCoverUrl),
                ((mask & 8) != 0 ? null : killedBgCoverUrl),
                ((mask & 16) != 0 ? null : entryCoverUrl),
                ((mask & 32) != 0 ? null : floatingCoverUrl),
                ((mask & 64) != 0 ? null : bossNormalUrl),
                ((mask & 128) != 0 ? null : bossWeakUrl),
                ((mask & 256) != 0 ? null : bloodBgUrl),
                ((mask & 512) != 0 ? null : bloodBigBgUrl),
                ((mask & 1024) != 0 ? null : rankH5Url),
                ((mask & 2048) == 0 ? effectBg : null)
        );
    }

    public final String getBloodBgUrl() {
        return bloodBgUrl;
    }

    public final String getBloodBigBgUrl() {
        return bloodBigBgUrl;
    }

    public final String getBossBgCoverUrl() {
        return bossBgCoverUrl;
    }

    public final String getBossIconUrl() {
        return bossIconUrl;
    }

    public final String getBossNormalUrl() {
        return bossNormalUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EvlaViaSource)) {
            return false;
        }
        EvlaViaSource that = (EvlaViaSource) o;
        // Fields are compared in declaration order with null-safe Intrinsics.areEqual, stopping at
        // the first difference; the list is compared by its own equals.
        if (!Intrinsics.areEqual(weaponList, that.weaponList)) {
            return false;
        }
        if (!Intrinsics.areEqual(bossIconUrl, that.bossIconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(bossBgCoverUrl, that.bossBgCoverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(killedBgCoverUrl, that.killedBgCoverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(entryCoverUrl, that.entryCoverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(floatingCoverUrl, that.floatingCoverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(bossNormalUrl, that.bossNormalUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(bossWeakUrl, that.bossWeakUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(bloodBgUrl, that.bloodBgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(bloodBigBgUrl, that.bloodBigBgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(rankH5Url, that.rankH5Url)) {
            return false;
        }
        if (!Intrinsics.areEqual(effectBg, that.effectBg)) {
            return false;
        }
        return true;
    }

    public final String getFloatingCoverUrl() {
        return floatingCoverUrl;
    }

    public final String getKilledBgCoverUrl() {
        return killedBgCoverUrl;
    }

    public final String getEffectBg() {
        return effectBg;
    }

    public final String getBossWeakUrl() {
        return bossWeakUrl;
    }

    public final String getEntryCoverUrl() {
        return entryCoverUrl;
    }

    public final String getRankH5Url() {
        return rankH5Url;
    }

    @Override
    public int hashCode() {
        int result = this.weaponList.hashCode();
        // Each step multiplies the running value by 31 and adds the next field's hash, counting 0
        // for null; int overflow simply wraps.
        int m = (result * 31) + (this.bossIconUrl == null ? 0 : this.bossIconUrl.hashCode());
        int m2 = (m * 31) + (this.bossBgCoverUrl == null ? 0 : this.bossBgCoverUrl.hashCode());
        int m3 = (m2 * 31) + (this.killedBgCoverUrl == null ? 0 : this.killedBgCoverUrl.hashCode());
        int m4 = (m3 * 31) + (this.entryCoverUrl == null ? 0 : this.entryCoverUrl.hashCode());
        int m5 = (m4 * 31) + (this.floatingCoverUrl == null ? 0 : this.floatingCoverUrl.hashCode());
        int m6 = (m5 * 31) + (this.bossNormalUrl == null ? 0 : this.bossNormalUrl.hashCode());
        int m7 = (m6 * 31) + (this.bossWeakUrl == null ? 0 : this.bossWeakUrl.hashCode());
        int m8 = (m7 * 31) + (this.bloodBgUrl == null ? 0 : this.bloodBgUrl.hashCode());
        int m9 = (m8 * 31) + (this.bloodBigBgUrl == null ? 0 : this.bloodBigBgUrl.hashCode());
        int m10 = (m9 * 31) + (this.rankH5Url == null ? 0 : this.rankH5Url.hashCode());
        return (m10 * 31) + (this.effectBg != null ? this.effectBg.hashCode() : 0);
    }

    public final ImmutableList<Weapon> getWeaponList() {
        return weaponList;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and the weapon list prints through its own toString.
        return "EvlaViaSource(weaponList=" + weaponList + ", bossIconUrl=" + bossIconUrl + ", bossBgCoverUrl=" + bossBgCoverUrl + ", killedBgCoverUrl=" + killedBgCoverUrl + ", entryCoverUrl=" + entryCoverUrl + ", floatingCoverUrl=" + floatingCoverUrl + ", bossNormalUrl=" + bossNormalUrl + ", bossWeakUrl=" + bossWeakUrl + ", bloodBgUrl=" + bloodBgUrl + ", bloodBigBgUrl=" + bloodBigBgUrl + ", rankH5Url=" + rankH5Url + ", effectBg=" + effectBg + ")";
    }

}
