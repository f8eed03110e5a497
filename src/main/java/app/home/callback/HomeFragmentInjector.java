/*
 * Declares one inject method that takes a HomeFragment; each implementation decides what it sets
 * on it.
 */
package app.home.callback;

import com.fensalin.singlite.function.home.fragment.HomeFragment;

public interface HomeFragmentInjector {
    void inject(HomeFragment homeFragment);
}
