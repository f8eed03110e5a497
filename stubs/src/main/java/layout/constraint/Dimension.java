// Stand-in for constraintlayout-compose's Dimension (shrunk members): wraps a real Dimension; Companion (also a_5): a fillToConstraints, b matchParent, e value(dp).
package layout.constraint;

public class Dimension {
    public static final Companion Companion = new Companion();
    public static final Companion a_5 = Companion;

    public final androidx.constraintlayout.compose.Dimension real;

    public Dimension(androidx.constraintlayout.compose.Dimension real) {
        this.real = real;
    }

    /** Dimension.Companion. */
    public static final class Companion {
        private Companion() {
        }

        /** getFillToConstraints */
        public Dimension a() {
            return new Dimension(androidx.constraintlayout.compose.Dimension.Companion.getFillToConstraints());
        }

        /** value(dp) */
        public Dimension e(float dp) {
            return new Dimension(DimensionForms.value(dp));
        }

        /** getMatchParent */
        public Dimension b() {
            return new Dimension(androidx.constraintlayout.compose.Dimension.Companion.getMatchParent());
        }
    }
}
