/*
 * Pairs a label that may be null with a name that must not be, and both can be changed through
 * setters. The no-arg constructor yields a null label and an empty name. The class does not
 * override equals, so two instances compare by identity.
 */
package home;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LabelInfo {
    private String label;
    private String name;

    public LabelInfo() {
        this(null, null, 3, null);
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setName(String name) {
        // A null name throws here, with "<set-?>" as the reported parameter name.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public LabelInfo(String label, String name) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        this.label = label;
        this.name = name;
    }

    // Default-arguments constructor: each set bit in mask selects the default for that parameter
    public LabelInfo(String label, String name, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : label, (mask & 2) != 0 ? "" : name);
    }
}
