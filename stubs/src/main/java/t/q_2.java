// Stand-in for Compose foundation's FlowLayoutKt under its shrunk name q_2: s is rowMeasurementHelper (FlowRow's measure policy).
package t;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;

public final class q_2 {
    private q_2() {
    }

    public static MeasurePolicy s(Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement,
            int maxItemsInMainAxis, Composer composer, int changed) {
        return FlowLayoutKt.rowMeasurementHelper(horizontalArrangement, verticalArrangement, maxItemsInMainAxis, composer, changed);
    }
}
