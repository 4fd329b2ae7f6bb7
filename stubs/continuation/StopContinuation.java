// Stand-in for Google Play services' remove-updates continuation: ends the unregister task with no result.
package continuation;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public enum StopContinuation implements Continuation<Boolean, Void> {
    INSTANCE;

    @Override
    public Void then(Task<Boolean> task) {
        return null;
    }
}
