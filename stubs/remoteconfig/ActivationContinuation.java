package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class ActivationContinuation implements Continuation<Object, Task<Object>> {
    public ActivationContinuation(ConfigClient client, Task fetched, Task activated) {
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return task;
    }
}
