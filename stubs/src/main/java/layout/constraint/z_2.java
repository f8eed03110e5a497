// Stand-in for constraintlayout-compose's Measurer under its shrunk name z_2: the real measurer, which is also the layout's design info provider; made without a density, it reads the one of the measure pass.
package layout.constraint;

import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.Measurer;

public class z_2 extends Measurer {
    private final DensityProxy proxy;

    public z_2(Density density) {
        super(density);
        this.proxy = null;
    }

    public z_2() {
        this(new DensityProxy());
    }

    private z_2(DensityProxy proxy) {
        super(proxy);
        this.proxy = proxy;
    }

    /** Sets the density a measurer made without one measures with. */
    public void useDensity(Density density) {
        if (proxy != null) {
            proxy.setCurrent(density);
        }
    }
}
