package androidx.fragment.app;

import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's fragment pager adapter: c() is the page count, getItem(i) the fragment at
 * a position, e() hands the pager the page's fragment, added to the manager on first use.
 */
public abstract class F_2 {
    public final FragmentManager fragmentManager;

    public F_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int c();

    public abstract Fragment getItem(int position);

    public Object e(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            fragmentManager.add(fragment, tag, container);
        }
        return fragment;
    }
}
