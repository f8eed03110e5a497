/*
 * Value pair of an emoji id and an int preview, with equality and hashing over both.
 * PartyEmojiKt.toResourcePair switches on the id, and ids 1 to 4 get a random result.
 */
package app.party.emoji;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PartyEmoji {
    public static final Companion Companion = new Companion(null);
    private final int id;
    private final int preview;

    public PartyEmoji(int id, int preview) {
        this.id = id;
        this.preview = preview;
    }

    public final int getId() {
        return this.id;
    }

    public final int getPreview() {
        return this.preview;
    }

    @Override
    public int hashCode() {
        // For example, id=1 and preview=2 hash to 1*31+2=33.
        return (Integer.hashCode(this.id) * 31) + Integer.hashCode(this.preview);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartyEmoji)) {
            return false;
        }
        PartyEmoji partyEmoji = (PartyEmoji) obj;
        if (this.id != partyEmoji.id) {
            return false;
        }
        return this.preview == partyEmoji.preview;
    }

    @Override
    public String toString() {
        return "PartyEmoji(id=" + this.id + ", preview=" + this.preview + ")";
    }

    /**
     * The companion is empty and exists only as the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
