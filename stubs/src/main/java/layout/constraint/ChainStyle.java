// Stands for constraintlayout-compose's ChainStyle under the name the copied ConstraintScope uses: the core chain style and an optional bias.
package layout.constraint;

import androidx.constraintlayout.core.state.State;

public class ChainStyle {
    private final State.Chain style;
    private final Float bias;

    public ChainStyle(State.Chain style, Float bias) {
        this.style = style;
        this.bias = bias;
    }

    public State.Chain getStyle() {
        return style;
    }

    public Float getBias() {
        return bias;
    }
}
