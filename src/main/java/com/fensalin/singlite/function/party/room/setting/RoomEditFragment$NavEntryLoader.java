/*
 * When invoked, returns the navigation back stack entry for the given destination id from the
 * fragment's NavController. RoomEditFragment wraps it in a lazy, so the lookup runs once, at first
 * use, and the entry is cached after that.
 */
package com.fensalin.singlite.function.party.room.setting;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RoomEditFragment$NavEntryLoader extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
    final Fragment fragment;
    final int viewId;

    public RoomEditFragment$NavEntryLoader(Fragment fragment2, int i) {
        super(0);
        this.fragment = fragment2;
        this.viewId = i;
    }

    @Override
    public final NavBackStackEntry invoke() {
        return FragmentKt.findNavController(this.fragment).getBackStackEntry(this.viewId);
    }
}
