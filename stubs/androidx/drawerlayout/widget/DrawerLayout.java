package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidX's DrawerLayout: a child with a horizontal layout_gravity is a drawer,
 * hidden until opened over the content.
 */
public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    private static boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) != 0;
    }

    /**
     * Ignored here, while AndroidX dims the content with this colour while a drawer is open.
     */
    public void setScrimColor(int color) {
    }

    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (isDrawer(child) && (childGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)) {
                return child;
            }
        }
        return null;
    }

    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /**
     * Shows the drawer at once, with no slide or scrim, while AndroidX animates it in.
     */
    public void openDrawer(View drawer) {
        drawer.setVisibility(VISIBLE);
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    public static String gravityToString(int gravity) {
        return Integer.toHexString(gravity);
    }
}
