/*
 * Grid content block that the reward card builds, and rebuilds only when its state argument
 * changes. It registers one cell per reward, using GridItemLookup over NullGridKey for the
 * per-index value and GridItemContent for drawing.
 */
package evlavia.result;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import v.c0_2;

final class RewardGridBuilder extends Lambda implements Function1 {
    final KillBossReward state;

    RewardGridBuilder(KillBossReward medalService) {
        super(1);
        this.state = medalService;
    }

    public final void buildGrid(c0_2 $this$LazyVerticalGrid) {
        Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
        List rewards = state.getRewards();
        NullGridKey keyOf = NullGridKey.INSTANCE;
        // The reward list is read on each call. An empty list passes 0, so no cell is registered.
        // Key 699646206 matches the key GridItemContent passes to o_2.V.
        $this$LazyVerticalGrid.d(rewards.size(), null, null, new GridItemLookup(keyOf, rewards),
                (kotlin.jvm.functions.Function4) n0.c_2.c(699646206, true, new GridItemContent(rewards)));
    }

    @Override
    public Object invoke(Object receiver) {
        buildGrid((c0_2) receiver);
        return Unit.INSTANCE;
    }
}
