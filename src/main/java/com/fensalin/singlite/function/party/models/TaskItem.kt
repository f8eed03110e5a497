package com.fensalin.singlite.function.party.models

/**
 * Snake_case names have no key annotations; award, jump_service and task_name may be null.
 */
data class TaskItem(
    val id: Int,
    val task_id: Int, // 任务id
    val task_name_type: Int, // 任务类型
    val need: Int, // 任务需要完成
    val flag: Int, // 领取状态
    val process: Int, // 任务进度
    val draw_status: Int, // 任务奖励领取状态
    val award: List<RewardItem>?, // 任务奖励
    val jump_service: String?, // 跳转标识
    val task_name: String? // 任务名
)
