/*
 * Declares the Retrofit endpoints for the boss-war feature and the Moshi-mapped response types
 * they return. Each endpoint has a Kotlin suspend-style signature: its result is delivered through
 * the Continuation, wrapped in network.ApiResult and JoyBean, and the Object return is either that
 * result or a suspension marker. getBossInfo yields a BossInfoBean holding the boss's state, blood
 * counts, timing values, artwork URLs and a list of WeaponConfig entries. hitBoss takes a weapon
 * id and a scene and yields a HitBossResultBean. The three bean types are read-only value holders
 * whose equals, hashCode and toString go field by field.
 */
package app.boss;

import com.fensalin.singlite.haloapplication.JoyBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import kotlin.coroutines.Continuation;

public interface BossApi {
    /**
     * Shared reference to the holder singleton; BossApiDefaults reads it in its static
     * initializer.
     */
    BossApiHolder DEFAULTS = BossApiHolder.INSTANCE;

    @GET("/index.php?action=BossWar.hitBoss")
    Object hitBoss(@Query("weapon_id") int weaponId, @Query("scene") int scene, Continuation<? super network.ApiResult<JoyBean<HitBossResultBean>>> continuation);

    /**
     * ext is sent as a query parameter. BossRepository reaches this method only through
     * BossApiDefaults, which replaces ext with 120.
     */
    @GET("/index.php?action=BossWar.getBossInfo")
    Object getBossInfo(@Query("ext") int ext, Continuation<? super network.ApiResult<JoyBean<BossInfoBean>>> continuation);

    /**
     * Empty singleton; the private constructor means INSTANCE is the only object of this type.
     */
    final class BossApiHolder {
        static final BossApiHolder INSTANCE = new BossApiHolder();

        private BossApiHolder() {}
    }

    /**
     * Filled by Moshi from a hitBoss response. Only harmTotal has a getter; bossWarId and
     * costCoins are read only by equals, hashCode and toString.
     */
    final class HitBossResultBean {
        @Json(name = "boss_war_id")
        private String bossWarId;
        @Json(name = "cost_coins")
        private int costCoins;
        @Json(name = "harm_total")
        private int harmTotal;

        public final int getHarmTotal() {
            return this.harmTotal;
        }

        @Override
        public boolean equals(Object obj) {
            // Same-instance shortcut, which skips the field comparisons.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HitBossResultBean)) {
                return false;
            }
            HitBossResultBean hitBossResultBean = (HitBossResultBean) obj;
            // Intrinsics.areEqual is null-safe, so two beans that both lack bossWarId still count
            // as equal.
            if (!Intrinsics.areEqual(this.bossWarId, hitBossResultBean.bossWarId)) {
                return false;
            }
            if (this.costCoins != hitBossResultBean.costCoins) {
                return false;
            }
            return this.harmTotal == hitBossResultBean.harmTotal;
        }

        @Override
        public int hashCode() {
            // Null bossWarId hashes as 0. Worked example: bossWarId null, costCoins 10, harmTotal
            // 50 gives (0 * 31 + 10) * 31 + 50 = 360. It uses the same three fields as equals, so
            // equal beans always hash alike.
            return ((((this.bossWarId != null ? this.bossWarId.hashCode() : 0) * 31) + this.costCoins) * 31) + this.harmTotal;
        }

