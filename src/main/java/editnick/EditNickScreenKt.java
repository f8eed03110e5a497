/*
 * Builds the nickname edit screen as a column holding a title bar and a padded text editor, both
 * driven by one EditNickViewModel. The view model is either passed in or, when bit 2 of defaults
 * is set, resolved from the current LocalViewModelStoreOwner. Its state is read through editState:
 * isLoading shows a loading dialog, and the value and remaining length feed the editor. Edits go
 * to updateValue and the save text calls onSave. After each pass a ScreenRecomposer capturing the
 * final arguments is handed to the object returned by y(), so the screen can be called again with
 * the same inputs.
 */
package editnick;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.window.g_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.mine.edit.editnick.EditNickViewModel;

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

import app.ui.loading.LoadingDialogKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.profileedit.EditTextContentKt;

import r0.c_2;

import t.b_2;
import t.i_2;
import t.l_2;

import app.ui.common.TopTitleBarKt;

import w0.s1_2;

import androidx.compose.ui.text.input.TextFieldValue;

/**
 * Edit Nickname
 */
public final class EditNickScreenKt {
    /**
     * Bit 1 of defaults stands for modifier, bit 2 for viewModel and bit 4 for onBackClick. When a
     * bit is set, that argument is replaced: modifier by e_2.a_5, viewModel by the owner lookup,
     * onBackClick by EmptyAction.instance.
     */
    public static final void EditNickScreen(e_2 modifier, EditNickViewModel viewModel, kotlin.jvm.functions.Function0<Unit> onBackClick, m_2 composer, int changed, int defaults) {
        final e_2 currentModifier;
        final EditNickViewModel editNickViewModel;
        final kotlin.jvm.functions.Function0<Unit> function;
        int dirty = changed;
        m_2 startRestartGroup = composer.q(1084719999);
        // Each argument has a three-bit slot in dirty: bits 0-2 for modifier, 3-5 for viewModel,
        // 6-8 for onBackClick. For example, changed 0, defaults 0 and Q(modifier) true give 4, and
        // Q false gives 2.
        if ((defaults & 1) != 0) dirty |= 6;
        else if ((changed & 14) == 0)
            dirty |= startRestartGroup.Q(modifier) ? 4 : 2;
        if ((defaults & 2) != 0) {
            dirty |= 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startRestartGroup.m(onBackClick) ? 256 : 128;
        }
        // Mask 731 keeps bits 0-1, 3-4, 6-7 and 9, and 146 needs them to read 2, 16 and 128 with
        // bit 9 clear. With viewModel defaulted, that holds only when modifier was defaulted or Q
        // returned false, onBackClick was defaulted or m returned false, and changed has bit 9
        // clear.
        if (((defaults & 2) == 2 && (dirty & 731) == 146 && startRestartGroup.t())) {
            startRestartGroup.B();
            editNickViewModel = viewModel;
            function = onBackClick;
            currentModifier = modifier;
        } else {
            startRestartGroup.p();
            // The defaults are filled in only when bit 0 of changed is clear or F() returns true.
            // Otherwise the given arguments are kept as they are.
            if ((changed & 1) == 0 || startRestartGroup.F()) {
                if ((defaults & 1) != 0)
                    modifier = e_2.a_5;

                if ((defaults & 2) != 0) {
                    startRestartGroup.e(1729797275);
                    // A missing owner cannot be recovered from, so the screen throws
                    // IllegalStateException rather than running without a view model.
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
                    if (current != null) {
                        // Owners that implement HasDefaultViewModelProviderFactory supply their
                        // own creation extras. All other owners get CreationExtras.Empty.
                        CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ?
                                ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() :
                                CreationExtras.Empty.INSTANCE;
                        // The view model is requested from ViewModelKt.viewModel with a null key
                        // and a null factory, so it is scoped to the current owner.
                        ViewModel created = ViewModelKt.viewModel(EditNickViewModel.class,
                                current, null, null, extras, startRestartGroup, 36936, 0);
                        startRestartGroup.N();
                        viewModel = (EditNickViewModel) created;
                        // The mask -113 is ~112, so it clears bits 4-6, the viewModel slot, once
                        // the default has been resolved.
                        dirty &= -113;
                    } else throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                if ((defaults & 4) != 0)
                    onBackClick = EmptyAction.instance;

                editNickViewModel = viewModel;
                function = onBackClick;
                currentModifier = modifier;
            } else {
                startRestartGroup.B();
                if ((defaults & 2) != 0)
                    dirty &= -113;
                editNickViewModel = viewModel;
                function = onBackClick;
                currentModifier = modifier;
            }
            startRestartGroup.P();
            if (o_2.K())
                o_2.V(1084719999, dirty, -1, "com.fensalin.singlite.function.mine.edit.editnick.ui.EditNickScreen (EditNickScreen.kt:28)");
            // Every later read of state goes through editState, which calls getValue, so
            // isLoading, the value and the remaining length all come from the same l3_2.
            l3_2<EditNickViewModel.EditState> state = d3_2.b(editNickViewModel.getState(), null, startRestartGroup, 8, 1);
            startRestartGroup.e(2005415528);
            // The dialog is added only while isLoading is true, and it sits inside the group keyed
            // 2005415528 that closes just below.
            if (editState(state).isLoading())
                LoadingDialogKt.LoadingDialog(null, null, new g_2(true, false, null, 4, null).getReal(), startRestartGroup, 384, 3);// 显示加载对话框
            startRestartGroup.N();
            int modifierChanged = dirty & 14;
            startRestartGroup.e(-483455358);
            b_2.m_2 vertical = b_2.a.f();
            c_2.a_2 alignment = c_2.a;
            c_2.b_2 horizontal = alignment.k();
            // modifierChanged holds only bits 1-3, so shifting right by 3 leaves at most bit 0.
            // The mask passed to i_2.a therefore comes to 0.
            int columnChanged = modifierChanged >> 3;
            i0_2 measurePolicy = i_2.a(vertical, horizontal, startRestartGroup, (columnChanged & 112) | (columnChanged & 14));
            startRestartGroup.e(-1323940314);
            int hashKey = j_2.a(startRestartGroup, 0);
            w_2 localMap = startRestartGroup.E();
            l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
            kotlin.jvm.functions.Function0 factory = nodeCompanion.a();
            Function3 content = x_2.c(currentModifier);
            // Example: modifierChanged 4 becomes 32, then 16384. Then 2048 & 118 is 0 and 16384 &
            // 7168 is 0, so layoutChanged is 0 and the content call below receives 0.
            int layoutBits = ((modifierChanged << 3) & 112) << 9;
            int layoutChanged = ((112 | 6) & (layoutBits >> 3)) | (layoutBits & 7168);
            // j_2.c() is called whenever w() is not an f_2, before the node is set up.
            boolean hasApplier = startRestartGroup.w() instanceof f_2;
            if (!hasApplier)
                j_2.c();
            startRestartGroup.s();
            // S(factory) is used when n() is true. Otherwise G() is used.
            if (startRestartGroup.n())
                startRestartGroup.S(factory);
            else
                startRestartGroup.G();
            m_2 updater = q3_2.a(startRestartGroup);
            q3_2.c(updater, measurePolicy, nodeCompanion.e());
            q3_2.c(updater, localMap, nodeCompanion.g());
            Function2 setCompositeHash = nodeCompanion.b();
            // The hash update runs only when n() is true or f() no longer equals hashKey, so an
            // unchanged hash is not written again.
            if (updater.n() || !Intrinsics.areEqual(updater.f(), Integer.valueOf(hashKey)))
            {
                updater.H(hashKey);
                updater.A(hashKey, setCompositeHash);
            }
            content.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, Integer.valueOf((layoutChanged >> 3) & 112));
            startRestartGroup.e(2058660585);
            l_2 columnScopeHelper = l_2.a;
            EditNickViewModel editNickViewModel2 = editNickViewModel;
            // TitleContent's key -857835514 is the same key given to n0.c_2.b here. The two must
            // stay equal.
            TitleContent titleContent = new TitleContent(editNickViewModel2);
            // (dirty >> 3) & 112 moves the onBackClick bits from 6-8 down to 3-5 and keeps bits
            // 4-5, lining them up with function as the second argument. For example, dirty 384
            // gives 48, so 432 is passed.
            TopTitleBarKt.topTitleBar(o1.g_2.a(R.string.nick, startRestartGroup, 0),
                    function, (Function2) n0.c_2.b(startRestartGroup, -857835514, true, titleContent), startRestartGroup, 384 | ((dirty >> 3) & 112), 0);// 显示顶部标题栏
            e_2 paddingModifier = androidx.compose.foundation.layout.j_2.j(e_2.a_5, h_2.l(20), h_2.l(15));
            startRestartGroup.e(733328855);
            i0_2 boxPolicy = d_2.h(alignment.o(), false, startRestartGroup, 0);
            startRestartGroup.e(-1323940314);
            int hashKey2 = j_2.a(startRestartGroup, 0);
            w_2 localMap2 = startRestartGroup.E();
            kotlin.jvm.functions.Function0 factory2 = nodeCompanion.a();
            Function3 content2 = x_2.c(paddingModifier);
            if (!(startRestartGroup.w() instanceof f_2))
                j_2.c();
            startRestartGroup.s();
            if (startRestartGroup.n())
                startRestartGroup.S(factory2);
            else
                startRestartGroup.G();
            m_2 updater2 = q3_2.a(startRestartGroup);
            q3_2.c(updater2, boxPolicy, nodeCompanion.e());
            q3_2.c(updater2, localMap2, nodeCompanion.g());
            Function2 setCompositeHash2 = nodeCompanion.b();
            if (updater2.n() || !Intrinsics.areEqual(updater2.f(), Integer.valueOf(hashKey2)))
            {
                updater2.H(hashKey2);
                updater2.A(hashKey2, setCompositeHash2);
            }
            content2.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.e(2058660585);
            androidx.compose.foundation.layout.e_2 columnScopeInstance = androidx.compose.foundation.layout.e_2.a;
            // The text value and remaining count are read again from state on every pass, so the
            // editor always shows the latest view model state.
            TextFieldValue textFieldValue = editState(state).getValue();
            int count = editState(state).getRemainLength();
            ValueChangedReference valueChanged = new ValueChangedReference(editNickViewModel);
            EditTextContentKt.EditTextContent(valueChanged, textFieldValue, count, startRestartGroup, 0, 0);
            // The six e calls since the column began are matched here by six N calls, and the two
            // s calls by two O calls, in reverse order. Adding or removing a nested layout means
            // adjusting this sequence.
            startRestartGroup.N();
            startRestartGroup.O();
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.O();
            startRestartGroup.N();
            startRestartGroup.N();
            if (o_2.K())
            {
                o_2.U();
            }

        }
        // y() may return null, and then nothing is registered. The recomposer stores the original
        // changed and defaults, not dirty, together with the resolved arguments.
        k2_2 recomposeScope = startRestartGroup.y();
        if (recomposeScope != null)
        {
            recomposeScope.a(new ScreenRecomposer(currentModifier, editNickViewModel, function, changed, defaults));
        }
    }

