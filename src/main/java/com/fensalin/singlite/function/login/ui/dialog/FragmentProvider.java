package com.fensalin.singlite.function.login.ui.dialog;

import androidx.fragment.app.Fragment;

import nr.a_2;

import kotlin.jvm.internal.Lambda;

/**
 * Supplier that always returns the fragment given at construction, with no lookup.
 */
public final class FragmentProvider extends Lambda<Fragment> implements a_2<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
