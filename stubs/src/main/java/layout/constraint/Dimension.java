// Stand-in for constraintlayout-compose's Dimension (shrunk members): wraps a real Dimension; Companion.b is matchParent.
package layout.constraint;

public class Dimension {
    public static final Companion Companion = new Companion();

    public final androidx.constraintlayout.compose.Dimension real;

    public Dimension(androidx.constraintlayout.compose.Dimension real) {
        this.real = real;
    }

    /** Dimension.Companion. */
    public static final class Companion {
        private Companion() {
        }

        /** getMatchParent */
        public Dimension b() {
            return new Dimension(androidx.constraintlayout.compose.Dimension.Companion.getMatchParent());
        }
    }
}
