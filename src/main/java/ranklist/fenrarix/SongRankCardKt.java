package ranklist.fenrarix;

import coil.request.CachePolicy;
import coil.request.ImageRequest;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.e_2;

import app.compose.buttonelevation.h0_2;

import com.fensalin.singlite.common.bean.WorkBean;
import com.fensalin.singlite.function.common.functionmodule.work.repo.WorkService;

import d2.h_2;
import d2.t_2;

import g0.d2_2;
import g0.j_2;
import g0.k2_2;
import g0.m2_2;
import g0.m_2;
import g0.o_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.type.PlayableType;

import app.layout.i_2;

import t.n0_2;
import t.q0_2;
import t.s0_2;

import app.ui.common.CommonUiParams;

import w0.q1_2;

import w1.c0_2;

import work.util.WorkBeanKt;

import fenrarix.CardMaskKt;
import fenrarix.ListenerNumContentKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import y.g_2;

/**
 * Renders one ranked-song card: a rounded surface whose content holds three blocks. The first is
 * the song or MV cover with a mask. The second holds the singer nick, song name and listen count,
 * and the third the like and play buttons. One isSupportedType result picks both the MV or song
 * cover and the matching PlayableType for the listen count, and isCompact changes only spacing
 * values. Only the like button gets a click action, which passes the song id to onSongClick. After
 * drawing, the function registers a lambda that calls it again with the resolved arguments.
 */
