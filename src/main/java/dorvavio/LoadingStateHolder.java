package dorvavio;

import kotlinx.coroutines.flow.m0_2;
import kotlinx.coroutines.flow.w_2;

import redpoint.RedPointDTO;

public final class LoadingStateHolder extends StateFlowHolder {
    private final w_2<RedPointDTO> state;

    public LoadingStateHolder(int type) {
        super(type);
        // Starts from a RedPointDTO carrying this holder's type, with the other two values at 0.
        this.state = m0_2.a(new RedPointDTO(type, 0, 0));
    }

    public final w_2<RedPointDTO> getState() {
        return this.state;
    }
}
