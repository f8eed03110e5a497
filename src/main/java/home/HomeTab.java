/*
 * Names a home tab by an int id and a required name, with an optional description that can be
 * changed later through setDescription. The two-argument constructor and the mask constructor both
 * end in the full constructor, and each leaves the description null when none is given.
 */
package home;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTab {
    private int tabId;
    private String tabName;
    private String description;

    public HomeTab(int tabId, String tabName, String description) {
        super();
        // A null tabName throws here; a null description is accepted and stored as is.
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        this.tabId = tabId;
        this.tabName = tabName;
        this.description = description;
    }

    public HomeTab(int tabId, String tabName) {
        this(tabId, tabName, null);
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTabName() {
        return this.tabName;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    // Default-arguments constructor: bit 4 of mask selects the default description
    public HomeTab(int tabId, String tabName, String description, int mask, DefaultConstructorMarker marker) {
        this(tabId, tabName, (mask & 4) != 0 ? null : description);
    }
}
