package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for AndroidX's AppCompatActivity: a FragmentActivity with a drawer toggle delegate. */
public class AppCompatActivity extends FragmentActivity {
    public final ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
        return new ActionBarDrawerToggle.Delegate(this);
    }
}