        @Override
        public String toString() {
            return "HitBossResultBean(bossWarId=" + this.bossWarId + ", costCoins=" + this.costCoins + ", harmTotal=" + this.harmTotal + ")";
        }
    }

    /**
     * Filled by Moshi from a getBossInfo response. It holds the boss's on/off state, a countdown,
     * start, end and effect times, blood lost and total, the weapon list, and several image or
     * page URLs. Every field has a getter except startTime, endTime, bloodBg and bigBloodBg, which
     * are read only by equals, hashCode and toString.
     */
    final class BossInfoBean {
        @Json(name = "state")
        private boolean state;
        @Json(name = "countdown")
        private long countdown;
        /**
         * The weapon list may be null; equals and hashCode both treat null as an ordinary value,
         * not an error.
         */
        @Json(name = "weapon_conf")
        private List<WeaponConfig> weaponConfig;
        @Json(name = "killed_resource_url")
        private String killedResourceUrl;
        @Json(name = "boss_icon")
        private String bossIconUrl;
        @Json(name = "entry_cover")
        private String entryCover;
        @Json(name = "pendant_cover")
        private String pendantCover;
        @Json(name = "resource_url")
        private String resourceUrl;
        @Json(name = "weak_resource_url")
        private String weakResourceUrl;
        @Json(name = "effect_time")
        private long effectTime;
        @Json(name = "effect_bg")
        private String effectBg;
        @Json(name = "offline")
        private boolean offline;
        @Json(name = "start_time")
        private long startTime;
        @Json(name = "end_time")
        private long endTime;
        @Json(name = "blood_lost")
        private int bloodLost;
        @Json(name = "blood_total")
        private int bloodTotal;
        @Json(name = "popup_cover")
        private String popupCover;
        @Json(name = "last_guard_state")
        private boolean lastGuardState;
        @Json(name = "blood_bg")
        private String bloodBg;
        @Json(name = "big_blood_bg")
        private String bigBloodBg;
        @Json(name = "h5_link")
        private String h5Link;

        public final int getBloodLost() {
            return this.bloodLost;
        }

        public final int getBloodTotal() {
            return this.bloodTotal;
        }

        public final String getPopupCover() {
            return this.popupCover;
        }

        public final String getBossIconUrl() {
            return this.bossIconUrl;
        }

        public final String getH5Link() {
            return this.h5Link;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BossInfoBean)) {
                return false;
            }
            // Compares all 21 fields, in the same order that hashCode folds them. A new field must
            // be added to equals, hashCode and toString together, or equal beans could hash
            // differently.
            BossInfoBean bossInfoBean = (BossInfoBean) obj;
            if (this.state != bossInfoBean.state) {
                return false;
            }
            if (this.startTime != bossInfoBean.startTime) {
                return false;
            }
            if (this.endTime != bossInfoBean.endTime) {
                return false;
            }
            if (this.countdown != bossInfoBean.countdown) {
                return false;
            }
            if (this.bloodLost != bossInfoBean.bloodLost) {
                return false;
            }
            if (this.bloodTotal != bossInfoBean.bloodTotal) {
                return false;
            }
            // List equality is element-wise and ordered, so it relies on WeaponConfig.equals: the
            // same weapons in a different order do not match.
            if (!Intrinsics.areEqual(this.weaponConfig, bossInfoBean.weaponConfig)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.killedResourceUrl, bossInfoBean.killedResourceUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bossIconUrl, bossInfoBean.bossIconUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.entryCover, bossInfoBean.entryCover)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.pendantCover, bossInfoBean.pendantCover)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.popupCover, bossInfoBean.popupCover)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.resourceUrl, bossInfoBean.resourceUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.weakResourceUrl, bossInfoBean.weakResourceUrl)) {
                return false;
            }
            if (this.lastGuardState != bossInfoBean.lastGuardState) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bloodBg, bossInfoBean.bloodBg)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bigBloodBg, bossInfoBean.bigBloodBg)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.h5Link, bossInfoBean.h5Link)) {
                return false;
            }
            if (this.effectTime != bossInfoBean.effectTime) {
                return false;
            }
            if (!Intrinsics.areEqual(this.effectBg, bossInfoBean.effectBg)) {
                return false;
            }
            return this.offline == bossInfoBean.offline;
        }

        public final String getResourceUrl() {
            return this.resourceUrl;
        }

        public final String getWeakResourceUrl() {
            return this.weakResourceUrl;
        }

        public final long getCountdown() {
            return this.countdown;
        }

        @Override
        public int hashCode() {
            // Booleans count as 1 or 0. Each later field is folded in as result * 31 + h. For
            // example, state true followed by startTime 0 gives 1 * 31 + 0 = 31 before endTime is
            // added. Overflow simply wraps, as int arithmetic does.
            int result = this.state ? 1 : 0;
            // Long.hashCode XORs the high and low 32 bits, so small non-negative values hash to
            // themselves; a startTime of 5 contributes 5.
            result = result * 31 + Long.hashCode(this.startTime);
            result = result * 31 + Long.hashCode(this.endTime);
            result = result * 31 + Long.hashCode(this.countdown);
            result = result * 31 + this.bloodLost;
            result = result * 31 + this.bloodTotal;
            // A null list or a null string contributes 0; a present list hashes element by element
            // through WeaponConfig.hashCode.
            result = result * 31 + (this.weaponConfig != null ? this.weaponConfig.hashCode() : 0);
            result = result * 31 + (this.killedResourceUrl != null ? this.killedResourceUrl.hashCode() : 0);
            result = result * 31 + (this.bossIconUrl != null ? this.bossIconUrl.hashCode() : 0);
            result = result * 31 + (this.entryCover != null ? this.entryCover.hashCode() : 0);
            result = result * 31 + (this.pendantCover != null ? this.pendantCover.hashCode() : 0);
            result = result * 31 + (this.popupCover != null ? this.popupCover.hashCode() : 0);
            result = result * 31 + (this.resourceUrl != null ? this.resourceUrl.hashCode() : 0);
            result = result * 31 + (this.weakResourceUrl != null ? this.weakResourceUrl.hashCode() : 0);
            result = result * 31 + (this.lastGuardState ? 1 : 0);
            result = result * 31 + (this.bloodBg != null ? this.bloodBg.hashCode() : 0);
            result = result * 31 + (this.bigBloodBg != null ? this.bigBloodBg.hashCode() : 0);
            result = result * 31 + (this.h5Link != null ? this.h5Link.hashCode() : 0);
            result = result * 31 + Long.hashCode(this.effectTime);
            result = result * 31 + (this.effectBg != null ? this.effectBg.hashCode() : 0);
            result = result * 31 + (this.offline ? 1 : 0);
            return result;
        }

        public final String getEffectBg() {
            return this.effectBg;
        }

        public final long getEffectTime() {
            return this.effectTime;
        }

        public final String getEntryCover() {
            return this.entryCover;
        }

        public final String getKilledResourceUrl() {
            return this.killedResourceUrl;
        }

        public final boolean getLastGuardState() {
            return this.lastGuardState;
        }

        public final boolean getOffline() {
            return this.offline;
        }

        public final String getPendantCover() {
            return this.pendantCover;
        }

        public final boolean getState() {
            return this.state;
        }

        public final List<WeaponConfig> getWeaponConfig() {
            return this.weaponConfig;
        }

        @Override
        public String toString() {
            // Several labels differ from the field names: popupCover prints as bossBgUrl,
            // resourceUrl as bossUrl, weakResourceUrl as bossWeakUrl, bloodBg as bloodBgUrlSmall,
            // bigBloodBg as bloodBgUrl and h5Link as bossRankH5Link. Search logs by these labels.
            return "BossInfoBean(state=" + this.state + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", countdown=" + this.countdown + ", bloodLost=" + this.bloodLost + ", bloodTotal=" + this.bloodTotal + ", weaponConfig=" + this.weaponConfig + ", killedResourceUrl=" + this.killedResourceUrl + ", bossIconUrl=" + this.bossIconUrl + ", entryCover=" + this.entryCover + ", pendantCover=" + this.pendantCover + ", bossBgUrl=" + this.popupCover + ", bossUrl=" + this.resourceUrl + ", bossWeakUrl=" + this.weakResourceUrl + ", lastGuardState=" + this.lastGuardState + ", bloodBgUrlSmall=" + this.bloodBg + ", bloodBgUrl=" + this.bigBloodBg + ", bossRankH5Link=" + this.h5Link + ", effectTime=" + this.effectTime + ", effectBg=" + this.effectBg + ", offline=" + this.offline + ")";
        }
    }

    /**
     * One entry of BossInfoBean's weapon list: id, display name, cover image, price, harm and
     * currency. The id is the value that hitBoss sends as weapon_id.
     */
    final class WeaponConfig {
        @Json(name = "id")
        private int weaponId;
        @Json(name = "name")
        private String weaponName;
        @Json(name = "cover")
        private String weaponCover;
        @Json(name = "price")
        private int price;
        @Json(name = "harm")
        private int harm;
        @Json(name = "currency")
        private String currency;

        /**
         * The getter names drop the weapon prefix: getCover, getId and getName return weaponCover,
         * weaponId and weaponName.
         */
        public final String getCover() {
            return this.weaponCover;
        }

        public final String getCurrency() {
            return this.currency;
        }

        public final int getHarm() {
            return this.harm;
        }

        public final int getId() {
            return this.weaponId;
        }

        public final String getName() {
            return this.weaponName;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WeaponConfig)) {
                return false;
            }
            WeaponConfig weaponConfig = (WeaponConfig) obj;
            if (this.weaponId != weaponConfig.weaponId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.weaponName, weaponConfig.weaponName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.weaponCover, weaponConfig.weaponCover)) {
                return false;
            }
            if (this.price != weaponConfig.price) {
                return false;
            }
            if (this.harm != weaponConfig.harm) {
                return false;
            }
            // currency is compared null-safely, so two weapons without a currency are equal if the
            // other fields match.
            return Intrinsics.areEqual(this.currency, weaponConfig.currency);
        }

        public final int getPrice() {
            return this.price;
        }

        @Override
        public int hashCode() {
            // weaponName and weaponCover are dereferenced directly here, so hashing needs both to
            // be non-null; only currency is null-checked and adds 0 when absent. Worked example:
            // id 1, price 0, harm 0, with name and cover hashes n and c, gives ((((1 * 31 + n) *
            // 31 + c) * 31 + 0) * 31 + 0) * 31 before currency is added.
            int hashCode = ((((((((this.weaponId * 31) + this.weaponName.hashCode()) * 31) + this.weaponCover.hashCode()) * 31) + this.price) * 31) + this.harm) * 31;
            String str = this.currency;
            return hashCode + (str != null ? str.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "WeaponConfig(id=" + this.weaponId + ", name=" + this.weaponName + ", cover=" + this.weaponCover + ", price=" + this.price + ", harm=" + this.harm + ", currency=" + this.currency + ")";
        }
    }
}
