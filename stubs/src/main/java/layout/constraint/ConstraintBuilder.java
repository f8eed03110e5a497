// Stands for constraintlayout-compose's ConstrainScope under the name the copied ConstraintScope uses: the constraint actions gathered for one id, run later against the real State.
package layout.constraint;

import androidx.constraintlayout.compose.State;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ConstraintBuilder {
    private final Object id;
    private final List<Function1<State, Unit>> constraints = new ArrayList<>();

    public ConstraintBuilder(Object id) {
        this.id = id;
    }

    public Object getId() {
        return id;
    }

    public List<Function1<State, Unit>> getConstraints() {
        return constraints;
    }
}
