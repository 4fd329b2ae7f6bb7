package config;

/** Stand-in for the premium SDK's configuration key, with the terms and privacy link keys. */
public final class ConfigKey<T> {
    public static final ConfigKey<String> TERMS_URL = new ConfigKey<>("");
    public static final ConfigKey<String> PRIVACY_URL = new ConfigKey<>("");
    public final T defaultValue;

    public ConfigKey(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
