package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for AndroidX's AppCompatActivity: a FragmentActivity with a drawer toggle delegate. */
public class AppCompatActivity extends FragmentActivity {
    public final b_2 getDrawerToggleDelegate() {
        return new b_2(this);
    }
}
