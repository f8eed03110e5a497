// Stand-in for constraintlayout-compose's ConstraintLayoutScope (shrunk members): e helpersHashCode, g reset, k createRefs, i constrainAs, on a real scope.
package layout.constraint;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ConstraintLayoutScope {
    public final androidx.constraintlayout.compose.ConstraintLayoutScope real = new androidx.constraintlayout.compose.ConstraintLayoutScope();

    /** getHelpersHashCode */
    public int e() {
        return real.getHelpersHashCode();
    }

    /** reset */
    public void g() {
        real.reset();
    }

    /** createRefs */
    public ConstrainedLayoutReferences k() {
        return new ConstrainedLayoutReferences(real.createRefs());
    }

    /** constrainAs: the block receives this scope's kind of ConstrainScope. */
    public Modifier i(Modifier modifier, ConstrainedLayoutReference ref, Function1 constrainBlock) {
        return real.constrainAs(modifier, ref.real, scope -> {
            constrainBlock.invoke(scopeOf(scope));
            return Unit.INSTANCE;
        });
    }

    protected ConstrainScope scopeOf(androidx.constraintlayout.compose.ConstrainScope scope) {
        return new ConstrainScope(scope);
    }

    /** ConstraintLayoutScope.ConstrainedLayoutReferences: a, b, c, d are component1..4, each a new reference. */
    public static class ConstrainedLayoutReferences {
        protected final androidx.constraintlayout.compose.ConstraintLayoutScope.ConstrainedLayoutReferences real;

        public ConstrainedLayoutReferences(androidx.constraintlayout.compose.ConstraintLayoutScope.ConstrainedLayoutReferences real) {
            this.real = real;
        }

        public ConstrainedLayoutReference a() {
            return new ConstrainedLayoutReference(real.component1());
        }

        public ConstrainedLayoutReference b() {
            return new ConstrainedLayoutReference(real.component2());
        }

        public ConstrainedLayoutReference c() {
            return new ConstrainedLayoutReference(real.component3());
        }

        public ConstrainedLayoutReference d() {
            return new ConstrainedLayoutReference(real.component4());
        }
    }
}
