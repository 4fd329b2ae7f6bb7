package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

/** Stand-in for AndroidX's DrawerArrowDrawable: a plain drawable (the drawer icon is a layout image). */
public final class DrawerArrowDrawable extends ColorDrawable {
    /**
     * Ignores the context and sets no colour, while AndroidX's drawable draws the animated drawer
     * arrow.
     */
    public DrawerArrowDrawable(Context context) {
    }
}
