// Stands for androidx.fragment.app.FragmentStatePagerAdapter (shrunk name): v = getItem, e = getCount.
package androidx.fragment.app;

public abstract class x_2 extends FragmentStatePagerAdapter {
    public x_2(FragmentManager fm) {
        super(fm);
    }

    public x_2(FragmentManager fm, int behavior) {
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
