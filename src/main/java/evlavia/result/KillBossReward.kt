package evlavia.result

/**
 * 击杀后掉落给自己的奖励：得奖时的排名和奖品列表
 */
data class KillBossReward(
    val rankType: BossRankType,
    val rewards: List<KillBossRewardSingleState>,
) : HitResult
