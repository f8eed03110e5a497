/*
 * Builds a screen that lists a user's profile fields for editing. EditDataScreen gets an
 * EditDataViewModel when none is passed in, reads a UserBean from its uiState through unwrapUser,
 * and hands it with onRowClick to EditDataContent. EditDataContent stacks the header, nickname,
 * uid, sex, birthday and signature rows. Each of the three row functions puts its content lambda
 * inside RowCommonBackground, and each clickable row sends one EditProfileField constant to the
 * shared onRowClick. Every function packs per-parameter change bits into a dirty int, skips its
 * body when those bits allow, and registers a restart lambda; the private ones re-enter through
 * the public Entry forwarders with the same arguments.
 */
package app.profileedit;

import coil.request.CachePolicy;
import coil.request.ImageRequest;
import android.content.Context;

import androidx.compose.ui.e_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.ui.common.CommonUiParams;
import app.ui.common.TopTitleBarKt;

import kotlin.Unit;

import app.compose.buttonelevation.h0_2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.datacenter.bean.UserBeanKt;
import com.fensalin.singlite.function.mine.edit.EditDataViewModel;

import d2.h_2;
import d2.t_2;

import g0.d2_2;
import g0.d3_2;
import g0.f_2;
import g0.j_2;
import g0.k2_2;
import g0.l3_2;
import g0.m2_2;
import g0.m_2;
import g0.o_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import l1.g_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import t.b1_2;
import t.i_2;
import t.k_2;
import t.n0_2;
import t.p0_2;
import t.q0_2;
import t.s0_2;

import w0.q1_2;
import w0.s1_2;

/**
 * Holds only static members. labelColor and valueColor are its only fields, and each row function
 * reads labelColor through getLabelColor for its title.
 */
