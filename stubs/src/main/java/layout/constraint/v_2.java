// Stand-in for constraintlayout-compose's Dimension under its shrunk name v_2: a_5 is its companion (that of layout.constraint.Dimension).
package layout.constraint;

public final class v_2 {
    public static final Dimension.Companion a_5 = Dimension.Companion;

    private v_2() {
    }
}
