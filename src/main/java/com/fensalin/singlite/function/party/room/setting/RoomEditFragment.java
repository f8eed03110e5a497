/*
 * Shows one editable field for either the room name or the room notice, with a live
 * remaining-length label, and writes the result back through a RoomSettingViewModel shared with
 * the room settings navigation scope. onCreateView inflates the binding and wires clicks;
 * onViewCreated then reads the type argument, fills title, hint, limit and initial text from the
 * room settings, and attaches the length watcher. Clicks either leave without saving or validate
 * the input and save it before navigating up. The binding, type, maxLength and text fields carry
 * state between these steps, so onCreateView must run before anything reads the binding.
 */
package com.fensalin.singlite.function.party.room.setting;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.RoomInfo;
import com.fensalin.singlite.deprecate.views.LengthLimitWatcher;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.RoomEditBinding;

import app.ext.CommonExtensionsKt;
import app.ext.FragmentExtKt;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.party.state3.PartyRoomState;

import app.util.BackgroundBuilder;
import app.util.ScreenUtil;
import app.util.StringHelper;

public final class RoomEditFragment extends Hilt_RoomEditFragment implements View.OnClickListener {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int MAX_ITEMS = 8;

    private RoomEditBinding binding;
    /**
     * Selects the field being edited: 1 is the room name, 2 the notice; any other value keeps the
     * default limit and empty text, and confirm saves nothing.
     */
    private int type = 1;
    /**
     * Limit passed to the length watcher and used by updateHint; 20 holds unless the settings
     * callback sets 30 for the name or 200 for the notice.
     */
    private int maxLength = 20;
    /**
     * Initial input text, filled from the room settings and written into the field once in
     * onViewCreated.
     */
    private String text = "";
    private final Lazy viewModel;

