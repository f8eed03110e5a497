/*
 * Shows a bottom sheet for choosing how seats are handed out, and marks the choice that is active
 * now. initView gives the root a rounded background, attaches the click listener and registers
 * SeatVisibilityUpdater with the view model, which shows the matching marker each time room state
 * comes in. A tap on layoutBottom sends kickMic(0) and a tap on layoutTop sends kickMic(1), then
 * the dialog closes. The binding has to exist before any of this: it is inflated in onCreateView,
 * and the updater reads it through getBinding.
 */
package com.fensalin.singlite.function.party.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.DialogSeatAuthorityBinding;

import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.analytics.PartyRoomActions;

import app.party.state3.PartyRoomState;

public final class SeatAuthorityDialog extends Hilt_SeatAuthorityDialog implements View.OnClickListener {

    /**
     * Set in onCreateView; both initView and the updater throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private DialogSeatAuthorityBinding binding;

    /**
     * Public so it can be assigned from outside; getViewModel throws while it is null.
     */
    public PartyRoomActions viewModel;

    public SeatAuthorityDialog() {}

    /**
     * Lets the inner updater read the private binding; the value it returns is null until
     * onCreateView has run, and callers turn that null into an exception.
     */
    public static final DialogSeatAuthorityBinding getBinding(SeatAuthorityDialog dialog) {
        return dialog.binding;
    }

    private final void initView() {
        ViewDataBinding viewDataBinding = this.binding;
        DialogSeatAuthorityBinding dialogSeatAuthorityBinding = null;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewDataBinding = null;
        }
        View root = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Fill color -1 is opaque white as an ARGB int; the corner radius comes from
        // dpToPxFloat(15).
        DrawableExtKt.setShapeCornerRadius(DrawableExtKt.setShapeFillColor(DrawableExtKt.newShapeBackground(root), -1), CommonExtensionsKt.dpToPxFloat(15));
        DialogSeatAuthorityBinding dialogSeatAuthorityBinding2 = this.binding;
        if (dialogSeatAuthorityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            dialogSeatAuthorityBinding = dialogSeatAuthorityBinding2;
        }
        dialogSeatAuthorityBinding.setClickListener(this);
        // From here on, each room state sent to this observer runs
        // SeatVisibilityUpdater.updateButtons, which sets the two markers.
        getViewModel().observeRoom(new SeatVisibilityUpdater());
    }

    public final PartyRoomActions getViewModel() {
        PartyRoomActions partyRoomActions = this.viewModel;
        if (partyRoomActions != null) {
            return partyRoomActions;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        DialogSeatAuthorityBinding dialogSeatAuthorityBinding = this.binding;
        if (dialogSeatAuthorityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogSeatAuthorityBinding = null;
        }
        // The mode passed to kickMic depends on which row is tapped: layoutBottom sends 0 and
        // layoutTop sends 1; other views only reach the tracking call.
        if (Intrinsics.areEqual(view, dialogSeatAuthorityBinding.layoutBottom)) {
            getViewModel().kickMic(0);
            // The dialog closes right after the request is sent, so the marker is not seen to
            // update inside this sheet.
            dismiss();
        } else {
            DialogSeatAuthorityBinding dialogSeatAuthorityBinding2 = this.binding;
            if (dialogSeatAuthorityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogSeatAuthorityBinding2 = null;
            }
            if (Intrinsics.areEqual(view, dialogSeatAuthorityBinding2.layoutTop)) {
                getViewModel().kickMic(1);
                dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the Dialog is built, because DialogFragment reads the style when it creates
        // the dialog.
        setStyle(STYLE_NORMAL, R.style.ObleRexModeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogSeatAuthorityBinding inflate = DialogSeatAuthorityBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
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
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // Sizing is skipped when there is no dialog or window yet.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // A full-width sheet on the bottom edge.
            window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            window.getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            // Passing the edited attributes back applies the width and height set above.
            window.setAttributes(window.getAttributes());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    // Shows the marker of the currently selected seat mode (0 = auto, 1 = apply)
    private class SeatVisibilityUpdater extends Lambda implements Function1 {

        /**
         * Arity 1 matches the single room-state argument that invoke receives.
         */
        SeatVisibilityUpdater() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            // The argument is cast to PartyRoomState, so a value of any other type throws
            // ClassCastException.
            updateButtons((PartyRoomState) p1);
            return Unit.INSTANCE;
        }

        public final void updateButtons(PartyRoomState roomState) {
            Intrinsics.checkNotNullParameter(roomState, "$this$collectRoomData");
            // The value of getRoomId is read as the mode. For example, 0 shows imageView2 and
            // hides imageView1, 1 does the reverse, and any other value such as 2 hides both.
            int roomMode = ((Number) roomState.getRoomId().getValue()).intValue();
            DialogSeatAuthorityBinding dialogSeatAuthorityBinding = SeatAuthorityDialog.getBinding(SeatAuthorityDialog.this);
            DialogSeatAuthorityBinding dialogSeatAuthorityBinding2 = null;
            if (dialogSeatAuthorityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogSeatAuthorityBinding = null;
            }
            View ivAuto = dialogSeatAuthorityBinding.imageView2;
            Intrinsics.checkNotNullExpressionValue(ivAuto, "binding.imageView2");
            boolean z = true;
            // Visibility is set to GONE rather than INVISIBLE, so the hidden marker takes no space
            // in the layout.
            ivAuto.setVisibility(roomMode == 0 ? View.VISIBLE : View.GONE);
            DialogSeatAuthorityBinding binding = SeatAuthorityDialog.getBinding(SeatAuthorityDialog.this);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                dialogSeatAuthorityBinding2 = binding;
            }
            View ivApply = dialogSeatAuthorityBinding2.imageView1;
            Intrinsics.checkNotNullExpressionValue(ivApply, "binding.imageView1");
            // z starts as true and is cleared for every mode other than 1.
            if (roomMode != 1) {
                z = false;
            }
            ivApply.setVisibility(z ? View.VISIBLE : View.GONE);
        }
    }
}
