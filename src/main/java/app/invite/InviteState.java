/*
 * An immutable value holding whether an invite is shown and its code. Equality, hashing and the
 * text form are all built from both fields. Missing arguments default to false and an empty code,
 * and copy builds a new instance instead of changing this one.
 */
package app.invite;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InviteState {
    private final boolean show;
    private final String code;

    public InviteState() {
        this(false, null, 3, null);
    }

    public InviteState(boolean show, String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.show = show;
        this.code = code;
    }

    public InviteState(boolean z, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 1 of the mask selects false for show, and bit 2 selects an empty code. The no-argument
    // constructor passes 3, so both defaults apply.
    this((i & 1) != 0 ? false : z, (i & 2) != 0 ? "" : str);
    }
    /**
     * Each set bit keeps the current field's value. For example, mask 2 with z true gives a copy
     * with show true and this instance's code.
     */
    public static InviteState copy$default(InviteState inviteState, boolean z, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            z = inviteState.show;
        }
        if ((i & 2) != 0) {
            str = inviteState.code;
        }
        return inviteState.copy(z, str);
    }

    public final InviteState copy(boolean z, String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        return new InviteState(z, code);
    }

    public final String getCode() {
        return this.code;
    }

    public final boolean getShow() {
        return this.show;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InviteState)) {
            return false;
        }
        InviteState inviteState = (InviteState) obj;
        if (this.show != inviteState.show) {
            return false;
        }
        return Intrinsics.areEqual(this.code, inviteState.code);
    }

    public int hashCode() {
        boolean z = this.show;
        int i = z ? 1 : 0;
        if (z) {
            i = 1;
        }
        // show adds 31 or 0 to the code's hash. For example, show true with code "ab" gives 31 +
        // 3105 = 3136.
        return (i * 31) + this.code.hashCode();
    }

    public String toString() {
        return "InviteState(show=" + this.show + ", code=" + this.code + ")";
    }
}
