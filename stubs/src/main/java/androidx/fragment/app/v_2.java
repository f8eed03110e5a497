// Stands for androidx.fragment.app.FragmentPagerAdapter (shrunk name): v = getItem, e = getCount.
package androidx.fragment.app;

public abstract class v_2 extends FragmentPagerAdapter {
    public v_2(FragmentManager fm) {
        super(fm);
    }

    public v_2(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public abstract Fragment v(int position);

    public abstract int e();

    @Override
    public Fragment getItem(int position) {
        return v(position);
    }

    @Override
    public int getCount() {
        return e();
    }
}