    /**
     * 获取编辑昵称状态
     * @param state 编辑昵称状态
     * @return 编辑昵称状态的值
     */
    private static EditNickViewModel.EditState editState(l3_2<EditNickViewModel.EditState> state)
    {
        // Keeps every state read in one place, so the screen never reads a separately cached
        // EditState.
        return state.getValue();
    }

    /**
     * Builds the save action shown in the title bar, keeping the view model it was created with.
     */
    static final class TitleContent extends Lambda implements Function2 {
        private final EditNickViewModel viewModel;

        TitleContent(EditNickViewModel viewModel) {
            super(2);
            this.viewModel = viewModel;
        }

        public final void invokeTyped(m_2 composer, int changed) {
            // Mask 11 keeps bits 0, 1 and 3. When they read 2 and t() is true, only B() runs and
            // nothing is added.
            if ((changed & 11) == 2 && composer.t())
                composer.B();
            else {
                if (o_2.K()) {
                    o_2.V(-857835514, changed, -1, "com.fensalin.singlite.function.mine.edit.editnick.ui.EditNickScreen.<anonymous>.<anonymous> (EditNickScreen.kt:47)");
                }
                // The modifier is built from e_2.a_5 sized with h_2.l(70) and h_2.l(50) and wraps
                // a SubmitAction for viewModel, whose invoke calls onSave.
                e_2 clickModifier = androidx.compose.foundation.f_2.c(androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.q(e_2.a_5, h_2.l(70)), h_2.l(50)), s.m_2.a(), null, false, null, null, new SubmitAction(viewModel), 28, null);// 创建点击事件
                c_2 contentAlignment = c_2.a.e();
                composer.e(733328855);
                i0_2 boxPolicy = d_2.h(contentAlignment, false, composer, 6);
                composer.e(-1323940314);
                int hashKey = j_2.a(composer, 0);
                w_2 localMap = composer.E();
                l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
                kotlin.jvm.functions.Function0 factory = nodeCompanion.a();
                Function3 content = x_2.c(clickModifier);
                if (!(composer.w() instanceof f_2)) {
                    j_2.c();
                }
                composer.s();
                if (composer.n()) {
                    composer.S(factory);
                } else {
                    composer.G();
                }
                m_2 updater = q3_2.a(composer);
                q3_2.c(updater, boxPolicy, nodeCompanion.e());
                q3_2.c(updater, localMap, nodeCompanion.g());
                Function2 setCompositeHash = nodeCompanion.b();
                if (updater.n() || !Intrinsics.areEqual(updater.f(), Integer.valueOf(hashKey))) {
                    updater.H(hashKey);
                    updater.A(hashKey, setCompositeHash);
                }
                content.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
                composer.e(2058660585);
                androidx.compose.foundation.layout.e_2 columnScopeInstance = androidx.compose.foundation.layout.e_2.a;
                c0.i0_2.b(o1.g_2.a(R.string.edit_save, composer, 0), null,
                        s1_2.c(4286540514L), t_2.e(14), null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                );// 创建文本
                // Three N calls and one O call close, in reverse order, the three e calls and the
                // one s call opened in this method.
                composer.N();
                composer.O();
                composer.N();
                composer.N();
                if (o_2.K()) {
                    o_2.U();
                }
            }
        }

