package androidx.activity.result;

/** Stand-in for AndroidX's ActivityResultLauncher: launch(input) launches. */
public interface ActivityResultLauncher<I> {
    /**
     * Only launch(input) here; AndroidX's launcher also has unregister() and a launch that takes
     * options.
     */
    void launch(I input);
}
