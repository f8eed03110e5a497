// Stand-in for constraintlayout-compose's ConstraintLayoutScope under its shrunk name n_2 (package f2): the members of layout.constraint.ConstraintLayoutScope, handing out f2's references and scopes.
package f2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.e_2;

import kotlin.jvm.functions.Function1;

import layout.constraint.ConstraintLayoutScope;
import layout.constraint.ConstrainedLayoutReference;

public class n_2 extends ConstraintLayoutScope {
    /** createRefs */
    @Override
    public b_2 k() {
        return new b_2(real.createRefs());
    }

    /** constrainAs */
    @Override
    public e_2 i(Modifier modifier, ConstrainedLayoutReference ref, Function1 constrainBlock) {
        return e_2.Companion.of(super.i(modifier, ref, constrainBlock));
    }

    @Override
    protected g_2 scopeOf(androidx.constraintlayout.compose.ConstrainScope scope) {
        return new g_2(scope);
    }

    /** ConstraintLayoutScope.ConstrainedLayoutReferences. */
    public static class b_2 extends ConstrainedLayoutReferences {
        public b_2(androidx.constraintlayout.compose.ConstraintLayoutScope.ConstrainedLayoutReferences real) {
            super(real);
        }

        @Override
        public h_2 a() {
            return new h_2(real.component1());
        }

        @Override
        public h_2 b() {
            return new h_2(real.component2());
        }

        @Override
        public h_2 c() {
            return new h_2(real.component3());
        }

        @Override
        public h_2 d() {
            return new h_2(real.component4());
        }
    }
}
