package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's Fragment: the manager calls u() on attach, onCreateView, G() on start,
 * E() on resume and D() on pause.
 */
public class Fragment {
    public boolean F_3;
    FragmentActivity host;
    String tag;
    View view;

    public void u() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void G() {
    }

    public void E() {
    }

    public void D() {
    }

    public final FragmentActivity h() {
        return host;
    }

    public final Context j() {
        return host;
    }

    public final FragmentActivity N() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public final Context O() {
        return N();
    }

    public final Context m() {
        return O();
    }

    public final View getView() {
        return view;
    }

    public final Resources getResources() {
        return O().getResources();
    }

    public final String getString(int resId) {
        return O().getString(resId);
    }
}
