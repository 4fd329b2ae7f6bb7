package a7;

/** Stand-in for a coroutine dispatcher (the launch runs on the calling, main thread). */
public final class c_2 {
}
