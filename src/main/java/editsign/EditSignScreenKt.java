/*
 * Builds the sign-editing screen: it resolves defaults for the modifier, view model and back
 * callback, observes the view model's state, and lays out a column holding a title bar with a save
 * action above a padded box with the text editor. One view model instance feeds three paths: the
 * save button through SaveButtonContent and SaveClickAction, the editor's change callback, and the
 * state reads for loading, text and remaining length. While that state reports loading, a
 * LoadingDialog is drawn in addition to the column. Before returning, a Restart lambda is
 * registered so the screen can be run again with the arguments already resolved.
 */
package editsign;

import action.ActionBoxKt;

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
import com.fensalin.singlite.function.mine.edit.editsign.EditSignViewModel;

import app.ui.loading.LoadingDialogKt;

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

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r0.c_2;

import app.profileedit.EditTextContentKt;

import t.b_2;
import t.i_2;
import t.l_2;

import app.ui.common.TopTitleBarKt;

import androidx.compose.ui.text.input.TextFieldValue;

public final class EditSignScreenKt {
    /**
     * defaults is a bitmask of omitted arguments: 1 for modifier, 2 for model, 4 for onBack.
     * changed carries caller flags in three-bit slots from bit 1 upward: mask 14 for modifier, 112
     * for model, 896 for onBack.
     */
    public static final void EditSignScreen(e_2 modifier, EditSignViewModel model, kotlin.jvm.functions.Function0<Unit> onBack, m_2 composer, final int changed, final int defaults) {
        e_2 modifier2;
        EditSignViewModel model2;
        kotlin.jvm.functions.Function0 onBack2 = onBack;
        m_2 restartComposer = composer.q(1045700851);
        // defaultDirty starts as the caller's flags and gains, per slot, either a fixed value for
        // an omitted argument or a value picked from a comparison result.
        int defaultDirty = changed;
        if ((defaults & 1) != 0) {
            // An omitted modifier writes 6 into slot 0. This is the same value onBack gets in slot
            // 2 when omitted, because 384 is 6 shifted left by 6.
            defaultDirty |= 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            // This runs only when the caller left all three bits of slot 0 clear; the boolean from
            // Q(modifier2) then picks 4 or 2 for that slot.
            defaultDirty |= restartComposer.Q(modifier2) ? 4 : 2;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 2) != 0) {
            // An omitted model only sets 16, the low bit of slot 1. A supplied model is never
            // compared, so its slot stays as the caller sent it.
            defaultDirty |= 16;
        }
        if ((defaults & 4) != 0) {
            defaultDirty |= 384;
        } else if ((changed & 896) == 0) {
            // 256 and 128 are 4 and 2 shifted into slot 2, mirroring the 4 or 2 choice made for
            // the modifier.
            defaultDirty |= restartComposer.m(onBack2) ? 256 : 128;
        }
        // 731 selects bits 0, 1, 3, 4, 6, 7 and 9, and 146 requires only bits 1, 4 and 7. So bit 0
        // must be clear, and in each slot the lowest bit must be set and the highest bit clear.
        // For example, a slot holding 6 or 2 passes, while 4 fails. Skipping is therefore possible
        // only when the model was omitted.
        if ((defaults & 2) == 2 && (731 & defaultDirty) == 146 && restartComposer.t()) {
            restartComposer.B();
            model2 = model;
        } else {
            restartComposer.p();
            // The defaults below are applied when bit 0 of changed is clear or F() returns true.
            // Otherwise the passed values are kept and only the slot-1 flags are cleared.
            if ((changed & 1) == 0 || restartComposer.F()) {
                modifier2 = (defaults & 1) != 0 ? e_2.a_5 : modifier2;
                if ((defaults & 2) != 0) {
                    restartComposer.e(1729797275);
                    // An omitted model is fetched from the current LocalViewModelStoreOwner.
                    // Without an owner the screen throws IllegalStateException instead of creating
                    // a model itself.
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    // The owner's default creation extras are used only when it implements
                    // HasDefaultViewModelProviderFactory; otherwise CreationExtras.Empty is
                    // passed.
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    ViewModel viewModel = ViewModelKt.viewModel(EditSignViewModel.class, viewModelStoreOwner, null, null, extras, restartComposer, 36936, 0);
                    restartComposer.N();
                    model2 = (EditSignViewModel) viewModel;
                    // -113 is the complement of 112, so this clears slot 1. For example, 16 | 6
                    // becomes 6, leaving the fetched model with no caller flags.
                    defaultDirty &= -113;
                } else {
                    model2 = model;
                }
                if ((defaults & 4) != 0) {
                    // An omitted back callback becomes the shared EmptyAction, so pressing back
                    // then does nothing.
                    onBack2 = EmptyAction.instance;
                }
            } else {
                restartComposer.B();
                if ((defaults & 2) != 0) {
                    // The same slot-1 clearing happens on this path, so both branches leave
                    // identical flags for the fetched model.
                    defaultDirty &= -113;
                }
                model2 = model;
            }
            restartComposer.P();
            if (o_2.K()) {
                o_2.V(1045700851, defaultDirty, -1, "com.fensalin.singlite.function.mine.edit.editsign.ui.EditSignScreen (EditSignScreen.kt:25)");
            }
            // stateFlow wraps model2.getState(); currentState reads its EditState at each use.
            l3_2 stateFlow = d3_2.b(model2.getState(), null, restartComposer, 8, 1);
            restartComposer.e(1156992423);
            // The loading dialog is added alongside the column, not in place of it, so the title
            // bar and editor stay in the layout underneath.
            if (currentState(stateFlow).isLoading()) {
                LoadingDialogKt.LoadingDialog(null, null, new g_2(true, false, null, 4, null).getReal(), restartComposer, 384, 3);
            }
            restartComposer.N();
            // Only slot 0 is kept. columnDirty can range from 0 to 14, so shifting it right by 3
            // gives 0 or 1, and masking with 112 and 14 turns either into 0. For example, 6 >> 3 =
            // 0, and 14 >> 3 = 1 with 1 & 14 = 0.
            int columnDirty = (defaultDirty >> 0) & 14;
            restartComposer.e(-483455358);
            int mainAxisSize = columnDirty >> 3;
            i0_2 column = i_2.a(b_2.a.f(), c_2.a.k(), restartComposer, mainAxisSize & 112 | (mainAxisSize & 14));
            restartComposer.e(-1323940314);
            int compositeKeyHash = j_2.a(restartComposer, 0);
            w_2 currentCompositionLocalMap = restartComposer.E();
            l1.g_2.a_2 node = l1.g_2.q0;
            kotlin.jvm.functions.Function0 constructor = node.a();
            // For any columnDirty from 0 to 14, ((columnDirty << 3) & 112) << 9 lands in bits 13
            // to 15, which 7168 masks away. So this value is 6, and (6 >> 3) & 112 hands 0 to
            // materializerOf.
            int materializerFlags = ((columnDirty << 3) & 112) << 9 & 7168 | 6;
            Function3 materializerOf = x_2.c(modifier2);
            if (!(restartComposer.w() instanceof f_2)) {
                j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(constructor);
            } else {
                restartComposer.G();
            }
            m_2 columnUpdater = q3_2.a(restartComposer);
            q3_2.c(columnUpdater, column, node.e());
            q3_2.c(columnUpdater, currentCompositionLocalMap, node.g());
            Function2 setCompositeKeyHash = node.b();
            // The key hash is written only when n() is true or the stored value f() differs from
            // compositeKeyHash.
            if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), Integer.valueOf(compositeKeyHash))) {
                columnUpdater.H(Integer.valueOf(compositeKeyHash));
                columnUpdater.A(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            materializerOf.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, (materializerFlags >> 3) & 112);
            restartComposer.e(2058660585);
            l_2 columnScope = l_2.a;
            // screenModel is a final copy, because model2 is reassigned above and the local
            // classes below need a fixed value to capture.
            final EditSignViewModel screenModel = model2;
            String topBarLabel = o1.g_2.a(R.string.sign, restartComposer, 0);
            // Actions slot of the title bar: holds the save button.
            final class TopBarActions extends Lambda implements Function2 {
                TopBarActions() {
                    super(2);
                }

                /**
                 * Drawing is skipped via B() only when the bits under mask 11 equal 2 and t() is
                 * true. Otherwise ActionBox receives the save button, wrapped under key 894632500,
                 * which is the same number SaveButtonContent reports in its own trace.
                 */
                public final void content(m_2 actionComposer, int actionChanged) {
                    if ((actionChanged & 11) != 2 || !actionComposer.t()) {
                        if (o_2.K()) {
                            o_2.V(-896854662, actionChanged, -1, "com.fensalin.singlite.function.mine.edit.editsign.ui.EditSignScreen.<anonymous>.<anonymous> (EditSignScreen.kt:43)");
                        }
                        ActionBoxKt.ActionBox((Function2) n0.c_2.b(actionComposer, 894632500, true, new SaveButtonContent(screenModel)), actionComposer, 6);
                        if (o_2.K()) {
                            o_2.U();
                            return;
                        }
                        return;
                    }
                    actionComposer.B();
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((m_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            Function2 topBarActions = (Function2) n0.c_2.b(restartComposer, -896854662, true, new TopBarActions());
            // (defaultDirty >> 3) & 112 moves onBack's flags from slot 2 into slot 1, its position
            // as TopTitleBar's second argument. For example, 256 >> 3 = 32. 384 then marks slot 2
            // for topBarActions.
            TopTitleBarKt.TopTitleBar(topBarLabel, onBack2, topBarActions, restartComposer, ((defaultDirty >> 3) & 112) | 384, 0);
            // The box is built from e_2.a_5, not modifier2, so the caller's modifier reaches only
            // the outer column.
            e_2 paddedModifier = androidx.compose.foundation.layout.j_2.j(e_2.a_5, d2.h_2.l(20), d2.h_2.l(15));
            restartComposer.e(733328855);
            c_2.a_2 alignments = c_2.a;
            i0_2 boxPolicy = d_2.h(alignments.o(), false, restartComposer, 0);
            restartComposer.e(-1323940314);
            int boxKeyHash = j_2.a(restartComposer, 0);
            w_2 boxLocalMap = restartComposer.E();
            kotlin.jvm.functions.Function0 boxConstructor = node.a();
            Function3 boxMaterializer = x_2.c(paddedModifier);
            if (!(restartComposer.w() instanceof f_2)) {
                j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(boxConstructor);
            } else {
                restartComposer.G();
            }
            m_2 boxUpdater = q3_2.a(restartComposer);
            q3_2.c(boxUpdater, boxPolicy, node.e());
            q3_2.c(boxUpdater, boxLocalMap, node.g());
            Function2 setBoxKeyHash = node.b();
            if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.H(Integer.valueOf(boxKeyHash));
                boxUpdater.A(Integer.valueOf(boxKeyHash), setBoxKeyHash);
            }
            boxMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            // Text and remaining length both come from the view model's state, so the editor shows
            // only what the view model has published.
            TextFieldValue value = currentState(stateFlow).getValue();
            int remainLength = currentState(stateFlow).getRemainLength();
            // Function reference to EditSignViewModel::onValueChanged.
            final class ValueChangedReference extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
                ValueChangedReference(Object receiver) {
                    super(1, receiver, EditSignViewModel.class, "onValueChanged", "onValueChanged(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0);
                }

                public final void forward(TextFieldValue p0) {
                    // A null value fails in checkNotNullParameter before it reaches the view
                    // model.
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    ((EditSignViewModel) this.receiver).onTextChanged(p0);
                }

                @Override
                public Object invoke(Object obj) {
                    forward((TextFieldValue) obj);
                    return Unit.INSTANCE;
                }
            }
            // The reference holds model2, so each edit goes back to the view model. The displayed
            // value then changes only through the state read above.
            EditTextContentKt.EditTextContent(new ValueChangedReference(model2), value, remainLength, restartComposer, 0, 0);
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // A Restart is attached only when the returned group is non-null.
        k2_2 endRestartGroup = restartComposer.y();
        if (endRestartGroup != null) {
            // These final copies carry the values after defaults were applied, so a rerun does not
            // resolve a second model or callback.
            final e_2 restartModifier = modifier2;
            final EditSignViewModel restartModel = model2;
            final kotlin.jvm.functions.Function0 restartOnBack = onBack2;
            // Re-invokes the screen when the restart group is recomposed.
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void content(m_2 nextComposer, int updatedChanged) {
                    // changed | 1 sets bit 0, so on the rerun the defaults branch runs only if F()
                    // returns true. defaults is passed through unchanged.
                    EditSignScreen(restartModifier, restartModel, restartOnBack, nextComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((m_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new Restart());
        }
    }

    /**
     * The value is read at each call rather than cached, so separate calls can observe different
     * states.
     */
    private static final EditSignViewModel.EditState currentState(l3_2<EditSignViewModel.EditState> state) {
        return state.getValue();
    }
}
