// Stands for kotlinx.coroutines.flow.SharingStarted (shrunk name); a is its Companion, c() its Lazily policy.
package kotlinx.coroutines.flow;

public final class g0_2 {
    public static final Companion a = new Companion();

    private g0_2() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** getLazily */
        public SharingStarted c() {
            return SharingStarted.Companion.getLazily();
        }
    }
}
