// Stands for androidx.fragment's FragmentPagerAdapter under its shrunk name.
package androidx.fragment.app;

public abstract class v_2 extends FragmentPagerAdapter {
    public v_2(FragmentManager fm) {
        super(fm);
    }

    public v_2(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
