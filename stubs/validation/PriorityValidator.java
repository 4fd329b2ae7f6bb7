// Stand-in for Google Play services' priority check: accepts priorities 100, 102, 104, 105.
package validation;

public final class PriorityValidator {

    public static void validate(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("invalid priority " + priority);
        }
    }
}
