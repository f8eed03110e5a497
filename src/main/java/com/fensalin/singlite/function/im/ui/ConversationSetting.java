/*
 * Holds four immutable flags that tell the conversation screen whether to show new friends,
 * interactions, gifts and announcements, and carries them between Android components as a
 * Parcelable. writeToParcel writes each flag as an int (1 or 0) in a fixed order. ParcelCreator
 * reads them back in that same order and treats any nonzero int as true, so the two methods must
 * change together. equals, hashCode and toString all cover the four flags, so two settings with
 * the same flags behave as equal values. The masked constructor puts true in place of any flag
 * whose mask bit is set.
 */
package com.fensalin.singlite.function.im.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Conversation related configuration
 * 和会话相关的设置
 */
public final class ConversationSetting implements Parcelable {
    /**
     * Android's Parcel looks up this field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<ConversationSetting> CREATOR = new ParcelCreator();
    //是否显示新朋友
    private final boolean showNewFriends;
    //是否显示互动消息
    private final boolean showInteract;
    //是否显示礼物信息
    private final boolean showGift;
    //是否显示公告
    private final boolean showAnnouncement;

    /**
     * Mask 15 is binary 1111, so all four bits are set and every flag ends up true. The four false
     * arguments are overridden.
     */
    public ConversationSetting() {
        this(false, false, false, false, 15, null);
    }

    public ConversationSetting(boolean showNewFriends, boolean showInteract, boolean showGift, boolean showAnnouncement) {
        this.showNewFriends = showNewFriends;
        this.showInteract = showInteract;
        this.showGift = showGift;
        this.showAnnouncement = showAnnouncement;
    }

    public final boolean getShowAnnouncement() {
        return this.showAnnouncement;
    }

    public final boolean getShowGift() {
        return this.showGift;
    }

    public final boolean getShowInteract() {
        return this.showInteract;
    }

    public final boolean getShowNewFriends() {
        return this.showNewFriends;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationSetting)) {
            return false;
        }
        ConversationSetting setting = (ConversationSetting) other;
        if (this.showNewFriends != setting.showNewFriends) {
            return false;
        }
        if (this.showInteract != setting.showInteract) {
            return false;
        }
        if (this.showGift != setting.showGift) {
            return false;
        }
        return this.showAnnouncement == setting.showAnnouncement;
    }

    @Override
    public int hashCode() {
        // Folds the flags in field order with multiplier 31. All true gives ((1*31+1)*31+1)*31+1 =
        // 30784, and all false gives 0.
        int result = (this.showNewFriends ? 1 : 0) * 31;
        result = (result + (this.showInteract ? 1 : 0)) * 31;
        result = (result + (this.showGift ? 1 : 0)) * 31;
        return result + (this.showAnnouncement ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ConversationSetting(showNewFriends=" + this.showNewFriends + ", showInteract=" + this.showInteract + ", showGift=" + this.showGift + ", showAnnouncement=" + this.showAnnouncement + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must match the read order in createFromParcel: newFriends, interact,
        // gift, announcement.
        out.writeInt(this.showNewFriends ? 1 : 0);
        out.writeInt(this.showInteract ? 1 : 0);
        out.writeInt(this.showGift ? 1 : 0);
        out.writeInt(this.showAnnouncement ? 1 : 0);
    }

    public static final class ParcelCreator implements android.os.Parcelable.Creator<ConversationSetting> {
        @Override
        public final ConversationSetting createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the four readInt calls consume the ints
            // in the order writeToParcel wrote them. Any nonzero value reads as true.
            return new ConversationSetting(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final ConversationSetting[] newArray(int size) {
            // The returned array holds only nulls, sized as the Creator contract asks.
            return new ConversationSetting[size];
        }
    }

    // 每个置位的 mask 位让对应的设置取默认值 true
    public ConversationSetting(boolean showNewFriends, boolean showInteract, boolean showGift, boolean showAnnouncement, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so showNewFriends and showGift become true while
        // showInteract and showAnnouncement keep the values passed in.
        this((mask & 1) != 0 ? true : showNewFriends, (mask & 2) != 0 ? true : showInteract, (mask & 4) != 0 ? true : showGift, (mask & 8) != 0 ? true : showAnnouncement);
    }
}
