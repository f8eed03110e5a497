package dorvavio;

import kotlinx.coroutines.flow.f_2;

import redpoint.RedPointInfo;

/**
 * Base for holders keyed by an int type. flow stays null until setFlow is called.
 */
public abstract class StateFlowHolder {
    private f_2<RedPointInfo> flow;
    private final int type;

    public StateFlowHolder(int type) {
        this.type = type;
    }

    public final f_2<RedPointInfo> getFlow() {
        return this.flow;
    }

    public final void setFlow(f_2<RedPointInfo> flow) {
        this.flow = flow;
    }
}
