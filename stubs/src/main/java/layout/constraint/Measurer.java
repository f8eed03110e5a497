// Stand-in for constraintlayout-compose's Measurer under its own name in this package: the measurer z_2, made without a density.
package layout.constraint;

public class Measurer extends z_2 {
    public Measurer() {
        super();
    }
}
