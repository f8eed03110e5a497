/*
 * Shows a bottom-anchored, full-width dialog for picking a rank filter, drawn with Compose and
 * backed by a RankTypeFilterViewModel taken from the parent fragment's store rather than its own.
 * Callers build it with newInstance, which puts the rank type and the initial filter type in the
 * arguments and keeps the selection callback in a field. onViewCreated asks the view model to load
 * filters; ContentRenderer collects them as state, seeds the selected filter from the initial
 * argument and provides the rank type through a composition local before FilterContent draws the
 * layout. Picking a filter goes through SelectFilterAction to the callback, then the dialog is
 * dismissed.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.ranklist.RankService;
import com.fensalin.singlite.function.ranklist.viewmodel.RankTypeFilterViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.util.ScreenUtil;

/**
 * 排行榜地域类型筛选弹窗
 *
 */
public final class CoinRankTypeFilterDialogFragment extends Hilt_CoinRankTypeFilterDialogFragment {

    public static final Companion Companion = new Companion(null);

    public static final int SPACING_DP = 8;

    /**
     * Argument key that newInstance fills with the rank type; ContentRenderer reads it back for
     * the selected-rank-type composition local.
     */
    private static final String LOCATION_TYPE_KEY = "排行榜类型";

    /**
     * Argument key for the initial filter type, which is turned into a value by the view model's
     * getFilterValue before it seeds the selection.
     */
    private static final String INITIAL_FILTER_KEY = "初始化的筛选地域类型";

    /**
     * Resolved on first getViewModel call; because the owner is the parent fragment, a dialog
     * shown without a parent fragment throws IllegalStateException from requireParentFragment at
     * that point.
     */
    private final Lazy viewModelLazy;

