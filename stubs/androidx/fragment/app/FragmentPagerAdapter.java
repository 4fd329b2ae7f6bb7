package androidx.fragment.app;

import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's FragmentPagerAdapter: getCount() is the page count, getItem(i) the fragment at
 * a position, instantiateItem() hands the pager the page's fragment, added to the manager on first use.
 */
public abstract class FragmentPagerAdapter {
    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    /**
     * This stub tags pages by position and adds them at once; AndroidX tags by getItemId and
     * commits in finishUpdate.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            fragmentManager.add(fragment, tag, container);
        }
        return fragment;
    }
}
