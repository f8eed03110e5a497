package com.fensalin.singlite;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of a view inside a fragment; it holds no bindings of its own.
 */
public abstract class ViewWithFragmentComponent implements GeneratedComponent,
        dagger.hilt.android.components.ViewWithFragmentComponent {
}
