/*
 * Holds two fixed arrays of attribute resource ids: fifteen for the speedometer view and
 * thirty-three for the theme. They are public static fields, so any class can read them.
 */
package app.speedometer.util;

/**
 * Styleable attribute id arrays.
 */
public final class AttributeIds {
    /**
     * Each id's position in this array is the index its value gets in a TypedArray read with it,
     * so reordering entries shifts every index.
     */
    public static final int[] speedometerAttributeIds = new int[]{
            2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
            2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215
    };

    public static final int[] themeAttributeIds = new int[]{
            2130969050, 2130969271, 2130969272, 2130969273, 2130969570, 2130969571, 2130969588,
            2130969589, 2130969590, 2130969591, 2130969674, 2130969676, 2130969698, 2130969699, 2130969701, 2130969702,
            2130969703, 2130969775, 2130969777, 2130969778, 2130969779, 2130969780, 2130969782, 2130969783, 2130969785,
            2130969842, 2130969970, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977
    };
}
