/*
 * Supplies the default value of ext for BossApi.getBossInfo: BossRepository passes mask 1, so ext
 * 0 becomes 120 before the call reaches Retrofit.
 */
package app.boss;

import kotlin.coroutines.Continuation;

public final class BossApiDefaults {

    static {
        BossApi.BossApiHolder holder = BossApi.DEFAULTS;
    }

    // 默认参数版本: mask 的第 1 位置位时 ext 取 120
    public static Object getBossInfo(BossApi bossApi, int ext, Continuation continuation, int mask, Object superCall) {
        // Any non-null superCall is rejected, so callers must pass null.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBossInfo");
        }

        if ((mask & 1) != 0) {
            ext = 120;
        }

        return bossApi.getBossInfo(ext, continuation);
    }
}
