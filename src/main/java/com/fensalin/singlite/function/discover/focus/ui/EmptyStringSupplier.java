/*
 * Stateless supplier that returns the empty string on every call, typed as Function0<String>, so
 * one shared INSTANCE covers every caller.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class EmptyStringSupplier extends Lambda<String> implements Function0<String> {

    public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

    EmptyStringSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "";
    }
}
