package com.fensalin.singlite.function.party.room

import analytics.BayWindowNotifier
import ext.gone
import app.party.state3.PartyFlowProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class PartyRoomFragment<T : IPartyRoomContract.Component> : BaseMvpTabLazyVMFragment<T>(),
    PartyRoomComponentHolder<T> {
    /**
     * 收集各功能等状态流
     * @param provider 状态流"遥控器" [PartyFlowProvider]
     */
    protected fun CoroutineScope.collectRoomFlows(provider: PartyFlowProvider) {
        // 房间信息
        launch {
            provider.roomInfo.collect { bindRoomInfo(it) }
        }

        // 房内礼物特效 (公告栏)
        launch {
            provider.giftAnim.collect { contentBinding?.noticeLayout?.addAnimView(it) }
        }

        // 首充礼物
        launch {
            // A null bean only hides the entry and resets the helper.
            provider.firstRechargeAward.collect { bean ->
                firstRechargeView?.gone() // 隐藏入口
                component.firstRechargeHelper().reset()
                bean?.let { component.firstRechargeHelper().showAward(it) }
            }
        }

        // 普通礼物特效
        launch {
            provider.gameInfo.collect {
                // Emissions that arrive while contentBinding is null are dropped, not replayed.
                val bd = contentBinding ?: return@collect
                // effectHelper is shared with the priority branches, which bind other views, so
                // the normal views are bound again before each enqueue.
                effectHelper.bindSvgaView(bd.effectLayout.giftSvgaView)
                effectHelper.bindVapView(bd.effectLayout.giftVapView)
                effectHelper.enqueue(it)
            }
        }

        // 高级/超级礼物特效
        launch {
            provider.gameResult.collect { effect ->
                val bd = contentBinding ?: return@collect
                // Priorities other than 3 and 2 are dropped.
                when (effect.priority) {
                    3 -> { // Super
                        effectHelper.bindSvgaView(bd.effectLayout.superSvgaView)
                        effectHelper.bindVapView(bd.effectLayout.superVapView)
                        effectHelper.enqueueAndPlay(effect, true)
                    }

                    2 -> { // High
                        effectHelper.bindSvgaView(bd.effectLayout.highSvgaView)
                        effectHelper.bindVapView(bd.effectLayout.highVapView)
                        effectHelper.enqueueAndPlay(effect, true)
                    }
                }
            }
        }

        // 窗口特效
        launch {
            provider.windowEffect.collect { effect ->
                contentBinding ?: return@collect
                // Levels other than 3 and 2 are ignored.
                when (effect.level) {
                    3 -> {
                        effectController.setDisplayState(BayWindowNotifier.DisplayState.K_ROOM)
                        effectController.show(effect.user)
                    }

                    2 -> {
                        effectController.setDisplayState(BayWindowNotifier.DisplayState.K_ROOM)
                        effectController.show(effect.user)
                    }
                }
            }
        }

        // 房间横幅
        launch {
            // collectLatest cancels an unfinished bindData when a newer banner list arrives.
            provider.banners.collectLatest { contentBinding?.bannerView?.bindData(it) }
        }
    }
}
