/*
 * Holds seven boolean switches named for entry points such as user music, search, music home, link
 * import, room and singing. The no-argument constructor starts every switch at false, and each
 * switch can be set on its own. Of the seven, only importLinkEntry has a getter. equals and
 * hashCode cover all seven switches in declaration order.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MusicImportSwitch {

    private boolean userMusicEntry;

    private boolean userFunctionEntry;

    private boolean searchEntry;

    private boolean musicHomeEntry;

    private boolean importLinkEntry;

    private boolean roomEntry;

    private boolean singEntry;

    public final boolean getImportLinkEntry() {
        return this.importLinkEntry;
    }

    public final void setImportLinkEntry(boolean importLinkEntry) {
        this.importLinkEntry = importLinkEntry;
    }

    public final void setMusicHomeEntry(boolean musicHomeEntry) {
        this.musicHomeEntry = musicHomeEntry;
    }

    public final void setRoomEntry(boolean roomEntry) {
        this.roomEntry = roomEntry;
    }

    public final void setSearchEntry(boolean searchEntry) {
        this.searchEntry = searchEntry;
    }

    public final void setSingEntry(boolean singEntry) {
        this.singEntry = singEntry;
    }

    public final void setUserFunctionEntry(boolean userFunctionEntry) {
        this.userFunctionEntry = userFunctionEntry;
    }

    public final void setUserMusicEntry(boolean userMusicEntry) {
        this.userMusicEntry = userMusicEntry;
    }

    /**
     * Assigns all seven switches directly with no defaults applied; the mask constructor ends
     * here.
     */
    public MusicImportSwitch(boolean userMusicEntry, boolean userFunctionEntry, boolean searchEntry, boolean musicHomeEntry, boolean importLinkEntry, boolean roomEntry, boolean singEntry) {
        this.userMusicEntry = userMusicEntry;
        this.userFunctionEntry = userFunctionEntry;
        this.searchEntry = searchEntry;
        this.musicHomeEntry = musicHomeEntry;
        this.importLinkEntry = importLinkEntry;
        this.roomEntry = roomEntry;
        this.singEntry = singEntry;
    }

    public MusicImportSwitch() {
        // Mask 127 sets bits 1 through 64 together, so every argument is replaced by false; the
        // false values passed here are never used.
        this(false, false, false, false, false, false, false, 127, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicImportSwitch)) {
            return false;
        }

        MusicImportSwitch musicImportSwitch = (MusicImportSwitch) obj;
        if (this.userMusicEntry != musicImportSwitch.userMusicEntry) {
            return false;
        }
        if (this.userFunctionEntry != musicImportSwitch.userFunctionEntry) {
            return false;
        }
        if (this.searchEntry != musicImportSwitch.searchEntry) {
            return false;
        }
        if (this.musicHomeEntry != musicImportSwitch.musicHomeEntry) {
            return false;
        }
        if (this.importLinkEntry != musicImportSwitch.importLinkEntry) {
            return false;
        }
        if (this.roomEntry != musicImportSwitch.roomEntry) {
            return false;
        }
        return this.singEntry == musicImportSwitch.singEntry;
    }

    @Override
    public int hashCode() {
        // Each switch adds 1 or 0, and the running total is multiplied by 31 before the next one.
        // With only singEntry true the result is 1; with only userMusicEntry true it is 31 to the
        // sixth power, 887503681.
        int result = this.userMusicEntry ? 1 : 0;
        result = (result * 31) + (this.userFunctionEntry ? 1 : 0);
        result = (result * 31) + (this.searchEntry ? 1 : 0);
        result = (result * 31) + (this.musicHomeEntry ? 1 : 0);
        result = (result * 31) + (this.importLinkEntry ? 1 : 0);
        result = (result * 31) + (this.roomEntry ? 1 : 0);
        return (result * 31) + (this.singEntry ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MusicImportSwitch(userMusicEntry=" + this.userMusicEntry + ", userFunctionEntry=" + this.userFunctionEntry + ", searchEntry=" + this.searchEntry + ", musicHomeEntry=" + this.musicHomeEntry + ", importLinkEntry=" + this.importLinkEntry + ", roomEntry=" + this.roomEntry + ", singEntry=" + this.singEntry + ")";
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with false
    public MusicImportSwitch(boolean userMusicEntry, boolean userFunctionEntry, boolean searchEntry, boolean musicHomeEntry, boolean importLinkEntry, boolean roomEntry, boolean singEntry, int mask, DefaultConstructorMarker marker) {
        // Bit 1 maps to userMusicEntry, and each later argument takes the next power of two, up to
        // 64 for singEntry. For example, mask 5 forces userMusicEntry and searchEntry to false and
        // keeps the other five as passed.
        this((mask & 1) != 0 ? false : userMusicEntry, (mask & 2) != 0 ? false : userFunctionEntry, (mask & 4) != 0 ? false : searchEntry, (mask & 8) != 0 ? false : musicHomeEntry, (mask & 16) != 0 ? false : importLinkEntry, (mask & 32) != 0 ? false : roomEntry, (mask & 64) != 0 ? false : singEntry);
    }
}
