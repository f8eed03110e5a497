/*
 * Builds the text remain/total from hp and passes it, with labelStyle and a modifier from
 * boxScope.c with Alignment.a.e(), to c0.i0_2.b.
 */
package app.evlavia.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import g0.Composer;
import g0.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import r0.Alignment;

import r1.i0_2;

import evlavia.EvlaViaHp;

/**
 * Label content for EvlaViaHpBar. changed is the parent's dirty word, so labelStyle's slot sits
 * at 0x380 in it.
 */
final class EvlaViaHpBarLabel extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    final EvlaViaHp hp;
    final int changed;
    final t.g_2 boxScope;
    final i0_2 labelStyle;

    EvlaViaHpBarLabel(EvlaViaHp evlaViaHp, int changed, t.g_2 boxScope, i0_2 labelStyle) {
        super(2);
        this.hp = evlaViaHp;
        this.changed = changed;
        this.boxScope = boxScope;
        this.labelStyle = labelStyle;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // Mask 11 keeps bit 0 and the 2-bit and 8-bit of the first slot; the body is skipped only
        // when the masked value is 2 and t() holds.
        if ((flags & 11) == 2 && composer.t()) {
            composer.B();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-489388878, flags, -1, "com.example.app.function.evlavia.ui.EvlaViaHpBar.<anonymous>.<anonymous> (EvlaViaHpBar.kt:137)");
        }
        final EvlaViaHp evlaViaHp = this.hp;
        composer.e(1157296644);
        boolean hpChanged = composer.Q(evlaViaHp);
        Object label = composer.f();
        // The text is rebuilt only when Q(evlaViaHp) is true or nothing is stored. Remain 250 and
        // total 1000 give 250/1000, and a null hp gives 0/0.
        if (hpChanged || label == Composer.a.a()) {
            label = new StringBuilder().append(evlaViaHp != null ? evlaViaHp.getRemainHp() : 0).append('/').append(evlaViaHp != null ? evlaViaHp.getTotalHp() : 0)
                    .toString();
            composer.H(label);
        }
        composer.N();
        // The shift moves labelStyle's slot from 0x380 to 0x380000 (3670016), so a 256 becomes
        // 0x100000.
        c0.i0_2.b((String) label, this.boxScope.c(Modifier.Companion, Alignment.a.e()), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, this.labelStyle, composer, 0, this.changed << 12 & 3670016, 65532);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }
}