public final class EditDataScreenKt {
    /**
     * Rows come out in a fixed order inside one column: header with avatar, nickname, uid, sex,
     * birthday, signature, then a closing s0_2.a call. userBean may be null. Each value is derived
     * behind a null check, so a null user gives null values, an empty birthday string and the
     * signature placeholder instead of failing.
     */
    private static final void EditDataContent(e_2 modifier, UserBean userBean, Function1<? super EditProfileField, Unit> onRowClick, m_2 composer, int changed, int defaultFlags) {
        // dirty holds three bits per parameter: modifier in 0xe, userBean in 0x70, onRowClick in
        // 0x380. A slot the caller left at zero gets 4 or 2 from composer2.Q or composer2.m. A
        // parameter flagged in defaultFlags (1, 2 or 4) gets 6 shifted into its slot instead, e.g.
        // 0x30 for userBean.
        int dirty = changed;
        m_2 composer2 = composer.q(-886672570);
        int modifierDefault = defaultFlags & 1;
        e_2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composer2.Q(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer2.Q(userBean) ? 32 : 16;
        }
        int clickDefault = defaultFlags & 4;
        Function1 currentRowClick;
        if (clickDefault != 0) {
            dirty |= 0x180;
            currentRowClick = onRowClick;
        } else if ((changed & 0x380) == 0) {
            currentRowClick = onRowClick;
            dirty |= composer2.m(onRowClick) ? 256 : 128;
        } else {
            currentRowClick = onRowClick;
        }
        // 0x2db keeps the low two bits of each slot plus bit 0x200, and 146 is 2 + 16 + 128. So
        // the body is skipped only when every slot reads 2 or 6, bit 0x200 is clear and
        // composer2.t() holds. Example: modifier 2, userBean 32 and click 128 mask to 130, not
        // 146, so a changed userBean always runs the body.
        if ((dirty & 0x2db) == 146 && composer2.t()) {
            composer2.B();
        } else {
            // Defaults are resolved only when the body runs: the modifier becomes e_2.a_5 and the
            // click becomes NoOpRowClick.INSTANCE. userBean has no replacement value, so a
            // defaulted one stays as passed.
            if (modifierDefault != 0) {
                currentModifier = e_2.a_5;
            }
            if (clickDefault != 0) {
                currentRowClick = NoOpRowClick.INSTANCE;
            }
            if (o_2.K()) {
                o_2.V(-886672570, dirty, -1, "com.fensalin.singlite.function.mine.edit.ui.EditDataContent (EditDataScreen.kt:92)");
            }
            t.b_2.f_2 verticalArrangement = t.b_2.a.m(h_2.l(15));
            // Worked through: columnChanged is the modifier slot (at most 14) ORed with 0x30, so
            // 48 to 62. Shifted right by 3 that is 6 or 7, and masking with 0x70 and 0xe leaves 6
            // in every case, which is what i_2.a receives.
            int columnChanged = dirty & 0xe | 0x30;
            composer2.e(-483455358);
            r0.c_2.b_2 horizontalAlignment = r0.c_2.a.k();
            int shiftedChanged = columnChanged >> 3;
            i0_2 measurePolicy = i_2.a(verticalArrangement, horizontalAlignment, composer2, shiftedChanged & 0x70 | shiftedChanged & 0xe);
            composer2.e(-1323940314);
            int keyHash = j_2.a(composer2, 0);
            w_2 localMap = composer2.E();
            g_2.a_2 nodeCompanion = g_2.q0;
            kotlin.jvm.functions.Function0<g_2> factory = nodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> skippableUpdate = x_2.c(currentModifier);
            // Whatever the modifier bits are, (columnChanged << 3 & 0x70) << 9 lands above 0x1c00,
            // so layoutChanged is 6. The value passed to skippableUpdate below, 6 >> 3 & 0x70, is
            // therefore 0.
            int layoutChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composer2.w() instanceof f_2)) {
                j_2.c();
            }
            composer2.s();
            // factory is handed to composer2.S only when composer2.n() holds; otherwise
            // composer2.G() is called and factory goes unused.
            if (composer2.n()) {
                composer2.S(factory);
            } else {
                composer2.G();
            }
            m_2 updater = q3_2.a(composer2);
            q3_2.c(updater, measurePolicy, nodeCompanion.e());
            q3_2.c(updater, localMap, nodeCompanion.g());
            Function2 setKeyHash = nodeCompanion.b();
            // keyHash is written only when updater.n() holds or the stored value is not
            // Intrinsics.areEqual-equal to it, so an unchanged hash costs no update.
            if (updater.n() || !Intrinsics.areEqual(updater.f(), keyHash)) {
                updater.H(keyHash);
                updater.A(keyHash, setKeyHash);
            }
            skippableUpdate.invoke(m2_2.a(m2_2.b(composer2)), composer2, layoutChanged >> 3 & 0x70);
            composer2.e(2058660585);
            t.l_2 columnScope = t.l_2.a;
            e_2.a_2 companion = e_2.a_5;
            androidx.compose.foundation.layout.d_2.a(companion, composer2, 6);
            // rowClick is a final copy of the resolved callback, so the five local click classes
            // below can capture it. All five call the same function, each with a different field.
            final Function1 rowClick = currentRowClick;
            String headRowTitle = o1.g_2.a(R.string.edit_title_head, composer2, 0);
            composer2.e(1157296644);
            boolean invalid = composer2.Q(currentRowClick);
            Object headClick = composer2.f();
            // The header click object is rebuilt only when composer2.Q(currentRowClick) is true or
            // composer2.f() returns m_2.a.a(); otherwise the object from composer2.f() is reused.
            // The nickname, sex, birthday and signature clicks follow the same pattern under key
            // 1157296644.
            if (invalid || headClick == m_2.a.a()) {
                final class HeadRowClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    HeadRowClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        rowClick.invoke(EditProfileField.Header);
                    }
                }
                headClick = new HeadRowClick();
                composer2.H(headClick);
            }
            composer2.N();
            // dirty >> 3 & 0xe moves the userBean slot from 0x70 into the first slot, where user
            // sits in EditDataRowWithHeadType; e.g. 32 becomes 4. defaultFlags 0 means user, title
            // and click are all used as passed.
            EditDataRowWithHeadType(userBean, headRowTitle, (kotlin.jvm.functions.Function0) headClick, composer2, dirty >> 3 & 0xe, 0);
            String nickNameTitle = o1.g_2.a(R.string.edit_title_nick_name, composer2, 0);
            // A null user gives a null nickname, which EditDataRowNormalType passes on unchanged
            // as the value.
            String nickNameValue = userBean != null ? userBean.getNick() : null;
            composer2.e(1157296644);
            boolean invalid2 = composer2.Q(currentRowClick);
            Object nickNameClick = composer2.f();
            if (invalid2 || nickNameClick == m_2.a.a()) {
                final class NickNameRowClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    NickNameRowClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        rowClick.invoke(EditProfileField.NickName);
                    }
                }
                nickNameClick = new NickNameRowClick();
                composer2.H(nickNameClick);
            }
            composer2.N();
            // defaultFlags 4 marks showArrow as defaulted, so EditDataRowNormalType replaces the
            // false passed here with true and draws the arrow. The sex and birthday rows are
            // called the same way.
            EditDataRowNormalType(nickNameTitle, nickNameValue, false, (kotlin.jvm.functions.Function0) nickNameClick, composer2, 0, 4);
            String uidTitle = o1.g_2.a(R.string.edit_title_uid, composer2, 0);
            // uidValue stays null when userBean is null; otherwise getUid() is formatted with
            // String.valueOf, e.g. 1024 becomes "1024". The boxed uid is used only for the null
            // test.
            String uidValue = null;
            Integer uid = userBean != null ? Integer.valueOf(userBean.getUid()) : null;
            if (uid != null) {
                uidValue = String.valueOf(userBean.getUid());
            }
            // changed 384 fills the showArrow slot, so that slot is not checked, and showArrow is
            // not flagged as defaulted, so it stays false and a gap replaces the arrow.
            // defaultFlags 8 flags onClick, which becomes null, so this row gets clickable false.
            EditDataRowNormalType(uidTitle, uidValue, false, null, composer2, 384, 8);
            String sexTitle = o1.g_2.a(R.string.edit_title_sex, composer2, 0);
            composer2.e(1112006949);
            // With a user, UserBeanKt.isMale picks R.string.male and otherwise R.string.female; a
            // null user gives null. The lookup sits in its own e(1112006949) and N pair because it
            // runs only for a non-null user.
            String sexValue = userBean == null ? null : o1.g_2.a(UserBeanKt.isMale(userBean) ? R.string.male : R.string.female, composer2, 0);
            composer2.N();
            composer2.e(1157296644);
            boolean invalid3 = composer2.Q(currentRowClick);
            Object sexClick = composer2.f();
            if (invalid3 || sexClick == m_2.a.a()) {
                final class SexRowClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    SexRowClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        rowClick.invoke(EditProfileField.Sex);
                    }
                }
                sexClick = new SexRowClick();
                composer2.H(sexClick);
            }
            composer2.N();
            EditDataRowNormalType(sexTitle, sexValue, false, (kotlin.jvm.functions.Function0) sexClick, composer2, 0, 4);
            String emptyBirthday = o1.g_2.a(R.string.empty_birthday, composer2, 0);
            Context context = composer2.I(androidx.compose.ui.platform.i0_2.g());
            String birthdayTitle = o1.g_2.a(R.string.birthday, composer2, 0);
            // A missing birthday or "0000-00-00" shows the placeholder text.
            String birthdayValue = userBean == null ? "" : (userBean.getBirthday() == null || Intrinsics.areEqual(userBean.getBirthday(), "0000-00-00")) ? emptyBirthday : userBean.getBirthday();
            composer2.e(1157296644);
            boolean invalid4 = composer2.Q(currentRowClick);
            Object birthdayClick = composer2.f();
            if (invalid4 || birthdayClick == m_2.a.a()) {
                final class AgeRowClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    AgeRowClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        // The birthday row reports EditProfileField.Age to onRowClick.
                        rowClick.invoke(EditProfileField.Age);
                    }
                }
                birthdayClick = new AgeRowClick();
                composer2.H(birthdayClick);
            }
            composer2.N();
            EditDataRowNormalType(birthdayTitle, birthdayValue, false, (kotlin.jvm.functions.Function0) birthdayClick, composer2, 0, 4);
            String emptySign = o1.g_2.a(R.string.empty_sign, composer2, 0);
            String signTitle = o1.g_2.a(R.string.edit_title_sign, composer2, 0);
            String signValue = userBean != null ? userBean.getSign() : null;
            composer2.e(511388516);
            // The signature text is keyed on signValue and emptySign rather than on the click. The
            // non-short-circuit | sends both to composer2.Q on every pass.
            boolean invalid5 = composer2.Q(signValue) | composer2.Q(emptySign);
            Object cachedSign = composer2.f();
            if (invalid5 || cachedSign == m_2.a.a()) {
                // Falls back to the placeholder when the user has no signature.
                CharSequence sign = userBean != null ? userBean.getSign() : null;
                // An empty signature counts as none: "" keeps the placeholder, while "hi" replaces
                // it with "hi".
                if (sign != null && sign.length() != 0) {
                    emptySign = userBean != null ? userBean.getSign() : null;
                }
                // The chosen text is both handed to composer2.H and kept in cachedSign. signText
                // therefore reads the same value whether it was just computed or came from
                // composer2.f().
                composer2.H(emptySign);
                cachedSign = emptySign;
            }
            composer2.N();
            String signText = (String) cachedSign;
            composer2.e(1157296644);
            boolean invalid6 = composer2.Q(currentRowClick);
            Object signClick = composer2.f();
            if (invalid6 || signClick == m_2.a.a()) {
                final class SignRowClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    SignRowClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        rowClick.invoke(EditProfileField.Sign);
                    }
                }
                signClick = new SignRowClick();
                composer2.H(signClick);
            }
            composer2.N();
            // Only the signature uses the two-column row. Flags 0 and 0 mean the title, the text
            // and signClick are all used as passed.
            EditDataRowTowColumnType(signTitle, signText, (kotlin.jvm.functions.Function0) signClick, composer2, 0, 0);
            s0_2.a(androidx.compose.foundation.layout.m_2.i(companion, h_2.l(20)), composer2, 6);
            // These N, O, N, N calls close, in reverse order, the e(2058660585), s(),
            // e(-1323940314) and e(-483455358) opened for the column. The row functions end the
            // same way, and each opener must stay in step with its closer.
            composer2.N();
            composer2.O();
            composer2.N();
            composer2.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        k2_2 endRestartGroup = composer2.y();
        // composer2.y() can return null, and then no restart lambda is registered. Otherwise the
        // lambda keeps the resolved modifier and click, and calls EditDataContentEntry with
        // changed plus bit 0 (through d2_2.a) and the original defaultFlags. The int handed to
        // restart is ignored.
        if (endRestartGroup != null) {
            e_2 restartModifier = currentModifier;
            Function1 restartRowClick = currentRowClick;
            // Re-runs this composable when its restart group is invalidated.
            final class EditDataContentRestart extends Lambda implements Function2 {
                EditDataContentRestart() {
                    super(2);
                }

                public final void restart(m_2 restartComposer, int ignored) {
                    EditDataScreenKt.EditDataContentEntry(restartModifier, userBean, restartRowClick, restartComposer, d2_2.a(changed | 1), defaultFlags);
                }

                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    restart((m_2) restartComposer, ((Number) restartChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new EditDataContentRestart());
        }
    }

    /**
     * Draws one label and value row inside RowCommonBackground: the title, an s0_2.a filler built
     * from rowScope.a(..., 1.0F, false), the value, then either the arrow icon or a gap. Slots are
     * title 0xe, value 0x70, showArrow 0x380 and onClick 0x1c00. showArrow defaults to true and
     * onClick to null; title and value have no replacement values.
     */
    private static final void EditDataRowNormalType(String title, String value, boolean showArrow, kotlin.jvm.functions.Function0<Unit> onClick, m_2 composer, int changed, int defaultFlags) {
        int dirty = changed;
        m_2 composer2 = composer.q(439718687);
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer2.Q(title) ? 4 : 2) | changed;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer2.Q(value) ? 32 : 16;
        }
        int arrowDefault = defaultFlags & 4;
        if (arrowDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer2.c(showArrow) ? 256 : 128;
        }
        int clickDefault = defaultFlags & 8;
        kotlin.jvm.functions.Function0<Unit> currentClick;
        if (clickDefault != 0) {
            dirty |= 0xc00;
            currentClick = onClick;
        } else if ((changed & 0x1c00) == 0) {
            currentClick = onClick;
            dirty |= composer2.m(onClick) ? 2048 : 1024;
        } else {
            currentClick = onClick;
        }
        // 0x16db keeps the low two bits of the four slots plus bit 0x1000, and 1170 is 2 + 16 +
        // 128 + 1024. As in EditDataContent, any slot that read 4 from its check forces the body
        // to run.
        if ((dirty & 0x16db) == 1170 && composer2.t()) {
            composer2.B();
        } else {
            if (arrowDefault != 0) {
                showArrow = true;
            }
            if (clickDefault != 0) {
                currentClick = null;
            }
            if (o_2.K()) {
                o_2.V(439718687, dirty, -1, "com.fensalin.singlite.function.mine.edit.ui.EditDataRowNormalType (EditDataScreen.kt:180)");
            }
            // These final copies let NormalRowContent capture the resolved click, the arrow flag
            // and the dirty bits, which it reads each time it is invoked.
            kotlin.jvm.functions.Function0 rowClick = currentClick;
            int rowDirty = dirty;
            boolean rowShowArrow = showArrow;
            final class NormalRowContent extends Lambda implements Function2 {
                NormalRowContent() {
                    super(2);
                }

                public final void compose(m_2 rowComposer, int rowChanged) {
                    // The content lambda skips only when rowChanged & 0xb equals 2 and
                    // rowComposer.t() holds. 0xb keeps bits 0, 1 and 3, so 2 and 6 both pass while
                    // 4 does not.
                    if ((rowChanged & 0xb) == 2 && rowComposer.t()) {
                        rowComposer.B();
                    } else {
                        if (o_2.K()) {
                            o_2.V(1577386855, rowChanged, -1, "com.fensalin.singlite.function.mine.edit.ui.EditDataRowNormalType.<anonymous> (EditDataScreen.kt:187)");
                        }
                        e_2.a_2 companion = e_2.a_5;
                        e_2 sizeModifier = androidx.compose.foundation.layout.m_2.k(androidx.compose.foundation.layout.m_2.h(companion, 0.0F, 1, null), h_2.l(60), 0.0F, 2, null);
                        kotlin.jvm.functions.Function0<Unit> click = rowClick;
                        // The row is only clickable when a click action was given.
                        boolean clickable = click != null;
                        rowComposer.e(1157296644);
                        boolean invalid = rowComposer.Q(click);
                        Object cachedClick = rowComposer.f();
                        if (invalid || cachedClick == m_2.a.a()) {
                            // NullableRowAction stands in for the click, so a non-null action is
                            // always passed on. For the uid row it wraps null and does nothing
                            // when invoked.
                            cachedClick = new NullableRowAction(click);
                            rowComposer.H(cachedClick);
                        }
                        rowComposer.N();
                        e_2 clickModifier = androidx.compose.foundation.layout.j_2.k(androidx.compose.foundation.f_2.e(sizeModifier, clickable, null, null, (kotlin.jvm.functions.Function0) cachedClick, 6, null), 0.0F, h_2.l(22), 1, null);
                        float startPadding = 15;
                        e_2 paddedModifier = androidx.compose.foundation.layout.j_2.m(clickModifier, h_2.l(startPadding), 0.0F, 0.0F, 0.0F, 14, null);
                        r0.c_2.c_3 verticalAlignment = r0.c_2.a.i();
                        rowComposer.e(693286680);
                        i0_2 measurePolicy = n0_2.a(t.b_2.a.e(), verticalAlignment, rowComposer, 48);
                        rowComposer.e(-1323940314);
                        int keyHash = j_2.a(rowComposer, 0);
                        w_2 localMap = rowComposer.E();
                        g_2.a_2 nodeCompanion = g_2.q0;
                        kotlin.jvm.functions.Function0<g_2> factory = nodeCompanion.a();
                        Function3<m2_2<g_2>, m_2, Integer, Unit> skippableUpdate = x_2.c(paddedModifier);
                        if (!(rowComposer.w() instanceof f_2)) {
                            j_2.c();
                        }
                        rowComposer.s();
                        if (rowComposer.n()) {
                            rowComposer.S(factory);
                        } else {
                            rowComposer.G();
                        }
                        m_2 updater = q3_2.a(rowComposer);
                        q3_2.c(updater, measurePolicy, nodeCompanion.e());
                        q3_2.c(updater, localMap, nodeCompanion.g());
                        Function2 setKeyHash = nodeCompanion.b();
                        if (updater.n() || !Intrinsics.areEqual(updater.f(), keyHash)) {
                            updater.H(keyHash);
                            updater.A(keyHash, setKeyHash);
                        }
                        skippableUpdate.invoke(m2_2.a(m2_2.b(rowComposer)), rowComposer, 0);
                        rowComposer.e(2058660585);
                        p0_2 rowScope = q0_2.a;
                        // rowDirty & 0xe passes the title slot unshifted because title is the
                        // first parameter here; 0xd80 is ORed onto it.
                        c0.i0_2.b(title, null, EditDataScreenKt.getLabelColor(), t_2.e(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, rowComposer, rowDirty & 0xe | 0xd80, 0, 131058);
                        s0_2.a(rowScope.a(androidx.compose.foundation.layout.m_2.h(companion, 0.0F, 1, null), 1.0F, false), rowComposer, 0);
                        // rowDirty >> 3 & 0xe shifts the value slot down to the first position,
                        // e.g. 32 becomes 4. It is passed together with getEditDataLambda1 from
                        // ComposableSingletons.
                        n.p_2.a(value, null, null, null, ComposableSingletons.instance.getEditDataLambda1(), rowComposer, rowDirty >> 3 & 0xe | 0x6000, 14);
                        // Each branch opens its own key, 233255591 for the arrow and 233255860 for
                        // the gap, and closes it with N before the shared closing calls. Switching
                        // showArrow therefore swaps one keyed block for the other.
                        if (rowShowArrow) {
                            rowComposer.e(233255591);
                            p.q_2.a(o1.e_2.d(R.drawable.comm_icon_arrow_left, rowComposer, 0), null,
                                    androidx.compose.foundation.layout.j_2.m(companion, h_2.l(7), 0.0F, h_2.l(10), 0.0F, 10, null),
                                    null, null, 0.0F, null, rowComposer, 440, 120);
                            rowComposer.N();
                        } else {
                            rowComposer.e(233255860);
                            // Without the arrow, startPadding (15, through h_2.l) goes to
                            // layout.m_2.q in the icon's place.
                            s0_2.a(androidx.compose.foundation.layout.m_2.q(companion, h_2.l(startPadding)), rowComposer, 6);
                            rowComposer.N();
                        }
                        rowComposer.N();
                        rowComposer.O();
                        rowComposer.N();
                        rowComposer.N();
                        if (o_2.K()) {
                            o_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object rowComposer, Object rowChanged) {
                    compose((m_2) rowComposer, ((Number) rowChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            // n0.c_2.b receives key 1577386855, the same number NormalRowContent passes to o_2.V.
            // RowCommonBackground is called with changed 6.
            RowCommonBackground((Function2) n0.c_2.b(composer2, 1577386855, true, new NormalRowContent()), composer2, 6);
            if (o_2.K()) {
                o_2.U();
            }
        }
        // The restart lambda captures the arrow flag and click as resolved when the body ran, but
        // passes the original defaultFlags, so defaulted values are resolved again on a re-run. It
        // re-enters through EditDataRowNormalEntry.
        k2_2 endRestartGroup = composer2.y();
        if (endRestartGroup != null) {
            boolean restartShowArrow = showArrow;
            kotlin.jvm.functions.Function0 restartClick = currentClick;
            final class NormalRowRestart extends Lambda implements Function2 {
                NormalRowRestart() {
                    super(2);
                }

                public final void restart(m_2 restartComposer, int ignored) {
                    EditDataScreenKt.EditDataRowNormalEntry(title, value, restartShowArrow, restartClick, restartComposer, d2_2.a(changed | 1), defaultFlags);
                }

                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    restart((m_2) restartComposer, ((Number) restartChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new NormalRowRestart());
        }
    }

    /**
     * Puts the title and value in an inner column inside a row and always draws the arrow icon
     * after that column; only the signature uses it. Slots are firstTitle 0xe, secondValue 0x70
     * and onClick 0x380, and the same 0x2db and 146 skip test as in EditDataContent applies.
     */
    private static final void EditDataRowTowColumnType(String firstTitle, String secondValue, kotlin.jvm.functions.Function0<Unit> onClick, m_2 composer, int changed, int defaultFlags) {
        m_2 composer2 = composer.q(-2057030402);
        int dirty;
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer2.Q(firstTitle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer2.Q(secondValue) ? 32 : 16;
        }
        int clickDefault = defaultFlags & 4;
        if (clickDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer2.m(onClick) ? 256 : 128;
        }
        if ((dirty & 0x2db) == 146 && composer2.t()) {
            composer2.B();
        } else {
            if (clickDefault != 0) {
                // A defaulted onClick becomes NoOpTwoColumnAction.INSTANCE only when the body
                // runs; the restart lambda then captures that replacement.
                onClick = NoOpTwoColumnAction.INSTANCE;
            }
            if (o_2.K()) {
                o_2.V(-2057030402, dirty, -1, "com.fensalin.singlite.function.mine.edit.ui.EditDataRowTowColumnType (EditDataScreen.kt:304)");
            }
            kotlin.jvm.functions.Function0 rowClick = onClick;
            int rowDirty = dirty;
            final class TwoColumnRowContent extends Lambda implements Function2 {
                TwoColumnRowContent() {
                    super(2);
                }

                public final void compose(m_2 rowComposer, int rowChanged) {
                    if ((rowChanged & 0xb) == 2 && rowComposer.t()) {
                        rowComposer.B();
                    } else {
                        if (o_2.K()) {
                            o_2.V(-105793610, rowChanged, -1, "com.fensalin.singlite.function.mine.edit.ui.EditDataRowTowColumnType.<anonymous> (EditDataScreen.kt:310)");
                        }
                        e_2.a_2 companion = e_2.a_5;
                        kotlin.jvm.functions.Function0<Unit> click = rowClick;
                        rowComposer.e(1157296644);
                        boolean invalid = rowComposer.Q(click);
                        Object cachedClick = rowComposer.f();
                        if (invalid || cachedClick == m_2.a.a()) {
                            // RowClickWrapper calls its action without a null check, so onClick
                            // must be non-null for this row.
                            cachedClick = new RowClickWrapper(click);
                            rowComposer.H(cachedClick);
                        }
                        rowComposer.N();
                        e_2 clickModifier = androidx.compose.foundation.layout.j_2.k(androidx.compose.foundation.f_2.e(companion, false, null, null, (kotlin.jvm.functions.Function0) cachedClick, 7, null), 0.0F, h_2.l(20), 1, null);
                        float startPadding = 15;
                        e_2 paddedModifier = androidx.compose.foundation.layout.j_2.m(clickModifier, h_2.l(startPadding), 0.0F, 0.0F, 0.0F, 14, null);
                        r0.c_2.a_2 alignment = r0.c_2.a;
                        r0.c_2.c_3 verticalAlignment = alignment.i();
                        rowComposer.e(693286680);
                        t.b_2 arrangement = t.b_2.a;
                        i0_2 rowPolicy = n0_2.a(arrangement.e(), verticalAlignment, rowComposer, 48);
                        rowComposer.e(-1323940314);
                        int rowKeyHash = j_2.a(rowComposer, 0);
                        w_2 rowLocalMap = rowComposer.E();
                        g_2.a_2 nodeCompanion = g_2.q0;
                        kotlin.jvm.functions.Function0<g_2> rowFactory = nodeCompanion.a();
                        Function3<m2_2<g_2>, m_2, Integer, Unit> rowUpdate = x_2.c(paddedModifier);
                        if (!(rowComposer.w() instanceof f_2)) {
                            j_2.c();
                        }
                        rowComposer.s();
                        if (rowComposer.n()) {
                            rowComposer.S(rowFactory);
                        } else {
                            rowComposer.G();
                        }
                        m_2 rowUpdater = q3_2.a(rowComposer);
                        q3_2.c(rowUpdater, rowPolicy, nodeCompanion.e());
                        q3_2.c(rowUpdater, rowLocalMap, nodeCompanion.g());
                        Function2 setRowKeyHash = nodeCompanion.b();
                        if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
                            rowUpdater.H(rowKeyHash);
                            rowUpdater.A(rowKeyHash, setRowKeyHash);
                        }
                        rowUpdate.invoke(m2_2.a(m2_2.b(rowComposer)), rowComposer, 0);
                        rowComposer.e(2058660585);
                        // The inner column is opened inside the row. The first N, O, N, N sequence
                        // below closes it before the arrow is emitted, and the second sequence
                        // closes the row, so the arrow belongs to the row and not to the column.
                        e_2 columnModifier = q0_2.a.a(androidx.compose.foundation.layout.m_2.h(companion, 0.0F, 1, null), 1.0F, false);
                        rowComposer.e(-483455358);
                        // The inner column gets arrangement.f(), alignment.k() and changed 0,
                        // unlike the row's n0_2.a call, which gets 48.
                        i0_2 columnPolicy = i_2.a(arrangement.f(), alignment.k(), rowComposer, 0);
                        rowComposer.e(-1323940314);
                        int columnKeyHash = j_2.a(rowComposer, 0);
                        w_2 columnLocalMap = rowComposer.E();
                        kotlin.jvm.functions.Function0<g_2> columnFactory = nodeCompanion.a();
                        Function3<m2_2<g_2>, m_2, Integer, Unit> columnUpdate = x_2.c(columnModifier);
                        if (!(rowComposer.w() instanceof f_2)) {
                            j_2.c();
                        }
                        rowComposer.s();
                        if (rowComposer.n()) {
                            rowComposer.S(columnFactory);
                        } else {
                            rowComposer.G();
                        }
                        m_2 columnUpdater = q3_2.a(rowComposer);
                        q3_2.c(columnUpdater, columnPolicy, nodeCompanion.e());
                        q3_2.c(columnUpdater, columnLocalMap, nodeCompanion.g());
                        Function2 setColumnKeyHash = nodeCompanion.b();
                        if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
                            columnUpdater.H(columnKeyHash);
                            columnUpdater.A(columnKeyHash, setColumnKeyHash);
                        }
                        columnUpdate.invoke(m2_2.a(m2_2.b(rowComposer)), rowComposer, 0);
                        rowComposer.e(2058660585);
                        t.l_2 columnScope = t.l_2.a;
                        c0.i0_2.b(firstTitle, null, EditDataScreenKt.getLabelColor(), t_2.e(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, rowComposer, rowDirty & 0xe | 0xd80, 0, 131058);
                        // gap (10) is used twice: between the title and the value, and as the
                        // arrow's end padding.
                        float gap = 10;
                        s0_2.a(androidx.compose.foundation.layout.m_2.i(companion, h_2.l(gap)), rowComposer, 6);
                        // As in the normal row, rowDirty >> 3 & 0xe brings the secondValue slot
                        // down, and getEditDataLambda2 is passed with it.
                        n.p_2.a(secondValue, null, null, null, ComposableSingletons.instance.getEditDataLambda2(), rowComposer, rowDirty >> 3 & 0xe | 0x6000, 14);
                        rowComposer.N();
                        rowComposer.O();
                        rowComposer.N();
                        rowComposer.N();
                        p.q_2.a(o1.e_2.d(R.drawable.comm_icon_arrow_left, rowComposer, 0), null,
                                androidx.compose.foundation.layout.j_2.m(companion, h_2.l(startPadding), 0.0F, h_2.l(gap), 0.0F, 10, null),
                                null, null, 0.0F, null, rowComposer, 440, 120);
                        rowComposer.N();
                        rowComposer.O();
                        rowComposer.N();
                        rowComposer.N();
                        if (o_2.K()) {
                            o_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object rowComposer, Object rowChanged) {
                    compose((m_2) rowComposer, ((Number) rowChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            RowCommonBackground((Function2) n0.c_2.b(composer2, -105793610, true, new TwoColumnRowContent()), composer2, 6);
            if (o_2.K()) {
                o_2.U();
            }
        }
        // restartClick is read after the default replacement. A skipped pass therefore keeps the
        // caller's onClick, while a pass that ran the body keeps the replacement.
        kotlin.jvm.functions.Function0 restartClick = onClick;
        k2_2 endRestartGroup = composer2.y();
        if (endRestartGroup != null) {
            final class TwoColumnRowRestart extends Lambda implements Function2 {
                TwoColumnRowRestart() {
                    super(2);
                }

                public final void restart(m_2 restartComposer, int ignored) {
                    EditDataScreenKt.EditDataRowTwoColumnEntry(firstTitle, secondValue, restartClick, restartComposer, d2_2.a(changed | 1), defaultFlags);
                }

                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    restart((m_2) restartComposer, ((Number) restartChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new TwoColumnRowRestart());
        }
    }

    /**
     * Draws the avatar row: the title, an s0_2.a filler, the avatar image from the user's head
     * image, a gap, then the arrow icon. Slots are user 0xe, title 0x70 and onClick 0x380. user
     * defaults to null and onClick to NoOpHeadRowAction.INSTANCE.
     */
    private static final void EditDataRowWithHeadType(UserBean user, String title, kotlin.jvm.functions.Function0<Unit> onClick, m_2 composer, int changed, int defaultFlags) {
        m_2 composer2 = composer.q(2009645912);
        int userDefault = defaultFlags & 1;
        int dirty;
        if (userDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer2.Q(user) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer2.Q(title) ? 32 : 16;
        }
        int clickDefault = defaultFlags & 4;
        if (clickDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer2.m(onClick) ? 256 : 128;
        }
        if ((dirty & 0x2db) == 146 && composer2.t()) {
            composer2.B();
        } else {
            if (userDefault != 0) {
                user = null;
            }
            if (clickDefault != 0) {
                onClick = NoOpHeadRowAction.INSTANCE;
            }
            if (o_2.K()) {
                o_2.V(2009645912, dirty, -1, "com.fensalin.singlite.function.mine.edit.ui.EditDataRowWithHeadType (EditDataScreen.kt:240)");
            }
            kotlin.jvm.functions.Function0 rowClick = onClick;
            int rowDirty = dirty;
            UserBean rowUser = user;
            final class HeadRowContent extends Lambda implements Function2 {
                HeadRowContent() {
                    super(2);
                }

                public final void compose(m_2 rowComposer, int rowChanged) {
                    if ((rowChanged & 0xb) == 2 && rowComposer.t()) {
                        rowComposer.B();
                    } else {
                        if (o_2.K()) {
                            o_2.V(-1926522976, rowChanged, -1, "com.fensalin.singlite.function.mine.edit.ui.EditDataRowWithHeadType.<anonymous> (EditDataScreen.kt:246)");
                        }
                        r0.c_2.c_3 verticalAlignment = r0.c_2.a.i();
                        e_2.a_2 companion = e_2.a_5;
                        e_2 sizeModifier = androidx.compose.foundation.layout.m_2.k(androidx.compose.foundation.layout.m_2.h(companion, 0.0F, 1, null), h_2.l(80), 0.0F, 2, null);
                        kotlin.jvm.functions.Function0<Unit> click = rowClick;
                        rowComposer.e(1157296644);
                        boolean invalid = rowComposer.Q(click);
                        Object cachedClick = rowComposer.f();
                        if (invalid || cachedClick == m_2.a.a()) {
                            // HeadRowClickWrapper forwards without a null check, so onClick must
                            // be non-null here.
                            cachedClick = new HeadRowClickWrapper(click);
                            rowComposer.H(cachedClick);
                        }
                        rowComposer.N();
                        e_2 clickModifier = androidx.compose.foundation.f_2.e(sizeModifier, false, null, null, (kotlin.jvm.functions.Function0) cachedClick, 7, null);
                        // startPadding is already converted by h_2.l, while endPadding stays a
                        // plain 10 and is converted where it is used: as the end padding here and
                        // as the gap between the avatar and the arrow.
                        float startPadding = h_2.l(15);
                        float endPadding = 10;
                        e_2 paddedModifier = androidx.compose.foundation.layout.j_2.m(clickModifier, startPadding, 0.0F, h_2.l(endPadding), 0.0F, 10, null);
                        rowComposer.e(693286680);
                        i0_2 measurePolicy = n0_2.a(t.b_2.a.e(), verticalAlignment, rowComposer, 48);
                        rowComposer.e(-1323940314);
                        int keyHash = j_2.a(rowComposer, 0);
                        w_2 localMap = rowComposer.E();
                        g_2.a_2 nodeCompanion = g_2.q0;
                        kotlin.jvm.functions.Function0<g_2> factory = nodeCompanion.a();
                        Function3<m2_2<g_2>, m_2, Integer, Unit> skippableUpdate = x_2.c(paddedModifier);
                        if (!(rowComposer.w() instanceof f_2)) {
                            j_2.c();
                        }
                        rowComposer.s();
                        if (rowComposer.n()) {
                            rowComposer.S(factory);
                        } else {
                            rowComposer.G();
                        }
                        m_2 updater = q3_2.a(rowComposer);
                        q3_2.c(updater, measurePolicy, nodeCompanion.e());
                        q3_2.c(updater, localMap, nodeCompanion.g());
                        Function2 setKeyHash = nodeCompanion.b();
                        if (updater.n() || !Intrinsics.areEqual(updater.f(), keyHash)) {
                            updater.H(keyHash);
                            updater.A(keyHash, setKeyHash);
                        }
                        skippableUpdate.invoke(m2_2.a(m2_2.b(rowComposer)), rowComposer, 0);
                        rowComposer.e(2058660585);
                        p0_2 rowScope = q0_2.a;
                        // The title is the second parameter here, so rowDirty >> 3 & 0xe moves its
                        // 0x70 slot down; e.g. 32 becomes 4.
                        c0.i0_2.b(title, null, EditDataScreenKt.getLabelColor(), t_2.e(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, rowComposer, rowDirty >> 3 & 0xe | 0xd80, 0, 131058);
                        s0_2.a(rowScope.a(androidx.compose.foundation.layout.m_2.h(companion, 0.0F, 1, null), 1.0F, false), rowComposer, 0);
                        // The request takes the Context read through rowComposer.I and loads
                        // getHeadImg(), or null when there is no user, with crossfade and the
                        // memory cache enabled. It is rebuilt on every run of this lambda.
                        ImageRequest avatarRequest = new ImageRequest.Builder(rowComposer.I(androidx.compose.ui.platform.i0_2.g()))
                                .data(rowUser != null ? rowUser.getHeadImg() : null).crossfade(true).memoryCachePolicy(CachePolicy.ENABLED).build();
                        // getDefaultHeadPainter is called three times. errorPainter fills the
                        // third painter argument of n4.j_2.b, and two inline calls fill the second
                        // and fourth.
                        androidx.compose.ui.graphics.painter.Painter errorPainter = CommonUiParams.getDefaultHeadPainter(g0.ComposerShim.of(rowComposer), 0);
                        p.q_2.a(n4.j_2.b(avatarRequest, CommonUiParams.getDefaultHeadPainter(g0.ComposerShim.of(rowComposer), 0), errorPainter, CommonUiParams.getDefaultHeadPainter(g0.ComposerShim.of(rowComposer), 0),
                                null, null, null, null, 0, rowComposer, 4680, 496), null,
                                t0.g_2.a(androidx.compose.foundation.layout.m_2.l(companion, h_2.l(60)), y.g_2.h()), null,
                                null, 0.0F, null, rowComposer, 48, 120);
                        s0_2.a(androidx.compose.foundation.layout.m_2.q(companion, h_2.l(endPadding)), rowComposer, 6);
                        p.q_2.a(o1.e_2.d(R.drawable.comm_icon_arrow_left, rowComposer, 0), null, null, null,
                                null, 0.0F, null, rowComposer, 56, 124);
                        rowComposer.N();
                        rowComposer.O();
                        rowComposer.N();
                        rowComposer.N();
                        if (o_2.K()) {
                            o_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object rowComposer, Object rowChanged) {
                    compose((m_2) rowComposer, ((Number) rowChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            RowCommonBackground((Function2) n0.c_2.b(composer2, -1926522976, true, new HeadRowContent()), composer2, 6);
            if (o_2.K()) {
                o_2.U();
            }
        }
        // restartUser and restartClick are read after the defaults are resolved, so the restart
        // lambda gets null or NoOpHeadRowAction.INSTANCE where those were defaulted, together with
        // the original defaultFlags.
        UserBean restartUser = user;
        kotlin.jvm.functions.Function0 restartClick = onClick;
        k2_2 endRestartGroup = composer2.y();
        if (endRestartGroup != null) {
            final class HeadRowRestart extends Lambda implements Function2 {
                HeadRowRestart() {
                    super(2);
                }

                public final void restart(m_2 restartComposer, int ignored) {
                    EditDataScreenKt.EditDataRowWithHeadEntry(restartUser, title, restartClick, restartComposer, d2_2.a(changed | 1), defaultFlags);
                }

                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    restart((m_2) restartComposer, ((Number) restartChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new HeadRowRestart());
        }
    }

    /**
     * Top-level screen: a column with a background colour, a TopTitleBar wired to onEdit, then
     * EditDataContent for the current user. viewModel defaults to the one from
     * LocalViewModelStoreOwner, onEdit to NoOpScreenAction.INSTANCE and onRowClick to
     * NoOpScreenClick.INSTANCE.
     */
    public static final void EditDataScreen(EditDataViewModel viewModel, kotlin.jvm.functions.Function0<Unit> onEdit, Function1<? super EditProfileField, Unit> onRowClick, m_2 composer, int changed,
            int defaultFlags) {
        int dirty = changed;
        m_2 composer2 = composer.q(-1791407767);
        // viewModel's slot is never checked. A defaulted viewModel only sets 2 in dirty, and an
        // explicit one leaves its slot as the caller passed it.
        int viewModelDefault = defaultFlags & 1;
        if (viewModelDefault != 0) {
            dirty = changed | 2;
        }
        int editDefault = defaultFlags & 2;
        kotlin.jvm.functions.Function0 currentOnEdit;
        if (editDefault != 0) {
            dirty |= 0x30;
            currentOnEdit = onEdit;
        } else {
            currentOnEdit = onEdit;
            if ((changed & 0x70) == 0) {
                dirty |= composer2.m(onEdit) ? 32 : 16;
            }
        }
        int clickDefault = defaultFlags & 4;
        Function1 currentRowClick;
        if (clickDefault != 0) {
            dirty |= 0x180;
            currentRowClick = onRowClick;
        } else {
            currentRowClick = onRowClick;
            if ((changed & 0x380) == 0) {
                dirty |= composer2.m(onRowClick) ? 256 : 128;
            }
        }
        EditDataViewModel currentViewModel;
        // Skipping also needs viewModelDefault == 1, so when a viewModel is passed in, the body
        // always runs. Otherwise the usual 0x2db and 146 test applies.
        if (viewModelDefault == 1 && (dirty & 0x2db) == 146 && composer2.t()) {
            composer2.B();
            currentViewModel = viewModel;
        } else {
            composer2.p();
            // When bit 0 of changed is set and composer2.F() is false, the passed viewModel,
            // onEdit and onRowClick are kept without resolving defaults, and only the viewModel
            // slot is cleared if it was defaulted. Bit 0 is what each restart lambda adds.
            if ((changed & 1) != 0 && !composer2.F()) {
                composer2.B();
                if (viewModelDefault != 0) {
                    dirty &= ~0xe;
                }
                currentViewModel = viewModel;
            } else {
                if (viewModelDefault != 0) {
                    composer2.e(1729797275);
                    // Without a ViewModelStoreOwner in LocalViewModelStoreOwner the screen cannot
                    // get its model and throws IllegalStateException.
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 6);
                    if (current == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    // Owners that implement HasDefaultViewModelProviderFactory supply their
                    // default creation extras; any other owner gets CreationExtras.Empty.
                    CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    // ViewModelKt.viewModel returns the EditDataViewModel held in the owner's
                    // store, or creates one there, with no key and no explicit factory. Repeated
                    // passes with the same owner therefore get the same instance.
                    ViewModel created = ViewModelKt.viewModel(EditDataViewModel.class, current, null, null, extras, composer2, 36936, 0);
                    composer2.N();
                    currentViewModel = (EditDataViewModel) created;
                    // The looked-up model is not tracked by a slot, so its 0xe bits are cleared.
                    dirty &= ~0xe;
                } else {
                    currentViewModel = viewModel;
                }
                if (editDefault != 0) {
                    currentOnEdit = NoOpScreenAction.INSTANCE;
                }
                if (clickDefault != 0) {
                    currentRowClick = NoOpScreenClick.INSTANCE;
                } else {
                    currentRowClick = onRowClick;
                }
            }
            composer2.P();
            if (o_2.K()) {
                o_2.V(-1791407767, dirty, -1, "com.fensalin.singlite.function.mine.edit.ui.EditDataScreen (EditDataScreen.kt:51)");
            }
            e_2.a_2 companion = e_2.a_5;
            e_2 fillModifier = androidx.compose.foundation.layout.m_2.f(companion, 0.0F, 1, null);
            composer2.e(-492369756);
            Object backgroundColor = composer2.f();
            // The background colour is built only when composer2.f() returns m_2.a.a(). No input
            // keys it, so it is computed once and then reused.
            if (backgroundColor == m_2.a.a()) {
                backgroundColor = q1_2.h(s1_2.c(4294506490L));
                composer2.H(backgroundColor);
            }
            composer2.N();
            e_2 screenModifier = b1_2.a(androidx.compose.foundation.c_2.d(fillModifier, ((q1_2) backgroundColor).z(), null, 2, null));
            composer2.e(-483455358);
            i0_2 measurePolicy = i_2.a(t.b_2.a.f(), r0.c_2.a.k(), composer2, 0);
            composer2.e(-1323940314);
            int keyHash = j_2.a(composer2, 0);
            w_2 localMap = composer2.E();
            g_2.a_2 nodeCompanion = g_2.q0;
            kotlin.jvm.functions.Function0<g_2> factory = nodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> skippableUpdate = x_2.c(screenModifier);
            if (!(composer2.w() instanceof f_2)) {
                j_2.c();
            }
            composer2.s();
            if (composer2.n()) {
                composer2.S(factory);
            } else {
                composer2.G();
            }
            m_2 updater = q3_2.a(composer2);
            q3_2.c(updater, measurePolicy, nodeCompanion.e());
            q3_2.c(updater, localMap, nodeCompanion.g());
            Function2 setKeyHash = nodeCompanion.b();
            if (updater.n() || !Intrinsics.areEqual(updater.f(), keyHash)) {
                updater.H(keyHash);
                updater.A(keyHash, setKeyHash);
            }
            skippableUpdate.invoke(m2_2.a(m2_2.b(composer2)), composer2, 0);
            composer2.e(2058660585);
            k_2 columnScope = t.l_2.a;
            // dirty & 0x70 passes the onEdit slot unshifted, since onEdit is the second parameter
            // of both functions.
            TopTitleBarKt.TopTitleBar(o1.g_2.a(R.string.edit_data, composer2, 0), currentOnEdit, null, composer2, dirty & 0x70, 4);
            // d3_2.b turns getUiState() into a state object. unwrapUser reads its value when
            // EditDataContent is called, giving the current UserBean or null.
            l3_2 userState = d3_2.b(currentViewModel.getUiState(), null, composer2, 8, 1);
            // The onRowClick slot sits at 0x380 in both signatures, so dirty & 0x380 is passed
            // unshifted. defaultFlags 0 means the built modifier and currentRowClick are used as
            // given.
            EditDataContent(androidx.compose.foundation.x_2.f(androidx.compose.foundation.layout.j_2.k(columnScope.a(androidx.compose.foundation.layout.m_2.f(companion,
                    0.0F, 1, null), 1.0F, false), h_2.l(20), 0.0F, 2, null),
                    androidx.compose.foundation.x_2.c(0, composer2, 0, 1), false, null, false, 14, null), unwrapUser(userState), currentRowClick, composer2,
                    dirty & 0x380, 0);
            composer2.N();
            composer2.O();
            composer2.N();
            composer2.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // The restart lambda captures the resolved viewModel, onEdit and row click. On a re-run
        // with bit 0 set and composer2.F() false, these are kept instead of being looked up again.
        Function1 restartRowClick = currentRowClick;
        k2_2 endRestartGroup = composer2.y();
        if (endRestartGroup != null) {
            EditDataViewModel restartViewModel = currentViewModel;
            kotlin.jvm.functions.Function0 restartOnEdit = currentOnEdit;
            final class EditDataScreenRestart extends Lambda implements Function2 {
                EditDataScreenRestart() {
                    super(2);
                }

                public final void restart(m_2 restartComposer, int ignored) {
                    EditDataScreenKt.EditDataScreen(restartViewModel, restartOnEdit, restartRowClick, restartComposer, d2_2.a(changed | 1), defaultFlags);
                }

                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    restart((m_2) restartComposer, ((Number) restartChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new EditDataScreenRestart());
        }
    }

    /**
     * Reads the state's value. The result may be null, and every row in EditDataContent checks for
     * that.
     */
    private static final UserBean unwrapUser(l3_2<UserBean> state) {
        return state.getValue();
    }

    /**
     * Frames any row content. content is the only parameter and its slot is filled from
     * composer2.m. RowBackgroundContent invokes it inside h0_2.a, which also receives 15 through
     * h_2.l and q1_2.b.g(). All three row types call this with changed 6.
     */
    private static final void RowCommonBackground(Function2<? super m_2, ? super Integer, Unit> content, m_2 composer, int changed) {
        m_2 composer2 = composer.q(-1317331633);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer2.m(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 0xb) == 2 && composer2.t()) {
            composer2.B();
        } else {
            if (o_2.K()) {
                o_2.V(-1317331633, dirty, -1, "com.fensalin.singlite.function.mine.edit.ui.RowCommonBackground (EditDataScreen.kt:168)");
            }
            int contentDirty = dirty;
            final class RowBackgroundContent extends Lambda implements Function2 {
                RowBackgroundContent() {
                    super(2);
                }

                public final void compose(m_2 innerComposer, int innerChanged) {
                    if ((innerChanged & 0xb) == 2 && innerComposer.t()) {
                        innerComposer.B();
                    } else {
                        if (o_2.K()) {
                            o_2.V(-530877045, innerChanged, -1, "com.fensalin.singlite.function.mine.edit.ui.RowCommonBackground.<anonymous> (EditDataScreen.kt:171)");
                        }
                        // content gets the outer slot bits rather than innerChanged. Since each
                        // row passes changed 6, content receives 6, and 6 & 0xb is 2, so the row
                        // lambdas can take their skip branch.
                        content.invoke(innerComposer, contentDirty & 0xe);
                        if (o_2.K()) {
                            o_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    compose((m_2) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            h0_2.a(null, y.g_2.e(h_2.l(15)), q1_2.b.g(), 0L, null, 0.0F,
                    (Function2) n0.c_2.b(composer2, -530877045, true, new RowBackgroundContent()), composer2, 1573248, 57);
            if (o_2.K()) {
                o_2.U();
            }
        }
        k2_2 endRestartGroup = composer2.y();
        if (endRestartGroup != null) {
            final class RowBackgroundRestart extends Lambda implements Function2 {
                RowBackgroundRestart() {
                    super(2);
                }

                /**
                 * Re-enters through RowCommonBackgroundEntry with the same content and changed
                 * plus bit 0.
                 */
                public final void restart(m_2 restartComposer, int ignored) {
                    EditDataScreenKt.RowCommonBackgroundEntry(content, restartComposer, d2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    restart((m_2) restartComposer, ((Number) restartChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new RowBackgroundRestart());
        }
    }

    /**
     * Public forwarder through which EditDataContent's restart lambda re-enters the private
     * function; all arguments pass through unchanged.
     */
    public static final void EditDataContentEntry(e_2 modifier, UserBean userBean, Function1 onRowClick, m_2 composer, int changed, int defaultFlags) {
        EditDataContent(modifier, userBean, onRowClick, composer, changed, defaultFlags);
    }

    /**
     * Forwarder used by the normal row's restart lambda; all arguments pass through unchanged.
     */
    public static final void EditDataRowNormalEntry(String title, String value, boolean showArrow, kotlin.jvm.functions.Function0 onClick, m_2 composer, int changed, int defaultFlags) {
        EditDataRowNormalType(title, value, showArrow, onClick, composer, changed, defaultFlags);
    }

    /**
     * Forwarder used by the two-column row's restart lambda; all arguments pass through unchanged.
     */
    public static final void EditDataRowTwoColumnEntry(String firstTitle, String secondValue, kotlin.jvm.functions.Function0 onClick, m_2 composer, int changed, int defaultFlags) {
        EditDataRowTowColumnType(firstTitle, secondValue, onClick, composer, changed, defaultFlags);
    }

    /**
     * Forwarder used by the avatar row's restart lambda; all arguments pass through unchanged.
     */
    public static final void EditDataRowWithHeadEntry(UserBean user, String title, kotlin.jvm.functions.Function0 onClick, m_2 composer, int changed, int defaultFlags) {
        EditDataRowWithHeadType(user, title, onClick, composer, changed, defaultFlags);
    }

    /**
     * Forwarder used by RowCommonBackground's restart lambda; all arguments pass through
     * unchanged.
     */
    public static final void RowCommonBackgroundEntry(Function2 content, m_2 composer, int changed) {
        RowCommonBackground(content, composer, changed);
    }

    /**
     * Read by all three row types for their title text.
     */
    public static final long getLabelColor() {
        return labelColor;
    }

    public static final long getValueColor() {
        return valueColor;
    }

    /**
     * Computed once at class load by s1_2.c from a fixed long value.
     */
    private static final long labelColor = s1_2.c(4280754483L);

    /**
     * Read only through getValueColor.
     */
    private static final long valueColor = s1_2.c(4289438903L);

}
