// Stand-in for constraintlayout-compose's ConstrainScope (shrunk members): j parent, l top, g bottom, k start, h end, d centerTo, c centerHorizontallyTo, u width, s height of the real scope.
package layout.constraint;

public class ConstrainScope {
    public final androidx.constraintlayout.compose.ConstrainScope real;

    public ConstrainScope(androidx.constraintlayout.compose.ConstrainScope real) {
        this.real = real;
    }

    /** getParent */
    public ConstrainedLayoutReference j() {
        return new ConstrainedLayoutReference(real.getParent());
    }

    /** getTop */
    public x_2 l() {
        return new x_2(real.getTop());
    }

    /** getBottom */
    public x_2 g() {
        return new x_2(real.getBottom());
    }

    /** getStart */
    public c0_2 k() {
        return new c0_2(real.getStart());
    }

    /** getEnd */
    public c0_2 h() {
        return new c0_2(real.getEnd());
    }

    /** centerTo */
    public void d(ConstrainedLayoutReference other) {
        real.centerTo(other.real);
    }

    /** setWidth */
    public void u(Dimension width) {
        real.setWidth(width.real);
    }

    /** centerHorizontallyTo(other, bias): bit 2 of mask defaults bias (0.5). */
    public static void c(ConstrainScope scope, ConstrainedLayoutReference other, float bias, int mask, Object marker) {
        scope.real.centerHorizontallyTo(other.real, (mask & 2) != 0 ? 0.5f : bias);
    }

    /** setHeight */
    public void s(Dimension height) {
        real.setHeight(height.real);
    }
}
