/*
 * Converts a friend-song response into Focus list card states. It first indexes the users by uid,
 * then walks the songs in order and pairs each song with its user, dropping any song whose uid has
 * no user.
 */
package com.fensalin.singlite.function.discover.focus.repo;

import com.fensalin.singlite.common.bean.WorkBean;
import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.discover.focus.ui.WorkPlayingCardState;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * # FocusSongMapper
 * - @description: 好友作品原始数据转 ui 状态
 *     （{@link FocusService.FriendSongListBean}）
 */
public final class FocusSongMapperKt {

    /**
     * 把 {@link FocusService.FriendSongListBean} 转为 Focus 列表项 ui 状态；
     * @return 按 {@code song} 顺序，作品按 {@code uid} 映射其主唱；
     * 找不到对应用户的作品会被忽略；
     */
    public static final List<WorkPlayingCardState> toFocusItems(
            FocusService.FriendSongListBean bean) {
        Intrinsics.checkNotNullParameter(bean, "<this>");
        List<UserBean> users = bean.getUser();
        // The map's starting capacity comes from the number of users (10 is assumed when the size
        // is unknown) and is never below 16.
        int capacity = RangesKt.coerceAtLeast(
                MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(users, 10)), 16);
        Map<Integer, UserBean> userMap = new LinkedHashMap<>(capacity);
        for (Object element : users) {
            UserBean userBean = (UserBean) element;
            // If two users share a uid, the later one overwrites the earlier one, so that song is
            // paired with the last user.
            userMap.put(userBean.getUid(), userBean);
        }
        List<WorkBean> works = bean.getSong();
        List<WorkPlayingCardState> matched = new ArrayList<>();
        for (Object item : works) {
            WorkBean work = (WorkBean) item;
            // A null result means the song's uid has no user, so no card is built for that song.
            UserBean host = userMap.get(work.getUid());
            WorkPlayingCardState ui = null;
            if (host != null) {
                ui = new WorkPlayingCardState(host, work, false, false,
                        false, 0, 0, new ArrayList(), 124, null);
            }
            // Only paired songs are added, in song order. For example, 3 songs where one uid is
            // missing give 2 cards.
            if (ui != null) matched.add(ui);
        }
        return matched;
    }
}
