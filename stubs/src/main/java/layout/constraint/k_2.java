// Stand-in for constraintlayout-compose's ConstraintLayoutBaseScope under its shrunk name k_2: b_2 is its HorizontalAnchor (a reference's top or bottom).
package layout.constraint;

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

public final class k_2 {
    private k_2() {
    }

    /** ConstraintLayoutBaseScope.HorizontalAnchor. */
    public static final class b_2 {
        public final ConstraintLayoutBaseScope.HorizontalAnchor real;

        public b_2(ConstraintLayoutBaseScope.HorizontalAnchor real) {
            this.real = real;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof b_2 && ((b_2) other).real.equals(real);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }
    }
}
