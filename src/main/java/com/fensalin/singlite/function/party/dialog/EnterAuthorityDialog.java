/*
 * Dialog shown at the bottom of the screen for switching a party room between type 1 and type 2,
 * acting through the PartyRoomActions component. Clicking contentLayout sets type 1 with no
 * password. Clicking footerLayout sets type 2 with the stored password, or opens the password
 * prompt when none is stored, and confirmText always opens the prompt. The prompt shows the stored
 * password or a random four-digit one, lets the user draw a new one, and on confirm sets type 2
 * with it. observeRoom callbacks refresh the password label and the two type indicators.
 */
package com.fensalin.singlite.function.party.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.bean.party.RoomInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.EnterAuthorityBinding;

import dialog.RcDialog;
import dialog.TextTipDialog;

import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;

import java.security.SecureRandom;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.analytics.PartyRoomActions;

import app.party.state3.PartyRoomState;

import app.util.StringHelper;

public final class EnterAuthorityDialog extends Hilt_EnterAuthorityDialog implements View.OnClickListener {
    /**
     * Set only in onCreateView; any read before that ends in
     * throwUninitializedPropertyAccessException.
     */
    private EnterAuthorityBinding binding;
    /**
     * Supplies observeRoom, changeRoomType and the dialog holder used below.
     */
    public PartyRoomActions component;

    /**
     * These static accessors let the anonymous callbacks reach the private binding and
     * showPasswordDialog.
     */
    public static final EnterAuthorityBinding getBinding(EnterAuthorityDialog enterAuthorityDialog) {
        return enterAuthorityDialog.binding;
    }

    public static final void openPasswordDialog(EnterAuthorityDialog enterAuthorityDialog) {
        enterAuthorityDialog.showPasswordDialog();
    }

