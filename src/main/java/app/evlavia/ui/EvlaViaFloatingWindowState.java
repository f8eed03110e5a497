package app.evlavia.ui;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;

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

    private final MutableStateFlow<Offset> mutablePosition = StateFlowKt.MutableStateFlow(v0.f_2.d(v0.f_2.b.c()));
    /**
     * Read-only views of the mutable flows, so only this class's setters can change their values.
     */
    private final StateFlow<Offset> position;

    private final MutableStateFlow<Boolean> mutableVisible = StateFlowKt.MutableStateFlow(false);
    private final StateFlow<Boolean> visible;

    public EvlaViaFloatingWindowState() {
        this.visibleState = SnapshotStateKt.j(false, null, 2, null);
        MutableStateFlow<Offset> mutableStateFlow = this.mutablePosition;
        StateFlow<Offset> positionFlow = FlowKt.asStateFlow(mutableStateFlow);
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

    public final StateFlow<Offset> getOffsetFlow() {
        return this.position;
    }

    public final void show() {
        writeVisibleState(true);
    }

    /**
     * Updates only the flow returned by getVisibleFlow(); isVisible() is unaffected.
     */
    public final void setFlowVisible(boolean z) {
        this.mutableVisible.setValue(Boolean.valueOf(z));
    }

    public final void setPosition(Offset newPosition) {
        this.mutablePosition.setValue(newPosition);
    }

    /** Back to the first state: hidden, at the origin. */
    public final void reset() {
        writeVisibleState(false);
        this.mutableVisible.setValue(Boolean.FALSE);
        this.mutablePosition.setValue(v0.f_2.d(v0.f_2.b.c()));
    }

    /** Takes the floating window's place handed over from another screen (its x and y as a size). */
    public final void fetchData(Size size) {
        // Size and Offset pack their two floats alike (width/x high, height/y low).
        this.mutablePosition.setValue(v0.f_2.d(size.getPackedValue()));
    }

    public final StateFlow<Boolean> getVisibleFlow() {
        return this.visible;
    }
}
