package app.evlavia.ui;

import g0.MutableState;
import g0.SnapshotStateKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds a snapshot visibility value and a separate visibility flow. Writing one never updates the
 * other.
 */
public final class EvlaViaFloatingWindowState {
    /**
     * Starts false. show() is its only writer, and it always writes true.
     */
    private final MutableState visibleState;

    private final MutableStateFlow<v0.f_2> mutablePosition = StateFlowKt.MutableStateFlow(v0.f_2.d(v0.f_2.b.c()));
    /**
     * Read-only views of the mutable flows, so only this class's setters can change their values.
     */
    private final StateFlow<v0.f_2> position;

    private final MutableStateFlow<Boolean> mutableVisible = StateFlowKt.MutableStateFlow(false);
    private final StateFlow<Boolean> visible;

    public EvlaViaFloatingWindowState() {
        this.visibleState = SnapshotStateKt.j(false, null, 2, null);
        MutableStateFlow<v0.f_2> mutableStateFlow = this.mutablePosition;
        StateFlow<v0.f_2> positionFlow = FlowKt.asStateFlow(mutableStateFlow);
        this.position = positionFlow;

        MutableStateFlow<Boolean> mutableStateFlow2 = this.mutableVisible;
        StateFlow<Boolean> visibleFlow = FlowKt.asStateFlow(mutableStateFlow2);
        this.visible = visibleFlow;
    }

    private void writeVisibleState(boolean z) {
        this.visibleState.setValue(Boolean.valueOf(z));
    }

    public final boolean isVisible() {
        return ((Boolean) this.visibleState.getValue()).booleanValue();
    }

    public final StateFlow<v0.f_2> getVisibleFlow() {
        return this.position;
    }

    public final void show() {
        writeVisibleState(true);
    }

    /**
     * Updates only the flow returned by getVisibleFlowState(); isVisible() is unaffected.
     */
    public final void setFlowVisible(boolean z) {
        this.mutableVisible.setValue(Boolean.valueOf(z));
    }

    public final void setPosition(long j) {
        this.mutablePosition.setValue(v0.f_2.d(j));
    }

    public final StateFlow<Boolean> getVisibleFlowState() {
        return this.visible;
    }
}
