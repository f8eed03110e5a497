// Stand-in for constraintlayout-compose's ConstrainScope under its shrunk name g_2 (package f2): the members of layout.constraint.ConstrainScope; c is centerHorizontallyTo with its default bias.
package f2;

import layout.constraint.ConstrainScope;
import layout.constraint.ConstrainedLayoutReference;

public class g_2 extends ConstrainScope {
    public g_2(androidx.constraintlayout.compose.ConstrainScope real) {
        super(real);
    }

    /** getParent */
    @Override
    public h_2 j() {
        return new h_2(real.getParent());
    }

    /** centerHorizontallyTo(other, bias): bit 2 of mask defaults bias (0.5). */
    public static void c(g_2 scope, ConstrainedLayoutReference other, float bias, int mask, Object marker) {
        scope.real.centerHorizontallyTo(other.real, (mask & 2) != 0 ? 0.5f : bias);
    }
}
