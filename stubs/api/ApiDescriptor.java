// Stand-in for Google Play services' Api: names an api, whose options are none.
package api;

public final class ApiDescriptor {

    public static final class Options {

        public static final Options NO_OPTIONS = new Options();
    }
}
