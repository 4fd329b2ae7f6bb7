package androidx.activity.result;

/** Stand-in for AndroidX's ActivityResultCallback: c(result) takes the result. */
public interface a_2 {
    void c(Object result);
}
