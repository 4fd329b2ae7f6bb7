package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's FragmentManager: keeps the activity's fragments, adds their views to a
 * container and moves them through the activity's lifecycle.
 */
public class FragmentManager {
    static final int CREATED = 1, STARTED = 2, RESUMED = 3;
    final FragmentActivity activity;
    final List<Fragment> fragments = new ArrayList<>();
    int state = CREATED;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * A null tag throws here, while AndroidX's findFragmentByTag returns null.
     */
    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    void add(Fragment fragment, String tag, ViewGroup container) {
        fragment.host = activity;
        fragment.tag = tag;
        fragments.add(fragment);
        fragment.onAttach();
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        container.addView(fragment.view);
        if (state >= STARTED) {
            fragment.onStart();
        }
        if (state >= RESUMED) {
            fragment.onResume();
        }
    }

    /**
     * Moving to CREATED calls no onStop, and going from CREATED straight to RESUMED skips onStart;
     * AndroidX calls both.
     */
    void moveTo(int newState) {
        for (Fragment fragment : fragments) {
            if (newState == STARTED && state < STARTED) {
                fragment.onStart();
            } else if (newState == RESUMED) {
                fragment.onResume();
            } else if (newState == STARTED && state == RESUMED) {
                fragment.onPause();
            }
        }
        state = newState;
    }
}
