/*
 * Declares one inject method that takes a HomeRoomsFragment; each implementation decides what it
 * sets on it.
 */
package app.home.callback;

import com.fensalin.singlite.function.home.fragment.HomeRoomsFragment;

public interface HomeRoomsFragmentInjector {
    void inject(HomeRoomsFragment homeRoomsFragment);
}
