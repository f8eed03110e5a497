// Stand-in for constraintlayout-compose's ConstrainedLayoutReference under its shrunk name h_2 (package f2): the members of layout.constraint.ConstrainedLayoutReference.
package f2;

import layout.constraint.ConstrainedLayoutReference;

public class h_2 extends ConstrainedLayoutReference {
    public h_2(androidx.constraintlayout.compose.ConstrainedLayoutReference real) {
        super(real);
    }
}
