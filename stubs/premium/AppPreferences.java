package premium;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the premium SDK's own preferences. */
public final class AppPreferences {
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("premium_prefs", Context.MODE_PRIVATE);
    }
}
