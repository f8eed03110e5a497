/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call;
 * CountryCodeDialog uses it as the starting point for its lazily resolved view model store owner.
 */
package com.fensalin.singlite.function.login.ui.dialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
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
