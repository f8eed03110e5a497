package evlavia.result

/**
 * 击杀榜上的玩家：uid、头像、昵称和贡献的价值
 */
data class KillBossUserData(
    val uid: Int,
    val avatar: String,
    val nick: String,
    val price: Int,
)
