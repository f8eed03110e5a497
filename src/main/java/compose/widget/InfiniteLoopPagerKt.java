/*
 * Builds a horizontal pager that seems to loop forever: its state has Integer.MAX_VALUE pages and
 * starts at the middle page 1073741823, and every virtual index is folded back into 0..pageCount-1
 * with floor modulo. rememberInfiniteLoopPagerState creates that state.
 * InfiniteLoopHorizontalPager fills in omitted arguments, creating the state when none is given,
 * and wraps pageContent so it only sees folded indices. It then hands everything to k_2.a and
 * registers a block that calls itself again with the resolved values. currentPage applies the same
 * offset and wrap to state.x(), so indices agree on both sides while the state starts at
 * 1073741823.
 */
package compose.widget;

import androidx.compose.foundation.layout.j_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import d2.h_2;

import f1.b_2;

import g0.Composer;
import g0.ComposerKt;
import g0.ScopeUpdateScope;
import g0.d2_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import q.o_2;

import r0.Alignment;

import t.h0_2;

import w.a0_2;
import w.f_2;
import w.i_2;
import w.k_2;
import w.y_2;

public final class InfiniteLoopPagerKt {

    /**
     * Uses floor modulo rather than %, so negative offsets wrap upward: wrapPage(-1, 3) is 2,
     * wrapPage(4, 3) is 1, and a count of 0 yields 0.
     */
    public static final int wrapPage(int page, int count) {
        return floorMod(page, count);
    }

    private static final void stopScroll(y_2 state) {
        state.C();
    }

