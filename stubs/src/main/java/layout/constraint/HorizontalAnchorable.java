// Stand-in for constraintlayout-compose's HorizontalAnchorable under its own name in this package: DefaultImpls.a is linkTo with its defaults, on the shrunk anchorable x_2.
package layout.constraint;

public final class HorizontalAnchorable {
    private HorizontalAnchorable() {
    }

    /** HorizontalAnchorable.DefaultImpls. */
    public static final class DefaultImpls {
        private DefaultImpls() {
        }

        /** linkTo(anchor, margin, goneMargin): bit 2 of mask defaults margin, bit 4 goneMargin (both 0.dp). */
        public static void a(x_2 anchorable, k_2.b_2 anchor, float margin, float goneMargin, int mask, Object marker) {
            x_2.a_2.a(anchorable, anchor, margin, goneMargin, mask, marker);
        }
    }
}
