/*
 * Pages a fragment list with optional titles through FragmentStatePagerAdapter. Both lists are
 * read from the end when UrlConfig.isGrayEnabled() is true. getItemPosition and the state handling
 * cause pages to be rebuilt from the list instead of restored.
 */
package app.ui.adapter2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.build.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private List<String> titles;
    private Fragment currentFragment;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> items) {
        this(fm, items, null);
    }

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, ArrayList<String> titles) {
        super(fm);

        this.fragments = fragments;
        if (titles != null) {
            this.titles = titles;
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (UrlConfig.isGrayEnabled()) {
            // This mirrors the index: with 4 fragments, position 0 maps to 3 and position 3 maps
            // to 0.
            position = getCount() - 1 - position;
        }
        currentFragment = fragments.get(position);
        return currentFragment;

    }

    /**
     * Uses the position as given, without the mirroring that getItem applies.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager re-create every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null) {
            return "";
        }
        int index = position;
        if (UrlConfig.isGrayEnabled()) {
            // Indexed through the fragment count, so titles needs at least as many entries as
            // there are fragments.
            index = getCount() - 1 - position;
        }
        return titles.get(index);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Left empty, so the base class restores nothing it saved, not even fragment references.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        Parcelable parcelable = super.saveState();
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            // Drop the saved fragment states
            bundle.putParcelableArray("states", null);
            return bundle;
        }
        return null;
    }
}