    /**
     * Removes the 1073741823 start offset, then wraps. With pageCount 3, a value of 1073741823 + 7
     * gives 1 and 1073741822 gives 2. Reading it leaves a running scroll or animation alone.
     */
    public static final int currentPage(y_2 state, int pageCount) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        return floorMod(state.x() - 1073741823, pageCount);
    }

    // Floor modulo; returns 0 when size is 0.
    private static final int floorMod(int value, int size) {
        int result;
        // Guards the division below, so a pageCount of 0 maps every page to 0 instead of throwing
        // ArithmeticException.
        if (size == 0) {
            result = 0;
        } else {
            // Java division truncates toward zero. When value and size differ in sign and do not
            // divide evenly, the quotient is lowered by one so the result takes the sign of size.
            // Example: value -7 and size 3 give quotient -2; -6 is not -7, so -3 is used and the
            // result is -7 - (-9) = 2.
            int quotient = value / size;
            result = value - ((value ^ size) < 0 && quotient * size != value ? quotient - 1 : quotient) * size;
        }
        return result;
    }

    /**
     * MaxPageCountProvider supplies the page count. Starting at 1073741823 leaves 1073741823 pages
     * on each side, and since wrapPage subtracts that same offset, the start page is logical page
     * 0.
     */
    public static final y_2 rememberInfiniteLoopPagerState(Composer composer, int changed) {
        composer.e(479714940);
        if (ComposerKt.K()) {
            ComposerKt.V(479714940, changed, -1, "com.fensalin.singlite.common.compose.widget.rememberInfiniteLoopPagerState (InfiniteLoopPager.kt:76)");
        }
        // Starts at the middle page of Integer.MAX_VALUE pages.
        y_2 state = a0_2.g(1073741823, 0.0f, MaxPageCountProvider.INSTANCE, composer, 390, 2);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
        composer.N();
        return state;
    }

    /**
     * Bit k of defaults (1, 2, 4 up to 8192) marks the k-th parameter, from modifier to
     * pageContent, as omitted; omitted values are filled in the else branch below. changed carries
     * flags for the first ten parameters and changed1 for the last four. Each parameter owns three
     * bits above bit 0, which is why the masks grow by a factor of eight: 14, 112, 896, 7168.
     */
    public static final void InfiniteLoopHorizontalPager(Modifier modifier, int pageCount, y_2 state, h0_2 contentPadding,
            f_2 pageSize, int beyondBoundsPageCount, float pageSpacing, Alignment.Vertical verticalAlignment,
            r.e_2 flingBehavior, boolean userScrollEnabled, boolean reverseLayout,
            Function1<? super Integer, ? extends Object> key, b_2 nestedScrollConnection,
            Function3<? super Integer, ? super Composer, ? super Integer, Unit> pageContent, Composer composer,
            int changed, int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        Intrinsics.checkNotNullParameter(pageContent, "pageContent");
        Composer restartComposer = composer.q(1840851820);
        // A defaulted parameter gets a fixed value (6, scaled by eight per later slot) in its
        // slot. Otherwise, if the caller left the slot at 0, the slot gets one of two values
        // chosen by restartComposer.Q.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.Q(modifier) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.i(pageCount) ? 32 : 16;
        }
        // state and flingBehavior have no fixed defaulted value. When omitted, their slot gets 128
        // (or 33554432), and it is cleared later with ~896 (or ~234881024) once the default object
        // exists.
        if ((changed & 896) == 0) {
            dirty |= ((defaults & 4) == 0 && restartComposer.Q(state)) ? 256 : 128;
        }
        int paddingDefault = defaults & 8;
        if (paddingDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.Q(contentPadding) ? 2048 : 1024;
        }
        int pageSizeDefault = defaults & 16;
        if (pageSizeDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= restartComposer.Q(pageSize) ? 16384 : 8192;
        }
        int beyondBoundsDefault = defaults & 32;
        if (beyondBoundsDefault != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= restartComposer.i(beyondBoundsPageCount) ? 131072 : 65536;
        }
        int spacingDefault = defaults & 64;
        if (spacingDefault != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= restartComposer.g(pageSpacing) ? 1048576 : 524288;
        }
        int alignmentDefault = defaults & 128;
        if (alignmentDefault != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changed) == 0) {
            dirty |= restartComposer.Q(verticalAlignment) ? 8388608 : 4194304;
        }
        if ((234881024 & changed) == 0) {
            dirty |= ((defaults & 256) == 0 && restartComposer.Q(flingBehavior)) ? 67108864 : 33554432;
        }
        int userScrollDefault = defaults & 512;
        if (userScrollDefault != 0) {
            dirty |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            dirty |= restartComposer.c(userScrollEnabled) ? 536870912 : 268435456;
        }
        int reverseDefault = defaults & 1024;
        if (reverseDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            dirty1 = changed1 | (restartComposer.c(reverseLayout) ? 4 : 2);
        }
        int keyDefault = defaults & 2048;
        if (keyDefault != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 112) == 0) {
            dirty1 |= restartComposer.m(key) ? 32 : 16;
        }
        // A defaulted connection only marks its slot with 128. A supplied connection is never
        // inspected, so its slot stays as given in changed1.
        int connectionDefault = defaults & 4096;
        if (connectionDefault != 0) {
            dirty1 |= 128;
        }
        if ((defaults & 8192) != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 7168) == 0) {
            dirty1 |= restartComposer.m(pageContent) ? 2048 : 1024;
        }
        Modifier resolvedModifier;
        y_2 resolvedState;
        h0_2 resolvedPadding;
        f_2 resolvedPageSize;
        Alignment.Vertical resolvedAlignment;
        r.e_2 resolvedFling;
        Function1 resolvedKey;
        b_2 resolvedConnection;
        // Requires connectionDefault, so a caller-supplied nestedScrollConnection never takes this
        // shortcut and the pager is called every time. When the shortcut is taken, the arguments
        // are reused unchanged for the restart block.
        if (connectionDefault == 4096 && (1533916891 & dirty) == 306783378 && (dirty1 & 5851) == 1170
                && restartComposer.t()) {
            restartComposer.B();
            resolvedModifier = modifier;
            resolvedState = state;
            resolvedPadding = contentPadding;
            resolvedPageSize = pageSize;
            resolvedAlignment = verticalAlignment;
            resolvedFling = flingBehavior;
            resolvedKey = key;
            resolvedConnection = nestedScrollConnection;
        } else {
            restartComposer.p();
            // Taken when bit 0 of changed is set and restartComposer.F() is false, as on the
            // restart call below. The passed values are kept, so earlier defaults such as the
            // remembered state are not rebuilt; only the state, fling and connection slots are
            // cleared again.
            if ((changed & 1) != 0 && !restartComposer.F()) {
                restartComposer.B();
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
                resolvedModifier = modifier;
                resolvedState = state;
                resolvedPadding = contentPadding;
                resolvedPageSize = pageSize;
                resolvedAlignment = verticalAlignment;
                resolvedFling = flingBehavior;
                resolvedKey = key;
                resolvedConnection = nestedScrollConnection;
                dirty = (defaults & 256) != 0 ? dirty & -234881025 : dirty;
                dirty1 = connectionDefault != 0 ? dirty1 & -897 : dirty1;
            } else {
                resolvedModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                if ((defaults & 4) != 0) {
                    // State must be resolved before the fling default, which is built from
                    // resolvedState.
                    resolvedState = rememberInfiniteLoopPagerState(restartComposer, 0);
                    dirty &= -897;
                } else {
                    resolvedState = state;
                }
                if (paddingDefault != 0) {
                    resolvedPadding = j_2.a(h_2.l(0));
                } else {
                    resolvedPadding = contentPadding;
                }
                if (pageSizeDefault != 0) {
                    resolvedPageSize = f_2.a_2.a;
                } else {
                    resolvedPageSize = pageSize;
                }
                if (beyondBoundsDefault != 0) {
                    beyondBoundsPageCount = 0;
                }
                if (spacingDefault != 0) {
                    pageSpacing = h_2.l(0);
                }
                if (alignmentDefault != 0) {
                    resolvedAlignment = Alignment.a.i();
                } else {
                    resolvedAlignment = verticalAlignment;
                }
                if ((defaults & 256) != 0) {
                    // ((dirty >> 6) & 14) moves the state's slot (mask 896) into slot 0 for the
                    // first argument. The next line clears the fling slot with ~234881024 now that
                    // a default exists.
                    resolvedFling = i_2.a.a(resolvedState, null, null, null, null, 0.0f, 0.0f, restartComposer,
                            ((dirty >> 6) & 14) | (i_2.b << 21), 126);
                    dirty &= -234881025;
                } else {
                    resolvedFling = flingBehavior;
                }
                if (userScrollDefault != 0) {
                    userScrollEnabled = true;
                }
                if (reverseDefault != 0) {
                    reverseLayout = false;
                }
                if (keyDefault != 0) {
                    resolvedKey = null;
                } else {
                    resolvedKey = key;
                }
                if (connectionDefault != 0) {
                    // The default connection is built for o_2.Horizontal, and its dirty1 slot is
                    // cleared with ~896.
                    resolvedConnection = i_2.a.b(o_2.Horizontal);
                    dirty1 &= -897;
                } else {
                    resolvedConnection = nestedScrollConnection;
                }
            }
            restartComposer.P();
            if (ComposerKt.K()) {
                ComposerKt.V(1840851820, dirty, dirty1, "com.fensalin.singlite.common.compose.widget.InfiniteLoopHorizontalPager (InfiniteLoopPager.kt:81)");
            }
            // Snapshot of dirty1, which is reassigned above and so cannot be captured by
            // PagerContent. (capturedDirty1 >> 6) & 112 moves the pageContent slot (mask 7168)
            // down to slot 1.
            int capturedDirty1 = dirty1;
            final class PagerContent extends Lambda implements Function4 {
                PagerContent() {
                    super(4);
                }

                public final void renderPage(w.s_2 scope, int page, Composer pageComposer, int pageChanged) {
                    Intrinsics.checkNotNullParameter(scope, "$this$HorizontalPager");
                    if (ComposerKt.K()) {
                        ComposerKt.V(647024521, pageChanged, -1, "com.fensalin.singlite.common.compose.widget.InfiniteLoopHorizontalPager.<anonymous> (InfiniteLoopPager.kt:112)");
                    }
                    // Subtracts the start offset before wrapping. With pageCount 3, virtual page
                    // 1073741823 gives 0, 1073741825 gives 2 and 1073741822 gives 2, so the page
                    // just before the start is the last logical page.
                    pageContent.invoke(InfiniteLoopPagerKt.wrapPage(page - 1073741823, pageCount), pageComposer, (capturedDirty1 >> 6) & 112);
                    if (ComposerKt.K()) {
                        ComposerKt.U();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                    renderPage((w.s_2) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Wrapped under key 647024521, the same key as renderPage's trace call, and passed to
            // k_2.a in place of pageContent.
            n0.a_2 pagerLambda = n0.c_2.b(restartComposer, 647024521, true, new PagerContent());
            int shifted = dirty >> 3;
            // Flags are remapped to k_2.a's argument order. The state slot moves to slot 0 (>> 6)
            // and the modifier slot to slot 1 (<< 3). Slots from padding to userScrollEnabled each
            // move down one (>> 3) because pageCount is not passed. reverseLayout moves from
            // dirty1 slot 0 to slot 9 (<< 27), and key moves to slot 0 of the second word.
            k_2.a(resolvedState, resolvedModifier, resolvedPadding, resolvedPageSize, beyondBoundsPageCount, pageSpacing,
                    resolvedAlignment, resolvedFling, userScrollEnabled, reverseLayout, resolvedKey, resolvedConnection,
                    (Function4) pagerLambda, restartComposer,
                    dirty >> 6 & 0xe | dirty << 3 & 0x70 | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000
                    | shifted & 0x70000 | 0x380000 & shifted | 0x1c00000 & shifted | shifted & 0xe000000
                    | dirty1 << 27 & 0x70000000, dirty1 >> 3 & 0xe | 0x1c0, 0);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // Reruns this function with the resolved values, the original defaults, and changed with
        // bit 0 set. The rerun therefore takes the branch that keeps those values rather than
        // rebuilding the defaults.
        ScopeUpdateScope updateScope = restartComposer.y();
        if (updateScope != null) {
            // Copies go into locals because reassigned parameters such as beyondBoundsPageCount
            // and pageSpacing cannot be captured by RecomposeBlock. The rerun then receives the
            // filled-in defaults.
            Modifier modifierArg = resolvedModifier;
            y_2 stateArg = resolvedState;
            h0_2 paddingArg = resolvedPadding;
            f_2 pageSizeArg = resolvedPageSize;
            int beyondBoundsArg = beyondBoundsPageCount;
            float spacingArg = pageSpacing;
            Alignment.Vertical alignmentArg = resolvedAlignment;
            r.e_2 flingArg = resolvedFling;
            boolean userScrollArg = userScrollEnabled;
            boolean reverseArg = reverseLayout;
            Function1 keyArg = resolvedKey;
            b_2 connectionArg = resolvedConnection;
            final class RecomposeBlock extends Lambda implements Function2 {
                RecomposeBlock() {
                    super(2);
                }

                public final void recompose(Composer recomposeComposer, int changedFlags) {
                    InfiniteLoopPagerKt.InfiniteLoopHorizontalPager(modifierArg, pageCount, stateArg, paddingArg, pageSizeArg,
                            beyondBoundsArg, spacingArg, alignmentArg, flingArg, userScrollArg, reverseArg, keyArg,
                            connectionArg, pageContent, recomposeComposer, d2_2.a(changed | 1), d2_2.a(changed1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    recompose((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.a(new RecomposeBlock());
        }
    }
}
