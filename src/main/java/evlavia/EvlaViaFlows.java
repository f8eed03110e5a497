/*
 * Acts as an event hub: each kind of event has a private MutableSharedFlow that is written only
 * through its emit method and a read-only SharedFlow view returned by its getter. Every flow is
 * built with no replay, no extra buffer and BufferOverflow.SUSPEND. An emit therefore suspends
 * until each current subscriber has taken the value; with no subscribers it returns at once and
 * the value is dropped. Subscribers that join later never see earlier events. requestStart gates
 * its event on App.isNotRestricted.
 */
package evlavia;

import kotlin.Unit;

import com.fensalin.singlite.App;

import app.common.LoginKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import evlavia.result.HitResult;
import evlavia.result.RankState;
import evlavia.ui.attackboss.DroppedRewardNoticeBean;

public final class EvlaViaFlows {

    /**
     * The arguments are replay count 0 and extra buffer capacity 0; every flow below uses the same
     * setup.
     */
    private final MutableSharedFlow<kotlin.Unit> refreshSignal = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    private final SharedFlow<kotlin.Unit> refreshFlow = FlowKt.asSharedFlow(refreshSignal);

    private final MutableSharedFlow<kotlin.Unit> dismissSignal = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    private final SharedFlow<kotlin.Unit> dismissFlow = FlowKt.asSharedFlow(dismissSignal);

    /**
     * DroppedRewardNoticeBean payloads pass through as given; nothing here checks them.
     */
    private final MutableSharedFlow<DroppedRewardNoticeBean> bossSourceSignal = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    private final SharedFlow<DroppedRewardNoticeBean> bossSourceFlow = FlowKt.asSharedFlow(bossSourceSignal);

    //boss状态切换信息
    private final MutableSharedFlow<EvlaViaState> bossStateSignal = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    /**
     * Carries EvlaViaState values: IdleState.instance or a fresh AttackState per attack.
     */
    private final SharedFlow<EvlaViaState> bossStateFlow = FlowKt.asSharedFlow(bossStateSignal);

    private final MutableSharedFlow<RankState> hpSignal = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    /**
     * Despite the name, this flow carries RankState, not EvlaViaHp.
     */
    private final SharedFlow<RankState> hpFlow = FlowKt.asSharedFlow(hpSignal);

    private final MutableSharedFlow<HitResult> hitResultSignal = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    private final SharedFlow<HitResult> hitResultFlow = FlowKt.asSharedFlow(hitResultSignal);

    //开始事件
    private final MutableSharedFlow<kotlin.Unit> startSignal = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    private final SharedFlow<kotlin.Unit> startFlow = FlowKt.asSharedFlow(startSignal);

    //失败事件
    private final MutableSharedFlow<kotlin.Unit> failureSignal = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    private final SharedFlow<kotlin.Unit> failureFlow = FlowKt.asSharedFlow(failureSignal);

    public final SharedFlow<kotlin.Unit> getStartFlow() {
        return startFlow;
    }

    public final SharedFlow<EvlaViaState> getBossStateFlow() {
        return bossStateFlow;
    }

    public final SharedFlow<DroppedRewardNoticeBean> getBossSourceFlow() {
        return bossSourceFlow;
    }


    public final SharedFlow<kotlin.Unit> getFailureFlow() {
        return failureFlow;
    }

    public final SharedFlow<HitResult> getHitResultFlow() {
        return hitResultFlow;
    }

    public final SharedFlow<RankState> getHpFlow() {
        return hpFlow;
    }

    public final SharedFlow<kotlin.Unit> getRefreshFlow() {
        return refreshFlow;
    }

    public final SharedFlow<kotlin.Unit> getDismissFlow() {
        return dismissFlow;
    }

    public final Object requestStart(Continuation<? super Unit> completion) {
        // When App.isNotRestricted returns false, no start event is emitted. Instead runIfLogin is
        // called with false and a callback that does nothing, and Unit is returned at once.
        if (App.isNotRestricted()) {
            Object emit = startSignal.emit(Unit.INSTANCE, completion);
            // If emit suspended, the COROUTINE_SUSPENDED marker is passed up so the caller
            // suspends too and later resumes through completion. Otherwise the emit has finished
            // and Unit is the result. Each emit method below follows the same pattern.
            return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
        } else {
            LoginKt.runIfLogin(false, () -> {
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }
    }

    //请求刷新数据
    public final Object emitRefresh(Continuation<? super Unit> completion) {
        Object emit = refreshSignal.emit(Unit.INSTANCE, completion);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

    public final Object emitFailure(Continuation<? super Unit> completion) {
        Object emit = failureSignal.emit(Unit.INSTANCE, completion);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

    public final Object emitHitResult(HitResult bean, Continuation<? super Unit> completion) {
        Object emit = hitResultSignal.emit(bean, completion);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

    public final Object emitHp(RankState bean, Continuation<? super Unit> completion) {
        Object emit = hpSignal.emit(bean, completion);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

    public final Object emitDismiss(Continuation<? super Unit> completion) {
        Object emit = dismissSignal.emit(Unit.INSTANCE, completion);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

    public final Object emitBossState(EvlaViaState bean, Continuation<? super Unit> completion) {
        // Subscribers receive the exact object passed, so an idle state can be matched against
        // IdleState.instance by identity.
        Object emit = bossStateSignal.emit(bean, completion);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

    public final Object emitBossSource(DroppedRewardNoticeBean bean, Continuation<? super Unit> completion) {
        Object emit = this.bossSourceSignal.emit(bean, completion);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
