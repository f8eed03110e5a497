// Stand-in for constraintlayout-compose's ToolingUtilsKt (shrunk member): a sets the semantics receiver's design info provider.
package layout.constraint;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class ToolingUtilsKt {
    private ToolingUtilsKt() {
    }

    public static void a(SemanticsPropertyReceiver receiver, Measurer measurer) {
        b0_2.a(receiver, measurer);
    }
}
