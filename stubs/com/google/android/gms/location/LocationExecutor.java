// Stand-in for Google Play services' location executor: runs the command on the calling thread.
package com.google.android.gms.location;

import java.util.concurrent.Executor;

public enum LocationExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
