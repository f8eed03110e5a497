/*
 * Shows a room panel that stretches over the whole screen and sits at the end edge, with buttons
 * to minimize the room or leave it. The view is built in a fixed order: onCreateView inflates the
 * binding, onViewCreated calls initView to attach the click listener and paint the gradient, and
 * onStart sizes the window and makes the dialog cancelable. onClick finds which view was tapped
 * and either forwards the action to the injected PartyRoomActions bridge or dismisses the dialog.
 * Every tap is also reported to the click tracker.
 */
package com.fensalin.singlite.function.party.dialog;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.Gravity;
import android.view.WindowManager;

import com.gyf.immersionbar.a_2;
import com.fensalin.joyparty.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.RoomMiniDialogBinding;

import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;

import kotlin.jvm.internal.Intrinsics;

import app.lucky.LuckyGiftTracker;

import app.analytics.PartyRoomActions;

public final class RoomMiniDialog extends Hilt_RoomMiniDialog implements View.OnClickListener {

    /**
     * Assigned only in onCreateView; any read before that goes through
     * Intrinsics.throwUninitializedPropertyAccessException and throws instead of returning null.
     */
    private RoomMiniDialogBinding binding;

    /**
     * Public so it can be assigned from outside; getBridge throws if it is still null when a
     * button is tapped.
     */
    public PartyRoomActions bridge;

    public RoomMiniDialog() {
    }

    /**
     * Runs from onViewCreated, after onCreateView has set binding, so the null branches here are
     * not hit in the normal lifecycle.
     */
    private final void initView() {
        RoomMiniDialogBinding roomMiniDialogBinding = this.binding;
        RoomMiniDialogBinding roomMiniDialogBinding2 = null;
        // The throw helper never returns, so the null assignment after it is never used; execution
        // reaches the setClickListener call only with a non-null binding.
        if (roomMiniDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomMiniDialogBinding = null;
        }
        roomMiniDialogBinding.setClickListener(this);
        RoomMiniDialogBinding roomMiniDialogBinding3 = this.binding;
        if (roomMiniDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            roomMiniDialogBinding2 = roomMiniDialogBinding3;
        }
        // The divider view gets the gradient background and is also one of the two views whose
        // click dismisses the dialog.
        View lyRoot = roomMiniDialogBinding2.divider;
        Intrinsics.checkNotNullExpressionValue(lyRoot, "binding.divider");
        // Horizontal dark gradient behind the panel
        DrawableExtKt.setGradient(DrawableExtKt.newBackgroundDrawable(lyRoot), GradientDrawable.Orientation.LEFT_RIGHT, CommonExtensionsKt.colorOf(R.color.black_10), CommonExtensionsKt.colorOf(R.color.black_90));
    }

    /**
     * Returns the injected actions object or throws UninitializedPropertyAccessException; the
     * trailing return null is never reached.
     */
    public final PartyRoomActions getBridge() {
        PartyRoomActions partyRoomActions = this.bridge;
        if (partyRoomActions != null) {
            return partyRoomActions;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bridge");
        return null;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        RoomMiniDialogBinding roomMiniDialogBinding = binding;
        if (roomMiniDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomMiniDialogBinding = null;
        }
        // Views are matched by identity in a fixed order: confirmButton minimizes, cancelButton
        // reports and then leaves, and divider or imageView dismisses; any other view only reaches
        // the tracking call below.
        if (Intrinsics.areEqual(view, roomMiniDialogBinding.confirmButton)) {
            getBridge().minimize();
        } else {
            RoomMiniDialogBinding roomMiniDialogBinding2 = binding;
            if (roomMiniDialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                roomMiniDialogBinding2 = null;
            }
            if (Intrinsics.areEqual(view, roomMiniDialogBinding2.cancelButton)) {
                // The lucky-gift auto-close report is sent before leaveRoom, so it still runs
                // while the room is active.
                LuckyGiftTracker.INSTANCE.reportAutoCloseIfEnabled();
                getBridge().leaveRoom();
            } else {
                RoomMiniDialogBinding roomMiniDialogBinding3 = binding;
                if (roomMiniDialogBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    roomMiniDialogBinding3 = null;
                }
                if (Intrinsics.areEqual(view, roomMiniDialogBinding3.divider)) {
                    dismiss();
                } else {
                    RoomMiniDialogBinding roomMiniDialogBinding4 = binding;
                    if (roomMiniDialogBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        roomMiniDialogBinding4 = null;
                    }
                    if (Intrinsics.areEqual(view, roomMiniDialogBinding4.imageView)) {
                        dismiss();
                    }
                }
            }
        }
        // Runs for every click, including views that matched none of the branches above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies the style when it builds its Dialog, so setStyle has to be called
        // here in onCreate, before the dialog exists.
        setStyle(STYLE_NORMAL, R.style.MiniPop);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned root itself; attaching
        // it here as well would add it twice.
        RoomMiniDialogBinding inflate = RoomMiniDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater,container,false)");
        binding = inflate;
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
        // When there is no dialog or no window, sizing is skipped, but the cancelable settings
        // below still check getDialog on their own.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // In left-to-right layouts
            // the panel sits on the right.
            window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            window.getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
            window.getAttributes().gravity = Gravity.END;
            // Edits to the object returned by getAttributes take effect only once it is passed
            // back through setAttributes.
            window.setAttributes(window.getAttributes());
            window.addFlags(512);
            // This call runs only on API level 28 and above.
            if (Build.VERSION.SDK_INT >= 28) {
                a_2.a(window.getAttributes(), 1);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // With both settings on, the back key and taps outside the content cancel the dialog.
            dialog2.setCancelable(true);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
