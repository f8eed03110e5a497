/*
 * Holds an immutable tab entry made of a title that may not be null, a number and a selected flag.
 * copy builds a new instance, and copy$default takes from the source instance each value whose
 * mask bit is set. equals, hashCode and toString all cover the same three fields.
 */
package app.mine.ui2;

public final class TabState {
    private final int num;
    private final String title;
    private final boolean isSelected;

    /**
     * checkNotNullParameter throws when title is null; the constructor takes title first, unlike
     * the field order.
     */
    public TabState(String title, int num, boolean isSelected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.num = num;
        this.isSelected = isSelected;
    }

    /**
     * Mask bit 1 keeps the old title, bit 2 keeps num and bit 4 keeps isSelected. For example,
     * mask 6 copies num and isSelected from tabState and uses the title that was passed in.
     */
    public static TabState copy$default(TabState tabState, String title, int num, boolean isSelected, int mask, Object marker) {
        if ((mask & 1) != 0) {
            title = tabState.title;
        }
        if ((mask & 2) != 0) {
            num = tabState.num;
        }
        if ((mask & 4) != 0) {
            isSelected = tabState.isSelected;
        }
        return tabState.copy(title, num, isSelected);
    }

    public final TabState copy(String title, int num, boolean isSelected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        return new TabState(title, num, isSelected);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabState)) {
            return false;
        }
        TabState tabState = (TabState) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, tabState.title) && this.num == tabState.num && this.isSelected == tabState.isSelected;
    }

    public final int getNum() {
        return this.num;
    }

    public final String getTitle() {
        return this.title;
    }

    public int hashCode() {
        // Example: title "A" (hash 65), num 2 and selected give (65*31+2)*31+1 = 62528.
        return (((this.title.hashCode() * 31) + this.num) * 31) + (this.isSelected ? 1 : 0);
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public String toString() {
        return "TabState(title=" + this.title + ", num=" + this.num + ", isSelected=" + this.isSelected + ")";
    }
}
