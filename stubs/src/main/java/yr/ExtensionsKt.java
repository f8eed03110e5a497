// Stands for kotlinx.collections.immutable.ExtensionsKt, called by a shrunk member name.
package yr;

import kotlinx.collections.immutable.PersistentList;

public final class ExtensionsKt {
    private ExtensionsKt() {
    }

    /** persistentListOf() */
    public static <E> PersistentList<E> a() {
        return kotlinx.collections.immutable.ExtensionsKt.persistentListOf();
    }
}
