package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's ViewPager: keeps every page of its adapter, shows one at a time and tells
 * its listeners (addOnPageChangeListener) when another page is selected.
 */
public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private int currentItem;

    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(float offset, int position);

        void onPageSelected(int position);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The limit is ignored; AndroidX keeps only this many pages beside the current one.
     */
    public void setOffscreenPageLimit(int limit) {
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.instantiateItem(this, i);
        }
        showPage();
    }

    /**
     * Only onPageSelected fires and item is not clamped to the page range, unlike AndroidX.
     */
    public void setCurrentItem(int item) {
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showPage();
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(item);
        }
    }

    private void showPage() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == currentItem ? VISIBLE : GONE);
        }
    }
}
