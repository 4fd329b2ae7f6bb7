package config;

import java.util.HashMap;
import java.util.Map;

import config.ConfigKey;
import flows.RateHelper;

/** Stand-in for the premium SDK's configuration: values by key, else the key's default. */
public final class Configuration {
    public static final ConfigKey<Boolean> SHOW_RATE_ON_EXIT = new ConfigKey<>(false);
    public static final ConfigKey<RateHelper.Mode> RATE_DIALOG_MODE = new ConfigKey<>(RateHelper.Mode.VALIDATE_INTENT);
    public final Map<ConfigKey<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(ConfigKey<T> key) {
        return values.containsKey(key) ? (T) values.get(key) : key.defaultValue;
    }

    public Boolean getBoolean(ConfigKey<Boolean> key) {
        return get(key);
    }

    public String getString(ConfigKey<String> key) {
        return get(key);
    }
}
