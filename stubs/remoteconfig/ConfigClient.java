package remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class ConfigClient {
    public Supplier<Task> fetchedCache;
    public Supplier<Task> activatedCache;
    public Executor executor;
}
