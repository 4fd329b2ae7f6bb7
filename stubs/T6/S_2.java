package T6;

/** Stand-in for the coroutine dispatchers holder. */
public final class S_2 {
    public static final a7.c_2 a = new a7.c_2();
}
