package injection;

import com.fensalin.singlite.function.squre.SquareFragment;

/**
 * Lets a host inject the SquareFragment instance through injectSquareFragment.
 */
public interface SquareFragment_GeneratedInjector {
    void injectSquareFragment(SquareFragment squareFragment);
}
