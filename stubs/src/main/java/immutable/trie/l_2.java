// Stands for kotlinx.collections.immutable's trie helpers (a = indexSegment: 5 bits of index from shift).
package immutable.trie;

public final class l_2 {
    private l_2() {
    }

    public static int a(int index, int shift) {
        return (index >> shift) & 31;
    }
}
