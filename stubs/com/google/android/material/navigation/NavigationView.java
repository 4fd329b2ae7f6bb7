package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

/** Stand-in for Material's NavigationView: a vertical list of its menu's items for a drawer. */
public class NavigationView extends NavigationBarView {
    private OnNavigationItemSelectedListener listener;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onItemClick(MenuItem item) {
        // Material's NavigationView ignores clicks when no listener is set; this stub always calls
        // it.
        listener.onNavigationItemSelected(item);
    }
}
