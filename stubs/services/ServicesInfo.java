// Stand-in for Google Play services' version constant.
package services;

public final class ServicesInfo {

    public static final int VERSION = 1;
}
