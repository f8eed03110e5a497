// Stand-in for constraintlayout-compose's ToolingUtilsKt under its shrunk name b0_2 (package f2): a sets the semantics receiver's design info provider.
package f2;

import layout.constraint.z_2;

public final class b0_2 {
    private b0_2() {
    }

    public static void a(p1.x_2 receiver, z_2 measurer) {
        layout.constraint.b0_2.a(receiver, measurer);
    }
}
