/*
 * One handler drives both directions: it looks up the drawer by START gravity, reads whether that
 * drawer is open, and closes or opens accordingly.
 */
package app.speedometer.util;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.za.speedo.meter.speed.detector.MainActivity;

/**
 * Opens the start drawer of the main screen, or closes it when it is open.
 */
public final class DrawerToggleClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DrawerToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;

        View drawer = activity.drawerLayout.findDrawerWithGravity(GravityCompat.START);
        boolean isOpen = drawer != null && DrawerLayout.isDrawerOpen(drawer);

        if (isOpen) {
            // closeDrawers closes every drawer in the layout, not only the start one.
            activity.drawerLayout.closeDrawers();
        } else {
            // The drawer is looked up again here; when the layout has no START-gravity drawer, the
            // click throws IllegalArgumentException naming that gravity instead of doing nothing.
            View drawerView = activity.drawerLayout.findDrawerWithGravity(GravityCompat.START);
            if (drawerView != null) {
                activity.drawerLayout.openDrawer(drawerView);
            } else {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(GravityCompat.START));
            }
        }
    }
}
