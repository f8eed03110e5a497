// Stands for androidx.fragment's FragmentPagerAdapter under its shrunk name: v = getItem, e = getCount.
// Decompiled subclasses override v/e, Kotlin ones getItem/getCount; each form hands on to the other.
package androidx.fragment.app;

public abstract class v_2 extends FragmentPagerAdapter {
    public v_2(FragmentManager fm) {
        super(fm);
    }

    public v_2(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public Fragment v(int position) {
        throw new AbstractMethodError("getItem");
    }

    public int e() {
        throw new AbstractMethodError("getCount");
    }

    @Override
    public Fragment getItem(int position) {
        return v(position);
    }

    @Override
    public int getCount() {
        return e();
    }
}
