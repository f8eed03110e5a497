package app.party.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Switches between two fragments in one container. Each show and hide call commits its own
 * transaction.
 */
public abstract class FragmentSwitcher {
    private Fragment primaryFragment;
    private Fragment secondaryFragment;

    private String title;
    private String tag;

    private final FragmentManager fragmentManager;

    public FragmentSwitcher(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final String getTag() {
        return tag;
    }

    protected final Fragment getSecondaryFragment() {
        return secondaryFragment;
    }

    protected final Fragment getPrimaryFragment() {
        return primaryFragment;
    }

    protected final String getTitle() {
        return title;
    }

    public final void hideSecondary() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With no secondary fragment set, an empty transaction is still committed.
        if (secondaryFragment != null) {
            transaction.hide(secondaryFragment);
        }
        transaction.commit();
    }

    public final void hidePrimary() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With no primary fragment set, an empty transaction is still committed.
        if (primaryFragment != null) {
            transaction.hide(primaryFragment);
        }
        transaction.commit();
    }

    protected final void setTag(String tag) {
        this.tag = tag;
    }

    protected final void setSecondaryFragment(Fragment fragment) {
        secondaryFragment = fragment;
    }

    protected final void setPrimaryFragment(Fragment fragment) {
        this.primaryFragment = fragment;
    }

    protected final void setTitle(String title) {
        this.title = title;
    }

    // Adds the fragment into the container on first use, otherwise brings it back over the primary one.
    public final void showSecondary(int containerId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if ((secondaryFragment != null && !secondaryFragment.isAdded()) != false) {
            if (secondaryFragment != null) {
                transaction.add(containerId, secondaryFragment);
            }
        } else {
            // The primary is hidden in its own transaction, committed before this one, even before
            // it was ever added (showPrimary shows it as it adds it). On the first add, the primary
            // is not hidden here.
            hidePrimary();
            if (secondaryFragment != null) {
                transaction.show(secondaryFragment);
            }
        }
        transaction.commit();
    }

    // Adds the fragment into the container on first use, otherwise brings it back over the secondary one.
    public final void showPrimary(int containerId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if ((primaryFragment != null && !primaryFragment.isAdded()) != false) {
            if (primaryFragment != null) {
                transaction.add(containerId, primaryFragment).show(primaryFragment);
            }
        } else {
            // The secondary is hidden in its own transaction, committed before this one. On the
            // first add, the secondary is not hidden here.
            hideSecondary();
            if (primaryFragment != null) {
                transaction.show(primaryFragment);
            }
        }
        transaction.commit();
    }

    /** Shows the results for a query in the primary fragment. */
    public abstract void submitQuery(String query);

    /** Sets the hint (the tag) the search box shows. */
    protected abstract void initSearchHint();

    /** Creates the secondary (keyword) fragment. */
    protected abstract void initKeywordFragment();

    /** Creates the primary (result) fragment. */
    protected abstract void initResultFragment();
}