    /**
     * Runs from onViewCreated, so binding is already set. The root gets a new shape background
     * filled with -1, which is opaque white as an Android color int, and a corner radius of 15
     * converted by dpToPxFloat.
     */
    private final void bindRoomData() {
        ViewDataBinding enterAuthorityBinding = this.binding;
        EnterAuthorityBinding enterAuthorityBinding2 = null;
        if (enterAuthorityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            enterAuthorityBinding = null;
        }
        View root = enterAuthorityBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        DrawableExtKt.setShapeCornerRadius(DrawableExtKt.setShapeFillColor(DrawableExtKt.newShapeBackground(root), -1), CommonExtensionsKt.dpToPxFloat(15));
        EnterAuthorityBinding enterAuthorityBinding3 = this.binding;
        if (enterAuthorityBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            enterAuthorityBinding2 = enterAuthorityBinding3;
        }
        // Hands this dialog to the binding as its click listener, so clicks wired in the layout
        // reach onClick.
        enterAuthorityBinding2.setClickListener(this);
        // Each run of this callback reads the room settings again, and a null RoomInfo leaves
        // every view unchanged.
        getComponent().observeRoom(new Function1<PartyRoomState, Unit>() {
            @Override
            public Unit invoke(PartyRoomState partyRoomState) {
                collect(partyRoomState);
                return Unit.INSTANCE;
            }

            public final void collect(PartyRoomState partyRoomState) {
                Intrinsics.checkNotNullParameter(partyRoomState, "$this$collectRoomData");
                RoomInfo roomInfo = (RoomInfo) partyRoomState.getRoomSettings().getValue();
                if (roomInfo != null) {
                    EnterAuthorityDialog enterAuthorityDialog = EnterAuthorityDialog.this;
                    CharSequence currentPasswd = roomInfo.getPasswd();
                    EnterAuthorityBinding enterAuthorityBinding4 = null;
                    // The label is rewritten only for a non-empty password; otherwise it keeps its
                    // current text. For password 1234, psw_and_update is formatted with 1234.
                    if (currentPasswd != null && currentPasswd.length() != 0) {
                        EnterAuthorityBinding binding = EnterAuthorityDialog.getBinding(enterAuthorityDialog);
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding = null;
                        }
                        TextView textView = binding.confirmText;
                        String stringRes = CommonExtensionsKt.getStringRes(R.string.psw_and_update);
                        Object[] formatArgs = new Object[1];
                        // getPasswd is read a second time here, and the empty-string fallback
                        // applies only if this second read returns null.
                        String passwd = roomInfo.getPasswd();
                        if (passwd == null) {
                            passwd = "";
                        } else {
                            Intrinsics.checkNotNullExpressionValue(passwd, "passwd ?: \"\"");
                        }
                        formatArgs[0] = passwd;
                        textView.setText(StringHelper.formatLocale(stringRes, formatArgs));
                    }
                    EnterAuthorityBinding binding2 = EnterAuthorityDialog.getBinding(enterAuthorityDialog);
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
                    }
                    View ivSelectAll = binding2.avatarView;
                    Intrinsics.checkNotNullExpressionValue(ivSelectAll, "binding.avatarView");
                    // Type 1 shows ivSelectAll, type 2 shows
                    // ivSelectPsw, and any other type hides both.
                    ivSelectAll.setVisibility(roomInfo.getType() == 1 ? View.VISIBLE : View.GONE);
                    EnterAuthorityBinding binding3 = EnterAuthorityDialog.getBinding(enterAuthorityDialog);
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        enterAuthorityBinding4 = binding3;
                    }
                    View ivSelectPsw = enterAuthorityBinding4.coverView;
                    Intrinsics.checkNotNullExpressionValue(ivSelectPsw, "binding.coverView");
                    ivSelectPsw.setVisibility(roomInfo.getType() == 2 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private final void showPasswordDialog() {
        getComponent().observeRoom(new Function1<PartyRoomState, Unit>() {
            @Override
            public Unit invoke(PartyRoomState partyRoomState) {
                show(partyRoomState);
                return Unit.INSTANCE;
            }

            public final void show(PartyRoomState partyRoomState) {
                Intrinsics.checkNotNullParameter(partyRoomState, "$this$collectRoomData");
                // The title and both button handlers share psw, so a password drawn by the update
                // button is the one the confirm button submits.
                ObjectRef<String> psw = new ObjectRef<>();
                RoomInfo roomInfo = (RoomInfo) partyRoomState.getRoomSettings().getValue();
                String passwd;
                if (roomInfo != null) {
                    passwd = roomInfo.getPasswd();
                } else {
                    passwd = null;
                }
                psw.element = passwd;
                CharSequence currentPasswd = passwd;
                if (currentPasswd == null || currentPasswd.length() == 0) {
                    // Without a stored password, suggest a random four-digit one
                    SecureRandom random = new SecureRandom();
                    // Each of the four digits is drawn separately from 0 to 9, so leading zeros
                    // are kept: digits 0, 7, 3, 9 give 0739, one of 10,000 values.
                    psw.element = "" + random.nextInt(10) + random.nextInt(10) + random.nextInt(10) + random.nextInt(10);
                }
                // Each run of the callback builds, registers and shows its own TextTipDialog.
                TextTipDialog textTipDialog = new TextTipDialog(EnterAuthorityDialog.this.requireContext());
                EnterAuthorityDialog enterAuthorityDialog = EnterAuthorityDialog.this;
                enterAuthorityDialog.getComponent().getDialogHolder().register(textTipDialog);
                textTipDialog.setGravity(Gravity.CENTER);
                textTipDialog.setTitle(StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.enter_passward_s), psw.element));
                textTipDialog.setCancelable(false);
                textTipDialog.setCanceledOnTouchOutside(false);
                textTipDialog.setMessage(CommonExtensionsKt.getStringRes(R.string.create_oblerex_pwd_tip_s));
                // The OK slot submits the password, and the cancel slot carries the update_psw
                // label and draws a new one.
                textTipDialog.setOkButton(CommonExtensionsKt.getStringRes(R.string.confirm), (rcDialog, which) -> onPositiveClick(enterAuthorityDialog, psw, rcDialog, which));
                textTipDialog.setCancelButton(CommonExtensionsKt.getStringRes(R.string.update_psw), (rcDialog, which) -> onUpdatePassword(psw, textTipDialog, rcDialog, which));
                textTipDialog.setDismissOnCancel(false);
                textTipDialog.show();
            }

            // Cancels the dialog passed to the listener, submits type 2 with psw.element as read
            // at click time, then dismisses this dialog.
            private static final void onPositiveClick(EnterAuthorityDialog enterAuthorityDialog, ObjectRef<String> psw, RcDialog rcDialog, int which) {
                Intrinsics.checkNotNullParameter(enterAuthorityDialog, "this$0");
                Intrinsics.checkNotNullParameter(psw, "$psw");
                rcDialog.cancel();
                enterAuthorityDialog.getComponent().changeRoomType(2, (String) psw.element);
                enterAuthorityDialog.dismiss();
            }

            // Replaces psw.element with four fresh digits and rewrites the title with them, so a
            // later confirm submits the new value.
            private static final void onUpdatePassword(ObjectRef<String> psw, TextTipDialog textTipDialog, RcDialog rcDialog, int which) {
                Intrinsics.checkNotNullParameter(psw, "$psw");
                Intrinsics.checkNotNullParameter(textTipDialog, "$this_run");
                SecureRandom random = new SecureRandom();
                psw.element = "" + random.nextInt(10) + random.nextInt(10) + random.nextInt(10) + random.nextInt(10);
                textTipDialog.setTitle(StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.enter_passward_s), psw.element));
            }
        });
    }

    /**
     * component is a public field assigned from outside this class. The null branch ends at
     * Intrinsics.throwUninitializedPropertyAccessException.
     */
    public final PartyRoomActions getComponent() {
        PartyRoomActions partyRoomActions = this.component;
        if (partyRoomActions != null) {
            return partyRoomActions;
        }
        Intrinsics.throwUninitializedPropertyAccessException("component");
        return null;
    }

    /**
     * The view is compared with three bound views in turn through areEqual. A click on any other
     * view changes nothing but is still tracked.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        EnterAuthorityBinding enterAuthorityBinding = this.binding;
        EnterAuthorityBinding enterAuthorityBinding2 = null;
        if (enterAuthorityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            enterAuthorityBinding = null;
        }
        if (Intrinsics.areEqual(view, enterAuthorityBinding.contentLayout)) {
            // Type 1 is sent with a null password, and this dialog closes at once.
            getComponent().changeRoomType(1, null);
            dismiss();
        } else {
            EnterAuthorityBinding enterAuthorityBinding3 = this.binding;
            if (enterAuthorityBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                enterAuthorityBinding3 = null;
            }
            if (Intrinsics.areEqual(view, enterAuthorityBinding3.footerLayout)) {
                // The password is read from observeRoom at click time. A stored one is reused for
                // type 2 and the dialog closes. A null or empty one opens the prompt, and this
                // dialog stays open until the prompt's confirm.
                getComponent().observeRoom(new Function1<PartyRoomState, Unit>() {
                    @Override
                    public Unit invoke(PartyRoomState partyRoomState) {
                        collect(partyRoomState);
                        return Unit.INSTANCE;
                    }

                    public final void collect(PartyRoomState partyRoomState) {
                        Intrinsics.checkNotNullParameter(partyRoomState, "$this$collectRoomData");
                        RoomInfo roomInfo = (RoomInfo) partyRoomState.getRoomSettings().getValue();
                        String passwd = roomInfo != null ? roomInfo.getPasswd() : null;
                        if (passwd == null || passwd.length() == 0) {
                            EnterAuthorityDialog.openPasswordDialog(EnterAuthorityDialog.this);
                            return;
                        }
                        EnterAuthorityDialog.this.getComponent().changeRoomType(2, passwd);
                        EnterAuthorityDialog.this.dismiss();
                    }
                });
            } else {
                EnterAuthorityBinding enterAuthorityBinding4 = this.binding;
                if (enterAuthorityBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    enterAuthorityBinding2 = enterAuthorityBinding4;
                }
                // confirmText opens the prompt even when a password is stored; the prompt then
                // shows that password instead of a random one.
                if (Intrinsics.areEqual(view, enterAuthorityBinding2.confirmText)) {
                    showPasswordDialog();
                }
            }
        }
        // Reported after the click is handled, including clicks that dismissed this dialog.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is applied in onCreate, which runs before onCreateView inflates the content.
        setStyle(0, R.style.ObleRexModeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false leaves attaching the root to whoever called onCreateView.
        EnterAuthorityBinding inflate = EnterAuthorityBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        // Stored before the root is returned, because bindRoomData and onClick read it.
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
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Nothing is resized when either getDialog() or getWindow() returns null.
            Window window = dialog.getWindow();
            if (window != null) {
                // The window is full width with wrapped height, at the bottom.
                window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
                window.getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setGravity(Gravity.BOTTOM);
                // getAttributes() was changed in place, and passing it back to setAttributes makes
                // the window apply the new width and height.
                window.setAttributes(window.getAttributes());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Room binding starts only after super.onViewCreated and once binding exists.
        bindRoomData();
    }
}
