package config;

import java.util.HashMap;
import java.util.Map;

import X5.b_2;
import flows.ConsentFlow;

/** Stand-in for the premium SDK's configuration: values by key, else the key's default. */
public final class Configuration {
    public static final b_2<Boolean> SHOW_RATE_ON_EXIT = new b_2<>(false);
    public static final b_2<ConsentFlow.Mode> RATE_DIALOG_MODE = new b_2<>(ConsentFlow.Mode.VALIDATE_INTENT);
    public final Map<b_2<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(b_2<T> key) {
        return values.containsKey(key) ? (T) values.get(key) : key.defaultValue;
    }

    public Boolean getBoolean(b_2<Boolean> key) {
        return get(key);
    }

    public String h(b_2<String> key) {
        return get(key);
    }
}
