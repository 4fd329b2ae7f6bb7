/*
 * Collects static helpers for rounding and range-checking numbers and for comparing and
 * classifying characters. It also holds two array walks that take an interpreter context: one
 * keeps callback results per element, and the other folds the elements into one value in either
 * direction. Both walks pass the callback the element, its index wrapped as a double, and the
 * array itself, and skip indices that the array's o method rejects. As an h_2, its d method hands
 * out a new empty TreeMap on each call.
 */
package speedo.util;

import O6.c_2;

import holder.NullableHolder;

import text.StringFormat;

import com.android.billingclient.api.D_2;
import com.google.android.gms.internal.measurement.Y1_2;
import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.i_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.gson.internal.h_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeMap;

public final class ArrayHelper implements h_2 {
    public static ArrayHelper INSTANCE;

    @Override
    public Object d() {
        return new TreeMap<>();
    }

    public static NullableHolder createEmptyObject() {
        return new NullableHolder(null);
    }

    /**
     * Maps 0..1 to 0..255, adding 0.5 before truncating so that halves round up: 0.5 gives 127.5 +
     * 0.5 = 128, and 1.0 gives 255.
     */
    public static final int scaleToByte(double d) {
        if (d < 0.0 || d > 1.0) {
            throw new IllegalArgumentException();
        }
        return (int) ((d * 255.0f) + 0.5f);
    }

    public static void checkRadix(int i) {
        if (!new c_2(2, 36, 1).f(i)) {
            throw new IllegalArgumentException(StringFormat.build(i, "radix ", " was not in valid range ")
                    .append(new c_2(2, 36, 1)).toString());
        }
    }

    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(first);
        char upperCase2 = Character.toUpperCase(second);
        // Comparing the upper cases first, then the lower case of those upper forms, also matches
        // pairs whose upper cases differ but fold to the same lower case.
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static final boolean isSpace(char c) {
        // The union covers more than either test alone: a tab is whitespace but not a space char,
        // and the no-break space U+00A0 is a space char but not whitespace.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * <p>Rounds the value to the nearest whole number using
     * Math.round(double) and clamps it between Integer.MIN_VALUE and
     * Integer.MAX_VALUE.</p>
     *
     * <p>If the value is NaN, throws an IllegalArgumentException.</p>
     *
     * @param value double to round and bound
     * @return int in the range [Integer.MIN_VALUE, Integer.MAX_VALUE]
     */
    public static int roundToInt(double value) {
        // Checking bounds before Math.round keeps its long result within int range, so the cast
        // cannot wrap: 3e9 returns Integer.MAX_VALUE. Math.round takes 2.5 to 3 and -2.5 to -2.
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        } else if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        } else {
            return (int) Math.round(value);
        }
    }

    /**
     * @param value float to round and bound
     * @return int in the range [Integer.MIN_VALUE, Integer.MAX_VALUE]
     */
    public static int roundFloat(float value) {
        // Math.round(float) already saturates to the int range, so only NaN, which it would turn
        // into 0, needs its own check.
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        } else {
            return Math.round(value);
        }
    }

    public static e_2 filterArray(final e_2 array, final interpreter.InterpreterContext context, final n_2 callback, Boolean stopValue, Boolean keepValue) {
        final e_2 result = new e_2();
        Iterator iterator = array.k();
        while (iterator.hasNext()) {
            int index = (Integer) iterator.next();
            if (array.o(index)) {
                final o_2 value = callback.b(context, Arrays.asList(array.h(index), new com.google.android.gms.internal.measurement.h_2((double) index), array));
                // A result equal to stopValue ends the walk without being stored, so later indices
                // never reach the callback.
                if (value.e().equals(stopValue)) {
                    break;
                }
                if (keepValue != null && !value.e().equals(keepValue)) {
                    continue;
                }
                // The callback's return value, not the original element, is stored, at the
                // element's original index.
                result.n(index, value);
            }
        }
        return result;
    }

    public static o_2 reduceArray(final e_2 array, final interpreter.InterpreterContext context, final ArrayList list, final boolean leftToRight) {
        Y1_2.h("reduce", 1, list);
        Y1_2.i(2, "reduce", list);
        final o_2 callbackValue = ((D_2) context.evaluator).a(context, (o_2)list.get(0));
        if (!(callbackValue instanceof i_2)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        o_2 initialValue;
        if (list.size() == 2) {
            initialValue = ((D_2) context.evaluator).a(context, (o_2)list.get(1));
            if (initialValue instanceof g_2) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        }
        else {
            // Without an initial value, an empty array has nothing to seed the accumulator, so it
            // fails before any callback runs.
            if (array.g() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            initialValue = null;
        }
        final i_2 callback = (i_2)callbackValue;
        final int length = array.g();
        int start;
        if (leftToRight) {
            start = 0;
        }
        else {
            start = length - 1;
        }
        int end;
        if (leftToRight) {
            end = length - 1;
        }
        else {
            end = 0;
        }
        int step;
        if (true == leftToRight) {
            step = 1;
        }
        else {
            step = -1;
        }
        o_2 accumulator = initialValue;
        int first = start;
        // without an initial value the first element seeds the accumulator
        if (initialValue == null) {
            accumulator = array.h(start);
            // For example, with three elements left to right and no initial value, element 0 seeds
            // the accumulator and the callback runs for indices 1 and 2. A single element is
            // returned as is, because the loop never runs.
            first = start + step;
        }
        // (end - index) * step stays non-negative until index passes end in the direction of
        // travel. Right to left, with end 0 and step -1, it reduces to index >= 0 and visits 2, 1,
        // 0 for three elements.
        for (int index = first; (end - index) * step >= 0; index += step) {
            if (array.o(index)) {
                // The callback gets the accumulator, the element, its index as a double and the
                // array, and its result becomes the next accumulator.
                final o_2 next = callback.b(context, Arrays.asList(accumulator, array.h(index), new com.google.android.gms.internal.measurement.h_2((double)index), array));
                if (next instanceof g_2) {
                    throw new IllegalStateException("Reduce operation failed");
                }
                accumulator = next;
            }
        }
        return accumulator;
    }
}
