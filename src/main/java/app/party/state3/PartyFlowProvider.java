/*
 * Hands out mutable shared flows for party room streams: animation tasks under two getters,
 * prioritized gift effects, floating window effects, first-recharge awards, profile actions and
 * role-list API responses. Because each is a MutableSharedFlow, a holder of this interface can
 * both emit into and collect from the same instance.
 */
package app.party.state3;

import app.gift4.GiftAnimManager;
import app.party.event.PartyAction;
import task.queue.Prioritized;

import com.fensalin.singlite.deprecate.mvvm.net.ApiResponse;
import com.fensalin.singlite.function.party.models.FlowWindowEffect;
import com.fensalin.singlite.function.party.models.Recharge1stAwardBean;
import com.fensalin.singlite.function.party.models.RoleListDTO;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface PartyFlowProvider {
    MutableSharedFlow<GiftAnimManager.AnimTask> getGameInfo();

    MutableSharedFlow<Prioritized> getGiftEffect();

    MutableSharedFlow<FlowWindowEffect> getWindowEffect();

    MutableSharedFlow<Recharge1stAwardBean> getFirstRechargeAward();

    MutableSharedFlow<GiftAnimManager.AnimTask> getGameResult();

    MutableSharedFlow<PartyAction> getProfile();

    MutableSharedFlow<ApiResponse<RoleListDTO>> getRoleList();
}
