/*
 * Works out how long a first-recharge free trial has left. It draws on the user's paid state, a
 * close timestamp, the pay-panel config value and a trial start time kept in LoginPrefs. The first
 * eligible call records the start time, and later calls measure from it.
 */
package recharge;

import app.billing.UserInfoManager;
import app.dordazo.PayPanelConfig;
import app.util.DateUtil;
import app.util.LoginPrefs;

/**
 * 首充用户试用
 *
 */
public final class FirstRechargeTrial {

    private final boolean isRechargeClosed() {
        // Uses DateUtil.isSameDay on the stored close time; if no close time was saved, the
        // default 0 is passed instead.
        return DateUtil.isSameDay(LoginPrefs.getInstance().getLong("key_1st_recharge_close_mil", 0L));
    }

    private final boolean isPaidUser() {
        return UserInfoManager.getInstance().getSelfUser().isPayUser > 0;
    }

    private final void saveBeginTime(long timeInMil) {
        LoginPrefs.getInstance().putLong("key_1st_recharge_begin_mil", timeInMil);
    }

    /**
     * 如果此时已经是付费用户，直接返回0
     */
    public final long getFreeRemainingMillis(final boolean ignoreClosed) {
        // 付费用户不开放试用
        if (isPaidUser()) {
            return 0;
        }
        // 已关闭时不开放试用
        if (!ignoreClosed && isRechargeClosed()) {
            return 0;
        }
        // 配置为空，不支持首充试用
        final CharSequence config = PayPanelConfig.Companion.getConfigValue();
        if (config == null ? true : config.length() == 0) {
            return 0;
        }
        // A stored 0 means the trial has no start yet, so the current time is saved and the trial
        // starts now.
        long beginTime = LoginPrefs.getInstance().getLong("key_1st_recharge_begin_mil", 0);
        if (beginTime == 0) {
            beginTime = System.currentTimeMillis();
            saveBeginTime(beginTime);
        }
        long timeConsumed = System.currentTimeMillis() - beginTime;
        // 以 86400000 毫秒为周期交替：偶数周期开放试用，奇数周期不开放
        if (((timeConsumed / 86400000) % 2) == 0) {
            long timeForRemain = timeConsumed % 86400000;
            return 86400000 - timeForRemain;
        }
        return 0;
    }
}
