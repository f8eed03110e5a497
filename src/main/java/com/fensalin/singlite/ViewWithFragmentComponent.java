package com.fensalin.singlite;

/**
 * The component of a view inside a fragment; it holds no bindings of its own.
 */
public abstract class ViewWithFragmentComponent implements kq.a_2,
        dagger.hilt.android.components.ViewWithFragmentComponent {
}
