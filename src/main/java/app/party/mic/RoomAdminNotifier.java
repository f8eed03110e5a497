/*
 * Reacts to a user's new role in two steps. First, a system chat line naming the user is added to
 * the room for roles 300, 400, 2000 and 3000. Then feedback is chosen from the local user's own
 * role. The local user is found through the room repository's self id; when no matching user
 * exists, the method stops after the chat line step. dialogHolder is used only when the local user
 * holds role 3000.
 */
package app.party.mic;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.party.room.PartyDialogHolder;

import java.util.Locale;

import app.analytics.PartyRoomManager;
import app.ext.CommonExtensionsKt;
import app.model.MsgItem;
import kotlin.Unit;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import kotlin.jvm.internal.Intrinsics;
import party.basics.BaseRoomRepo;
import party.basics.PartyBasicsRepo;

/**
 * Handles role-change notifications in the party room chat.
 * Formats descriptive messages for moderator actions (mute, manage, lock, etc.)
 * and surfaces toast feedback depending on the local user's role.
 */
public final class RoomAdminNotifier {

    private final PartyDialogHolder dialogHolder;

    public RoomAdminNotifier(PartyDialogHolder dialogHolder) {
        Intrinsics.checkNotNullParameter(dialogHolder, "dialogHolder");
        this.dialogHolder = dialogHolder;
    }

    public final void notifyRoleChange(UserModel user, UserModel admin) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(admin, "admin");

        PartyRoomManager mgr = PartyRoomManager.INSTANCE;
        int newRole = user.getRole();

        // Role 10 skips both steps, so it produces no chat line and no toast.
        if (newRole == 10) return;

        // Starting from an empty string means role 500 and any unlisted role add no chat line,
        // because the length check below filters them out.
        String message = "";
        switch (user.getRole()) {
            case 300:
                // Locale.US fixes the formatting rules for the role templates regardless of the
                // device locale.
                message = String.format(Locale.US, CommonExtensionsKt.getStringRes(R.string.oblerex_set_who_to_vip_s), user.getDisplayName());
                break;
            case 400:
                message = String.format(Locale.US, CommonExtensionsKt.getStringRes(R.string.oblerex_set_who_to_manager_s), user.getDisplayName());
                break;
            case 500:
                break;
            case 2000:
                message = String.format(Locale.US, CommonExtensionsKt.getStringRes(R.string.oblerex_set_who_to_mute_s), user.getDisplayName());
                break;
            case 3000:
                message = String.format(Locale.US, CommonExtensionsKt.getStringRes(R.string.oblerex_set_who_to_lock_s), user.getDisplayName());
                break;
        }

        if (message.length() > 0) {
            PartyBasicsRepo base = mgr.getRoomCall();
            if (base != null) {
                // The null users and the trailing 1 set this entry apart from the user messages
                // that ChatMessageSender echoes with 0.
                base.addMessage(new MsgItem(null, null, message, 1));
            }
        }

        // localUid stays 0 when there is no room repository; feedback continues only if a user is
        // found under the resulting uid.
        int localUid = 0;
        BaseRoomRepo call = mgr.getRoomCall();
        if (call != null) {
            localUid = call.getSelfId();
        }
        BaseRoomRepo call2 = mgr.getRoomCall();
        UserModel localModel = call2 != null ? call2.getUserByUid(localUid) : null;
        if (localModel == null) return;

        // Toast feedback based on local user's own role
        if (localModel.getRole() == 500) {
            switch (newRole) {
                case 300: TipToast.showMessage(App.getInstance(), CommonExtensionsKt.getStringRes(R.string.set_to_vip_success)); break;
                case 400: TipToast.showMessage(App.getInstance(), CommonExtensionsKt.getStringRes(R.string.set_to_manager_success)); break;
                case 2000:
                    if (admin.getUid() == localUid) {
                        TipToast.showMessage(App.getInstance(), CommonExtensionsKt.getStringRes(R.string.ban_to_post_success));
                    }
                    break;
                case 3000:
                    if (admin.getUid() == localUid) {
                        TipToast.showMessage(App.getInstance(), CommonExtensionsKt.getStringRes(R.string.has_locked));
                    }
                    break;
            }
        } else if (localModel.getRole() == 400) {
            switch (newRole) {
                case 2000:
                    if (admin.getUid() == localUid) {
                        TipToast.showMessage(App.getInstance(), CommonExtensionsKt.getStringRes(R.string.ban_to_post_success));
                    }
                    break;
                case 3000:
                    if (admin.getUid() == localUid) {
                        TipToast.showMessage(App.getInstance(), CommonExtensionsKt.getStringRes(R.string.has_locked));
                    }
                    break;
            }
        } else if (localModel.getRole() == 3000) {
            // This branch tests the local user's role, not newRole, so it runs on any role change
            // while the local user holds 3000. The dialog appears only when someone else acted,
            // and its callback leaves the room through PartyRoomManager.
            if (admin.getUid() != localUid) {
                PartyDialogHolder holder = dialogHolder;
                if (holder != null) {
                    PartyDialogHolder.showTextDialog$default(holder, CommonExtensionsKt.getStringRes(R.string.me_be_locked_tip), null, false, null, 0, null, false, false, false,
                        (cb) -> { mgr.leaveRoom(); return Unit.INSTANCE; }, 446, null);
                }
            }
        }
    }
}
