package F6;

/** Stand-in for a coroutine launch: runs the block at once on the calling (main) thread. */
public final class c_2 {
    public static void d(Object scope, Object context, Runnable block, int flags) {
        block.run();
    }
}
