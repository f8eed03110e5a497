/*
 * Holds an authority entry made of a non-null name, an int type and a mutable, nullable password.
 * Equality, hashing and toString all cover those three fields. A second constructor takes a
 * default-argument mask that can drop the password. Because setPassword changes a field used by
 * equals and hashCode, an instance changed after being put in a hash-based collection may no
 * longer be found there.
 */
package app.oblerex.effect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Authority {
    private final String name;
    private final int type;
    private String password;

    public Authority(String name, int type, String password) {
        // Throws at once if name is null, so getName and hashCode can rely on a non-null name.
        Intrinsics.checkNotNullParameter(name, "name");

        this.name = name;
        this.type = type;
        this.password = password;
    }

    // Default-argument constructor: bit 4 of the mask leaves the password unset
    public Authority(String name, int type, String password, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 gives a null password whatever was passed, while mask 0 keeps the
        // given password.
        this(name, type, (mask & 4) != 0 ? null : password);
    }

    public final String getName() { return name; }

    public final String getPassword() { return password; }

    public final int getType() { return type; }

    public final void setPassword(String password) { this.password = password; }

    @Override
    public boolean equals(Object other) {
        if (this == other)return true;

        if (!(other instanceof Authority)) return false;

        Authority authority = (Authority) other;
        // Intrinsics.areEqual is null-safe, so two null passwords compare equal further down.
        if (!Intrinsics.areEqual(name, authority.name)) { return false; }

        if (type != authority.type) { return false; }

        if (!Intrinsics.areEqual(password, authority.password)) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in equals order. For example, name "a" (hash 97), type 1 and a null
        // password give (97*31+1)*31 = 93248.
        int result = name.hashCode();
        result = result * 31 + type;
        result = result * 31;
        String password = this.password;
        return result + (password == null ? 0: password.hashCode());
    }

    @Override
    public String toString() {
        return ("Authority(name=" + name + ", type=" + type + ", password=" + password + ")");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    public static final Companion companion = new Companion(null);

    // Compose stability flag
    public static final int $stable = 8;
}