        @Override
        public Object invoke(Object o, Object o2) {
            // The first argument must be an m_2 and the second a Number, or the casts throw
            // ClassCastException.
            invokeTyped((m_2) o, ((Number) o2).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts onValueChanged to a one-argument kotlin.jvm.functions.Function1. The name and signature strings given to
     * super must keep naming EditNickViewModel.onValueChanged.
     */
    static final class ValueChangedReference extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
        ValueChangedReference(Object receiver) {
            super(1, receiver, EditNickViewModel.class, "onValueChanged",
                    "onValueChanged(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0);
        }

        /**
         * Each text change forwarded by EditTextContent goes to updateValue on the receiver handed
         * to super.
         */
        public final void invokeTyped(TextFieldValue value) {
            ((EditNickViewModel) this.receiver).updateValue(value);
        }

        @Override
        public Object invoke(Object o) {
            invokeTyped((TextFieldValue) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds the last resolved arguments so EditNickScreen can be called again. When viewModel was
     * defaulted, this keeps the resolved instance instead of the original null.
     */
    static final class ScreenRecomposer extends Lambda implements Function2 {

        private final e_2 modifier;
        private final EditNickViewModel viewModel;
        private final kotlin.jvm.functions.Function0 onBackClick;
        private final int changed;
        private final int defaults;

        ScreenRecomposer(e_2 modifier, EditNickViewModel viewModel, kotlin.jvm.functions.Function0 onBackClick, int changed, int defaults) {
            super(2);
            this.modifier = modifier;
            this.viewModel = viewModel;
            this.onBackClick = onBackClick;
            this.changed = changed;
            this.defaults = defaults;
        }

        /**
         * 组合当前屏幕界面
         * @param composer 组合器
         * @param flags    与规范相关的几个标志位
         */
        public final void invokeTyped(m_2 composer, int flags) {
            // The flags parameter is not used. Bit 0 is set on the stored changed before it goes
            // through d2_2.a, and defaults is passed on unchanged.
            EditNickScreenKt.EditNickScreen(this.modifier, this.viewModel, this.onBackClick, composer, d2_2.a(this.changed | 1), this.defaults);
        }

        @Override
        public Object invoke(Object o, Object o2) {
            // Unboxes the arguments like TitleContent.invoke and returns Unit.INSTANCE after
            // recomposing.
            invokeTyped((m_2) o, ((Number) o2).intValue());
            return Unit.INSTANCE;
        }

    }
}
