/*
 * Supplies the content lambda of the rank description dialog: each pass renders
 * RankDescDialog.Content with a modifier built around h_2.l(50) and the stored onClick, moving the
 * stored change bits into Content's parameter layout.
 */
package com.fensalin.singlite.function.ranklist.ui;

import androidx.compose.foundation.layout.j_2;

import kotlin.Unit;

import d2.h_2;

import g0.Composer;
import g0.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class DialogBody extends Lambda implements Function2 {
    final Function0<Unit> onClick;
    final int changed;

    DialogBody(Function0<Unit> onClick, int changed) {
        super(2);
        this.onClick = onClick;
        this.changed = changed;
    }

    public final void content(Composer $composer, int $changed) {
        if (($changed & 0xb) == 2 && $composer.t()) {
            $composer.B();
        } else {
            if (ComposerKt.K()) {
                ComposerKt.V(5280980, $changed, -1, "com.fensalin.singlite.function.ranklist.ui.RankDescDialog.Dialog.<anonymous> (RankDescDialog.kt:114)");
            }

            // Dialog's bits for onDismissRequest sit under mask 0xe; shifting left by 3 and
            // masking with 0x70 moves them into Content's onClick slot, so 4 becomes 32, and ORing
            // 0x186 gives 0x1A6. That slot is never zero here, so Content does not compare onClick
            // itself on this path.
            RankDescDialog.INSTANCE.Content(j_2.k(androidx.compose.foundation.layout.m_2.h(androidx.compose.ui.e_2.a_5, 0.0F, 1, null), h_2.l(50), 0.0F, 2, null), onClick, $composer, changed << 3 & 0x70 | 0x186, 0);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }

    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
