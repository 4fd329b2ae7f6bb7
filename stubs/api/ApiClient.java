// Stand-in for Google Play services' api settings: only the default.
package api;

public final class ApiClient {

    public static final class Config {

        public static final Config DEFAULT = new Config();
    }
}
