// Stand-in for Google Play services' Tasks: waits for several tasks.
package com.google.android.gms.tasks;

import java.util.List;

public final class Tasks {

    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        TaskCompletionSource<List<Task<?>>> all = new TaskCompletionSource<>();
        List<Task<?>> list = List.of(tasks);
        int[] left = {list.size()};
        if (left[0] == 0) {
            all.setResult(list);
        }
        list.forEach(task -> task.whenComplete(() -> {
            if (--left[0] == 0) {
                all.setResult(list);
            }
        }));
        return all.getTask();
    }
}
