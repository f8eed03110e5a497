// Stand-in for constraintlayout-compose's ConstrainedLayoutReference (shrunk members): g top, c bottom, f start, d end of the real reference.
package layout.constraint;

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

public class ConstrainedLayoutReference {
    public final androidx.constraintlayout.compose.ConstrainedLayoutReference real;

    public ConstrainedLayoutReference(androidx.constraintlayout.compose.ConstrainedLayoutReference real) {
        this.real = real;
    }

    /** getTop */
    public k_2.b_2 g() {
        return new k_2.b_2(real.getTop());
    }

    /** getBottom */
    public k_2.b_2 c() {
        return new k_2.b_2(real.getBottom());
    }

    /** getStart */
    public ConstraintLayoutBaseScope.VerticalAnchor f() {
        return real.getStart();
    }

    /** getEnd */
    public ConstraintLayoutBaseScope.VerticalAnchor d() {
        return real.getEnd();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConstrainedLayoutReference && ((ConstrainedLayoutReference) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
