package V5;

import android.app.Activity;
import android.app.Application;

import X5.b_2;
import config.Configuration;
import flows.ConsentFlow;
import premium.AppPreferences;

/**
 * Stand-in for the premium SDK's main object: the Application hands it the main activity class
 * and the privacy and terms links; it holds the configuration and the rating flow.
 */
public final class k_2 {
    public static final Companion y = new Companion();
    private static k_2 instance;
    public final Class<? extends Activity> mainActivityClass;
    public final Configuration g = new Configuration();
    public final ConsentFlow m;

    private k_2(Application application, Class<? extends Activity> mainActivityClass) {
        this.mainActivityClass = mainActivityClass;
        m = new ConsentFlow(g, new AppPreferences(application));
    }

    public static void init(Application application, Class<? extends Activity> mainActivityClass, String privacyLink, String termsLink) {
        instance = new k_2(application, mainActivityClass);
        instance.g.values.put(b_2.z, privacyLink);
        instance.g.values.put(b_2.y, termsLink);
    }

    public boolean h() {
        return !g.h(b_2.z).isEmpty() && !g.h(b_2.y).isEmpty();
    }

    public static final class Companion {
        public k_2 a() {
            return instance;
        }
    }
}