public final class SongRankCardKt {
    public static final void SongRankCard(e_2 modifier, WorkService.SongAndSinger songAndSinger, boolean compact,
            Function1<? super Long, Unit> onSongClick, m_2 composer, int changed, int defaults) {
        m_2 startedComposer = composer.q(1427803534);
        // Bits of defaults mark the arguments that take their default value.
        e_2 cardModifier;
        // Example: defaults 13 (bits 1, 4 and 8) ignores the passed modifier, compact flag and
        // callback; bit 2 is never tested, so songAndSinger is always the passed value.
        if ((defaults & 1) != 0) {
            cardModifier = e_2.a_5;
        } else {
            cardModifier = modifier;
        }
        boolean isCompact = (defaults & 4) != 0 ? true : compact;
        Function1 clickCallback;
        if ((defaults & 8) != 0) {
            // With the no-op callback, a card built without a click handler still accepts
            // like-button clicks, which then do nothing.
            clickCallback = NoopLongCallback.INSTANCE;
        } else {
            clickCallback = onSongClick;
        }
        // The o_2.K() guards here and at the end come in pairs: V is called when K() is true on
        // entry, U when it is true on exit.
        if (o_2.K()) {
            o_2.V(1427803534, changed, -1,
                    "com.example.app.function.ranklist.ui.fenrarix.SongRankCard (SongRankCard.kt:130)");
        }
        // Corner value 15 for the card surface; the two buttons pass g_2.h() instead.
        RoundedCornerShape shape = g_2.e(h_2.l(15));
        // Body passed as the card content; it captures songAndSinger, isCompact and clickCallback,
        // so it sees the values resolved from defaults.
        final class CardContent extends Lambda implements Function2 {
            CardContent() {
                super(2);
            }

            public final void content(m_2 contentComposer, int changedFlags) {
                // Example: changedFlags 2 masks to 2, so drawing is skipped only when t() is also
                // true; changedFlags 3 masks to 3 and always draws.
                if ((changedFlags & 0xb) == 2 && contentComposer.t()) {
                    contentComposer.B();
                } else {
                    if (o_2.K()) {
                        o_2.V(660591818, changedFlags, -1,
                                "com.example.app.function.ranklist.ui.fenrarix.SongRankCard.<anonymous> (SongRankCard.kt:139)");
                    }
                    // Computed once and reused for the cover choice and the listen-count type, so
                    // the two always agree.
                    boolean supportedType = WorkBeanKt.isSupportedType(songAndSinger.getSong());
                    contentComposer.e(733328855);
                    e_2.a_2 modifierCompanion = e_2.a_5;
                    r0.c_2.a_2 alignment = r0.c_2.a;
                    // The outer, cover, info and button blocks each repeat this setup with their
                    // own policy and modifier. Three e calls and one s call open a block, and
                    // three N calls and one O call close it. The outer block closes last, after
                    // the button block, so a block added or removed must keep both its opening and
                    // closing sequences.
                    i0_2 outerPolicy = d_2.h(alignment.o(), false, contentComposer, 0);
                    contentComposer.e(-1323940314);
                    int outerKeyHash = j_2.a(contentComposer, 0);
                    w_2 outerLocalMap = contentComposer.E();
                    l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
                    Function0<l1.g_2> outerFactory = nodeCompanion.a();
                    Function3<m2_2<l1.g_2>, m_2, Integer, Unit> outerUpdate = x_2.c(modifierCompanion);
                    if (!(contentComposer.w() instanceof g0.f_2)) {
                        j_2.c();
                    }
                    contentComposer.s();
                    if (contentComposer.n()) {
                        contentComposer.S(outerFactory);
                    } else {
                        contentComposer.G();
                    }
                    m_2 outerUpdater = q3_2.a(contentComposer);
                    q3_2.c(outerUpdater, outerPolicy, nodeCompanion.e());
                    q3_2.c(outerUpdater, outerLocalMap, nodeCompanion.g());
                    Function2 outerSetKeyHash = nodeCompanion.b();
                    // The key hash goes through H and A only when n() is true or f() differs from
                    // it; otherwise neither is called.
                    if (outerUpdater.n() || !Intrinsics.areEqual(outerUpdater.f(), outerKeyHash)) {
                        outerUpdater.H(outerKeyHash);
                        outerUpdater.A(outerKeyHash, outerSetKeyHash);
                    }
                    outerUpdate.invoke(m2_2.a(m2_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    t.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;

                    // Cover image with its mask
                    e_2 coverModifier = boxScope.a(modifierCompanion);
                    contentComposer.e(733328855);
                    i0_2 coverPolicy = d_2.h(alignment.o(), false, contentComposer, 0);
                    contentComposer.e(-1323940314);
                    int coverKeyHash = j_2.a(contentComposer, 0);
                    w_2 coverLocalMap = contentComposer.E();
                    Function0<l1.g_2> coverFactory = nodeCompanion.a();
                    Function3<m2_2<l1.g_2>, m_2, Integer, Unit> coverUpdate = x_2.c(coverModifier);
                    if (!(contentComposer.w() instanceof g0.f_2)) {
                        j_2.c();
                    }
                    contentComposer.s();
                    if (contentComposer.n()) {
                        contentComposer.S(coverFactory);
                    } else {
                        contentComposer.G();
                    }
                    m_2 coverUpdater = q3_2.a(contentComposer);
                    q3_2.c(coverUpdater, coverPolicy, nodeCompanion.e());
                    q3_2.c(coverUpdater, coverLocalMap, nodeCompanion.g());
                    Function2 coverSetKeyHash = nodeCompanion.b();
                    if (coverUpdater.n() || !Intrinsics.areEqual(coverUpdater.f(), coverKeyHash)) {
                        coverUpdater.H(coverKeyHash);
                        coverUpdater.A(coverKeyHash, coverSetKeyHash);
                    }
                    coverUpdate.invoke(m2_2.a(m2_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    // ImageRequest.Builder needs a Context, read here from the composer.
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(
                            contentComposer.I(androidx.compose.ui.platform.i0_2.g()));
                    WorkBean song = songAndSinger.getSong();
                    // Supported types show getMvCover, others getSongCover; the memory cache is
                    // enabled and a crossfade is used when the image arrives.
                    ImageRequest coverRequest = requestBuilder.data(supportedType ? song.getMvCover() : song.getSongCover())
                            .memoryCachePolicy(CachePolicy.ENABLED).crossfade(true).build();
                    // All three painters come from the same call with the same arguments, so every
                    // state that is not the loaded cover looks the same, and their order in the
                    // call below does not matter.
                    androidx.compose.ui.graphics.painter.Painter errorPainter = CommonUiParams.getDefaultWorkPainter(g0.ComposerShim.of(contentComposer), 0);
                    androidx.compose.ui.graphics.painter.Painter placeholderPainter = CommonUiParams.getDefaultWorkPainter(g0.ComposerShim.of(contentComposer), 0);
                    androidx.compose.ui.graphics.painter.Painter fallbackPainter = CommonUiParams.getDefaultWorkPainter(g0.ComposerShim.of(contentComposer), 0);
                    j1.f_2 contentScale = j1.f_2.a.a();
                    i_2.b(coverRequest, null, boxScope.a(modifierCompanion), placeholderPainter, errorPainter,
                            fallbackPainter, null, null, null, null, contentScale, 0.0F, null, 0, contentComposer,
                            299064, 6, 15296);
                    // The mask uses the same modifier as the cover image and is issued after it in
                    // the same block.
                    CardMaskKt.drawCardMask(boxScope.a(modifierCompanion), g0.ComposerShim.of(contentComposer), 0, 0);
                    contentComposer.N();
                    contentComposer.O();
                    contentComposer.N();
                    contentComposer.N();

                    // Singer nick, song name and listen count
                    e_2 infoModifier = androidx.compose.foundation.layout.j_2.m(
                            boxScope.c(modifierCompanion, alignment.d()), h_2.l(isCompact ? (float) 15 : 8), 0.0F,
                            0.0F, h_2.l(isCompact ? 13 : 11), 6, null);
                    // The info modifier above takes 15 and 13 when compact, 8 and 11 otherwise.
                    contentComposer.e(-483455358);
                    t.b_2 arrangement = t.b_2.a;
                    i0_2 columnPolicy = t.i_2.a(arrangement.f(), alignment.k(), contentComposer, 0);
                    contentComposer.e(-1323940314);
                    int columnKeyHash = j_2.a(contentComposer, 0);
                    w_2 columnLocalMap = contentComposer.E();
                    Function0<l1.g_2> columnFactory = nodeCompanion.a();
                    Function3<m2_2<l1.g_2>, m_2, Integer, Unit> columnUpdate = x_2.c(infoModifier);
                    if (!(contentComposer.w() instanceof g0.f_2)) {
                        j_2.c();
                    }
                    contentComposer.s();
                    if (contentComposer.n()) {
                        contentComposer.S(columnFactory);
                    } else {
                        contentComposer.G();
                    }
                    m_2 columnUpdater = q3_2.a(contentComposer);
                    q3_2.c(columnUpdater, columnPolicy, nodeCompanion.e());
                    q3_2.c(columnUpdater, columnLocalMap, nodeCompanion.g());
                    Function2 columnSetKeyHash = nodeCompanion.b();
                    if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
                        columnUpdater.H(columnKeyHash);
                        columnUpdater.A(columnKeyHash, columnSetKeyHash);
                    }
                    columnUpdate.invoke(m2_2.a(m2_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    t.l_2 columnScope = t.l_2.a;
                    // Null nick and null song name both fall back to an empty string, so the two
                    // texts never receive null.
                    String nick = songAndSinger.getUser().getNick();
                    String nickText = nick == null ? "" : nick;
                    q1_2.a_2 colorCompanion = q1_2.b;
                    long nickColor = colorCompanion.g();
                    c2.r_2.a_2 overflowCompanion = c2.r_2.a;
                    int nickOverflow = overflowCompanion.b();
                    // Nick and name take their colour and overflow from the same companions; the
                    // nick uses size 12, the name 14 with c0_2.c.f().
                    c0.i0_2.b(nickText, null, nickColor, t_2.e(12), null, null, null, 0L, null, null, 0L,
                            nickOverflow, false, 1, 0, null, null, contentComposer, 3456, 3120, 120818);
                    // Fixed gap of 5 between nick and name, whatever isCompact is.
                    s0_2.a(androidx.compose.foundation.layout.m_2.l(modifierCompanion, h_2.l(5)), contentComposer, 6);
                    String name = songAndSinger.getSong().getName();
                    String nameText = name == null ? "" : name;
                    long nameColor = colorCompanion.g();
                    int nameOverflow = overflowCompanion.b();
                    c0.i0_2.b(nameText, null, nameColor, t_2.e(14), null, c0_2.c.f(), null, 0L, null, null, 0L,
                            nameOverflow, false, 1, 0, null, null, contentComposer, 200064, 3120, 120786);
                    // Unlike the paddings, this gap is smaller when compact: 10 against 15.
                    s0_2.a(androidx.compose.foundation.layout.m_2.l(modifierCompanion,
                            h_2.l(isCompact ? (float) 10 : 15)), contentComposer, 0);
                    ListenerNumContentKt.drawListenerNum(null, supportedType ? PlayableType.Mv : PlayableType.Song,
                            songAndSinger.getSong().getListenCount(), g0.ComposerShim.of(contentComposer), 0, 1);
                    contentComposer.N();
                    contentComposer.O();
                    contentComposer.N();
                    contentComposer.N();

                    // Like and play buttons
                    e_2 actionModifier = androidx.compose.foundation.layout.j_2.m(
                            boxScope.c(modifierCompanion, alignment.c()), 0.0F, 0.0F,
                            h_2.l(isCompact ? (float) 12 : 10), h_2.l(isCompact ? (float) 12 : 10), 3, null);
                    // The button modifier above uses 12 for both spacing values when compact and
                    // 10 otherwise.
                    contentComposer.e(693286680);
                    i0_2 rowPolicy = n0_2.a(arrangement.e(), alignment.l(), contentComposer, 0);
                    contentComposer.e(-1323940314);
                    int rowKeyHash = j_2.a(contentComposer, 0);
                    w_2 rowLocalMap = contentComposer.E();
                    Function0<l1.g_2> rowFactory = nodeCompanion.a();
                    Function3<m2_2<l1.g_2>, m_2, Integer, Unit> rowUpdate = x_2.c(actionModifier);
                    if (!(contentComposer.w() instanceof g0.f_2)) {
                        j_2.c();
                    }
                    contentComposer.s();
                    if (contentComposer.n()) {
                        contentComposer.S(rowFactory);
                    } else {
                        contentComposer.G();
                    }
                    m_2 rowUpdater = q3_2.a(contentComposer);
                    q3_2.c(rowUpdater, rowPolicy, nodeCompanion.e());
                    q3_2.c(rowUpdater, rowLocalMap, nodeCompanion.g());
                    Function2 rowSetKeyHash = nodeCompanion.b();
                    if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
                        rowUpdater.H(rowKeyHash);
                        rowUpdater.A(rowKeyHash, rowSetKeyHash);
                    }
                    rowUpdate.invoke(m2_2.a(m2_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    q0_2 rowScope = q0_2.a;
                    // The like icon switches between the on and off drawables according to
                    // getHasLike.
                    androidx.compose.ui.graphics.painter.Painter likePainter = o1.e_2.d(songAndSinger.getSong().getHasLike()
                            ? com.fensalin.joyparty.R.drawable.comm_btn_round_white_like_on
                            : com.fensalin.joyparty.R.drawable.comm_btn_round_white_like, contentComposer, 0);
                    // One size value, 28, keeps the like and play buttons equal.
                    float buttonSize = 28;
                    // Only this button gets a click modifier; a new SongIdClickAction is created
                    // each time the content runs, capturing the resolved callback.
                    p.q_2.a(likePainter, null,
                            androidx.compose.foundation.f_2.e(t0.g_2.a(androidx.compose.foundation.layout.m_2.l(
                            modifierCompanion, h_2.l(buttonSize)), g_2.h()), false, null, null,
                            new SongIdClickAction(clickCallback, songAndSinger), 7, null), null, null,
                            0.0F, null, contentComposer, 56, 120);
                    // Fixed gap of 7 between the two buttons.
                    s0_2.a(androidx.compose.foundation.layout.m_2.l(modifierCompanion, h_2.l(7)), contentComposer, 6);
                    p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_btn_round_white_play, contentComposer, 0),
                            null, t0.g_2.a(androidx.compose.foundation.layout.m_2.l(modifierCompanion,
                            h_2.l(buttonSize)), g_2.h()), null, null, 0.0F, null, contentComposer, 56, 120);
                    contentComposer.N();
                    contentComposer.O();
                    contentComposer.N();
                    contentComposer.N();
                    contentComposer.N();
                    contentComposer.O();
                    contentComposer.N();
                    contentComposer.N();
                    if (o_2.K()) {
                        o_2.U();
                    }
                }
            }

            @Override
            public Object invoke(Object o, Object o2) {
                // The flags are unboxed through Number, so the runtime must pass an integer-valued
                // Number.
                content((m_2) o, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }
        }
        // The content lambda is wrapped with the key 660591818, the same number passed to o_2.V
        // inside it.
        n0.a_2 content = n0.c_2.b(startedComposer, 660591818, true, new CardContent());
        // The card takes the resolved modifier and the rounded shape; only the bits of changed
        // under mask 0xe are forwarded, combined with 0x180000.
        h0_2.a(cardModifier, shape, 0L, 0L, null, 0.0F, (Function2) content, startedComposer,
                changed & 0xe | 0x180000, 60);
        if (o_2.K()) {
            o_2.U();
        }
        k2_2 scope = startedComposer.y();
        if (scope != null) {
            // Re-invoked by the runtime on recomposition
            final class RecomposeAction extends Lambda implements Function2 {
                RecomposeAction() {
                    super(2);
                }

                /**
                 * Passes back the already resolved modifier, compact flag and callback with the
                 * original defaults, so the same bits re-select the same defaults; for example,
                 * defaults 8 hands NoopLongCallback back and bit 8 picks it again. changed is ORed
                 * with 1 before d2_2.a.
                 */
                public final void update(m_2 recomposer, int ignored) {
                    SongRankCard(cardModifier, songAndSinger, isCompact, clickCallback, recomposer,
                            d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    update((m_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new RecomposeAction());
        }
    }
}
