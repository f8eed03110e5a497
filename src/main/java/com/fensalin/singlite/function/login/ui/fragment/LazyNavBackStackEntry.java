/*
 * Returns, when invoked, the back stack entry for one destination id from the given fragment's
 * NavController; callers wrap it in LazyKt.lazy so the lookup runs once, on first use.
 */
package com.fensalin.singlite.function.login.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyNavBackStackEntry extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
    final /* synthetic */ Fragment $this_findNavController;
    final /* synthetic */ int $navId;

    public LazyNavBackStackEntry(Fragment fragment, int i) {
        super(0);
        this.$this_findNavController = fragment;
        this.$navId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final NavBackStackEntry invoke() {
        // getBackStackEntry throws if that destination is not on the back stack at the moment this
        // runs.
        return FragmentKt.findNavController(this.$this_findNavController).getBackStackEntry(this.$navId);
    }
}
