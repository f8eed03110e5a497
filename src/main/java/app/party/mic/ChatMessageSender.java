/*
 * Runs one outgoing chat text through a fixed chain of checks, any of which stops it with false.
 * The checks are, in order: an active room repository, the local user's presence in it, the muted
 * role 2000, empty text, connectivity, and the shared click guard. Text that passes has its line
 * breaks turned into spaces and its edge whitespace trimmed. It then goes to the native JNI sender
 * or to the RoomApiClient sink, depending on the constructor flag. The message is echoed into the
 * local room chat only when sessionId is empty.
 */
package app.party.mic;

import android.text.TextUtils;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.jniuse.ObleRexJni;

import analytics.ClickGuard;
import app.analytics.PartyRoomManager;
import app.ext.CommonExtensionsKt;
import app.model.MsgItem;
import download2.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import party.basics.BaseRoomRepo;
import party.basics.PartyBasicsRepo;
import room.api.RoomApiClient;

/**
 * Validates and dispatches chat messages inside a party room.
 * Handles role-based restrictions (muting), network checks,
 * rate-limiting, whitespace normalization, and hands off to
 * either the native JNI client or the room client.
 */
public final class ChatMessageSender {

    private final boolean useNativeSend;
    private final RoomApiClient messageSink;

    public ChatMessageSender(RoomApiClient messageSink, boolean useNativeSend) {
        this.messageSink = messageSink;
        this.useNativeSend = useNativeSend;
    }

    /**
     * Returns true once the message has been dispatched, even when the non-native sink is null;
     * only the early checks return false.
     */
    public final boolean sendMessage(UserModel targetUser, String text, String sessionId) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");

        PartyRoomManager mgr = PartyRoomManager.INSTANCE;
        BaseRoomRepo call = mgr.getRoomCall();
        if (call == null) return false;

        UserModel localUser = call.getUserByUid(CommonExtensionsKt.getCurrentId());
        if (localUser == null) return false;

        // Muted users cannot send messages
        if (localUser.getRole() == 2000) {
            TipToast.showMessage(App.getInstance(),
                    CommonExtensionsKt.getStringRes(R.string.you_ban_to_post));
            return false;
        }

        // Unlike the checks around it, this one returns false without a toast, and it only catches
        // zero-length text, not whitespace-only text.
        if (TextUtils.isEmpty(text)) return false;

        if (!NetworkUtils.isNetworkConnected()) {
            TipToast.showMessage(App.getInstance(),
                    CommonExtensionsKt.getStringRes(R.string.net_is_invalid_tip));
            return false;
        }

        // Rate-limiting guard
        ClickGuard clickGuard = ClickGuard.INSTANCE;
        if (clickGuard.isTooSoon()) {
            TipToast.showMessage(App.getInstance(),
                    CommonExtensionsKt.getStringRes(R.string.speak_too_often));
            return false;
        }

        // Normalize whitespace: collapse all \r\n, \r, \n to a single space, then trim
        String normalized = new Regex("\r\n+").replace(text, " ");
        normalized = new Regex("\r+").replace(normalized, " ");
        normalized = new Regex("\n+").replace(normalized, " ");

        String trimmed;
        int start = 0;
        int end = normalized.length() - 1;
        boolean spaceFound = false;
        // The trim loop advances start past characters with code 32 or below (space and control
        // characters) until it finds a visible one, then switches to walking end backwards. For "
        // hi  ", start stops at 2 and end at 3, giving "hi". If every character is blank, start
        // passes end and the result is an empty string.
        while (start <= end) {
            int c = normalized.charAt(spaceFound ? end : start);
            if (Intrinsics.compare(c, 32) <= 0) {
                if (spaceFound) { end--; } else { start++; }
            } else {
                if (spaceFound) break;
                spaceFound = true;
            }
        }
        trimmed = normalized.subSequence(start, end + 1).toString();

        // A null target user is sent to the native call as uid 0.
        int senderUid = 0;
        if (targetUser != null) {
            senderUid = targetUser.getUid();
        }

        if (useNativeSend) {
            ObleRexJni.sendMessage(senderUid, trimmed, sessionId);
        } else {
            RoomApiClient sink = messageSink;
            if (sink != null) {
                // This path receives the original text and the target user object, not the
                // normalized string.
                sink.sendTextMessage(targetUser, text);
            }
        }

        // Echo the message to the local chat only when no session id is given
        if (sessionId.length() == 0) {
            // The echoed item uses the trimmed text with the local user as author. Its trailing 0
            // differs from the 1 that RoomAdminNotifier passes for its role notices.
            MsgItem item = new MsgItem(localUser, targetUser, trimmed, 0);
            PartyBasicsRepo base = mgr.getRoomCall();
            if (base != null) base.addMessage(item);
        }

        return true;
    }
}
