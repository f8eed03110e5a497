/*
 * Holds a kill's ranked players and cover; rankList returns list unchanged.
 */
package evlavia.result

/**
 * 击杀成功后的贡献榜：四个名次的玩家和被击杀 Boss 的背景图
 */
data class RankState(
    val list: List<KillBossData>,
    val killedBgCoverUrl: String?,
) {
    fun rankList(): List<KillBossData> = list
}
