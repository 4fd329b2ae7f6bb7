package T6;

/** Stand-in for a coroutine scope built on a dispatcher. */
public final class E_2 {
    public static E_2 a(Object dispatcher) {
        return new E_2();
    }
}
