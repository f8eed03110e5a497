/*
 * Holds either a platform Fragment or an AndroidX Fragment; each constructor sets one field and
 * leaves the other null.
 */
package app.auth;

import android.app.Fragment;

public final class FragmentHolder {
    public Fragment fragment;
    public androidx.fragment.app.Fragment supportFragment;

    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    public FragmentHolder(androidx.fragment.app.Fragment fragment) {
        this.supportFragment = fragment;
    }
}
