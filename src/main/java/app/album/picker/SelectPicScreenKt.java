/*
 * Builds a bottom-sheet style picker out of androidx.compose layout calls: a column with three
 * tappable option rows, each of which passes one PicSourceOption to onSelect, followed by a cancel
 * row that calls onCancel. Divider separates the option rows, and a thicker strip sits before the
 * cancel row. Each row follows the same fixed sequence of open and close calls on the m_2 passed
 * in. Every e(...) is matched by an N(), and every s() by an O(), in reverse order. If either
 * onSelect or onCancel is omitted (flagged in defaults), a stub class stands in for it. When y()
 * returns a scope, a restart lambda is registered that calls the same method again.
 */
package app.album.picker;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.e_2;

import kotlin.Unit;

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

import j1.x_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r1.i0_2;

import t.i_2;

import w0.q1_2;
import w0.s1_2;

import y.g_2;

public final class SelectPicScreenKt {
    /**
     * Draws a thin full-width strip. The modifier is built with layout.m_2.h and m_2.i and a size
     * of h_2.l(0.5), and its background comes from foundation.c_2.d with a cached color. The
     * result is passed to d_2.a. SelectPicScreen calls this twice, once after each of the first
     * two option rows.
     */
    private static final void Divider(m_2 composer, int changed) {
        m_2 restartComposer = composer.q(-1880872276);
        // The build is skipped only when changed is 0 and t() returns true; B() then replaces the
        // whole body. Any non-zero changed always rebuilds.
        if (changed == 0 && restartComposer.t()) {
            restartComposer.B();
        } else {
            // o_2.V and o_2.U run only when o_2.K() is true, so each V call has a matching U call
            // at the end of the same branch.
            if (o_2.K()) {
                o_2.V(-1880872276, changed, -1, "com.fensalin.singlite.function.mine.album.ui.Divider (SelectPicScreen.kt:24)");
            }
            e_2 modifier = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.h(e_2.a_5, 0.0F, 1,
                    null), h_2.l((float) 0.5));
            // The color is computed only when f() returns the sentinel from m_2.a.a(). It is then
            // handed to H before N closes the group that e(-492369756) opened. On any other pass,
            // the object that f() returned is reused unchanged.
            restartComposer.e(-492369756);
            Object lineColor = restartComposer.f();
            if (lineColor == m_2.a.a()) {
                lineColor = q1_2.h(q1_2.p(s1_2.c(4284643264L), 0.08F, 0.0F, 0.0F, 0.0F, 14, null));
                restartComposer.H(lineColor);
            }
            restartComposer.N();
            d_2.a(androidx.compose.foundation.c_2.d(modifier, ((q1_2) lineColor).z(), null, 2, null), restartComposer, 0);
            if (o_2.K()) {
                o_2.U();
            }
        }
        // y() may return null. A restart lambda is registered through a() only when a scope
        // exists, so a null scope simply means no restart.
        k2_2 scope = restartComposer.y();
        if (scope != null) {
            // Re-runs the divider when its scope is invalidated
            final class DividerRestart extends Lambda implements Function2 {
                DividerRestart() {
                    super(2);
                }

                public final void recompose(m_2 nextComposer, int ignored) {
                    // Calls Divider through invokeDivider, passing the captured changed with its
                    // low bit set through d2_2.a.
                    SelectPicScreenKt.invokeDivider(nextComposer, d2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    recompose((m_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new DividerRestart());
        }
    }

    /**
     * defaults bit 1 marks onSelect as omitted and bit 2 marks onCancel as omitted. The stubs
     * replace omitted callbacks only inside the build branch. On the skip branch, the arguments
     * keep the values they were passed with.
     */
    public static final void SelectPicScreen(Function1<? super PicSourceOption, Unit> onSelect, kotlin.jvm.functions.Function0<Unit> onCancel, m_2 composer,
            int changed, int defaults) {
        int dirty = changed;
        m_2 restartComposer = composer.q(-1924477768);
        // dirty combines changed with per-argument flags. The onSelect flags live under mask 0xe
        // and the onCancel flags under mask 0x70. An omitted argument contributes 6 or 0x30.
        // Otherwise, when changed has no bits in that slot, the result of m(...) picks the higher
        // or lower value.
        int onSelectDefault = defaults & 1;
        Function1 onSelectArg;
        if (onSelectDefault != 0) {
            dirty = changed | 6;
            onSelectArg = onSelect;
        } else if ((changed & 0xe) == 0) {
            onSelectArg = onSelect;
            // If m(onSelect) returns true, the slot gets 4; otherwise it gets 2. A value already
            // present in changed under 0xe is kept untouched.
            dirty = (restartComposer.m(onSelect) ? 4 : 2) | changed;
        } else {
            onSelectArg = onSelect;
        }
        int onCancelDefault = defaults & 2;
        kotlin.jvm.functions.Function0 onCancelArg;
        if (onCancelDefault != 0) {
            dirty |= 0x30;
            onCancelArg = onCancel;
        } else if ((changed & 0x70) == 0) {
            onCancelArg = onCancel;
            dirty |= restartComposer.m(onCancel) ? 32 : 16;
        } else {
            onCancelArg = onCancel;
        }
        // Worked example: with defaults 0, changed 0 and both m calls false, dirty is 2|16 = 18,
        // and 18 & 0x5b = 18, so the body can be skipped if t() is true. If m(onSelect) is true
        // instead, dirty is 4|16 = 20, and 20 & 0x5b = 16, so the body always rebuilds. With
        // defaults 3, dirty is 6|0x30 = 54, and 54 & 0x5b = 18.
        if ((dirty & 0x5b) == 18 && restartComposer.t()) {
            restartComposer.B();
        } else {
            if (onSelectDefault != 0) {
                // The stub is substituted here, after the skip check, so an omitted onSelect never
                // reaches the click lambdas as null.
                onSelectArg = SelectPicScreen$ActionCallbackStub.INSTANCE;
            }
            final kotlin.jvm.functions.Function0 cancelAction = onCancelDefault != 0 ? SelectPicScreen$CancelCallbackStub.INSTANCE : onCancelArg;
            if (o_2.K()) {
                o_2.V(-1924477768, dirty, -1,
                        "com.fensalin.singlite.function.mine.album.ui.SelectPicScreen (SelectPicScreen.kt:58)");
            }
            // All four rows share this one modifier, sized with h_2.l(47). It is built only when
            // f() returns the sentinel, so a change to its arguments shows up only on such a pass.
            restartComposer.e(-492369756);
            Object rememberedItemModifier = restartComposer.f();
            m_2.a_2 composerCompanion = m_2.a;
            if (rememberedItemModifier == composerCompanion.a()) {
                rememberedItemModifier = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.h(e_2.a_5, 0.0F, 1,
                        null), h_2.l(47));
                restartComposer.H(rememberedItemModifier);
            }
            restartComposer.N();
            e_2 itemModifier = (e_2) rememberedItemModifier;
            // fontSize is computed on every pass, but it is used only when f() returns the
            // sentinel and the style is built. After that, the cached i0_2 is reused for all four
            // labels.
            long fontSize = t_2.e(16);
            restartComposer.e(-492369756);
            Object rememberedTextStyle = restartComposer.f();
            if (rememberedTextStyle == composerCompanion.a()) {
                rememberedTextStyle = new i0_2(s1_2.c(4280754483L), fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null);
                restartComposer.H(rememberedTextStyle);
            }
            restartComposer.N();
            i0_2 textStyle = (i0_2) rememberedTextStyle;
            e_2.a_2 modifierCompanion = e_2.a_5;
            e_2 fillWidth = androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0F, 1, null);
            // cornerRadius is passed as the first two of g_2.g's four size arguments, with 0 for
            // the other two. The clipped result from t0.g_2.a then gets a background colored
            // q1_2.b.g().
            float cornerRadius = 15;
            e_2 columnModifier = androidx.compose.foundation.c_2.d(t0.g_2.a(fillWidth, g_2.g(h_2.l(cornerRadius), h_2.l(cornerRadius), 0.0F, 0.0F, 12, null)),
                    q1_2.b.g(), null, 2, null);
            // This opens the column group. It is closed by the final N() at the end of the build
            // branch, after the cancel row's own closing calls.
            restartComposer.e(-483455358);
            t.b_2.m_2 verticalArrangement = t.b_2.a.f();
            r0.c_2.a_2 alignmentCompanion = r0.c_2.a;
            j1.i0_2 columnPolicy = i_2.a(verticalArrangement, alignmentCompanion.k(), restartComposer, 0);
            restartComposer.e(-1323940314);
            int columnHash = j_2.a(restartComposer, 0);
            w_2 columnLocals = restartComposer.E();
            l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
            kotlin.jvm.functions.Function0<l1.g_2> columnFactory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> columnContent = x_2.c(columnModifier);
            // If w() is not an f_2, j_2.c() is called before s(). Every row repeats this same
            // check.
            if (!(restartComposer.w() instanceof f_2)) {
                j_2.c();
            }
            restartComposer.s();
            // When n() is true, S receives columnFactory; otherwise G() is called. The updater
            // steps below run on both paths.
            if (restartComposer.n()) {
                restartComposer.S(columnFactory);
            } else {
                restartComposer.G();
            }
            m_2 columnUpdater = q3_2.a(restartComposer);
            q3_2.c(columnUpdater, columnPolicy, nodeCompanion.e());
            q3_2.c(columnUpdater, columnLocals, nodeCompanion.g());
            Function2 columnHashSetter = nodeCompanion.b();
            // The hash is written only when n() is true or the updater's f() differs from
            // columnHash. For example, on a pass where f() already equals columnHash and n() is
            // false, neither H nor A runs.
            if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnHash)) {
                columnUpdater.H(columnHash);
                columnUpdater.A(columnHash, columnHashSetter);
            }
            // The content lambda built from the modifier by x_2.c runs only after the policy, the
            // locals and the hash have all been given to the updater.
            columnContent.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            t.l_2 columnScope = t.l_2.a;
            restartComposer.e(1157296644);
            // The click lambda is rebuilt when Q(onSelectArg) returns true or when f() returns the
            // sentinel. Otherwise the lambda from an earlier pass is reused, and it still holds
            // the callback it captured then.
            boolean takePhotoChanged = restartComposer.Q(onSelectArg);
            Object takePhotoClick = restartComposer.f();
            if (takePhotoChanged || takePhotoClick == composerCompanion.a()) {
                // The callback is copied into a final local so that TakePhotoClick can capture it.
                final Function1 takePhotoTarget = onSelectArg;
                final class TakePhotoClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    TakePhotoClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }

                    public final void onClick() {
                        takePhotoTarget.invoke(PicSourceOption.TakePhoto);
                    }
                }
                takePhotoClick = new TakePhotoClick();
                restartComposer.H(takePhotoClick);
            }
            restartComposer.N();
            // The row's modifier wraps the shared itemModifier with the click lambda through
            // foundation.f_2.e. The 7 flags which of the preceding arguments take their defaults.
            e_2 takePhotoModifier = androidx.compose.foundation.f_2.e(itemModifier, false, null, null, (kotlin.jvm.functions.Function0) takePhotoClick, 7, null);
            r0.c_2 takePhotoAlignment = alignmentCompanion.e();
            restartComposer.e(733328855);
            // The row's policy comes from d_2.h with alignmentCompanion.e() and false. All four
            // rows use the same alignment, so their labels are positioned alike.
            j1.i0_2 takePhotoPolicy = d_2.h(takePhotoAlignment, false, restartComposer, 6);
            restartComposer.e(-1323940314);
            int takePhotoHash = j_2.a(restartComposer, 0);
            w_2 takePhotoLocals = restartComposer.E();
            kotlin.jvm.functions.Function0<l1.g_2> takePhotoFactory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> takePhotoContent = x_2.c(takePhotoModifier);
            if (!(restartComposer.w() instanceof f_2)) {
                j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(takePhotoFactory);
            } else {
                restartComposer.G();
            }
            m_2 takePhotoUpdater = q3_2.a(restartComposer);
            q3_2.c(takePhotoUpdater, takePhotoPolicy, nodeCompanion.e());
            q3_2.c(takePhotoUpdater, takePhotoLocals, nodeCompanion.g());
            Function2 takePhotoHashSetter = nodeCompanion.b();
            if (takePhotoUpdater.n() || !Intrinsics.areEqual(takePhotoUpdater.f(), takePhotoHash)) {
                takePhotoUpdater.H(takePhotoHash);
                takePhotoUpdater.A(takePhotoHash, takePhotoHashSetter);
            }
            takePhotoContent.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            // The label text comes from R.string.photograph and is drawn with the shared
            // textStyle. Only the text, the style and the composer are passed as real values; the
            // remaining arguments are placeholders covered by the trailing masks.
            c0.i0_2.b(o1.g_2.a(com.fensalin.joyparty.R.string.photograph, restartComposer, 0), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, 1572864, 65534);
            // These calls close the row in reverse order: N for e(2058660585), O for s(), and N
            // twice for e(-1323940314) and e(733328855). Dropping or reordering one of them leaves
            // the groups unbalanced for the next row.
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            // Divider is called with changed 0. Its own skip therefore depends only on t().
            Divider(restartComposer, 0);
            restartComposer.e(1157296644);
            // selectAction holds the same callback as onSelectArg. Both the album and media
            // lambdas capture and key on it.
            final Function1 selectAction = onSelectArg;
            boolean albumChanged = restartComposer.Q(selectAction);
            Object albumClick = restartComposer.f();
            if (albumChanged || albumClick == composerCompanion.a()) {
                final class AlbumClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    AlbumClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }

                    public final void onClick() {
                        // Passes SelectFromAlbum to the captured onSelect callback.
                        selectAction.invoke(PicSourceOption.SelectFromAlbum);
                    }
                }
                albumClick = new AlbumClick();
                restartComposer.H(albumClick);
            }
            restartComposer.N();
            e_2 albumModifier = androidx.compose.foundation.f_2.e(itemModifier, false, null, null, (kotlin.jvm.functions.Function0) albumClick, 7, null);
            r0.c_2 albumAlignment = alignmentCompanion.e();
            restartComposer.e(733328855);
            j1.i0_2 albumPolicy = d_2.h(albumAlignment, false, restartComposer, 6);
            restartComposer.e(-1323940314);
            int albumHash = j_2.a(restartComposer, 0);
            w_2 albumLocals = restartComposer.E();
            kotlin.jvm.functions.Function0<l1.g_2> albumFactory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> albumContent = x_2.c(albumModifier);
            if (!(restartComposer.w() instanceof f_2)) {
                j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(albumFactory);
            } else {
                restartComposer.G();
            }
            m_2 albumUpdater = q3_2.a(restartComposer);
            q3_2.c(albumUpdater, albumPolicy, nodeCompanion.e());
            q3_2.c(albumUpdater, albumLocals, nodeCompanion.g());
            Function2 albumHashSetter = nodeCompanion.b();
            if (albumUpdater.n() || !Intrinsics.areEqual(albumUpdater.f(), albumHash)) {
                albumUpdater.H(albumHash);
                albumUpdater.A(albumHash, albumHashSetter);
            }
            albumContent.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            c0.i0_2.b(o1.g_2.a(com.fensalin.joyparty.R.string.select_from_album, restartComposer, 0), null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, 1572864, 65534);
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            Divider(restartComposer, 0);
            restartComposer.e(1157296644);
            // The media row keys on the same selectAction as the album row, but it reads its own
            // f() slot inside its own e(1157296644) group. A rebuilt album lambda does not replace
            // the media one.
            boolean mediaChanged = restartComposer.Q(selectAction);
            Object mediaClick = restartComposer.f();
            if (mediaChanged || mediaClick == composerCompanion.a()) {
                final class MediaClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    MediaClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }

                    public final void onClick() {
                        // Passes SelectFromMedia to the captured onSelect callback.
                        selectAction.invoke(PicSourceOption.SelectFromMedia);
                    }
                }
                mediaClick = new MediaClick();
                restartComposer.H(mediaClick);
            }
            restartComposer.N();
            e_2 mediaModifier = androidx.compose.foundation.f_2.e(itemModifier, false, null, null, (kotlin.jvm.functions.Function0) mediaClick, 7, null);
            r0.c_2 mediaAlignment = alignmentCompanion.e();
            restartComposer.e(733328855);
            j1.i0_2 mediaPolicy = d_2.h(mediaAlignment, false, restartComposer, 6);
            restartComposer.e(-1323940314);
            int mediaHash = j_2.a(restartComposer, 0);
            w_2 mediaLocals = restartComposer.E();
            kotlin.jvm.functions.Function0<l1.g_2> mediaFactory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> mediaContent = x_2.c(mediaModifier);
            if (!(restartComposer.w() instanceof f_2)) {
                j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(mediaFactory);
            } else {
                restartComposer.G();
            }
            m_2 mediaUpdater = q3_2.a(restartComposer);
            q3_2.c(mediaUpdater, mediaPolicy, nodeCompanion.e());
            q3_2.c(mediaUpdater, mediaLocals, nodeCompanion.g());
            Function2 mediaHashSetter = nodeCompanion.b();
            if (mediaUpdater.n() || !Intrinsics.areEqual(mediaUpdater.f(), mediaHash)) {
                mediaUpdater.H(mediaHash);
                mediaUpdater.A(mediaHash, mediaHashSetter);
            }
            mediaContent.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            String mediaLabel = o1.g_2.a(com.fensalin.joyparty.R.string.select_from_media, restartComposer, 0);
            // onSelectArg gets selectAction, which already holds the stub when defaults bit 1 is
            // set. The restart lambda captures this value.
            onSelectArg = selectAction;
            c0.i0_2.b(mediaLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, 1572864,
                    65534);
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            // A strip sized with h_2.l(5) and given a cached color built with 0.05F separates the
            // option rows from the cancel row. Unlike Divider, it is drawn inline.
            e_2 gapModifier = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0F, 1,
                    null), h_2.l(5));
            restartComposer.e(-492369756);
            Object gapColor = restartComposer.f();
            if (gapColor == composerCompanion.a()) {
                gapColor = q1_2.h(q1_2.p(s1_2.c(4288581797L), 0.05F, 0.0F, 0.0F, 0.0F, 14, null));
                restartComposer.H(gapColor);
            }
            restartComposer.N();
            d_2.a(androidx.compose.foundation.c_2.d(gapModifier, ((q1_2) gapColor).z(), null, 2, null), restartComposer, 0);
            restartComposer.e(1157296644);
            // The cancel lambda keys on cancelAction, so it is rebuilt when Q reports a different
            // cancel callback.
            boolean cancelChanged = restartComposer.Q(cancelAction);
            Object cancelClick = restartComposer.f();
            if (cancelChanged || cancelClick == composerCompanion.a()) {
                final class CancelClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    CancelClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }

                    public final void onClick() {
                        // cancelAction is either the caller's onCancel or, when defaults bit 2 is
                        // set, the stub, which does nothing.
                        cancelAction.invoke();
                    }
                }
                cancelClick = new CancelClick();
                restartComposer.H(cancelClick);
            }
            restartComposer.N();
            e_2 cancelModifier = androidx.compose.foundation.f_2.e(itemModifier, false, null, null, (kotlin.jvm.functions.Function0) cancelClick, 7, null);
            r0.c_2 cancelAlignment = alignmentCompanion.e();
            restartComposer.e(733328855);
            j1.i0_2 cancelPolicy = d_2.h(cancelAlignment, false, restartComposer, 6);
            restartComposer.e(-1323940314);
            int cancelHash = j_2.a(restartComposer, 0);
            w_2 cancelLocals = restartComposer.E();
            kotlin.jvm.functions.Function0<l1.g_2> cancelFactory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> cancelContent = x_2.c(cancelModifier);
            if (!(restartComposer.w() instanceof f_2)) {
                j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(cancelFactory);
            } else {
                restartComposer.G();
            }
            m_2 cancelUpdater = q3_2.a(restartComposer);
            q3_2.c(cancelUpdater, cancelPolicy, nodeCompanion.e());
            q3_2.c(cancelUpdater, cancelLocals, nodeCompanion.g());
            Function2 cancelHashSetter = nodeCompanion.b();
            if (cancelUpdater.n() || !Intrinsics.areEqual(cancelUpdater.f(), cancelHash)) {
                cancelUpdater.H(cancelHash);
                cancelUpdater.A(cancelHash, cancelHashSetter);
            }
            cancelContent.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            String cancelLabel = o1.g_2.a(com.fensalin.joyparty.R.string.cancel, restartComposer, 0);
            // Storing cancelAction here lets the restart lambda capture the resolved callback
            // rather than the raw argument.
            onCancelArg = cancelAction;
            c0.i0_2.b(cancelLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0,
                    1572864, 65534);
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            // These four calls close the column itself: N for e(2058660585), O for s(), then N for
            // e(-1323940314) and N for e(-483455358).
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // On the skip branch, onSelectArg and onCancelArg still hold the arguments exactly as they
        // were passed, so the restart captures those.
        k2_2 scope = restartComposer.y();
        if (scope != null) {
            final Function1 restartSelect = onSelectArg;
            final kotlin.jvm.functions.Function0 restartCancel = onCancelArg;
            // Re-runs the screen with the resolved callbacks when its scope is invalidated
            final class ScreenRestart extends Lambda implements Function2 {
                ScreenRestart() {
                    super(2);
                }

                public final void recompose(m_2 nextComposer, int ignored) {
                    // defaults is passed through unchanged, so the next build substitutes the
                    // stubs again for any argument that was omitted. changed goes through d2_2.a
                    // with its low bit set.
                    SelectPicScreenKt.SelectPicScreen(restartSelect, restartCancel, nextComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    recompose((m_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new ScreenRestart());
        }
    }

    /**
     * Forwards both arguments unchanged to the private Divider. DividerRestart re-enters through
     * this method.
     */
    public static final void invokeDivider(m_2 composer, int changed) {
        Divider(composer, changed);
    }

    /**
     * Fallback for an omitted onSelect. It ignores the chosen option after the Intrinsics.checkNotNullParameter call on it.
     */
    static final class SelectPicScreen$ActionCallbackStub extends Lambda implements Function1 {
        public static final SelectPicScreen$ActionCallbackStub INSTANCE = new SelectPicScreen$ActionCallbackStub();

        SelectPicScreen$ActionCallbackStub() {
            super(1);
        }

        public final void onSelect(PicSourceOption it) {
            Intrinsics.checkNotNullParameter(it, "it");
        }

        @Override
        public Object invoke(Object obj) {
            onSelect((PicSourceOption) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Fallback for an omitted onCancel, used when defaults bit 2 is set. Its single INSTANCE is
     * shared by every call.
     */
    static final class SelectPicScreen$CancelCallbackStub extends Lambda implements kotlin.jvm.functions.Function0 {
        public static final SelectPicScreen$CancelCallbackStub INSTANCE = new SelectPicScreen$CancelCallbackStub();

        SelectPicScreen$CancelCallbackStub() {
            super(0);
        }

        /**
         * Does nothing, so a tap on the cancel row has no effect when no onCancel is given.
         */
        public final void onCancel() {}

        @Override
        public Object invoke() {
            onCancel();
            return Unit.INSTANCE;
        }
    }
}