    public RoomEditFragment() {
        // The view model is scoped to the back stack entry of nav_room_setting_home rather than to
        // this fragment, so it outlives this screen and is shared with any screen taking its store
        // from that entry. The entry lookup is deferred until getViewModel first runs; if that
        // destination is not on the back stack then, the NavController lookup throws.
        Lazy backStackEntry = LazyKt.lazy(new RoomEditFragment$NavEntryLoader(this, R.id.nav_room_setting_home));
        RoomEditFragment$ViewModelStoreProvider storeProducer = new RoomEditFragment$ViewModelStoreProvider(backStackEntry, null);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RoomSettingViewModel.class), storeProducer, new RoomEditFragment$ViewModelFactoryProvider(this, backStackEntry, null));
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The first call creates or fetches the view model through the store and factory providers
     * built in the constructor; later calls return the cached instance.
     */
    private final RoomSettingViewModel getViewModel() {
        return (RoomSettingViewModel) this.viewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // With no arguments type falls back to 1; with arguments lacking the key, Bundle.getInt
        // returns 0, which matches neither branch below.
        this.type = arguments != null ? arguments.getInt("type") : 1;
        // The callback receives the current room state and configures the screen for the type; a
        // null RoomInfo or a null name or bulletin leaves text empty rather than null.
        getViewModel().configureAudio(new Function1<PartyRoomState, Unit>() {
            @Override
            public Unit invoke(PartyRoomState roomState) {
                Intrinsics.checkNotNullParameter(roomState, "$this$collectRoomData");
                int currentType = RoomEditFragment.this.type;
                String empty = "";
                RoomEditBinding roomEditBinding = null;
                if (currentType != 1) {
                    // Type 2 edits the notice: limit 200, title room_notice, text from getBulletin
                    // and hint edit_bulletin_hint.
                    if (currentType == 2) {
                        RoomEditFragment.this.maxLength = 200;
                        RoomEditBinding titleBinding = RoomEditFragment.this.binding;
                        // This check and its repeats throw UninitializedPropertyAccessException
                        // when binding is read before onCreateView has set it.
                        if (titleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            titleBinding = null;
                        }
                        titleBinding.titleText.setText(CommonExtensionsKt.getStringRes(R.string.room_notice));
                        RoomInfo value = (RoomInfo) roomState.getRoomSettings().getValue();
                        String notice;
                        if (value != null) {
                            notice = value.getBulletin();
                        } else {
                            notice = null;
                        }
                        RoomEditFragment.this.text = notice != null ? notice : empty;
                        RoomEditBinding hintBinding = RoomEditFragment.this.binding;
                        if (hintBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            roomEditBinding = hintBinding;
                        }
                        roomEditBinding.inputText.setHint(CommonExtensionsKt.getStringRes(R.string.edit_bulletin_hint));
                    }
                } else {
                    // Type 1 edits the room name with a limit of 30, text from getName and the
                    // edit_room_name_hint hint.
                    RoomEditFragment.this.maxLength = 30;
                    RoomEditBinding titleBinding = RoomEditFragment.this.binding;
                    if (titleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        titleBinding = null;
                    }
                    titleBinding.titleText.setText(CommonExtensionsKt.getStringRes(R.string.room_name));
                    RoomInfo value = (RoomInfo) roomState.getRoomSettings().getValue();
                    String name;
                    if (value != null) {
                        name = value.getName();
                    } else {
                        name = null;
                    }
                    RoomEditFragment.this.text = name != null ? name : empty;
                    RoomEditBinding hintBinding = RoomEditFragment.this.binding;
                    if (hintBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        roomEditBinding = hintBinding;
                    }
                    roomEditBinding.inputText.setHint(CommonExtensionsKt.getStringRes(R.string.edit_room_name_hint));
                }
                return Unit.INSTANCE;
            }
        });
        RoomEditBinding roomEditBinding = this.binding;
        RoomEditBinding roomEditBinding2 = null;
        if (roomEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomEditBinding = null;
        }
        // The field receives text only here, so a value the callback stores after this line never
        // reaches the input.
        roomEditBinding.inputText.setText(this.text);
        RoomEditBinding roomEditBinding3 = this.binding;
        if (roomEditBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomEditBinding3 = null;
        }
        EditText editText = roomEditBinding3.inputText;
        RoomEditBinding roomEditBinding4 = this.binding;
        if (roomEditBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            roomEditBinding2 = roomEditBinding4;
        }
        EditText editText2 = roomEditBinding2.inputText;
        // maxLength is passed by value when the watcher is built, so the watcher keeps the limit
        // held in the field at this moment regardless of later changes.
        editText.addTextChangedListener(new LengthLimitWatcher(editText2, this.maxLength, false) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                RoomEditBinding watcherBinding = RoomEditFragment.this.binding;
                if (watcherBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    watcherBinding = null;
                }
                // After the superclass's own handling runs, the remaining-count label is
                // recomputed from the field's current text.
                RoomEditFragment.this.updateHint(watcherBinding.inputText.getText().toString());
            }
        });
    }

    /**
     * Computes what is left from maxLength and the StringHelper.getGbkByteLength count of str,
     * halving the difference and rounding up: with maxLength 30 and a count of 7, ceil(23 / 2)
     * gives 12. When the count exceeds maxLength nothing is updated, so the label keeps its
     * previous text and color.
     */
    private final void updateHint(String str) {
        int gbkByteLength = StringHelper.getGbkByteLength(str);
        double d2 = (double) this.maxLength;
        double d3 = (double) gbkByteLength;
        if (d3 <= d2) {
            RoomEditBinding roomEditBinding = this.binding;
            if (roomEditBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                roomEditBinding = null;
            }
            roomEditBinding.confirmText.setTextColor(getResources().getColor(R.color.gray));
            RoomEditBinding roomEditBinding2 = this.binding;
            if (roomEditBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                roomEditBinding2 = null;
            }
            TextView textView = roomEditBinding2.confirmText;
            // Locale.US fixes how the number is formatted regardless of the device locale.
            String format = String.format(Locale.US, CommonExtensionsKt.getStringRes(R.string.can_input_word), Arrays.copyOf(new Object[]{Integer.valueOf((int) Math.ceil(((double) (d2 - d3)) / ((double) 2)))}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            textView.setText(format);
        }
    }

    /**
     * clearButton leaves without saving; cancelText is the action that validates the input and
     * saves it. Each path reports the click to SensorsDataAutoTrackHelper exactly once, including
     * the early return for empty input.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        RoomEditBinding roomEditBinding = this.binding;
        RoomEditBinding roomEditBinding2 = null;
        if (roomEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomEditBinding = null;
        }
        if (Intrinsics.areEqual(view, roomEditBinding.clearButton)) {
            FragmentKt.findNavController(this).navigateUp();
        } else {
            RoomEditBinding roomEditBinding3 = this.binding;
            if (roomEditBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                roomEditBinding3 = null;
            }
            if (Intrinsics.areEqual(view, roomEditBinding3.cancelText)) {
                RoomEditBinding roomEditBinding4 = this.binding;
                if (roomEditBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    roomEditBinding2 = roomEditBinding4;
                }
                String input = roomEditBinding2.inputText.getText().toString();
                // Only a zero-length string is rejected; whitespace-only input is saved as typed.
                // The toast reuses the hint string of the current type.
                if (input.length() == 0) {
                    int currentType = this.type;
                    if (currentType != 1) {
                        if (currentType == 2) {
                            FragmentExtKt.showFragmentToastRes(this, R.string.edit_bulletin_hint);
                        }
                    } else {
                        FragmentExtKt.showFragmentToastRes(this, R.string.edit_room_name_hint);
                    }
                    // Tracking runs before the early return, so this path still reports the click.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Type 1 renames the room and type 2 sets the notice through the shared view
                // model; for any other type nothing is saved, yet the screen still closes.
                int currentType = this.type;
                if (currentType != 1) {
                    if (currentType == 2) {
                        getViewModel().setBulletin(input);
                    }
                } else {
                    getViewModel().renameRoom(input);
                }
                FragmentKt.findNavController(this).navigateUp();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Inflates without attaching to the container, since the fragment manager attaches the
     * returned root itself. The binding is stored before anything else reads it, and this fragment
     * is passed to the binding as its click listener, which is how onClick receives taps.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        RoomEditBinding inflate = RoomEditBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        ViewDataBinding viewDataBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        inflate.setClickListener(this);
        RoomEditBinding roomEditBinding = this.binding;
        if (roomEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomEditBinding = null;
        }
        ConstraintLayout constraintLayout = roomEditBinding.clEdit;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clEdit");
        BackgroundBuilder.forView((View) constraintLayout).withColor(App.resolveColor(R.color.pure_white_4), ScreenUtil.dpToPx(15.0f));
        ViewDataBinding viewDataBinding2 = this.binding;
        if (viewDataBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewDataBinding = viewDataBinding2;
        }
        View root = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
