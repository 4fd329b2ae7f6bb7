package Y6;

/** Stand-in for the main coroutine dispatcher. */
public final class q_2 {
    public static final a7.c_2 a = new a7.c_2();
}
