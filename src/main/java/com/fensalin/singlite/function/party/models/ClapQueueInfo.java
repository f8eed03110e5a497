/*
 * Keeps the distinct uids of a clap queue in insertion order, plus whether it is a clap back.
 */
package com.fensalin.singlite.function.party.models;

import java.util.ArrayList;
import java.util.List;

public final class ClapQueueInfo {
    private final boolean isClapBack;


    /**
     * The same list object as uisList, so getUids reflects every later addUid.
     */
    private final List<Integer> uids;


    private final ArrayList<Integer> uisList;

    public ClapQueueInfo(boolean isClapBack) {

        this.isClapBack = isClapBack;
        this.uisList = new ArrayList<>();
        this.uids = uisList;

    }

    public final void addUid(int uid) {


        // contains boxes the int and scans linearly; adding 7 twice leaves the list as [7].
        if (uisList.contains(uid)) {
            // 逻辑的处理,如果重复的跳出方法
            return;
        } else {
            uisList.add(Integer.valueOf(uid));
        }
    }

    public final List<Integer> getUids() {
        return this.uids;
    }

    public final boolean isClapBack() {
        return this.isClapBack;
    }
}
