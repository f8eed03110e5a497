/*
 * Defines the room and UI actions as immutable subtypes of one abstract base. Each subtype holds
 * the values a handler needs for that action, such as seat bounds, selected users, gift previews
 * and sends, seat locks, emojis and cover changes. Subtypes without data expose one shared
 * instance through INSTANCE, so a handler can compare against it by identity. Every subtype passes
 * null to the base marker constructor, which just delegates to the private no-argument one.
 * Reference arguments checked with checkNotNullParameter fail at construction when null, while
 * unchecked ones may be stored as null.
 */
package app.party.event;

import app.bean.item.Gift;
import app.bean.item.GiftInfo;
import app.bean.item.ItemRecord;
import app.counter.Countdown;
import app.party.emoji.PartyItem;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.function.global.model.PartyMiroNexConfig;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PartyAction {
    /**
     * The marker argument is ignored, and every subtype in this class passes null for it.
     */
    public PartyAction(DefaultConstructorMarker marker) {
        this();
    }

    private PartyAction() {
    }


    /**
     * Carries two ints and a user list; first and second are stored as given, with no check of
     * their order or range.
     */
    public static final class SeatRange extends PartyAction {
        private final int first;
        private final int second;
        private final List<UserModel> users;


        public final int getSecond() {
            return this.second;
        }

        public final int getFirst() {
            return this.first;
        }

        public final List<UserModel> getUsers() {
            return this.users;
        }

        @SuppressWarnings("unchecked")
        public SeatRange(int first, int second, List<? extends UserModel> list) {
            super(null);
            this.first = first;
            this.second = second;
            // The list is stored as passed, not copied, so later changes by the caller show
            // through getUsers. The cast only lets the getter return List<UserModel>, and a null
            // list is accepted.
            this.users = (List<UserModel>) list;
        }
    }


    /**
     * user is required and fails at construction when null, while target is not checked and may be
     * null.
     */
    public static final class UserSelected extends PartyAction {
        private final UserModel user;
        private final UserModel target;

        public final UserModel getUser() {
            return this.user;
        }

        public UserSelected(UserModel userModel, UserModel targetModel) {
            super(null);
            Intrinsics.checkNotNullParameter(userModel, "user");
            this.user = userModel;
            this.target = targetModel;
        }
    }

    /**
     * Neither the item record nor the countdown is null-checked, so handlers must allow either one
     * to be null.
     */
    public static final class EffectShown extends PartyAction {
        private final ItemRecord effect;
        private final Countdown badge;

        public final Countdown getBadge() {
            return this.badge;
        }

        public final ItemRecord getEffect() {
            return this.effect;
        }

        public EffectShown(ItemRecord itemRecord, Countdown player) {
            super(null);
            this.effect = itemRecord;
            this.badge = player;
        }
    }

    /**
     * All three values are required, and the null checks run before any field is assigned.
     */
    public static final class GiftPreview extends PartyAction {
        private final UserModel toUser;
        private final PartyMiroNexConfig config;
        private final Gift gift;

        public final PartyMiroNexConfig getConfig() {
            return this.config;
        }

        public final Gift getGift() {
            return this.gift;
        }

        public final UserModel getToUser() {
            return this.toUser;
        }

        public GiftPreview(UserModel userModel, PartyMiroNexConfig partyMiroNexConfig, Gift gift) {
            super(null);
            Intrinsics.checkNotNullParameter(userModel, "toUser");
            Intrinsics.checkNotNullParameter(partyMiroNexConfig, "config");
            Intrinsics.checkNotNullParameter(gift, "gift");
            this.toUser = userModel;
            this.config = partyMiroNexConfig;
            this.gift = gift;
        }
    }

    public static final class GiftSent extends PartyAction {
        private final UserModel from;
        private final GiftInfo gift;
        private final String message;

        private final int count;
        private final int total;
        private final UserModel to;
        private final List<Integer> uids;
        private final boolean batch;

        public final UserModel getFrom() {
            return this.from;
        }

        public final GiftInfo getGift() {
            return this.gift;
        }

        public final String getMessage() {
            return this.message;
        }

        public final int getCount() {
            return this.count;
        }

        public final int getTotal() {
            return this.total;
        }

        public final UserModel getTo() {
            return this.to;
        }

        public final List<Integer> getUids() {
            return this.uids;
        }

        public final boolean isBatch() {
            return this.batch;
        }

        /**
         * Arguments come in the order from, to, gift, count, total, uids, batch, message. message
         * is the only reference left unchecked, so it may be null. count and total are stored with
         * no range check. A null uid list fails with the name uidList in its message.
         */
        public GiftSent(UserModel fromUser, UserModel toUser, GiftInfo giftInfo, int count, int total, List<Integer> uids, boolean batch, String message) {
            super(null);
            Intrinsics.checkNotNullParameter(fromUser, "from");
            Intrinsics.checkNotNullParameter(toUser, "to");
            Intrinsics.checkNotNullParameter(giftInfo, "gift");
            Intrinsics.checkNotNullParameter(uids, "uidList");
            this.from = fromUser;
            this.to = toUser;
            this.gift = giftInfo;
            this.count = count;
            this.total = total;
            this.uids = uids;
            this.batch = batch;
            this.message = message;
        }
    }

    /**
     * index is not range-checked here; locked carries the requested lock state for that index.
     */
    public static final class SetLock extends PartyAction {
        private final int index;
        private final boolean locked;

        public final int getIndex() {
            return this.index;
        }

        public final boolean isLocked() {
            return this.locked;
        }

        public SetLock(int index, boolean locked){
            super(null);
            this.index = index;
            this.locked = locked;
        }
    }

    public static final class Emoji extends PartyAction {
        private final int emojiIndex;
        private final PartyItem emoji;

        public final PartyItem getEmoji() {
            return this.emoji;
        }

        public final int getEmojiIndex() {
            return this.emojiIndex;
        }

        /**
         * A null item fails with the parameter name emojiRes, and emojiIndex is stored unchecked.
         */
        public Emoji(int emojiIndex, PartyItem partyItem){
            super(null);
            Intrinsics.checkNotNullParameter(partyItem, "emojiRes");
            this.emojiIndex = emojiIndex;
            this.emoji = partyItem;
        }
    }

    public static final class Select extends PartyAction {
        private final int index;

        public final int getIndex() {
            return this.index;
        }

        public Select(int index){
            super(null);
            this.index = index;
        }
    }

    public static final class Move extends PartyAction {
        private final int position;

        public Move(int position){
            super(null);
            this.position = position;
        }
    }

    /**
     * user may be null, which is exactly what the no-argument form produces.
     */
    public static final class ClearUser extends PartyAction {
        private final UserModel user;

        /**
         * Passing mask 1 makes the mask constructor drop its user argument, so this gives the same
         * content as new ClearUser(null).
         */
        public ClearUser() {
            this(null, 1, null); // 初始化默认的构造器
        }

        public ClearUser(UserModel userModel) {
            super(null);
            this.user = userModel;
        }

        /**
         * Bit 1 of mask picks the default. Mask 1 stores a null user whatever userModel holds,
         * while mask 0 keeps userModel.
         */
        public ClearUser(UserModel userModel, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : userModel);
        }

        public final UserModel getUser() {
            return this.user;
        }
    }

    /**
     * Requires a non-null user.
     */
    public static final class SelectUser extends PartyAction {
        private final UserModel user;

        public SelectUser(UserModel userModel){
            super(null);
            Intrinsics.checkNotNullParameter(userModel, "user");
            this.user = userModel;
        }
    }

    /**
     * The private constructor keeps INSTANCE the only Skip, so handlers can test for it by
     * identity; Pause and Resume below follow the same pattern.
     */
    public static final class Skip extends PartyAction {
        public static final Skip INSTANCE = new Skip();

        private Skip() {
            super(null);
        }
    }

    public static final class Pause extends PartyAction {
        public static final Pause INSTANCE = new Pause();

        private Pause() {
            super(null);
        }
    }

    public static final class Resume extends PartyAction {
        public static final Resume INSTANCE = new Resume();

        private Resume() {
            super(null);
        }
    }

    public static final class SetFlag extends PartyAction {
        private final boolean enable;

        public final boolean getEnabled() {
            return this.enable;
        }

        public SetFlag(boolean enable){
            super(null);
            this.enable = enable;
        }
    }

    public static final class Toggle extends PartyAction {
        private final boolean active;
        private final int count;

        public final boolean getEnabled() {
            return this.active;
        }

        public Toggle( boolean active, int count) {
            super(null);
            this.active = active;
            this.count = count;
        }


        /**
         * Bit 2 of mask picks the default count. For example, Toggle(true, 5, 2, null) stores
         * Integer.MIN_VALUE, while mask 0 keeps 5. No bit is consulted for active, so it always
         * comes from the argument.
         */
        public Toggle(boolean active, int count, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(active, (mask & 2) != 0 ? Integer.MIN_VALUE : count);
        }
    }

    /**
     * Confirm, Back, Dismiss, Done, Ready, Cancel and Retry each carry no data and have one shared
     * instance.
     */
    public static final class Confirm extends PartyAction {
        public static final Confirm INSTANCE = new Confirm();
        private Confirm() {
            super(null);
        }
    }

    public static final class Back extends PartyAction {
        public static final Back INSTANCE = new Back();
        private Back() {
            super(null);
        }
    }


    public static final class Dismiss extends PartyAction {
        public static final Dismiss INSTANCE = new Dismiss();
        private Dismiss() {
            super(null);
        }
    }
    public static final class Done extends PartyAction {
        public static final Done INSTANCE = new Done();

        private Done() {
            super(null);
        }
    }

    public static final class Ready extends PartyAction {
        public static final Ready INSTANCE = new Ready();
        private Ready() {
            super(null);
        }
    }


    public static final class Cancel extends PartyAction {
        public static final Cancel INSTANCE = new Cancel();
        private Cancel() {
            super(null);
        }
    }

    public static final class Retry extends PartyAction {
        public static final Retry INSTANCE = new Retry();

        private Retry() {
            super(null);
        }
    }


    /**
     * cover must be non-null, but an empty string is not rejected.
     */
    public static final class SetCover extends PartyAction {
        private final String cover;

        public final String getCover() {
            return this.cover;
        }

        public SetCover(String str){
            super(null);
            Intrinsics.checkNotNullParameter(str, "cover");
            this.cover = str;
        }
    }
}
