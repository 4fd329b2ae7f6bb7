package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.F_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's ViewPager: keeps every page of its adapter, shows one at a time and tells
 * its listeners (b(...)) when another page is selected.
 */
public class ViewPager extends FrameLayout {
    private final List<h_2> listeners = new ArrayList<>();
    private int currentItem;

    public interface h_2 {
        void c(int state);

        void a(float offset, int position);

        void b(int position);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOffscreenPageLimit(int limit) {
    }

    public void b(h_2 listener) {
        listeners.add(listener);
    }

    public void setAdapter(F_2 adapter) {
        for (int i = 0; i < adapter.c(); i++) {
            adapter.e(this, i);
        }
        showPage();
    }

    public void setCurrentItem(int item) {
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showPage();
        for (h_2 listener : listeners) {
            listener.b(item);
        }
    }

    private void showPage() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == currentItem ? VISIBLE : GONE);
        }
    }
}
