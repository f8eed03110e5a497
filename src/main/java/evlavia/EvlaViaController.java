/*
 * Holds the display state for a timed boss screen as Kotlin StateFlows: pending, visible and
 * enabled flags, boss HP, remaining seconds with its formatted text, and damage dealt. Each value
 * lives in a private MutableStateFlow that only this class writes, and collectors get a read-only
 * asStateFlow view of it through the getters. Callers push new values through the setters.
 * setPending and setRemainSeconds each write two flows, and applyDamage updates HP in place
 * through a compare-and-set loop so concurrent writers do not lose updates.
 */
package evlavia;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.ranges.RangesKt;

public final class EvlaViaController {

    /**
     * 是否等待数据
     */
    private final MutableStateFlow<Boolean> pendingFlag = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * 是否显示
     */
    private final MutableStateFlow<Boolean> visibleFlag = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * 血量
     */
    private final MutableStateFlow<EvlaViaHp> bossHp = StateFlowKt.MutableStateFlow(null);

    /**
     * Written only by setRemainSeconds, together with timeText, so the two stay in step; it starts
     * at 0 to match the initial "00:00:00".
     */
    private final MutableStateFlow<Long> remainSeconds = StateFlowKt.MutableStateFlow(0L);

    private final MutableStateFlow<String> timeText = StateFlowKt.MutableStateFlow("00:00:00");

    private final MutableStateFlow<Long> damageDealt = StateFlowKt.MutableStateFlow(0L);

    //开放开关
    private final MutableStateFlow<Boolean> enabledFlag = StateFlowKt.MutableStateFlow(Boolean.FALSE);


    /**
     * 剩余时间
     */
    private final StateFlow<Long> remainTimeFlow = FlowKt.asStateFlow(remainSeconds);
    /**
     * 展示的时间
     */
    private final StateFlow<String> timeTextFlow = FlowKt.asStateFlow(timeText);

    /**
     * 血量
     */
    private final StateFlow<EvlaViaHp> bossHpFlow = FlowKt.asStateFlow(bossHp);

    /**
     * 是否等待数据
     */
    private final StateFlow<Boolean> pendingFlow = FlowKt.asStateFlow(pendingFlag);
    /**
     * 是否开放
     */
    private final StateFlow<Boolean> enabledStateFlow = FlowKt.asStateFlow(enabledFlag);

    /**
     * 是否显示
     */
    private final StateFlow<Boolean> visibleFlow = FlowKt.asStateFlow(visibleFlag);

    /**
     * 伤害
     */
    private final StateFlow<Long> damageFlow = FlowKt.asStateFlow(damageDealt);


    /**
     * Splits a second count into hours, minutes and seconds and pads each to two digits; e.g. 3725
     * gives 1, 2 and 5, so "01:02:05". Hours are not wrapped, so 90061 gives "25:01:01".
     */
    private String formatTime(long seconds) {
        long hours = TimeUnit.SECONDS.toHours(seconds);
        long minutes = (TimeUnit.SECONDS.toMinutes(seconds) % 60);
        long secondsPart = seconds % 60L;
        StringCompanionObject tUtil = StringCompanionObject.INSTANCE;

        String format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(secondsPart)}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    public final void setVisible(boolean b) {
        visibleFlag.setValue(b);
    }

    public final void setEnabled(boolean b) {
        enabledFlag.setValue(b);
    }

    public final void setPending(boolean b) {
        pendingFlag.setValue(b);
        // Entering the pending state also hides the view; clearing it leaves visibility as it was.
        if (b) {
            setVisible(false);
        }
    }


    public final StateFlow<Boolean> getVisibleFlow() {
        return visibleFlow;
    }

    public final StateFlow<String> getTimeTextFlow() {
        return timeTextFlow;
    }

    public final StateFlow<Long> getDamageFlow() {
        return damageFlow;
    }

    public final StateFlow<EvlaViaHp> getBossHpFlow() {
        return bossHpFlow;
    }

    public final StateFlow<Boolean> getEnabledFlow() {
        return enabledStateFlow;
    }

    public final StateFlow<Boolean> getPendingFlow() {
        return pendingFlow;
    }


    // 扣减血量
    public final void applyDamage(int remainHp) {
        // Subtracts the argument from the current remaining HP, floored at 0, and keeps totalHp;
        // e.g. with 120 remaining, 50 gives 70 and 200 gives 0. The compare-and-set retries if
        // another writer replaced the value between the read and the write. When no HP is set yet,
        // the loop swaps null for null and returns with nothing changed.
        MutableStateFlow<EvlaViaHp> hpState = bossHp;
        while (true) {
            EvlaViaHp prevValue = hpState.getValue();
            Object value = prevValue;
            EvlaViaHp it = (EvlaViaHp) value;
            EvlaViaHp nextValue = null;
            if (it != null) {
                // Mask 1 makes copy$default keep the old totalHp, so the 0 passed for it is
                // ignored.
                EvlaViaHp evlaViaHp = EvlaViaHp.copy$default(it, 0, RangesKt.coerceAtLeast((it.getRemainHp() - remainHp), 0), 1, null);
                nextValue = evlaViaHp;
            }
            if (hpState.compareAndSet(prevValue, nextValue)) {
                return;
            }
        }
    }

    public final void setRemainSeconds(long remainTime) {
        // Negative values are dropped, leaving both the seconds and the text unchanged.
        if (remainTime < 0L) {
            return;
        }
        remainSeconds.setValue(remainTime);
        // This is set after the seconds, so a collector may briefly see the new seconds beside the
        // old text.
        timeText.setValue(formatTime(remainTime));
    }

    public final void setDamage(long value) {
        damageDealt.setValue(value);
    }

    public final void setBossHp(EvlaViaHp evlaViaHp) {
        bossHp.setValue(evlaViaHp);
    }

}
