// Stand-in for constraintlayout-compose's ToolingUtilsKt under its shrunk name b0_2: a sets the semantics receiver's design info provider.
package layout.constraint;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.constraintlayout.compose.DesignInfoProvider;
import androidx.constraintlayout.compose.ToolingUtilsKt;

public final class b0_2 {
    private b0_2() {
    }

    public static void a(SemanticsPropertyReceiver receiver, DesignInfoProvider provider) {
        ToolingUtilsKt.setDesignInfoProvider(receiver, provider);
    }
}
