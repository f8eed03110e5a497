/*
 * Mutable holder for a party task's state: its type, an optional list of task items or a single
 * current task, timing counters and several flags.
 */
package com.fensalin.singlite.function.party.models

data class RewardTask(
    var type:Int = 0,
    var list: MutableList<TaskItem>? = null,
    var subtitle: String? = null,
    var task: TaskItem? = null,
    var onlineSec: Long = 0,  //在线时长
    var maxTaskSec: Long = 0, //任务总时长
    var singSNum:Int = 0,     //唱歌时长/秒
    var giftTotalValue: Int = 0, //礼物总价值
    var isSing:Boolean = false,
    var hasTopSpacing:Boolean = false,
    var normalFlag: Int = 0,  //正常派对任务flag 默认0
    var status:Boolean? = null, //状态
    var end_time:Long = 0L,   //任务结束时间
    var notify:String? = null
)
