/*
 * Holder that also owns a mutable state flow seeded with a RedPointDTO built from its type and two
 * zeros.
 */
package dorvavio;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import redpoint.RedPointDTO;

public final class LoadingStateHolder extends StateFlowHolder {
    private final MutableStateFlow<RedPointDTO> state;

    public LoadingStateHolder(int type) {
        super(type);
        // Seeded here, so the flow holds a value from construction onward.
        this.state = StateFlowKt.MutableStateFlow(new RedPointDTO(type, 0, 0));
    }

    public final MutableStateFlow<RedPointDTO> getState() {
        return this.state;
    }
}
