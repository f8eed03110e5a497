/*
 * Starts three coroutines in the caller's scope that watch one room state. Banner lists go to the
 * page's banner view. A joined status sets up the room page. Online total, join status and room
 * settings are combined to pick the background image. Each collector uses collectLatest, so a
 * newer value cancels unfinished handling of an older one, and all three run until the scope is
 * cancelled.
 */
package com.fensalin.singlite.function.party.room

import android.widget.ImageView
import app.analytics.PartyTypes
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.party.RoomInfo
import com.fensalin.singlite.function.party.models.BannerBean
import app.image2.ImageLoader
import app.image2.ImageRequest
import app.party.state3.PartyRoomState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * 收集当前Fragment的所有Party数据
 */
internal fun CoroutineScope.collectRoomState(
    roomState: PartyRoomState, targetFragment: PartyRoomFragment
) {

    /**
     * 处理房间的的 banner 数据
     */
    launch {
        roomState.getBanners().collectLatest { list -> updateBanners(targetFragment, list) }
    }
    /**
     * 处理房间加入
     */
    launch {
        // setupRoomPage runs again for every emitted status whose hadJoinedRoom is true, and
        // emissions with false do nothing.
        roomState.getJoinStatus().collectLatest {
            if (it.hadJoinedRoom) {
                targetFragment.setupRoomPage()
            }
        }
    }
    //处理房间背景图
    launch {
        // combine re-emits when any source changes, but the filters pass join status and settings
        // through only when hadJoinedRoom or the theme URL changes.
        combine(
            roomState.getOnlineTotal(),
            roomState.getJoinStatus().distinctUntilChanged { old, new ->
                old.hadJoinedRoom == new.hadJoinedRoom
            },
            roomState.getRoomSettings().distinctUntilChanged { old: RoomInfo?, status: RoomInfo? ->
                old?.properties?.themeResourceUrl == status?.properties?.themeResourceUrl
            }
        ) { num, joinStatus, roomInfo ->
            val defaultImage = when (num) {
                // A total of 5 selects the masked default, and any other total, such as 8, uses
                // the normal default.
                5 -> R.drawable.room_masked_bg_defult
                else -> R.drawable.room_default_bg //默认背景的图片
            }
            // 已加入房间且主题玩法与当前房间匹配时，使用房间主题背景图
            val themeUrl: String = if (joinStatus.hadJoinedRoom && (roomInfo != null) && (roomInfo.properties.themePlaymode == PartyTypes.getSeatCount(num))) {
                roomInfo.properties.themeResourceUrl
            } else {
                "" //直接返回空，加载默认正常
            }
            defaultImage to themeUrl
        }.collectLatest { (defaultImage, url) ->
            //先加载静态背景图
            targetFragment.rootBinding.image.setImageResource(defaultImage)
            //如果有对应主题图片，先显示默认背景图再加载远程图
            ImageLoader.getInstance().display(
                targetFragment.rootBinding.image, ImageRequest.Builder().setUrl(url)
                    .setFallbackId(defaultImage).setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .build()
            )
        }
    }

}

/**
 * Binds the room's banner list to the room page's banner, once the page is inflated.
 */
internal fun updateBanners(fragment: PartyRoomFragment, list: List<BannerBean>) {
    // While contentBinding is null, the null-checked chain drops the list and does not bind it
    // later.
    fragment.contentBinding?.bannerView?.bindData(list)
}
