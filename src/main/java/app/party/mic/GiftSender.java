/*
 * Turns a gift into an animation task and queues it on the current room as a special effect. The
 * task is looked up by gift id and resource from the shared SvgaDownloader. An svga task gets the
 * sender's avatar plus either the receiver's, or, when seatIndex is 1 or 2, the avatar of a random
 * uid from uidList. An mp4 task always gets the sender's and receiver's avatars. The room
 * repository is fetched at the moment of queuing, and nothing is queued when it is null.
 */
package app.party.mic;

import java.util.List;
import java.util.Random;

import analytics.SvgaDownloader;
import app.analytics.PartyRoomManager;
import app.bean.item.GiftInfo;
import app.gift4.GiftAnimManager;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import kotlin.jvm.internal.Intrinsics;
import party.basics.BaseRoomRepo;
import party.basics.PartyBasicsRepo;

/**
 * Plays gift special effects in a party room: resolves the gift's animation
 * resource and hands it to the room for display.
 * Returns false once an svga or mp4 effect task has been prepared, true otherwise.
 */
public final class GiftSender {

    public final boolean sendGift(UserModel from, UserModel to,
                                   GiftInfo gift, int seatCount, int seatIndex,
                                   List<Integer> uidList) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        Intrinsics.checkNotNullParameter(gift, "gift");
        Intrinsics.checkNotNullParameter(uidList, "uidList");

        PartyRoomManager mgr = PartyRoomManager.INSTANCE;
        SvgaDownloader downloader = SvgaDownloader.getInstance();
        GiftAnimManager.AnimTask task = downloader.getGiftResource(gift.getGiftId(), gift.getResourceNew());
        // With no resource available, nothing is queued and the method reports true.
        if (task == null) return true;

        // Priority and gift info are set before any branch, so every queued effect carries them.
        task.priority = 0;
        task.info = gift;

        if (Intrinsics.areEqual("svga", task.type)) {
            if (seatIndex == 1 || seatIndex == 2) {
                // A non-positive seatCount ends here with true and queues nothing, before uidList
                // is read.
                if (seatCount <= 0) return true;
                int idx = new Random().nextInt(uidList.size()); // throws if empty
                // For uidList [7, 9], idx is 0 or 1, so user2 shows the avatar of uid 7 or 9 if
                // that user is found in the room; otherwise user2 is left unset.
                int pickedUid = uidList.get(idx);
                BaseRoomRepo call = mgr.getRoomCall();
                UserModel pickedUser = call != null ? call.getUserByUid(pickedUid) : null;
                task.put("user1", from.getAvatarSmall());
                if (pickedUser != null) {
                    task.put("user2", pickedUser.getAvatarSmall());
                }
                PartyBasicsRepo base = mgr.getRoomCall();
                if (base != null) base.addSpecialEffects(task);
            } else {
                task.put("user1", from.getAvatarSmall());
                task.put("user2", to.getAvatarSmall());
                PartyBasicsRepo base = mgr.getRoomCall();
                if (base != null) base.addSpecialEffects(task);
            }
            return false;
        }

        if (Intrinsics.areEqual("mp4", task.type)) {
            task.put("user1", from.getAvatarSmall());
            task.put("user2", to.getAvatarSmall());
            PartyBasicsRepo base = mgr.getRoomCall();
            if (base != null) base.addSpecialEffects(task);
            return false;
        }

        return true;
    }
}