    /**
     * Listener receiving (filter value, filter type); it starts as NoOpFilterListener and is set
     * only by newInstance, so after the system recreates the fragment through the no-argument
     * constructor the no-op listener is in place.
     */
    private Function2<? super Integer, ? super Integer, Unit> onChangeFilter;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 工厂方法
         *
         * @param rankType          排行榜类型
         * @param initFilterType    初始的筛选地域类型
         * @param onChangeFilter    选择回调
         */
        public final CoinRankTypeFilterDialogFragment newInstance(
                int rankType,
                int initFilterType,
                @NonNull Function2<? super Integer, ? super Integer, Unit> onChangeFilter
        ) {
            Intrinsics.checkNotNullParameter(onChangeFilter, "onChangeFilter");
            CoinRankTypeFilterDialogFragment fragment = new CoinRankTypeFilterDialogFragment();
            // Only the two ints go into the arguments, so they survive recreation; newInstance(2,
            // 3, cb) stores 2 under the rank-type key and 3 under the initial-filter key.
            fragment.setArguments(BundleKt.bundleOf(
                    TuplesKt.to(LOCATION_TYPE_KEY, rankType),
                    TuplesKt.to(INITIAL_FILTER_KEY, initFilterType))
            );
            fragment.onChangeFilter = onChangeFilter;
            return fragment;
        }
    }

    /** The factory as Kotlin callers reach it on the class: the same as Companion.newInstance. */
    public static CoinRankTypeFilterDialogFragment newInstance(int rankType, int initFilterType,
            @NonNull Function2<? super Integer, ? super Integer, Unit> onChangeFilter) {
        return Companion.newInstance(rankType, initFilterType, onChangeFilter);
    }

    /**
     * Wires the view model lazy so that the store supplier and the factory supplier both read one
     * shared owner, the parent fragment, which gives this dialog the parent's instance of the view
     * model.
     */
    public CoinRankTypeFilterDialogFragment() {
        // 与父 Fragment 共享 ViewModel
        final class ParentFragmentOwner extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
            ParentFragmentOwner() {
                super(0);
            }

            @Override
            public final ViewModelStoreOwner invoke() {
                Fragment requireParentFragment = CoinRankTypeFilterDialogFragment.this.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment()");
                return requireParentFragment;
            }
        }
        Function0 parentFragmentOwner = new ParentFragmentOwner();
        // The owner lazy has no locking, so it is for single-thread use; sharing it means
        // requireParentFragment runs once for both suppliers.
        Lazy ownerProducer = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(parentFragmentOwner));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RankTypeFilterViewModel.class), new ViewModelStoreSupplier(ownerProducer), new FactorySupplier(this, ownerProducer));
        // Default so SelectFilterAction can invoke the field without a null check when newInstance
        // was not used.
        onChangeFilter = NoOpFilterListener.INSTANCE;
    }

    /**
     * These static accessors let the separate callback classes reach the private listener and view
     * model.
     */
    public static final Function2 access$getOnChangeFilter$p(CoinRankTypeFilterDialogFragment fragment) {
        return fragment.onChangeFilter;
    }

    public static final RankTypeFilterViewModel access$getViewModel(CoinRankTypeFilterDialogFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void access$setOnChangeFilter$p(CoinRankTypeFilterDialogFragment fragment, Function2 onChangeFilter) {
        fragment.onChangeFilter = onChangeFilter;
    }

    /**
     * The lazy creates or fetches the view model on the first call only; later calls return the
     * same instance.
     */
    private final RankTypeFilterViewModel getViewModel() {
        return (RankTypeFilterViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so that getTheme() already returns this style when onCreateDialog builds
        // the Dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ObleRexModeDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        return new Dialog(context, getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = inflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "inflater.context");
        ComposeView composeView = new ComposeView(context, null, 0);
        // Disposes the composition when the view tree's lifecycle owner, the fragment's view
        // lifecycle, is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-374888847, true, new ContentRenderer()));
        return composeView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 底部全宽显示
        Dialog dialog = getDialog();
        // The dialog and its window exist by onStart, so the layout can be adjusted here; if
        // either is missing the check throws.
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        Dialog dialog2 = getDialog();
        Intrinsics.checkNotNull(dialog2);
        Window dialogWindow = dialog2.getWindow();
        Intrinsics.checkNotNull(dialogWindow);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Full screen width from ScreenUtil plus BOTTOM gravity keeps the dialog flush with the
        // bottom edge.
        layoutParams.width = ScreenUtil.getScreenWidth();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Loading starts once the view exists; the filters collected in ContentRenderer update
        // when the view model publishes the list.
        this.getViewModel().loadFilters();
    }

    private final class ContentRenderer extends Lambda implements Function2 {
        ContentRenderer() {
            super(2);
        }

        public void renderContent(Composer composer, int changed) {
            // Skips the whole group when the changed flags and composer.getSkipping() allow it, so
            // an unchanged recomposition does no work.
            if ((changed & 0xB) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-374888847, changed, -1, "com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankTypeFilterDialogFragment.onCreateView.<anonymous>.<anonymous> (CoinRankTypeFilterDialogFragment.kt:65)");
            }
            // Collected as Compose state so that a new filter list recomposes the readers of this
            // state.
            State filtersState = SnapshotStateKt.collectAsState(CoinRankTypeFilterDialogFragment.this.getViewModel().getFilters(), null, composer, 8, 1);
            Bundle arguments = CoinRankTypeFilterDialogFragment.this.getArguments();
            // 没有参数时默认为 1
            int initLocationType = arguments != null ? arguments.getInt(INITIAL_FILTER_KEY) : 1;
            // Runs whenever this composable recomposes, setting the selection back to the value of
            // the initial filter type, which may be null.
            Integer initValue = CoinRankTypeFilterDialogFragment.this.getViewModel().getFilterValue(initLocationType);
            CoinRankTypeFilterDialogFragment.this.getViewModel().setSelectedFilter(initValue);
            ProvidedValue<Integer>[] providedValues = new ProvidedValue[1];
            ProvidableCompositionLocal<Integer> selectedRankTypeLocal = CoinRankTypeFilterLayoutKt.getSelectedRankTypeLocal();
            Bundle rankArguments = CoinRankTypeFilterDialogFragment.this.getArguments();
            // Rank type from the arguments: 1 without arguments, 0 if the key is absent.
            providedValues[0] = selectedRankTypeLocal.provides(rankArguments != null ? rankArguments.getInt(LOCATION_TYPE_KEY) : 1);
            // Everything composed inside FilterContent can read the rank type through
            // getSelectedRankTypeLocal.
            CompositionLocalKt.CompositionLocalProvider(providedValues, (Function2) ComposableLambdaKt.composableLambda(composer, -2077291727, true, new FilterContent(CoinRankTypeFilterDialogFragment.this, (State<? extends List<RankService.RankFilter>>) filtersState)), composer, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            renderContent((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }
}
