/*
 * Constraint block that sets no constraints, for an element that needs a constrainAs block but no
 * links; it holds no state, so one shared INSTANCE serves every use.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import androidx.constraintlayout.compose.ConstrainScope;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyConstraintBlock extends Lambda implements Function1 {

    public static final EmptyConstraintBlock INSTANCE = new EmptyConstraintBlock();

    EmptyConstraintBlock() {
        super(1);
    }

    public final void constrainNothing(ConstrainScope scope) {
        // The null check is the only effect: a null scope throws, and any other scope returns at
        // once unchanged.
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
    }

    @Override
    public Object invoke(Object obj) {
        constrainNothing((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
