package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

/**
 * Stand-in for Material's NavigationBarView: shows the items of the menu named by the layout's
 * "menu" attribute as checkable texts with their icons, kept in step with the items before each
 * draw, and hands a tapped item to the listener.
 */
public class NavigationBarView extends LinearLayout {
    private final Menu menu;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new PopupMenu(context, this).getMenuInflater().inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        boolean bar = getOrientation() == HORIZONTAL;
        // Any number of items is taken; Material rejects a menu with more items than its maximum.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            CheckedTextView view = new CheckedTextView(context);
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setPadding(16, bar ? 4 : 32, 16, bar ? 4 : 32);
            view.setTextSize(bar ? 12 : 16);
            view.setTextColor(Color.WHITE);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setOnClickListener(v -> onItemClick(item));
            addView(view, new LayoutParams(bar ? 0 : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, bar ? 1 : 0));
        }
        getViewTreeObserver().addOnPreDrawListener(() -> {
            for (int i = 0; i < menu.size(); i++) {
                CheckedTextView view = (CheckedTextView) getChildAt(i);
                view.setChecked(menu.getItem(i).isChecked());
                view.setVisibility(menu.getItem(i).isVisible() ? VISIBLE : GONE);
            }
            return true;
        });
    }

    /**
     * The listener's result is ignored and no item is checked; Material checks the tapped item
     * when the listener returns true.
     */
    protected void onItemClick(MenuItem item) {
        if (listener != null) {
            listener.onNavigationItemSelected(item);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemIconTintList(ColorStateList tint) {
        for (int i = 0; i < getChildCount(); i++) {
            ((CheckedTextView) getChildAt(i)).setCompoundDrawableTintList(tint);
        }
    }

    public void setItemTextColor(ColorStateList colors) {
        for (int i = 0; i < getChildCount(); i++) {
            ((CheckedTextView) getChildAt(i)).setTextColor(colors);
        }
    }
}
