package androidx.activity.result;

/** Stand-in for AndroidX's ActivityResultLauncher: a(input) launches. */
public interface ActivityResultLauncher<I> {
    void a(I input);
}
