package app.party.state3;

import app.gift4.GiftAnimManager;
import app.party.event.PartyAction;
import task.queue.Prioritized;

import com.fensalin.singlite.deprecate.mvvm.net.ApiResponse;
import com.fensalin.singlite.function.party.models.FlowWindowEffect;
import com.fensalin.singlite.function.party.models.Recharge1stAwardBean;
import com.fensalin.singlite.function.party.models.RoleListDTO;

import kotlinx.coroutines.flow.a0_2;

/**
 * Streams of room effects. Game info and game results reuse the gift animation task type, while
 * gift effects arrive as prioritized items.
 */
public interface PartyFlowProvider {
    a0_2<GiftAnimManager.AnimTask> getGameInfo();

    a0_2<Prioritized> getGiftEffect();

    a0_2<FlowWindowEffect> getWindowEffect();

    a0_2<Recharge1stAwardBean> getFirstRechargeAward();

    a0_2<GiftAnimManager.AnimTask> getGameResult();

    a0_2<PartyAction> getProfile();

    a0_2<ApiResponse<RoleListDTO>> getRoleList();
}
