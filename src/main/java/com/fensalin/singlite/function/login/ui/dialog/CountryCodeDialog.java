/*
 * Shows a bottom dialog that lists countries with their dialing codes and reports the one the user
 * taps. The constructor builds a lazily created InviteViewModel whose store owner comes from this
 * fragment. onCreateView inflates the binding, and onViewCreated wires the list and close button,
 * starts observing the view model's live list and then asks it to load. Each list emission is
 * passed to the adapter. A tap on a row hands its CountryInfo to the onCountrySelected callback,
 * and then the dialog dismisses itself. Every method that reads binding must run after
 * onCreateView, since reading it while still unset throws.
 */
package com.fensalin.singlite.function.login.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.view.Gravity;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.CountryInfo;
import app.databinding.CountryCodeFragmentBinding;
import app.databinding.ThreeTextBinding;
import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;
import app.invite.InviteViewModel;
import app.list.BindingAdapter;
import app.list.FastViewHolder;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountryCodeDialog extends BasicFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView; each read checks it and throws an uninitialized-property error if
     * it is still null.
     */
    private CountryCodeFragmentBinding binding;
    /**
     * Created once in the constructor and attached to the list in setupViews; observeCountryCodes
     * feeds it new items.
     */
    private final CountryCodeAdapter adapter;
    /**
     * Nothing is resolved at construction; the view model is created on the first getValue in
     * getViewModel, which first happens in onViewCreated.
     */
    private final kotlin.Lazy viewModel;
    /**
     * Optional and supplied by the caller; when it is null, a row tap only closes the dialog.
     */
    private Function1<? super CountryInfo, kotlin.Unit> onCountrySelected;

    public CountryCodeDialog() {
        // All three producers share one lazily resolved store owner (this fragment)
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE skips synchronization, so the owner must be resolved from one
        // thread, which is the thread the fragment callbacks run on.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // Both the store producer and the factory producer read through ownerLazy, which starts
        // from FragmentProvider wrapping this fragment, so they work from the same owner.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InviteViewModel.class), new ViewModelStoreProvider(ownerLazy), new FactoryProvider(this, ownerLazy));
        this.adapter = new CountryCodeAdapter();
    }

    /**
     * Must run after the view exists, because getViewLifecycleOwner throws when the fragment has
     * no view.
     */
    private final void observeCountryCodes() {
        LiveData liveList = getViewModel().getLiveList();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class SubmitListFunction extends Lambda<Unit> implements Function1<ArrayList<CountryInfo>, Unit> {
            SubmitListFunction() {
                super(1);
            }

            public final void onCountriesLoaded(ArrayList<CountryInfo> countries) {
                // A null emission is ignored and the adapter keeps whatever it already holds.
                if (countries != null) {
                    CountryCodeDialog.this.adapter.setItems(countries);
                }
            }

            @Override
            public Unit invoke(ArrayList<CountryInfo> countries) {
                onCountriesLoaded(countries);
                return Unit.INSTANCE;
            }
        }
        // Tying the observer to the view lifecycle removes it when the view is destroyed, so a
        // recreated view starts with only the new observer.
        liveList.observe(viewLifecycleOwner, new ObserverAdapter(new SubmitListFunction()));
    }

    private final InviteViewModel getViewModel() {
        return (InviteViewModel) this.viewModel.getValue();
    }

    /**
     * Sets the click handler, paints the root background and attaches the adapter with a vertical
     * linear layout; it depends on binding set in onCreateView.
     */
    private final void setupViews() {
        CountryCodeFragmentBinding countryCodeFragmentBinding = this.binding;
        CountryCodeFragmentBinding countryCodeFragmentBinding2 = null;
        if (countryCodeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            countryCodeFragmentBinding = null;
        }
        // The layout routes its view clicks to onClick through this handler.
        countryCodeFragmentBinding.setClickHandler(this);
        CountryCodeFragmentBinding countryCodeFragmentBinding3 = this.binding;
        if (countryCodeFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            countryCodeFragmentBinding2 = countryCodeFragmentBinding3;
        }
        View root = countryCodeFragmentBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // White background with rounded top corners
        DrawableExtKt.setShapeCornerRadii(DrawableExtKt.setShapeFillColor(DrawableExtKt.newShapeBackground(root), CommonExtensionsKt.colorOf(R.color.white)), CommonExtensionsKt.dpToPxFloat(25), CommonExtensionsKt.dpToPxFloat(25), 0.0f, 0.0f);
        final class ItemClickFunction extends Lambda implements Function2 {
            ItemClickFunction() {
                super(2);
            }

            /**
             * Only the item matters here; a null item leaves the dialog open and fires no
             * callback.
             */
            public final void onItemClick(CountryInfo item, int position) {
                if (item != null) {
                    Function1<CountryInfo, kotlin.Unit> onCountrySelected = CountryCodeDialog.this.getOnCountrySelected();
                    if (onCountrySelected != null) {
                        onCountrySelected.invoke(item);
                    }
                    // Dismissal comes after the callback, so the caller receives the choice while
                    // the dialog is still attached.
                    CountryCodeDialog.this.dismiss();
                }
            }

            @Override
            public Object invoke(Object countryInfo, Object position) {
                onItemClick((CountryInfo) countryInfo, ((Number) position).intValue());
                return Unit.INSTANCE;
            }
        }
        this.adapter.setOnItemClickListener(new ItemClickFunction());
        countryCodeFragmentBinding2.countryList.setLayoutManager(new LinearLayoutManager(requireContext()));
        countryCodeFragmentBinding2.countryList.setAdapter(this.adapter);
    }

    public final Function1<CountryInfo, kotlin.Unit> getOnCountrySelected() {
        return (Function1<CountryInfo, kotlin.Unit>) this.onCountrySelected;
    }

    public final void setOnCountrySelected(Function1<? super CountryInfo, kotlin.Unit> function1) {
        this.onCountrySelected = function1;
    }

    /**
     * Only the close image dismisses the dialog; clicks on any other view using this handler are
     * just recorded.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        CountryCodeFragmentBinding countryCodeFragmentBinding = this.binding;
        if (countryCodeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            countryCodeFragmentBinding = null;
        }
        if (Intrinsics.areEqual(view, countryCodeFragmentBinding.imageView)) {
            dismiss();
        }
        // The analytics helper records every click, after any dismissal.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the ObleRexModeDialog theme, the same one ProtocolDialog uses.
        setStyle(1, R.style.ObleRexModeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is not attached to container here; it is returned to the framework instead.
        CountryCodeFragmentBinding inflate = CountryCodeFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater,container,false)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full-width dialog pinned to the bottom of the screen
        Dialog dialog = getDialog();
        // Any of these lookups can be null, for example before the dialog exists, and then the
        // window keeps its default size.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // The window exists only once the dialog is created, hence onStart.
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    attributes.gravity = Gravity.BOTTOM;
                    // The changed attributes are written back through setAttributes so the window
                    // applies the new width, height and gravity.
                    Dialog dialog2 = getDialog();
                    Window window2 = dialog2 != null ? dialog2.getWindow() : null;
                    if (window2 != null) {
                        window2.setAttributes(attributes);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Views and the adapter are set up first, then observation starts, then the load is
        // requested, so a list produced by the request reaches an adapter already attached to the
        // list.
        setupViews();
        observeCountryCodes();
        getViewModel().requestList();
    }

    /**
     * Binds each CountryInfo into the list_item_country_code layout, whose row binding is read as
     * a ThreeTextBinding.
     */
    public static final class CountryCodeAdapter extends BindingAdapter<CountryInfo> {
        public CountryCodeAdapter() {
            super(R.layout.list_item_country_code);
        }

        @Override
        protected void onPreBind(CountryInfo item, FastViewHolder holder) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(holder, "holder");
            super.onPreBind(item, holder);
            // The cast holds only while the row layout's generated binding class is
            // ThreeTextBinding.
            ThreeTextBinding threeTextBinding = (ThreeTextBinding) holder.getBinding();
            threeTextBinding.secondTv.setText(item.country);
            TextView textView = threeTextBinding.thirdTv;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            Locale locale = Locale.US;
            // Locale.US keeps the formatting the same whatever the device language; fsName is the
            // single argument to the cherish_task_finish template.
            String format = String.format(locale, CommonExtensionsKt.getStringRes(R.string.cherish_task_finish), Arrays.copyOf(new Object[]{item.fsName}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            textView.setText(format);
            TextView textView2 = threeTextBinding.firstTv;
            // The integer code is boxed as the only argument to country_code_simple_s, so a code
            // of 44 is formatted into that template as 44.
            String format2 = String.format(locale, CommonExtensionsKt.getStringRes(R.string.country_code_simple_s), Arrays.copyOf(new Object[]{Integer.valueOf(item.code)}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(locale, format, *args)");
            textView2.setText(format2);
        }
    }
}
