package views;

import android.content.Context;
import android.view.View;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public class LayoutView extends View {
    public LayoutView(Context context) {
        super(context);
    }
}
