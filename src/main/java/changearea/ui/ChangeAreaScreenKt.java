/*
 * Renders an area picker: a column with a title bar above a three-column grid. In the grid, each
 * zone contributes a header row with its name, followed by one card per sub-zone. The view model
 * supplies the zone list and the current city name. A tapped card hands its ZoneBean back to the
 * view model's onSelectCity through a bound reference that passes from changeAreaContent to
 * SubZoneItems and then to each card. Each of the three composables, when y() returns non-null,
 * registers a restart lambda that re-enters itself through the public showCity and
 * showChangeAreaContent wrappers or changeAreaScreen, using the resolved arguments.
 */
package changearea.ui;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.Unit;

import app.compose.buttonelevation.h0_2;

import app.ui.common.TopTitleBarKt;

import com.fensalin.singlite.function.mine.edit.changearea.ChangeAreaViewModel;
import com.fensalin.singlite.function.mine.edit.repo.EditDataService;

import d2.h_2;
import d2.t_2;

import g0.d2_2;
import g0.f_2;
import g0.j_2;
import g0.k2_2;
import g0.m2_2;
import g0.m_2;
import g0.o_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import java.util.List;

import l1.g_2;

import n0.c_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import t.k_2;

import v.b_2;
import v.c0_2;
import v.i_2;

import w0.q1_2;
import w0.s1_2;

public final class ChangeAreaScreenKt {
    /**
     * Background of the selected card. It differs from UnselectedBackground only in the constant
     * and in the factor passed to q1_2.p: 0.15 here against 0.03 there.
     */
    private static final long SelectedBackground = q1_2.p(s1_2.c(4287990270L), 0.15f, 0.0f, 0.0f, 0.0f, 14, null);
    private static final long UnselectedBackground = q1_2.p(s1_2.c(4281279025L), 0.03f, 0.0f, 0.0f, 0.0f, 14, null);
    /**
     * The text colors are read through the getters below by the card content in city, which picks
     * one by isSelect.
     */
    private static final long SelectedTextColor = s1_2.c(4286540514L);
    private static final long UnselectedTextColor = s1_2.c(4280754483L);

