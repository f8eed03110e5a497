/*
 * A zero-argument function that returns the fragment it was built with. The fragment constructor
 * wraps it so that the fragment itself becomes the view model store owner.
 */
package com.fensalin.singlite.function.accompany.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class KaraStationFragment$FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public KaraStationFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
