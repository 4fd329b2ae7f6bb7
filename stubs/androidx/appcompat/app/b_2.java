package androidx.appcompat.app;

import android.content.Context;

/** Stand-in for AndroidX's drawer toggle delegate: a() is the themed context, b() does nothing. */
public final class b_2 {
    private final Context context;

    b_2(Context context) {
        this.context = context;
    }

    public Context a() {
        return context;
    }

    public void b() {
    }
}