    /**
     * Bits 1, 2 and 4 of $default mark modifier, vm and onBack as omitted. $changed packs three
     * bits per argument: mask 14 for modifier, 112 for vm and 896 for onBack. When the caller left
     * a slot empty, it is filled with 4 or 2 from the composer checks. A defaulted argument
     * instead sets 6, 16 or 384 in its slot.
     */
    public static final void changeAreaScreen(Modifier modifier, ChangeAreaViewModel vm, kotlin.jvm.functions.Function0<Unit> onBack, m_2 $composer, int $changed, int $default) {
        int $dirty2 = $changed;
        m_2 $composer2 = $composer.q(-878920097);
        int defaultModifier = $default & 1;
        Modifier modifier2;
        if (defaultModifier != 0) {
            $dirty2 = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 14) == 0) {
            modifier2 = modifier;
            $dirty2 = ($composer2.Q(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        int defaultVm = $default & 2;
        if (defaultVm != 0) {
            $dirty2 |= 16;
        }
        int defaultOnBack = $default & 4;
        kotlin.jvm.functions.Function0 onBack2;
        if (defaultOnBack != 0) {
            $dirty2 |= 384;
            onBack2 = onBack;
        } else {
            onBack2 = onBack;
            if (($changed & 896) == 0) {
                $dirty2 |= $composer2.m(onBack) ? 256 : 128;
            }
        }
        // Skipping needs ($dirty2 & 731) == 146. 146 is 2 + 16 + 128, the 2 value in each of the
        // three slots, while 731 also covers the 1, 8, 64 and 512 bits, which must all be clear;
        // t() must hold as well.
        ChangeAreaViewModel vm2;
        // Skipping is only possible when the view model comes from the default
        if (defaultVm == 2 && ($dirty2 & 731) == 146 && $composer2.t()) {
            $composer2.B();
            vm2 = vm;
        } else {
            $composer2.p();
            // When bit 1 of $changed is set and F() is false, the defaults are not resolved again.
            // The arguments are used as passed, and a defaulted vm has its slot cleared.
            if (($changed & 1) != 0 && !$composer2.F()) {
                $composer2.B();
                if (defaultVm != 0) {
                    $dirty2 &= -113;
                }
                vm2 = vm;
            } else {
                // An omitted modifier becomes Modifier.Companion, so the column below always has a
                // modifier to build on.
                if (defaultModifier != 0) {
                    modifier2 = Modifier.Companion;
                }
                // The default view model comes from the nearest ViewModelStoreOwner; without one,
                // this throws IllegalStateException. The owner's default creation extras are used
                // when it offers them, and empty extras otherwise. The androidx viewModel call
                // returns the instance held in that owner's store, so recompositions see the same
                // object.
                if (defaultVm != 0) {
                    $composer2.e(1729797275);
                    ViewModelStoreOwner it = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer2, 6);
                    if (it == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    CreationExtras factoryPromise$iv = it instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) it).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    ViewModel viewModel = ViewModelKt.viewModel(ChangeAreaViewModel.class, it, null, null, factoryPromise$iv, $composer2, 36936, 0);
                    $composer2.N();
                    vm2 = (ChangeAreaViewModel) viewModel;
                    // -113 is ~112, so this clears the vm slot of $dirty2 when the view model was
                    // looked up here rather than passed in.
                    $dirty2 &= -113;
                } else {
                    vm2 = vm;
                }
                // An omitted back action becomes NoopAction, so the title bar gets a callback even
                // when the caller gave none.
                if (defaultOnBack != 0) {
                    onBack2 = NoopAction.INSTANCE;
                }
            }
            // P() closes the default-resolution step opened by p(), on both the looked-up and the
            // passed-through path.
            $composer2.P();
            if (o_2.K()) {
                o_2.V(-878920097, $dirty2, -1, "com.fensalin.singlite.function.mine.edit.changearea.ui.ChangeAreaScreen (ChangeAreaScreen.kt:38)");
            }
            // Only the modifier slot is kept, because the column and its materializer take only
            // the modifier from this composable's arguments.
            int $changed2 = $dirty2 & 14;
            $composer2.e(-483455358);
            t.b_2.m_2 verticalArrangement = t.b_2.a.f();
            r0.c_2.b_2 horizontalAlignment = r0.c_2.a.k();
            // $changed2 is at most 14, so shifting right by 3 gives 0 or 1, and both 1 & 112 and 1
            // & 14 are 0. The flag passed to t.i_2.a is therefore always 0.
            int $dirty3 = $changed2 >> 3;
            i0_2 measurePolicy = t.i_2.a(verticalArrangement, horizontalAlignment, $composer2, ($dirty3 & 112) | ($dirty3 & 14));
            $composer2.e(-1323940314);
            int compositeKeyHash$iv = j_2.a($composer2, 0);
            w_2 localMap$iv = $composer2.E();
            g_2.a_2 $this$update$iv = g_2.q0;
            kotlin.jvm.functions.Function0<g_2> factory$iv = $this$update$iv.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf$iv = x_2.c(modifier2);
            // The shifted slot lands on bits 8192 to 32768, all outside 7168, so i4 is always 6
            // and (6 >> 3) & 112 is 0. For example, $changed2 = 4 gives 32, then 16384, then 0, so
            // i4 = 6.
            int i4 = ((($changed2 << 3) & 112) << 9) & 7168 | 6;
            // j_2.c() is called when w() is not an f_2; the node is still set up afterwards.
            if (!($composer2.w() instanceof f_2)) {
                j_2.c();
            }
            $composer2.s();
            // n() decides between building the node through the factory with S and calling G()
            // instead.
            if ($composer2.n()) {
                $composer2.S(factory$iv);
            } else {
                $composer2.G();
            }
            // The measure policy and the local map are written through q3_2.c, using setters taken
            // from g_2.q0, before the key hash is handled.
            m_2 $composer$iv = q3_2.a($composer2);
            q3_2.c($composer$iv, measurePolicy, $this$update$iv.e());
            q3_2.c($composer$iv, localMap$iv, $this$update$iv.g());
            Function2 setCompositeKeyHash$iv = $this$update$iv.b();
            // The key-hash setter runs through A only when n() is true or f() returns a value
            // different from compositeKeyHash$iv.
            if ($composer$iv.n() || !Intrinsics.areEqual($composer$iv.f(), compositeKeyHash$iv)) {
                $composer$iv.H(compositeKeyHash$iv);
                $composer$iv.A(compositeKeyHash$iv, setCompositeKeyHash$iv);
            }
            // The materializer applies modifier2 to the node just set up; its flag works out to 0,
            // as shown at i4.
            materializerOf$iv.invoke(m2_2.a(m2_2.b($composer2)), $composer2, (i4 >> 3) & 112);
            $composer2.e(2058660585);
            k_2 $this$Column = t.l_2.a;
            // The title comes from the all_area string resource. The back action is the title
            // bar's second argument, so ($dirty2 >> 3) & 112 moves the onBack slot from mask 896
            // down to mask 112.
            String stringResource = o1.g_2.a(com.fensalin.joyparty.R.string.all_area, $composer2, 0);
            TopTitleBarKt.TopTitleBar(stringResource, onBack2, null, $composer2, ($dirty2 >> 3) & 112, 4);
            // Bound reference to the view model's onSelectCity, so each ZoneBean the grid reports
            // goes straight to the instance resolved above.
            final class SelectCityReference extends FunctionReferenceImpl implements Function1 {
                SelectCityReference(Object receiver) {
                    super(1, receiver, ChangeAreaViewModel.class, "onSelectCity",
                            "onSelectCity(Lcom/fensalin/singlite/function/mine/edit/repo/EditDataService$ZoneBean;)V", 0);
                }

                /**
                 * Rejects a null bean before forwarding it to the view model.
                 */
                public final void invoke(EditDataService.ZoneBean p0) {
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    ((ChangeAreaViewModel) this.receiver).onSelectCity(p0);
                }

                /**
                 * Generic entry point used through Function1. It casts its argument to ZoneBean,
                 * so a value of another type throws ClassCastException.
                 */
                @Override
                public Object invoke(Object o) {
                    invoke((EditDataService.ZoneBean) o);
                    return Unit.INSTANCE;
                }
            }
            // The grid receives the view model's zone list and city name as read on this run, plus
            // the bound selection reference. The default mask of 0 means none of
            // changeAreaContent's fallbacks apply.
            changeAreaContent(androidx.compose.foundation.layout.j_2.k($this$Column.a(androidx.compose.foundation.layout.m_2.d(Modifier.Companion, 0.0f, 1, null), 1.0f, false), h_2.l(20), 0.0f, 2, null), vm2.getZoneList(), vm2.getCityName(), new SelectCityReference(vm2), $composer2, 64, 0);
            // The closing calls mirror the opening ones in reverse: N for group 2058660585, O for
            // s(), then N for -1323940314 and for -483455358. Each e needs its N, so add or remove
            // them in pairs.
            $composer2.N();
            $composer2.O();
            $composer2.N();
            $composer2.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // onBack2 is reassigned above, so it is copied into a local that the restart class can
        // capture.
        kotlin.jvm.functions.Function0 onBack3 = onBack2;
        k2_2 it2 = $composer2.y();
        if (it2 != null) {
            Modifier modifier3 = modifier2;
            ChangeAreaViewModel vm3 = vm2;
            // The restart captures the resolved modifier, view model and back action. It re-enters
            // changeAreaScreen with the original $default and with $changed | 1 passed through
            // d2_2.a.
            final class ScreenRestart extends Lambda implements Function2 {
                ScreenRestart() {
                    super(2);
                }

                public final void invoke(m_2 $composer3, int force) {
                    ChangeAreaScreenKt.changeAreaScreen(modifier3, vm3, onBack3, $composer3, d2_2.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((m_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The restart is registered only when y() returns non-null; otherwise none is kept.
            it2.a(new ScreenRestart());
        }
    }

    /**
     * Only modifier (bit 1) and onSelect (bit 8) of $default have fallbacks, Modifier.Companion
     * and ZoneNoop; zoneList and currentCity are always used as passed. Unlike the other two
     * composables, it has no skip test, so its body runs on every invocation.
     */
    private static final void changeAreaContent(Modifier modifier, List<EditDataService.ZoneBean> zoneList, String currentCity, Function1<? super EditDataService.ZoneBean, Unit> onSelect, m_2 $composer, int $changed, int $default) {
        m_2 $composer2 = $composer.q(1856734653);
        Modifier modifier2;
        if (($default & 1) != 0) {
            modifier2 = Modifier.Companion;
        } else {
            modifier2 = modifier;
        }
        Function1 onSelect2 = ($default & 8) != 0 ? ZoneNoop.INSTANCE : onSelect;
        if (o_2.K()) {
            o_2.V(1856734653, $changed, -1, "com.fensalin.singlite.function.mine.edit.changearea.ui.ChangeAreaContent (ChangeAreaScreen.kt:81)");
        }
        // Three columns, the same 3 that ItemSpan gives each header.
        b_2.a_2 columns = new b_2.a_2(3);
        t.b_2 arrangement = t.b_2.a;
        // One spacing value of 10 feeds both arrangements handed to the grid: one built here and
        // one built inline in the i_2.a call.
        float spacing = 10;
        t.b_2.f_2 horizontalArrangement = arrangement.m(h_2.l(spacing));
        // Builds the grid content by walking zoneList each time the grid invokes it.
        final class GridContent extends Lambda implements Function1 {
            GridContent() {
                super(1);
            }

            /**
             * Items are emitted zone by zone, in list order: a header, then the zone's sub-zones.
             * An empty zoneList gives an empty grid, and a zone with no sub-zones shows only its
             * header.
             */
            public final void invoke(c0_2 $this$LazyVerticalGrid) {
                Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
                for (EditDataService.ZoneBean bean : zoneList) {
                    // The header's key is the zone's getId(). Sub-zone keys come from ZoneIdKey,
                    // which also returns getId(), so zone and sub-zone ids share one key space.
                    v.b0_2.a($this$LazyVerticalGrid, bean.getId(), ItemSpan.INSTANCE, null,
                            c_2.c(153210382, true, new CityNameItem(bean)), 4, null);
                    // A null sub-zone list throws NullPointerException at size(). The key and type
                    // lookups index this same list, so they stay aligned with the cells
                    // SubZoneItems draws.
                    List<EditDataService.ZoneBean> subZone = bean.getSubZone();
                    ZoneIdKey keySelector = ZoneIdKey.INSTANCE;
                    ZoneContentType typeSelector = ZoneContentType.INSTANCE;
                    // Passes the sub-zone count, per-index key and type lookups, and the cell
                    // content, which also carries currentCity and the resolved onSelect.
                    $this$LazyVerticalGrid.d(subZone.size(), new SubZoneKeyLookup(keySelector, subZone), null,
                            new SubZoneTypeLookup(typeSelector, subZone), (kotlin.jvm.functions.Function4) c_2.c(699646206, true, new SubZoneItems(subZone, currentCity, onSelect2)));
                }
            }

            @Override
            public Object invoke(Object o) {
                invoke((c0_2) o);
                return Unit.INSTANCE;
            }
        }
        // (($changed << 3) & 112) moves the modifier slot from mask 14 to mask 112, because the
        // modifier is the grid's second argument; for example, a slot value of 4 becomes 32.
        i_2.a(columns, modifier2, null, null, false, arrangement.m(h_2.l(spacing)), horizontalArrangement, null, false, new GridContent(), $composer2, (($changed << 3) & 112) | 1769472, 412);
        if (o_2.K()) {
            o_2.U();
        }
        k2_2 it = $composer2.y();
        if (it != null) {
            // The restart captures the resolved modifier and onSelect with the original $default
            // and re-enters through showChangeAreaContent.
            final class ContentRestart extends Lambda implements Function2 {
                ContentRestart() {
                    super(2);
                }

                public final void invoke(m_2 $composer3, int force) {
                    ChangeAreaScreenKt.showChangeAreaContent(modifier2, zoneList, currentCity, onSelect2, $composer3, d2_2.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((m_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            it.a(new ContentRestart());
        }
    }

    /**
     * Draws one sub-zone card whose background, text color and font weight follow isSelect. Slots:
     * name uses 14, isSelect 112 (32 or 16 from c), onClick 896. Only onClick has a fallback,
     * EmptyAction.
     */
    private static final void city(String name, boolean isSelect, kotlin.jvm.functions.Function0<Unit> onClick, m_2 $composer, int $changed, int $default) {
        int $dirty2 = $changed;
        m_2 $composer2 = $composer.q(440913094);
        if (($default & 1) != 0) {
            $dirty2 = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty2 = ($composer2.Q(name) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty2 |= 48;
        } else if (($changed & 112) == 0) {
            $dirty2 |= $composer2.c(isSelect) ? 32 : 16;
        }
        int defaultOnClick = $default & 4;
        kotlin.jvm.functions.Function0 onClick2;
        if (defaultOnClick != 0) {
            $dirty2 |= 384;
            onClick2 = onClick;
        } else if (($changed & 896) == 0) {
            onClick2 = onClick;
            $dirty2 |= $composer2.m(onClick) ? 256 : 128;
        } else {
            onClick2 = onClick;
        }
        // Same test as changeAreaScreen: all three slots must hold 2, the 1, 8, 64 and 512 bits
        // must be clear, and t() must hold.
        if (($dirty2 & 731) == 146 && $composer2.t()) {
            $composer2.B();
        } else {
            if (defaultOnClick != 0) {
                onClick2 = EmptyAction.INSTANCE;
            }
            if (o_2.K()) {
                o_2.V(440913094, $dirty2, -1, "com.fensalin.singlite.function.mine.edit.changearea.ui.City (ChangeAreaScreen.kt:128)");
            }
            // Selected cards use SelectedBackground and the rest UnselectedBackground; the shape
            // has rounded corners of 15.
            long backgroundColor = isSelect ? SelectedBackground : UnselectedBackground;
            androidx.compose.foundation.shape.RoundedCornerShape shape = y.g_2.e(h_2.l(15));
            // onClick2 and $dirty2 are reassigned above, so they are copied into locals the card
            // content class can capture.
            kotlin.jvm.functions.Function0 onClick3 = onClick2;
            int $dirty = $dirty2;
            final class CityCardContent extends Lambda implements Function2 {
                CityCardContent() {
                    super(2);
                }

                public final void invoke(m_2 $composer3, int $changed3) {
                    // 11 covers bits 1, 2 and 8. The content is skipped only when the 2 bit is
                    // set, the 1 and 8 bits are clear, and t() holds.
                    if (($changed3 & 11) == 2 && $composer3.t()) {
                        $composer3.B();
                    } else {
                        if (o_2.K()) {
                            o_2.V(1152497162, $changed3, -1,
                                    "com.fensalin.singlite.function.mine.edit.changearea.ui.City.<anonymous> (ChangeAreaScreen.kt:137)");
                        }
                        Modifier cardModifier = androidx.compose.foundation.layout.m_2.h(androidx.compose.foundation.layout.m_2.i(Modifier.Companion,
                                h_2.l(28)), 0.0f, 1, null);
                        // The card for the current city passes false as the enabled argument of
                        // the click modifier below.
                        boolean enabled = !isSelect;
                        kotlin.jvm.functions.Function0<Unit> clickAction = onClick3;
                        // The ClickCallback is cached in the composition slot. A new one is built
                        // and stored with H only when Q(clickAction) is true or f() still returns
                        // m_2.a.a().
                        $composer3.e(1157296644);
                        boolean changed = $composer3.Q(clickAction);
                        Object rememberedValue = $composer3.f();
                        if (changed || rememberedValue == m_2.a.a()) {
                            rememberedValue = new ClickCallback(clickAction);
                            $composer3.H(rememberedValue);
                        }
                        $composer3.N();
                        // Applies the cached callback and the enabled flag on top of cardModifier.
                        Modifier clickableModifier = androidx.compose.foundation.f_2.e(cardModifier, enabled, null, null, (kotlin.jvm.functions.Function0) rememberedValue, 6, null);
                        r0.c_2 contentAlignment = r0.c_2.a.e();
                        $composer3.e(733328855);
                        // Single-child box layout with the alignment from r0.c_2.a.e(), set up
                        // with the same node sequence as the column in changeAreaScreen.
                        i0_2 measurePolicy = d_2.h(contentAlignment, false, $composer3, 6);
                        $composer3.e(-1323940314);
                        int compositeKeyHash$iv = j_2.a($composer3, 0);
                        w_2 localMap$iv = $composer3.E();
                        g_2.a_2 $this$update$iv = g_2.q0;
                        kotlin.jvm.functions.Function0<g_2> factory$iv = $this$update$iv.a();
                        Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf$iv = x_2.c(clickableModifier);
                        if (!($composer3.w() instanceof f_2)) {
                            j_2.c();
                        }
                        $composer3.s();
                        if ($composer3.n()) {
                            $composer3.S(factory$iv);
                        } else {
                            $composer3.G();
                        }
                        m_2 $composer$iv = q3_2.a($composer3);
                        q3_2.c($composer$iv, measurePolicy, $this$update$iv.e());
                        q3_2.c($composer$iv, localMap$iv, $this$update$iv.g());
                        Function2 setCompositeKeyHash$iv = $this$update$iv.b();
                        if ($composer$iv.n() || !Intrinsics.areEqual($composer$iv.f(), compositeKeyHash$iv)) {
                            $composer$iv.H(compositeKeyHash$iv);
                            $composer$iv.A(compositeKeyHash$iv, setCompositeKeyHash$iv);
                        }
                        materializerOf$iv.invoke(m2_2.a(m2_2.b($composer3)), $composer3, 0);
                        $composer3.e(2058660585);
                        androidx.compose.foundation.layout.e_2 $this$Box = androidx.compose.foundation.layout.e_2.a;
                        // Text color and weight track isSelect: the getter colors with
                        // fontWeights.a() when selected, e() otherwise, at size 13.
                        long textColor = isSelect ? ChangeAreaScreenKt.getSelectedTextColor() : ChangeAreaScreenKt.getUnselectedTextColor();
                        long fontSize = t_2.e(13);
                        w1.c0_2.a_2 fontWeights = w1.c0_2.c;
                        // ($dirty & 14) forwards the name slot unchanged, since name is also the
                        // text's first argument.
                        c0.i0_2.b(name, null, textColor, fontSize, null, isSelect ? fontWeights.a() : fontWeights.e(), null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, $composer3, ($dirty & 14) | 3072, 0, 131026);
                        // Closing calls pair with the e, s, e, e opened for this box, in reverse
                        // order.
                        $composer3.N();
                        $composer3.O();
                        $composer3.N();
                        $composer3.N();
                        if (o_2.K()) {
                            o_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((m_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The card body is wrapped by c_2.b under key 1152497162, the key the content reports
            // to o_2.V. Shape and background are the values chosen above.
            h0_2.a(null, shape, backgroundColor, 0L, null, 0.0f, (Function2) c_2.b($composer2, 1152497162, true, new CityCardContent()), $composer2, 1572864, 57);
            if (o_2.K()) {
                o_2.U();
            }
        }
        // The restart reuses the resolved click action and the original $default, re-entering
        // through showCity.
        k2_2 it = $composer2.y();
        if (it != null) {
            kotlin.jvm.functions.Function0 onClick4 = onClick2;
            final class CityRestart extends Lambda implements Function2 {
                CityRestart() {
                    super(2);
                }

                public final void invoke(m_2 $composer3, int force) {
                    ChangeAreaScreenKt.showCity(name, isSelect, onClick4, $composer3, d2_2.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((m_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            it.a(new CityRestart());
        }
    }

    /**
     * Public wrapper around the private changeAreaContent, used by ContentRestart to re-enter it.
     */
    public static final void showChangeAreaContent(Modifier modifier, List zoneList, String currentCity, Function1 onSelect, m_2 $composer, int $changed, int $default) {
        changeAreaContent(modifier, zoneList, currentCity, onSelect, $composer, $changed, $default);
    }

    /**
     * Public wrapper around the private city; SubZoneItems, a separate class, and CityRestart both
     * reach city only through it.
     */
    public static final void showCity(String name, boolean isSelect, kotlin.jvm.functions.Function0 onClick, m_2 $composer, int $changed, int $default) {
        city(name, isSelect, onClick, $composer, $changed, $default);
    }

    /**
     * Used by the card content to color the selected city's name.
     */
    public static final long getSelectedTextColor() {
        return SelectedTextColor;
    }

    public static final long getUnselectedTextColor() {
        return UnselectedTextColor;
    }
}
