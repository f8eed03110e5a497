/*
 * Hosts a WrapSVGAImageView in composition. SvgaViewFactory creates the view, a cached update
 * lambda loads fileName into it, and SvgaStopAction is passed alongside, with all three going to
 * androidx.compose.ui.viewinterop.d_2.b. loadSvga builds $dirty for its two parameters, skips when
 * both read unchanged, and otherwise passes the modifier's flags on. A restart lambda calls
 * loadSvga again with the same fileName and flags.
 */
package focusui;

import androidx.compose.ui.e_2;

import kotlin.Unit;

import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;

import g0.Composer;
import g0.ComposerKt;
import g0.ScopeUpdateScope;
import g0.d2_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SvgaLoader {
    /**
     * Hosts a WrapSVGAImageView and loads fileName into it. A null fileName is rejected by
     * Intrinsics.checkNotNullParameter before any composition work. Bit 2 of $default means modifier was omitted.
     */
    public static final void loadSvga(final String fileName, e_2 modifier, Composer composer, final int $changed, final int $default) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Composer $composer2 = composer.q(764469038);
        int $dirty;
        // Slot 0, masked by 14, holds fileName: 6 when bit 1 of $default is set, otherwise 4 or 2
        // from Q(fileName).
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = ($composer2.Q(fileName) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int modifierDefault = $default & 2;
        if (modifierDefault != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.Q(modifier) ? 32 : 16;
        }
        // 91 keeps bit 0 and the two low bits of each slot, and 18 means both slots read 2. For
        // example, $dirty = 6|48 = 54 gives 54 & 91 = 18, so the call can skip.
        if (($dirty & 91) == 18 && $composer2.t()) {
            $composer2.B();
        } else {
            if (modifierDefault != 0) {
                modifier = e_2.a_5;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(764469038, $dirty, -1, "com.fensalin.singlite.common.ui.SVGALoader (SVGALoader.kt:12)");
            }
            // Both are singletons, so d_2.b receives the same factory and stop-action instances on
            // every pass.
            SvgaViewFactory factory = SvgaViewFactory.INSTANCE;
            SvgaStopAction onRelease = SvgaStopAction.INSTANCE;
            $composer2.e(1157296644);
            boolean changed$iv = $composer2.Q(fileName);
            Object update$iv = $composer2.f();
            // The update lambda captures fileName, so it is rebuilt only when Q(fileName) returns
            // true or f() returns Composer.a.a(); otherwise the stored instance is passed again.
            if (changed$iv || update$iv == Composer.a.a()) {
                final class SvgaUpdate extends Lambda implements Function1 {
                    SvgaUpdate() {
                        super(1);
                    }

                    public final void update(WrapSVGAImageView it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        WrapSVGAImageView.loadFile(it, fileName, 0.0f, 2, null);
                    }

                    @Override
                    public Object invoke(Object o) {
                        update((WrapSVGAImageView) o);
                        return Unit.INSTANCE;
                    }
                }
                update$iv = new SvgaUpdate();
                $composer2.H(update$iv);
            }
            $composer2.N();
            // Of $dirty, only the modifier's slot (& 112) is forwarded, combined with 390.
            androidx.compose.ui.viewinterop.d_2.b(factory, modifier, onRelease, null, (Function1) update$iv, $composer2, $dirty & 112 | 390, 8);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.y();
        if (endRestartGroup != null) {
            final e_2 e_2 = modifier;
            final class SvgaRestart extends Lambda implements Function2 {
                SvgaRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i2) {
                    // The captured fileName and the original $default are reused, so a re-run with
                    // an omitted modifier substitutes e_2.a_5 again.
                    SvgaLoader.loadSvga(fileName, e_2, composer2, d2_2.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new SvgaRestart());
        }
    }
}
