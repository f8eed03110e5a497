// Stand-in for constraintlayout-compose's Measurer under its shrunk name z_2: the real measurer, which is also the layout's design info provider.
package layout.constraint;

import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.Measurer;

public class z_2 extends Measurer {
    public z_2(Density density) {
        super(density);
    }
}
