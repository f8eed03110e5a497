/*
 * Base for holders that are keyed by an int type. The RedPointInfo flow it carries stays null
 * until setFlow is called.
 */
package dorvavio;

import kotlinx.coroutines.flow.Flow;

import redpoint.RedPointInfo;

public abstract class StateFlowHolder {
    private Flow<RedPointInfo> flow;
    private final int type;

    public StateFlowHolder(int type) {
        this.type = type;
    }

    public final Flow<RedPointInfo> getFlow() {
        return this.flow;
    }

    public final void setFlow(Flow<RedPointInfo> flow) {
        this.flow = flow;
    }
}
